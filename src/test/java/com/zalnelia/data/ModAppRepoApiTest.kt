/*
 * Exercises ModAppRepo, taken from the running app's Koin graph, against ApiServer. The tests
 * cover how home data is indexed, how post collections are paged, keyword search, and how an HTTP
 * error reaches the user as a toast. blockingGet waits on the test thread for each Single. Koin is
 * stopped after each test, so the next test's application can start it again.
 */
package com.zalnelia.data

import android.os.Looper
import apistub.ApiServer
import com.zalnelia.MainApplication
import com.zalnelia.data.models.ContentType
import com.zalnelia.data.utils.ErrorHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

/** ModAppRepo from the started app's Koin graph, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ModAppRepoApiTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ApiServer.start()
        }
    }

    /**
     * A getter, because each test runs with a new application and so a new repository.
     */
    private val repo get() = (RuntimeEnvironment.getApplication() as MainApplication).repo

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun homeDataIndexesCollectionsAndTheirTabsPerCategory() {
        val home = repo.getHomeData().blockingGet()
        assertEquals(listOf(101L, 107L, 201L, 120L), home.banners!!.map { it.id })
        assertEquals(listOf("Games", "Apps", "Featured"), home.categories!!.map { it.title })
        home.categories!!.forEach { category ->
            assertEquals(listOf(0, 1, 2, 3), category.collection!!.map { it.index })
            assertEquals(listOf(0, 1), category.layer1Tabs!!.innerCollection!!.map { it.index })
        }
        val games = home.categories!![0]
        assertEquals(listOf(ContentType.THREE_UP, ContentType.TWO_UP), games.layer1Collections.map { it.contentType })
        assertEquals(2, games.layer1Category!!.index)
        // Only the second inner tab carries params, and these are what its posts are requested
        // with.
        assertEquals(mapOf("categories" to "21"), games.layer1Tabs!!.innerCollection!![1].params)
    }

    @Test
    fun postsCollectionGivesThirtyPostsAPageThenTheRestThenNone() {
        // With 32 posts in the category, page 1 holds 30 posts, page 2 the remaining 2, and page 3
        // none.
        val first = repo.getPostsCollection(hashMapOf("categories" to "1"), 1).blockingGet()
        val second = repo.getPostsCollection(hashMapOf("categories" to "1"), 2).blockingGet()
        assertEquals((101L..130L).toList(), first.posts!!.map { it.id })
        assertEquals(2L, second.page)
        assertEquals(listOf(131L, 132L), second.posts!!.map { it.id })
        assertTrue(repo.getPostsCollection(hashMapOf("categories" to "1"), 3).blockingGet().posts!!.isEmpty())
    }

    @Test
    fun searchFindsByKeywordInAnyCase() {
        // Mixed-case input finds the app, so the search ignores case.
        assertEquals(listOf("Rally Racer"), repo.search("rally RACER").blockingGet().map { it.name })
        assertTrue(repo.search("no such app").blockingGet().isEmpty())
    }

    @Test
    fun unknownPostReachesTheErrorMessage() {
        val error = runCatching { repo.getPostDetails(999).blockingGet() }.exceptionOrNull() as HttpException
        assertEquals(404, error.code())
        // The handler posts its toast to the main looper. Running the looper once makes the
        // message readable below.
        GlobalContext.get().get<ErrorHandler>().handle(error)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Post 999 not found", ShadowToast.getTextOfLatestToast())
    }
}
