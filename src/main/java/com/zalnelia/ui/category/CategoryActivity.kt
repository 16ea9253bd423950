/*
 * Shows one category screen: it reads a category id from the launch intent, then fills a
 * collapsing header, a horizontal tab strip and a pager of sub-category pages from the view
 * model's live data. Two lazily built controllers render the header list and the tab strip, and
 * they report clicks back to this activity, which turns them into navigation to collection, post,
 * search and download screens. The pager and the tab strip stay in step both ways: a page swipe
 * selects and scrolls to its tab, and a tab tap moves the pager. App bar state changes switch the
 * toolbar, icons and status bar between an expanded look and a collapsed look.
 */
package com.zalnelia.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.zalnelia.R
import com.zalnelia.data.models.Category
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.ExclusiveCollection
import com.zalnelia.data.models.Post
import com.zalnelia.databinding.ActivityCategoryBinding
import com.zalnelia.ui.base.BaseActivity
import com.zalnelia.ui.category.fragments.SubCategoryPagerAdapter
import com.zalnelia.ui.collection.CollectionActivity
import com.zalnelia.ui.common.AppBarStateChangeListener
import com.zalnelia.ui.common.CategoryTabController
import com.zalnelia.ui.download.DownloadActivity
import com.zalnelia.ui.home.fragments.CategoryDetailsController
import com.zalnelia.ui.post.PostActivity
import com.zalnelia.ui.search.SearchActivity
import com.zalnelia.utils.DownloadManager
import com.zalnelia.utils.ID_INVALID
import com.zalnelia.utils.changeStatusBarIconColor
import com.zalnelia.utils.loadImage
import org.koin.android.ext.android.inject

class CategoryActivity: BaseActivity<CategoryViewModel>(),
    CategoryDetailsController.Listener,
    CategoryTabController.Listener {

    /**
     * Assigned in onCreate before setupUI, so every listener and observer below can rely on it.
     */
    private lateinit var binding: ActivityCategoryBinding

    /**
     * Lazy, so each controller is built on first use in setupUI or an observer, after the activity
     * exists as a context and listener.
     */
    private val categoryDetailsController: CategoryDetailsController by lazy {
        CategoryDetailsController(context = this, listener = this)
    }

    private val categoryTabController: CategoryTabController by lazy {
        CategoryTabController(listener = this)
    }

    companion object {
        private const val EXT_CATEGORY_ID = "EXT_CATEGORY_ID"

        /**
         * The only way to pass the id; launching without it makes onCreate finish at once.
         */
        fun getStartIntent(context: Context, categoryId: Long) =
            Intent(context, CategoryActivity::class.java).apply {
                putExtra(EXT_CATEGORY_ID, categoryId)
            }
    }

    override val viewModel: CategoryViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets content draw behind the status bar so the header image reaches the top edge.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // A missing extra yields ID_INVALID, and the screen closes before any views are wired or
        // any load starts.
        val categoryId = intent.getLongExtra(EXT_CATEGORY_ID, ID_INVALID)
        if (categoryId == ID_INVALID) {
            finish()
            return
        }
        // UI setup must come first, because the observers in setupViewModel write to the
        // controllers and views wired here.
        setupUI()
        setupViewModel(categoryId)
    }

    private fun setupUI() {
        binding.rvHeader.layoutManager = LinearLayoutManager(this)

        binding.rvCategories.setController(categoryTabController)
        binding.rvHeader.setController(categoryDetailsController)
        binding.appBarLayout.addOnOffsetChangedListener(object: AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                // Only COLLAPSED counts as not expanded, so EXPANDED and IDLE both keep the light
                // theme for the header image. The custom toolbar is hidden only while IDLE and
                // shown when fully expanded or collapsed.
                val isExpanded = state != AppBarStateChangeListener.State.COLLAPSED
                setUpTheme(isExpanded)
                val isIdle = state == AppBarStateChangeListener.State.IDLE
                binding.clToolbar.isGone = isIdle
            }
        })

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivSearch.setOnClickListener {
            startActivity(SearchActivity.newStartIntent(this))
        }

        binding.ivDownload.setOnClickListener {
            startActivity(DownloadActivity.getStartIntent(this))
        }
    }

    private fun setupViewModel(categoryId: Long) {
        viewModel.loading.observe(this) { loadingState ->
            binding.pbLoading.isVisible = loadingState.isLoading
        }

        viewModel.categoryDetailsResponse.observe(this) { categoryDetailsResponse ->

            binding.tvToolbarTitle.text = Html.fromHtml(categoryDetailsResponse.categoryDetails?.name.orEmpty())

            binding.ivHeader.loadImage(categoryDetailsResponse.categoryDetails?.banner, placeholder = R.drawable.bg_category_holder)
        }

        viewModel.subTab.observe(this) {
            // Tabs are sorted by collection.index, so indices 3, 1, 2 give tabs in the order 1, 2,
            // 3. Only the first tab after sorting gets true as the third constructor argument.
            categoryTabController.categories = (it.sortedBy { collection ->
                collection.index
            }.mapIndexed { index, collection ->
                Category(collection.title, null, index == 0)
            })
            
            setupTab(it)
        }

        viewModel.collectionToPost.observe(this) {
            categoryDetailsController.collectionToPost = it
        }
        // Requested after every observer is attached, so loading, details, tabs and posts all
        // reach this screen.
        viewModel.getCategoryDetails(categoryId)

        // The indicator dot shows while any tracked download is in progress; an empty map gives
        // false and hides it.
        DownloadManager.downloadingInfo.observe(this) {
            val isDownloadingVisible = it.values.any{ downloadingModel -> downloadingModel.isDownloading }
            binding.ivDownloadingIndicator.isGone = isDownloadingVisible.not()
        }
    }

    private fun setupTab(collections: List<Collection>) {
        // The strip is hidden when there are no collections; the pager still gets an adapter, with
        // zero pages.
        binding.rvCategories.isGone = collections.isEmpty()

        // Each subTab emission builds a new adapter, replacing the earlier pages.
        binding.vpCatSubTab.adapter = SubCategoryPagerAdapter(supportFragmentManager, collections)
        binding.vpCatSubTab.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The page position is used directly as the tab index, so pager order and tab order
            // are treated as the same.
            override fun onPageSelected(position: Int) {
                categoryTabController.selectCategoryByIndex(position)
                binding.rvCategories.smoothScrollToPosition(position)
            }
        })
    }

    /**
     * Expanded uses white icons and title over the header image; collapsed uses icon_light over
     * the toolbar background.
     */
    private fun setUpTheme(isExpanded: Boolean) {
        changeStatusBarIconColor(this, isExpanded)

        binding.ivBack.setColorFilter(
            ContextCompat.getColor(
                this,
                if (isExpanded) R.color.white else R.color.icon_light
            )
        )
        binding.ivSearch.setColorFilter(
            ContextCompat.getColor(
                this,
                if (isExpanded) R.color.white else R.color.icon_light
            )
        )

        binding.ivDownload.loadImage(
            "",
            placeholder = if (isExpanded)
                R.drawable.ic_download_light
            else
                R.drawable.ic_download_dark
        )

        binding.tvToolbarTitle.setTextColor(
            ContextCompat.getColor(
                this,
                if (!isExpanded) R.color.icon_light else R.color.white
            )
        )

        // The tab strip stays flat while expanded and takes category_elevation when collapsed, to
        // set it apart from the scrolled content.
        binding.rvCategories.elevation = if (isExpanded)
            0f else
                resources.getDimension(R.dimen.category_elevation)
        binding.ivDownloadingIndicator.setBackgroundResource(
            if (isExpanded)
                R.drawable.bg_oval_trans
            else
                R.drawable.bg_oval_background_color
        )
    }

    /**
     * Of the controller callbacks below, three navigate and two do nothing.
     */
    override fun showAllCollection(collection: Collection) {
        startActivity(CollectionActivity.newStartIntent(context = this, collection))
    }

    override fun onExclusiveCollectionSelected(collection: ExclusiveCollection) {
        /* no-op */
    }

    override fun onLastItemVisible(postIndex: Int, collection: Collection) {
        /* no-op */
    }

    override fun onPostSelected(post: Post) {
        // A post with a null id is sent as ID_INVALID, and PostActivity decides how to handle it.
        startActivity(PostActivity.newStartIntent(this, post.id ?: ID_INVALID))
    }

    /**
     * A tab tap moves the pager with animation; the pager's onPageSelected then selects and
     * scrolls to the same tab again.
     */
    override fun onCategorySelected(index: Int, category: Category) {
        binding.vpCatSubTab.setCurrentItem(index, true)
        binding.rvCategories.smoothScrollToPosition(index)
    }
}
