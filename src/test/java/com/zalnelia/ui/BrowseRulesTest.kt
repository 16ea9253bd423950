/*
 * Checks the rules that browsing rests on. These are how Category and CategoryDetailsResponse pick
 * their first-level collections, how Collection parses its type strings and survives a Parcel, and
 * which keys ModAppRepo writes into the caller's params map. They also cover how view models page
 * posts. For paging, each page is requested once per last visible index, a second call is ignored
 * while a request is pending, and an empty page ends loading. Every test uses the same ApiServer
 * data, in which category 1 holds posts 101 to 132.
 */
package com.zalnelia.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import android.os.Parcel
import apistub.ApiServer
import com.zalnelia.AppLauncher
import com.zalnelia.MainApplication
import com.zalnelia.data.models.Category
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.ContentType
import com.zalnelia.data.models.Post
import com.zalnelia.data.models.Type
import com.zalnelia.data.models.response.CategoryDetailsResponse
import com.zalnelia.ui.category.fragments.SubCategoryViewModel
import com.zalnelia.ui.collection.CollectionViewModel
import com.zalnelia.ui.home.fragments.CategoryDetailsViewModel
import com.zalnelia.utils.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules that browsing rests on: models, ModAppRepo's params and indexing, paging. */
@RunWith(RobolectricTestRunner::class)
class BrowseRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ApiServer.start()
        }
    }

    private val repo get() = (RuntimeEnvironment.getApplication() as MainApplication).repo

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the main looper, with its clock, for [millis] or until [done] holds. */
    private fun waitFor(millis: Long = 10000, done: () -> Boolean = { false }) =
        AppLauncher.idleUntil(millis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * Builds a Collection with only these three fields set, for the parsing and selection checks.
     */
    private fun c(moduleType: String? = null, type: String? = null, title: String? = null) =
        Collection(title = title, moduleType = moduleType, type = type)

    @Test
    fun layer1KeepsThreeUpAndTwoUpTheFirstTabAndTheFirstCategory() {
        // Expected: two_up and THREE_UP are kept, so matching ignores case and grid is left out.
        // Tab t1 and category k1 win because they come first.
        val list = listOf(c("tab", title = "t1"), c("two_up"), c(type = "category", title = "k1"), c("THREE_UP"),
            c("tab", title = "t2"), c("grid"), c(type = "Category", title = "k2"))
        val category = Category("x", list)
        assertEquals(listOf(list[1], list[3]), category.layer1Collections)
        assertEquals("t1", category.layer1Tabs!!.title)
        assertEquals("k1", category.layer1Category!!.title)
        val response = CategoryDetailsResponse(collections = list)
        assertEquals(category.layer1Collections, response.layer1Collections)
        assertEquals("t1", response.layer1Tabs!!.title)
        // A category without collections yields an empty list and no tab or category.
        Category("empty").run {
            assertTrue(layer1Collections.isEmpty())
            assertNull(layer1Tabs)
            assertNull(layer1Category)
        }
    }

    @Test
    fun collectionParsesItsTypesAndComesBackWholeFromAParcel() {
        // Type names match ignoring case, and an unknown or null name becomes NONE.
        assertEquals(listOf(ContentType.THREE_UP, ContentType.TWO_UP, ContentType.TAB, ContentType.NONE, ContentType.NONE),
            listOf("three_up", "Two_Up", "TAB", "grid", null).map { c(it).contentType })
        assertEquals(listOf(Type.CATEGORY, Type.NONE, Type.NONE), listOf("category", "post", null).map { c(type = it).parsedType })

        val inner = listOf(Collection(0, "All", params = hashMapOf("categories" to "1")), Collection(1, "None"))
        val collection = Collection(3, "Browse", "n", "tab", hashMapOf(), inner, "category", "b.png")
        val parcel = Parcel.obtain()
        collection.writeToParcel(parcel, 0)
        // A trailing string written after the collection proves that createFromParcel reads
        // exactly the collection's own bytes.
        parcel.writeString("next")
        parcel.setDataPosition(0)
        val back = Collection.CREATOR.createFromParcel(parcel)
        assertEquals(collection, back)
        // An empty params map comes back empty rather than null, while the inner collection's null
        // params stay null.
        assertEquals(hashMapOf<String, String>(), back.params)
        assertNull(back.innerCollection!![1].params)
        assertEquals("next", parcel.readString())
        parcel.recycle()
    }

    @Test
    fun repoWritesLimitAndPageIntoTheCallersMapAndIndexesCategories() {
        val params = hashMapOf("categories" to "1")
        // A plain getPosts call leaves the caller's map as it was.
        repo.getPosts(params).blockingGet()
        assertEquals(mapOf("categories" to "1"), params)
        assertEquals(32, repo.getPosts(params, noLimit = true).blockingGet().size)
        // noLimit writes an empty limit into the caller's own map and returns all 32 posts.
        assertEquals(mapOf("categories" to "1", "limit" to ""), params)
        val tab = hashMapOf("categories" to "21")
        repo.getPostsCollection(tab, 2).blockingGet()
        // getPostsCollection writes limit 30 and the page number into the map it was given.
        assertEquals(mapOf("categories" to "21", "limit" to "30", "page" to "2"), tab)

        val games = repo.getCategory(1).blockingGet()
        // A category fetched alone is indexed too, as are the groups returned for a parent.
        assertEquals(listOf(0, 1, 2), games.collections!!.map { it.index })
        assertEquals(listOf("Action" to 0, "Thinking" to 1), games.layer1Tabs!!.innerCollection!!.map { it.title to it.index })
        val groups = repo.getCategories(hashMapOf("parent" to "1")).blockingGet()
        assertEquals(listOf("Action" to 0, "Thinking" to 1), groups.map { it.name to it.index })
    }

    @Test
    fun eachPageIsAskedOnceAndAnEmptyPageEndsLoadingMore() {
        val games = repo.getHomeData().blockingGet().categories!![0]
        val all = games.layer1Tabs!!.innerCollection!![0]
        val home = GlobalContext.get().get<CategoryDetailsViewModel>()
        home.getPosts(games)
        home.getPostsSubTabs(games)
        // The call is repeated before any answer arrives, and it must not send a second request.
        home.getPostsSubTabs(games) // the page shown again before the answers asks nothing more
        // The answers arrive together, while the main thread is busy: all of them are kept.
        Thread.sleep(1500)
        waitFor(3000) { home.collectionToPost.value?.size == 2 && home.subTabToPost.value?.values?.all { it.isNotEmpty() } == true }
        assertEquals(listOf("Top games", "New games"), home.collectionToPost.value!!.keys.sortedBy { it.index }.map { it.title })
        // Both tabs hold 2 once their first pages are answered.
        assertEquals(mapOf(0 to 2L, 1 to 2L), home.tabPage)
        // Index 29 is the last of the first 30 posts. Asking twice with the same index must fetch
        // page 2 only once, which adds posts 131 and 132.
        home.loadMorePostSubTabs(29, all)
        home.loadMorePostSubTabs(29, all)
        waitFor(1500)
        assertEquals((101L..132L).toList(), home.subTabToPost.value!![0]!!.map { it.id })
        // After page 2 has been answered, the load-more state for tab 0 is still expected to
        // report loading.
        assertEquals(true, home.tabsLoadMore.value!![0]!!.isLoading)
        // Index 31 is the last of the 32 posts. It asks for page 3, which is empty, so loading
        // ends and the tab's page stands at 4.
        home.loadMorePostSubTabs(31, all)
        waitFor { home.tabsLoadMore.value!![0]!!.isLoading == false }
        assertEquals(4L, home.tabPage[0])

        // The same paging rules are checked for the collection screen and the sub-category screen.
        GlobalContext.get().get<CollectionViewModel>().run { pagesOnce({ getPosts(it) }, ::loadMore, posts, loadMoreState) }
        GlobalContext.get().get<SubCategoryViewModel>().run { pagesOnce({ getPosts(it) }, ::loadMore, posts, loadMoreState) }
    }

    /** A list that asks for the page after the one answered, once per last index, until a page is empty. */
    private fun pagesOnce(first: (Collection) -> Unit, more: (Int, Collection) -> Unit, posts: LiveData<List<Post>>, state: LiveData<LoadingState>) {
        // Category 1, so the pages hold 30 posts, then 2, then none.
        val collection = Collection(params = hashMapOf("categories" to "1"))
        first(collection)
        waitFor { posts.value?.size == 30 }
        // Index 29 is the last item of page 1. The repeated call must not ask again.
        more(29, collection)
        more(29, collection)
        waitFor(1500)
        assertEquals((101L..132L).toList(), posts.value!!.map { it.id })
        // After page 2, the state is still expected to report loading, until an empty page
        // arrives.
        assertTrue(state.value!!.isLoading)
        // Index 31 is the last of the 32 posts. It asks for page 3, which is empty, so loading
        // stops and the list stays at 32.
        more(31, collection)
        waitFor { state.value?.isLoading == false }
        assertEquals(32, posts.value!!.size)
    }
}
