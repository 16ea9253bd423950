/*
 * Declares the server's GET endpoints under "v1/" as a Retrofit interface. Every call returns an
 * RxJava Single of this package's Response around the decoded body. The request is sent only when
 * the Single is subscribed.
 */
package com.zalnelia.data.service

import com.zalnelia.data.models.HomeData
import com.zalnelia.data.models.LatestVersion
import com.zalnelia.data.models.Post
import com.zalnelia.data.models.response.CategoryDetailsResponse
import com.zalnelia.data.models.response.ExclusiveCategoryResponse
import com.zalnelia.data.models.response.PostsResponse
import com.zalnelia.data.models.response.Response

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ModAppService {
    @GET("v1/get_latest_version")
    fun getLatestVersion(): Single<Response<LatestVersion>>

    @GET("v1/home")
    fun getHomeData() : Single<Response<HomeData>>

    /**
     * The id replaces the {id} segment of the path.
     */
    @GET("v1/posts/recommended/{id}")
    fun getPostRecommendation(@Path("id") id: Long) : Single<Response<List<Post>>>

    @GET("v1/posts/{id}")
    fun getPost(@Path("id") id: Long): Single<Response<Post>>

    /**
     * Each map entry becomes one query parameter, so an empty map requests the bare path.
     */
    @GET("v1/categories")
    fun getCategories(@QueryMap params: Map<String, String>) : Single<Response<ExclusiveCategoryResponse>>

    @GET("v1/hot_search")
    fun getHotSearch() : Single<Response<List<String>>>

    @GET("v1/categories/{id}")
    fun getCategory(@Path("id") id: Long): Single<Response<CategoryDetailsResponse>>

    @GET("v1/posts")
    fun getPosts(@QueryMap params: Map<String, String>) : Single<Response<PostsResponse>>

    /**
     * The keyword is sent as the "s" query parameter.
     */
    @GET("v1/search")
    fun search(@Query("s") keyword: String) : Single<Response<List<Post>>>
}
