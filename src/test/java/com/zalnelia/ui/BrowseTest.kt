/*
 * Drives the home screen, its category pages, the banner pager, CategoryActivity and
 * CollectionActivity under Robolectric, against the server that ApiServer starts once for the
 * class. Every test first builds home through homeWithGames. Views are found by their on-screen
 * text through tap, waitOnPage and AppLauncher.onScreen, and launched screens are followed through
 * the intents Robolectric records, either with open or with shadowOf(home).nextStartedActivity.
 * waitFor moves the paused main looper's clock forward in 50 ms steps, so delayed work in the app
 * runs between checks. Koin is stopped after each test.
 */
package com.zalnelia.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import apistub.ApiServer
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.zalnelia.AppLauncher
import com.zalnelia.R
import com.zalnelia.ui.category.CategoryActivity
import com.zalnelia.ui.collection.CollectionActivity
import com.zalnelia.ui.common.components.CategoryView
import com.zalnelia.ui.common.components.LoadMoreIndicatorView
import com.zalnelia.ui.common.components.TabView
import com.zalnelia.ui.common.components.TabViewCarouselModel_
import com.zalnelia.ui.common.components.TitleView
import com.zalnelia.ui.post.fragments.DownloadOptionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Jobs 2 to 6: home, a home category page, banners, CategoryActivity and CollectionActivity, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BrowseTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ApiServer.start()
        }
    }

    @After
    fun tearDown() {
        // Koin holds one process-wide context that outlives the activities. Stopping it after each
        // test keeps one test's definitions out of the next.
        stopKoin()
    }

    /** Runs the main looper, with its clock, until [done] holds. */
    private fun waitFor(done: () -> Boolean): Boolean {
        // Each check first advances the main looper's clock by 50 ms, so delayed posts run, and
        // only then asks done. The condition is read once more at the end, so the caller gets
        // false rather than an exception when it never holds. Callers use waitFor { true } to let
        // queued main-thread work settle.
        AppLauncher.idleUntil(15000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
        return done()
    }

    /** Clicks the on-screen text [text] (within a [within] when given), as a finger does. */
    private fun tap(root: View, text: String, within: Class<*>? = null) {
        // The label must be shown and must have a visible rect, so an off-screen or recycled view
        // with the same text is skipped. With within given, one of the label's ancestors must be
        // of that class, which tells a tab label from a card with the same name. first throws when
        // nothing matches, and that fails the test.
        val label = AppLauncher.views(root).first { v ->
            v is TextView && v.text.toString() == text && v.isShown && v.getGlobalVisibleRect(Rect()) &&
                (within == null || generateSequence(v.parent) { it.parent }.any { within.isInstance(it) })
        }
        // The TextView usually has no listener of its own, so the walk climbs its parents until
        // one has a listener, as a touch on the row would. The walk ends at the first parent that
        // is not a View, and first throws when no view listens.
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor { true }
    }

    /**
     * Returns the titles of the CategoryView items under tabs whose selected flag is set. The
     * tests expect exactly one title, for example ["Games"] at the start.
     */
    private fun selected(tabs: View) = AppLauncher.views(tabs).filterIsInstance<CategoryView>().filter { it.isCategorySelected }.map { it.categoryTitle }

    /** The home category page on screen. */
    private fun page(home: Activity) = pageOrNull(home)!!

    /**
     * vpHome keeps neighbouring pages alive, and each has its own rvCategoryDetails, so only the
     * one with a visible rect counts as the current page. The result is null while no page is laid
     * out.
     */
    private fun pageOrNull(home: Activity) = AppLauncher.views(home.findViewById(R.id.vpHome))
        .firstOrNull { it.id == R.id.rvCategoryDetails && it.getGlobalVisibleRect(Rect()) } as RecyclerView?

    /** Where the tab strip stands in a home category page. */
    private fun tabsAt(page: RecyclerView) = (page.adapter as EpoxyControllerAdapter).copyOfModels.indexOfFirst { it is TabViewCarouselModel_ }

    /**
     * Waits until [texts] show on the home category page, scrolled to [position] at each look, as a
     * user scrolls back: answers that arrive later insert their sections above or below it.
     */
    private fun waitOnPage(home: Activity, texts: List<String>, position: (RecyclerView) -> Int = { 0 }) = waitFor {
        // Scrolling again at every check matters, because position is worked out again from the
        // current models. When late sections are inserted above the tab strip, ::tabsAt still
        // lands on it. The check is false while no page is on screen.
        pageOrNull(home)?.let { it.scrollToPosition(position(it)); AppLauncher.onScreen(it).containsAll(texts) } ?: false
    }

    /** Collapses the app bar, as scrolling the list does, and shows the model at [position] (the last one when -1). */
    private fun scrollTo(activity: Activity, list: RecyclerView, position: Int = -1) {
        // While the bar is expanded it takes height from the list, and the target row can stay
        // below the fold. Passing false, false collapses it at once, with no animation.
        activity.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        // A position of -1 turns into itemCount - 1, the last model, which is how the paging
        // checks reach the end of a list.
        list.scrollToPosition(if (position < 0) list.adapter!!.itemCount - 1 else position)
        waitFor { true }
    }

    /**
     * nextStartedActivity removes the recorded intent from Robolectric's queue, so each call must
     * follow the tap that started it. The activity class is loaded by name and built with the
     * intent itself, so the intent's extras reach the new screen.
     */
    private fun open(from: Activity): Activity {
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Returns home with the Games page's first two collections loaded and the app bar expanded
     * again, the state every test starts from. Collapsing the bar is what brings "New games" into
     * view. Expanding it afterwards restores the layout that the tab and banner checks expect.
     */
    private fun homeWithGames(): Activity {
        val home = AppLauncher.launch().get()
        assertTrue(waitOnPage(home, listOf("Top games")))
        // Both collections' answers stay: the second title shows below the first one's posts.
        val bar = home.findViewById<AppBarLayout>(R.id.appBarLayout)
        bar.setExpanded(false, false)
        assertTrue(waitOnPage(home, listOf("Top games", "New games")))
        bar.setExpanded(true, false)
        waitFor { true }
        return home
    }

    /**
     * Checks that the tab labels match the three home pages, that tapping a tab moves the pager,
     * and that moving the pager moves the selection.
     */
    @Test
    fun homeShowsItsCategoriesAndBannersAndTabsFollowThePager() {
        val home = homeWithGames()
        val tabs = home.findViewById<RecyclerView>(R.id.rvCategories)
        val pager = home.findViewById<ViewPager>(R.id.vpHome)
        val banners = home.findViewById<ViewPager>(R.id.bannerViewPager)
        assertEquals(listOf("Games", "Apps", "Featured"), AppLauncher.onScreen(tabs))
        assertEquals(listOf("Games"), selected(tabs))
        // The banner adapter holds four pages. The texts checked next are those of the banner on
        // screen.
        assertEquals(4, banners.adapter!!.count)
        assertTrue(AppLauncher.onScreen(banners).containsAll(listOf("Rally Racer 1.0.0", "Install")))

        tap(tabs, "Apps")
        assertEquals(1, pager.currentItem)
        assertEquals(listOf("Apps"), selected(tabs))
        // Moving the pager in code checks the other direction: the selection follows the pager.
        // Page 2 has to load first, hence the wait for "Top picks".
        pager.setCurrentItem(2, false)
        assertTrue(waitOnPage(home, listOf("Top picks")))
        assertEquals(listOf("Featured"), selected(tabs))
    }

    /**
     * Checks the exclusive category cards and the tab strip of a home page, follows one tab's
     * paging to its end, switches tabs, and then opens a post and a collection.
     */
    @Test
    fun categoryPageShowsCollectionsExclusiveCategoriesAndPagedTabs() {
        val home = homeWithGames()
        val page = page(home)
        // Brings the tab strip into view, so its row and the category rows around it are bound.
        scrollTo(home, page, tabsAt(page))
        assertTrue(waitOnPage(home, listOf("Action", "Racing", "Shooter", "Thinking", "Puzzle", "Strategy", "All games"), ::tabsAt))
        tap(page, "Shooter")
        // Only the class name is checked here, without building the activity.
        assertEquals(CategoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // The tab's first page holds posts 101 to 130; the end asks for page 2 (131, 132), then page 3 (none).
        scrollTo(home, page)
        // The indicator's absence, once both names have come in, shows that the request after page
        // 2 came back empty.
        assertTrue(waitFor { AppLauncher.onScreen(page).containsAll(listOf("Bubble Pop", "Galaxy Wars")) && AppLauncher.views(page).none { it is LoadMoreIndicatorView } })
        // The name appearing exactly once shows that no page was appended twice.
        assertEquals(1, AppLauncher.views(page).count { it is TextView && it.text.toString() == "Galaxy Wars" })
        scrollTo(home, page, tabsAt(page))
        // Passing TabView tells the "Racing" tab apart from the "Racing" category card above the
        // strip.
        tap(page, "Racing", TabView::class.java)
        scrollTo(home, page)
        // "Galaxy Wars" going away shows that the Racing tab replaced the Shooter posts instead of
        // adding to them.
        assertTrue(waitFor { AppLauncher.onScreen(page).containsAll(listOf("Moto Rush", "Truck Hauler")) && "Galaxy Wars" !in AppLauncher.onScreen(page) })
        tap(page, "Moto Rush")
        // The tapped post's id reaches the post screen as the EXT_POST_ID extra. The default of -1
        // would show that the extra is missing.
        assertEquals(104L, shadowOf(home).nextStartedActivity.getLongExtra("EXT_POST_ID", -1))

        // Back at the top, the collection titles and their "Show all" labels are bound again.
        scrollTo(home, page, 0)
        // Each title holds its layout once, the one whose "Show all" it binds.
        assertEquals(listOf(1), AppLauncher.views(page).filterIsInstance<TitleView>().map { it.childCount }.distinct())
        // tap takes the first visible "Show all", which is the first collection's.
        tap(page, "Show all")
        assertEquals(CollectionActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun bannerOpensItsPostAndInstallOpensTheDownloadOptions() {
        // A tap on a banner's title opens its post without the options sheet. A tap on its Install
        // opens the same post with the sheet.
        val home = homeWithGames()
        val banners = home.findViewById<ViewPager>(R.id.bannerViewPager)
        tap(banners, "Rally Racer 1.0.0")
        val post = open(home) as FragmentActivity
        assertEquals(101L, post.intent.getLongExtra("EXT_POST_ID", -1))
        assertTrue(waitFor { "Rally Racer 1.0.0" in AppLauncher.onScreen(post.window.decorView) })
        // No fragment is a DownloadOptionsFragment, so the plain banner tap did not open the
        // sheet.
        assertTrue(post.supportFragmentManager.fragments.none { it is DownloadOptionsFragment })

        tap(banners, "Install")
        val install = open(home) as FragmentActivity
        assertEquals(101L, install.intent.getLongExtra("EXT_POST_ID", -1))
        // The sheet is added by the post screen's own work, so this check polls instead of reading
        // the fragments once.
        assertTrue(waitFor { install.supportFragmentManager.fragments.any { it is DownloadOptionsFragment } })
    }

    /**
     * Goes to home page 2, opens "Action" from its strip, and then checks CategoryActivity's
     * header collections, its toolbar title, and sub-tabs that stay in step with vpCatSubTab.
     */
    @Test
    fun categoryActivityShowsHeaderCollectionsAndSubTabPages() {
        val home = homeWithGames()
        home.findViewById<ViewPager>(R.id.vpHome).setCurrentItem(2, false)
        assertTrue(waitOnPage(home, listOf("Top picks")))
        val page = page(home)
        scrollTo(home, page, tabsAt(page))
        // Tab labels such as "Games" and "Apps" must be on screen together with the category cards
        // around the strip.
        assertTrue(waitOnPage(home, listOf("Games", "Action", "Thinking", "Apps", "Media"), ::tabsAt))
        tap(page, "Action")
        val category = open(home)
        assertTrue(category is CategoryActivity)
        assertTrue(waitFor { AppLauncher.onScreen(category.findViewById(R.id.rvHeader)).containsAll(listOf("Top Action", "New Action")) })
        assertEquals("Action", category.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())

        // Collapsing the bar gives the sub-tab pager room to show its posts.
        category.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
        val tabs = category.findViewById<RecyclerView>(R.id.rvCategories)
        val pager = category.findViewById<ViewPager>(R.id.vpCatSubTab)
        assertTrue(waitFor { AppLauncher.onScreen(pager).containsAll(listOf("Rally Racer", "Truck Hauler")) })
        assertEquals(listOf("Racing", "Shooter"), AppLauncher.onScreen(tabs))
        assertEquals(listOf("Racing"), selected(tabs))
        pager.setCurrentItem(1, false)
        // "Rally Racer" going away shows that page 1's posts replaced page 0's on screen.
        assertTrue(waitFor { AppLauncher.onScreen(pager).containsAll(listOf("Sky Sniper", "Ninja Jump")) && "Rally Racer" !in AppLauncher.onScreen(pager) })
        assertEquals(listOf("Shooter"), selected(tabs))
        tap(tabs, "Racing")
        // A tab tap moves the pager back to 0, the reverse of the pager move above.
        assertEquals(0, pager.currentItem)
    }

    /**
     * Opens the first collection through "Show all" and scrolls to its last post. It then checks
     * the answers by post id.
     */
    @Test
    fun collectionActivityLoadsTheNextPageAtTheEnd() {
        val home = homeWithGames()
        tap(page(home), "Show all")
        val collection = open(home) as CollectionActivity
        assertEquals("Top games", collection.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        val list = collection.findViewById<RecyclerView>(R.id.rvPosts)
        assertTrue(waitFor { "Hero Quest" in AppLauncher.onScreen(list) })
        scrollTo(collection, list)
        // The last post asks for page 2, which is empty: the indicator goes and no post repeats.
        assertTrue(waitFor { collection.viewModel.loadMoreState.value?.isLoading == false })
        assertFalse(AppLauncher.views(list).any { it is LoadMoreIndicatorView })
        val ids = collection.viewModel.posts.value!!.map { it.id }
        // Nine ids, each only once and in the server's order, show that the empty page added
        // nothing.
        assertEquals(listOf(101L, 103L, 107L, 110L, 113L, 116L, 120L, 123L, 128L), ids)
    }
}
