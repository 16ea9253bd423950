/*
 * Shows a two-tab screen, downloading and finished, where a tab strip driven by
 * CategoryTabController and a ViewPager are kept on the same index in both directions. The
 * starting tab comes from the launch intent's boolean extra or, for deep links, from a string
 * parameter. A deep link carrying an install request id also watches DownloadManager's download
 * map and, once the matching download appears, starts its install intent and marks it installed.
 */
package com.zalnelia.ui.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalnelia.R
import com.zalnelia.data.models.Category
import com.zalnelia.databinding.ActivityDownloadBinding
import com.zalnelia.ui.base.BaseActivity
import com.zalnelia.ui.common.CategoryTabController
import com.zalnelia.ui.download.fragments.DownloadPagerAdapter
import com.zalnelia.utils.DownloadManager
import com.zalnelia.utils.DownloadState
import com.zalnelia.utils.changeStatusBarIconColor
import com.zalnelia.utils.getInstallIntent
import com.zalnelia.utils.isDeepLink
import org.koin.android.ext.android.inject

class DownloadActivity : BaseActivity<DownloadViewModel>(), CategoryTabController.Listener {
    private lateinit var binding: ActivityDownloadBinding

    private val controller: CategoryTabController by lazy {
        CategoryTabController(this)
    }

    companion object {
        private const val EXT_DOWNLOADING = "EXT_DOWNLOADING"
        const val DEEP_LINK_PARAMS_DOWNLOADING = "downloading"
        const val DEEP_LINK_PARAMS_INSTALL_REQUEST_ID = "installRequestId"
        /**
         * isDownloading defaults to true, which opens the downloading tab; false opens the
         * finished tab.
         */
        fun getStartIntent(context: Context, isDownloading: Boolean = true) =
            Intent(context, DownloadActivity::class.java).also {
                it.putExtra(EXT_DOWNLOADING, isDownloading)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        changeStatusBarIconColor(this, false)
        val isDownloading = intent.getBooleanExtra(EXT_DOWNLOADING, true)
        // For a deep link only the string parameter counts: anything other than exactly "true",
        // including a missing value, selects the finished tab, and the boolean extra is ignored.
        setupUI(if (intent.isDeepLink) intent.getStringExtra(DEEP_LINK_PARAMS_DOWNLOADING) == "true" else isDownloading)
        setupViewModel()
    }

    private fun setupUI(isDownloading: Boolean) {
        // Index 0 is downloading and 1 is finished, the same order setCurrentItem below and
        // onPageSelected rely on.
        controller.categories = arrayOf(
            Category(getString(R.string.downloading), isSelected = isDownloading),
            Category(getString(R.string.finished), isSelected = !isDownloading),
        ).toList()

        binding.rvTabs.setControllerAndBuildModels(controller)
        binding.viewPager.adapter = DownloadPagerAdapter(supportFragmentManager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the tab strip in step when the user swipes; onCategorySelected does the
            // reverse for tab taps.
            override fun onPageSelected(position: Int) {
                controller.selectCategoryByIndex(position)
                binding.rvTabs.smoothScrollToPosition(position)
            }

        })
        binding.ivBack.setOnClickListener { finish() }
        binding.viewPager.setCurrentItem(if(isDownloading) 0 else 1, true)
    }

    private fun setupViewModel() {
        if (intent.isDeepLink) {
            val installRequestId = intent.getStringExtra(DEEP_LINK_PARAMS_INSTALL_REQUEST_ID)
            if (!installRequestId.isNullOrEmpty()) {
                // Each emission searches the map for the entry whose downloadId as text equals the
                // request id, so id 42 matches "42". The INSTALLED check stops later emissions
                // from starting the install screen again once that entry's state reads INSTALLED.
                DownloadManager.downloadingInfo.observe(this) { map ->
                    map.values.find {
                        it.downloadId.toString() == installRequestId
                    }?.let { download ->
                        if (download.downloadState == DownloadState.INSTALLED) return@observe
                        startActivity(download.getInstallIntent(this))
                        DownloadManager.markInstalled(this, download)
                    }
                }
            }
        }
    }

    /**
     * Called by the tab controller when a tab is picked; moves the pager and scrolls the strip to
     * the same index.
     */
    override fun onCategorySelected(index: Int, category: Category) {
        binding.viewPager.setCurrentItem(index, true)
        binding.rvTabs.smoothScrollToPosition(index)
    }

    /**
     * Resolved from Koin on the first read of the viewModel property and reused after that.
     */
    override val viewModel: DownloadViewModel by inject()

}
