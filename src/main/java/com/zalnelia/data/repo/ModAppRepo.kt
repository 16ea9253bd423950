/*
 * Puts a remote service and a local preferences store behind one class, mostly returning Rx Single
 * results. Network replies are unwrapped from their data field, with missing lists mostly turned
 * into empty ones, list lengths capped and index fields set from list positions. Search history
 * and download state go through pref, and download writes are throttled by the shared
 * lastUpdateDownloadModels timestamp.
 */
package com.zalnelia.data.repo

import com.zalnelia.data.local.Pref
import com.zalnelia.data.models.ExclusiveCategory
import com.zalnelia.data.models.HomeData
import com.zalnelia.data.models.LatestVersion
import com.zalnelia.data.models.Post
import com.zalnelia.data.models.response.CategoryDetailsResponse
import com.zalnelia.data.models.response.PostsResponse
import com.zalnelia.data.service.ModAppService
import com.zalnelia.utils.DownloadManagementModel
import io.reactivex.Single

class ModAppRepo(
    private val service: ModAppService,
    private val pref: Pref,
) {

    companion object {
        private const val PARAMS_LIMIT = "limit"
        private const val PARAMS_PAGE = "page"
        private const val SEARCH_HISTORY_MAX = 15
        private const val HOT_SEARCH_MAX = 10
        /**
         * Milliseconds, because it is compared with differences of System.currentTimeMillis().
         */
        private const val NOTIFICATION_TIME_INTERVAL = 1000
    }

    /**
     * Starts at 0, so the first save always passes the throttle check.
     */
    private var lastUpdateDownloadModels: Long = 0

    fun getPosts(params: Map<String, String>, noLimit: Boolean = false): Single<List<Post>> {
        // The caller's map is expected to be a HashMap and is modified in place
        return (params as HashMap<String, String>).also {
            // An empty limit value is written into the caller's map, but the service receives a
            // copy made by toMap().
            if (noLimit) it[PARAMS_LIMIT] = ""
        }.let { service.getPosts(it.toMap()) }
            .map { it.data?.posts ?: emptyList() }
    }

    fun getPostsCollection(params: Map<String, String>, page: Long): Single<PostsResponse> {
        // Unlike getPosts, the caller's own map is passed on, now holding limit 30 and the page,
        // so page 2 sends page "2".
        return (params as HashMap<String, String>).apply {
            put(PARAMS_LIMIT, "30")
            put(PARAMS_PAGE, "$page")
        }.let { service.getPosts(params) }
            .map { it.data }
    }

    fun getHomeData(): Single<HomeData> {
        return service.getHomeData()
            .map { response ->
                response.data?.also {
                    // Each index is the item's position in its own list, so child numbering
                    // restarts at 0 for every collection. Null lists are skipped.
                    it.categories?.forEach { category ->
                        category.collection?.forEachIndexed { index, collection ->
                            collection.index = index
                            collection.innerCollection?.forEachIndexed { index, child ->
                                child.index = index
                            }
                        }
                    }
                }
            }
    }

    fun getCategories(params: Map<String, String>): Single<List<ExclusiveCategory>> {
        return service.getCategories(params)
            .map { response ->
                response.data?.categories?.apply {
                    // Each category's index is its position in the list, so the third category
                    // gets 2. A null list yields an empty list.
                    forEachIndexed { index, category -> category.index = index }
                } ?: emptyList()
            }
    }

    fun getPostDetails(id: Long): Single<Post> {
        return service.getPost(id).map { it.data }
    }

    fun getPostRecommendation(id: Long): Single<List<Post>> {
        return service.getPostRecommendation(id).map { it.data }
    }

    fun getCategory(id: Long): Single<CategoryDetailsResponse> {
        return service.getCategory(id).map { response ->
            response.data?.also { data ->
                data.collections?.forEachIndexed { index, collection ->
                    collection.index = index
                    // Numbered the same way as in getHomeData: child indexes restart at 0 in each
                    // collection.
                    collection.innerCollection?.forEachIndexed { i, child -> child.index = i }
                }
            }
        }
    }


    fun search(keyword: String): Single<List<Post>> {
        return service.search(keyword).map { it.data ?: emptyList() }
    }

    fun getHotSearch(): Single<List<String>> {
        return service.getHotSearch()
            .map { (it.data ?: emptyList()).take(HOT_SEARCH_MAX) }
    }

    fun saveSearchHistory(keyword: String) {
        pref.saveSearchHistory(keyword)
    }

    fun getSearchHistory(): List<String> {
        // Reverses the stored order, then keeps 15, so of 20 stored keywords the last 15 stored
        // come back, the very last one first.
        return pref.getSearchHistory().reversed().take(SEARCH_HISTORY_MAX)
    }

    fun removeSearchKeyword(keyword: String) {
        pref.removeSearchKeyword(keyword)
    }

    fun clearSearchKeyword() {
        pref.removeAllSearchKeyword()
    }

    fun saveDownloadModels(models: List<DownloadManagementModel>, isUpdateProgress: Boolean) {
        // Only progress updates are throttled. With the last write at 5000 ms, a progress save at
        // 5600 is dropped, while one at 6000 is written because 1000 is not under the interval.
        if (System.currentTimeMillis() - lastUpdateDownloadModels < NOTIFICATION_TIME_INTERVAL
            && isUpdateProgress
        ) {
            return
        }

        // Non-progress saves also reset the timestamp, so a progress update right after one is
        // dropped.
        lastUpdateDownloadModels = System.currentTimeMillis()
        pref.saveDownloadInfo(models)
    }

    fun getDownloadModels(): List<DownloadManagementModel> {
        return pref.restoreDownloadInfo()
    }

    fun getLatestVersion(): Single<LatestVersion?> {
        return service.getLatestVersion()
            .map { it.data }
    }

}
