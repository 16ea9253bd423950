/*
 * Builds the home screen: an app bar with a banner pager, a horizontal category strip, a pager
 * with one page per category, and a navigation drawer of links. onCreate inflates the binding,
 * then setupUI wires the listeners, and setupViewModel then starts loading and observing data.
 * When home data arrives, the banners and categories are installed. The category strip and the
 * pager are kept in step both ways: tapping a category moves the pager through onCategorySelected,
 * and a swipe updates the controller's selection. isStatusLight keeps the status bar icon mode
 * chosen from the app bar state, so closing the drawer can restore it.
 */
package com.zalnelia.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.zalnelia.R
import com.zalnelia.data.models.Banner
import com.zalnelia.data.models.Category
import com.zalnelia.databinding.ActivityHomeBinding
import com.zalnelia.ui.base.BaseActivity
import com.zalnelia.ui.common.AppBarStateChangeListener
import com.zalnelia.ui.common.CategoryTabController
import com.zalnelia.ui.common.banner.BannerAdapter
import com.zalnelia.ui.download.DownloadActivity
import com.zalnelia.ui.search.SearchActivity
import com.zalnelia.utils.DownloadManager
import com.zalnelia.utils.changeStatusBarIconColor
import org.koin.android.ext.android.inject

class HomeActivity : BaseActivity<HomeViewModel>(), CategoryTabController.Listener {

    private lateinit var binding: ActivityHomeBinding

    /**
     * Set on every app bar state change, true unless the bar is collapsed, and read back when the
     * drawer closes.
     */
    private var isStatusLight = false

    /**
     * Created on first use, which happens in setupUI. It receives this activity as its listener,
     * so taps arrive in onCategorySelected.
     */
    private val categoryController: CategoryTabController by lazy {
        CategoryTabController(listener = this)
    }

    override val viewModel: HomeViewModel by inject()

    override val shouldShowAd = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets the layout draw behind the status bar, which is why the icon colour follows the app
        // bar's collapse state.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        setupUI()
        setupViewModel()
    }

    private fun setupUI() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // When the bar is collapsed, isStatusLight becomes false and the strip gets the
                // category_elevation dimension. Any other state gives true and zero elevation.
                isStatusLight = state != State.COLLAPSED
                changeStatusBarIconColor(this@HomeActivity, isStatusLight)
                binding.rvCategories.elevation =
                    if (state == State.COLLAPSED) resources.getDimension(R.dimen.category_elevation) else 0f
            }
        })

        binding.ivNavigation.setOnClickListener {
            binding.drawer.openDrawer()
        }

        binding.drawer.setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                // While the drawer is open, the icons use the false setting whatever the app bar
                // state.
                changeStatusBarIconColor(this@HomeActivity, false)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerClosed(drawerView: View) {
                changeStatusBarIconColor(this@HomeActivity, isStatusLight)
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        binding.rvCategories.setController(categoryController)
        binding.viewOverlay.setOnClickListener {
            binding.drawer.closeDrawer()
        }
        binding.ivSearch.setOnClickListener {
            startActivity(
                SearchActivity.newStartIntent(this)
            )
        }
        binding.tvSearchTitle.setOnClickListener {
            startActivity(
                SearchActivity.newStartIntent(this)
            )
        }
        binding.ivDownload.setOnClickListener {
            startActivity(
                DownloadActivity.getStartIntent(this)
            )
        }
        binding.clWebsite.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://app-portal.example/")
                }
            )
        }
        binding.clDownload.setOnClickListener {
            startActivity(
                DownloadActivity.getStartIntent(this)
            )
        }
        binding.clShare.setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "https://app-portal.example/app")
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
        binding.clContactUs.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://app-portal.example/contact-us")
                }
            )
        }
    }

    private fun setupViewModel() {
        viewModel.loadHomeData()
        // Null banner or category lists are turned into empty lists, so both setup methods always
        // get a list.
        viewModel.homeData.observe(this, Observer { homeData ->
            setupBanners(homeData.banners ?: emptyList())
            setupCategories(homeData.categories ?: emptyList())
        })

        viewModel.loading.observe(this, Observer { loading ->
            binding.pbLoading.isVisible = loading.isLoading
        })

        DownloadManager.downloadingInfo.observe(this, Observer {
            // Shows the indicator when at least one entry in the downloading map reports
            // isDownloading. An empty map hides it.
            binding.ivDownloadingIndicator.isVisible = it.values.any { it.isDownloading }
        })
    }

    private fun setupBanners(list: List<Banner>) {
        binding.clHeader.visibility = View.VISIBLE
        binding.bannerViewPager.adapter = BannerAdapter(supportFragmentManager, list)
    }

    private fun setupCategories(list: List<Category>) {
        // Marks the first category as selected before the controller gets the list. An empty list
        // skips this. The same Category objects also go to the pager adapter, so page index and
        // strip index match.
        list.firstOrNull()?.isSelected = true
        categoryController.categories = list

        binding.vpHome.adapter = HomeViewPagerAdapter(supportFragmentManager, list)
        binding.vpHome.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A swipe to page N selects category N in the strip and scrolls the strip to it. A tap
            // takes the reverse path through onCategorySelected. Its animated setCurrentItem then
            // fires this callback again for the same index.
            override fun onPageSelected(position: Int) {
                categoryController.selectCategoryByIndex(position)
                binding.rvCategories.smoothScrollToPosition(position)
            }
        })
    }

    override val shouldCheckLatestVersion: Boolean
        get() = true

    override fun onCategorySelected(index: Int, category: Category) {
        binding.vpHome.setCurrentItem(index, true)
        binding.rvCategories.smoothScrollToPosition(index)
    }
}
