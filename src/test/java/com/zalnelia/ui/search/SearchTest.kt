/*
 * Robolectric tests for the search screen and the code behind it. The flow test opens
 * SearchActivity from the home screen's search icon and types keywords. It checks that server
 * results appear only after a delay, that an unmatched keyword shows the empty item, and that
 * tapping a result starts PostActivity with that post's id. The other tests check the
 * search-history rules in Pref and the repository, the hot-search list, and which Epoxy models
 * SearchController builds for no search, an empty result and a non-empty result. The API server
 * starts once for the class, and Koin is stopped after each test.
 */
package com.zalnelia.ui.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiServer
import com.zalnelia.AppLauncher
import com.zalnelia.MainApplication
import com.zalnelia.R
import com.zalnelia.data.local.Pref
import com.zalnelia.data.models.Post
import com.zalnelia.ui.post.PostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once, before Robolectric creates the application for the first test.
            ApiServer.start()
        }
    }

    /**
     * A getter, so it is read on each access: Robolectric creates a new application for every
     * test, and a stored value would keep the first one.
     */
    private val repo get() = (RuntimeEnvironment.getApplication() as MainApplication).repo

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun typedKeywordShowsServerResultsAfterDebounceAndNoneShowsEmptyItem() {
        val home = AppLauncher.launch().get()
        home.findViewById<android.view.View>(R.id.ivSearch).performClick()
        // The click only records the intent. Robolectric does not start it, so the test builds
        // SearchActivity from the intent the home screen recorded.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val texts = { AppLauncher.visibleTexts(search.window.decorView) }
        val editText = search.findViewById<EditText>(R.id.etSearch)
        // Waits for the hot searches that load before any keyword is typed.
        AppLauncher.idleUntil { "racing" in texts() }
        assertTrue(texts().containsAll(listOf("Hot search", "weather")))

        editText.setText("rally")
        // Checked right after setText: the result must not be there yet, which shows that the
        // search waits before it runs.
        assertFalse("Rally Racer" in texts())
        AppLauncher.idleUntil { "Rally Racer" in texts() }
        // 'rally' comes first and the first result follows it; the hot-search header is gone once
        // a keyword is set.
        assertEquals(listOf("rally", "Rally Racer"), texts().take(2))
        assertFalse("Hot search" in texts())

        editText.setText("no such app")
        AppLauncher.idleUntil { "No results found" in texts() }
        // With no match, the screen holds nothing but the keyword and the empty item.
        assertEquals(listOf("no such app", "No results found"), texts())

        editText.setText("rally")
        AppLauncher.idleUntil { "Rally Racer" in texts() }
        // Row 0 is the Rally Racer result, and its id must reach PostActivity as EXT_POST_ID.
        search.findViewById<RecyclerView>(R.id.rvPosts).getChildAt(0).performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(PostActivity::class.java.name, opened.component!!.className)
        assertEquals(101L, opened.getLongExtra("EXT_POST_ID", -1))
    }

    @Test
    fun prefHistoryMovesCaseInsensitiveMatchToEndDropsShortAndRemovesExactly() {
        val pref = GlobalContext.get().get<Pref>()
        assertEquals(emptyList<String>(), pref.getSearchHistory())
        // Trace: 'Foo' is kept and 'bar' is appended. ' ' and 'x' are dropped as too short. 'foo'
        // matches 'Foo' ignoring case, so the old entry goes and 'foo' is appended at the end,
        // giving [bar, foo].
        listOf("Foo", "bar", " ", "x", "foo").forEach { pref.saveSearchHistory(it) }
        assertEquals(listOf("bar", "foo"), pref.getSearchHistory())
        // Removal compares exactly, so 'Bar' leaves 'bar' in place.
        pref.removeSearchKeyword("Bar")
        assertEquals(listOf("bar", "foo"), pref.getSearchHistory())
        pref.removeSearchKeyword("bar")
        pref.removeSearchKeyword("foo")
        assertEquals(emptyList<String>(), pref.getSearchHistory())
    }

    @Test
    fun repoKeepsFifteenNewestKeywordsFirstAndTenHotSearches() {
        (1..17).forEach { repo.saveSearchHistory("k$it") }
        // Seventeen saves keep only the fifteen newest, newest first: k17 down to k3, so k1 and k2
        // are dropped. Pref's list above keeps the latest at the end instead.
        assertEquals((17 downTo 3).map { "k$it" }, repo.getSearchHistory())
        assertEquals(listOf("racing", "puzzle", "photo", "chat", "music", "zombie", "chess", "farm", "radio", "weather"),
            repo.getHotSearch().blockingGet())
    }

    @Test
    fun controllerShowsHotAndHistoryWithoutSearchEmptyItemForNoneAndOnlyResultsOtherwise() {
        val controller = SearchController(RuntimeEnvironment.getApplication(), object : SearchController.Listener {
            override fun onPostSelected(post: Post) {}
            override fun clearSearchHistoryKeyword(keyword: String) {}
            override fun onKeywordSelected(keyword: String) {}
            override fun clearAllSearchHistory() {}
        })
        // Sets all three inputs, then idles the main looper so the posted model build finishes,
        // and returns the class names of the built models.
        val kinds = { posts: List<Post>? ->
            controller.hotSearch = listOf("racing")
            controller.searchHistory = listOf("puz")
            controller.posts = posts
            shadowOf(android.os.Looper.getMainLooper()).idle()
            controller.adapter.copyOfModels.map { it.javaClass.simpleName }.toSet()
        }
        // null posts means no search has run: hot searches and history show, with neither the
        // empty item nor result rows.
        val idle = kinds(null)
        assertTrue(idle.containsAll(listOf("HotSearchCarouselModel_", "HistoryItemViewModel_")))
        assertFalse("SearchEmptyItemModel_" in idle || "PostHorizontalViewModel_" in idle)
        // An empty list shows only the empty item, and a non-empty list shows only result rows.
        assertEquals(setOf("SearchEmptyItemModel_"), kinds(emptyList()))
        assertEquals(setOf("PostHorizontalViewModel_"), kinds(listOf(Post(id = 1, name = "A"))))
    }
}
