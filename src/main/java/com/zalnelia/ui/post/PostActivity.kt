/*
 * Shows one post's details in a list driven by a PostController, which calls back into this
 * activity for store links, downloads and selection of recommended posts. onCreate resolves the
 * post id from an extra or a deep link, closes at once if none is valid, then wires the views
 * before asking the view model for the post and its recommendations. The post and recommendation
 * observers feed the controller. The app bar's collapse state sets the icon and status-bar
 * colours. Shared DownloadManager streams drive the in-progress indicator and error dialogs.
 */
package com.zalnelia.ui.post

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.zalnelia.R
import com.zalnelia.data.models.Post
import com.zalnelia.databinding.ActivityPostBinding
import com.zalnelia.ui.base.BaseActivity
import com.zalnelia.ui.common.AppBarStateChangeListener
import com.zalnelia.ui.download.DownloadActivity
import com.zalnelia.ui.post.fragments.DownloadOptionsFragment
import com.zalnelia.ui.search.SearchActivity
import com.zalnelia.utils.DownloadManager
import com.zalnelia.utils.ID_INVALID
import com.zalnelia.utils.changeStatusBarIconColor
import com.zalnelia.utils.isDeepLink
import com.zalnelia.utils.loadImage
import org.koin.android.ext.android.inject

class PostActivity : BaseActivity<PostViewModel>(), PostController.Listener {

    private lateinit var binding: ActivityPostBinding
    override val viewModel: PostViewModel by inject()
    private var dialog: AlertDialog? = null
    /**
     * Built lazily on first use in setupUI, which runs after binding exists.
     */
    private val controller: PostController by lazy {
        PostController(this, this)
    }

    companion object {
        const val DEEP_LINK_PARAM_POST_ID = "postId"
        private const val EXT_POST_ID = "EXT_POST_ID"
        private const val EXT_SHOW_DOWNLOAD = "EXT_SHOW_DOWNLOAD"
        /**
         * With showDownload true, the download options open automatically once the post arrives.
         */
        fun newStartIntent(context: Context, id: Long, showDownload: Boolean = false): Intent {
            return Intent(context, PostActivity::class.java).apply {
                putExtra(EXT_POST_ID, id)
                putExtra(EXT_SHOW_DOWNLOAD, showDownload)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // A deep link's string id overrides the extra. A missing or non-numeric value makes toLong
        // throw, the catch ignores it, and the long extra's value is kept.
        var postId = intent.getLongExtra(EXT_POST_ID, ID_INVALID)
        if (intent.isDeepLink) {
            try {
                postId = (intent.getStringExtra(DEEP_LINK_PARAM_POST_ID) ?: "").toLong()
            } catch (_: Exception) {
            }
        }
        // Returning before setupUI means no observers or requests are made for an invalid id.
        if (postId == ID_INVALID) {
            finish()
            return
        }
        setupUI()
        setupViewModel(postId)
    }

    private fun setupUI() {
        binding.rvPostDetails.setController(controller)
        // Starts collapsed. Only a post with a banner expands the bar later.
        binding.appBarLayout.setExpanded(false)
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // Fully expanded gives light icons over the header. Any state short of collapsed
                // also gives the indicator a translucent background.
                setUpTheme(state == State.EXPANDED, state != State.COLLAPSED)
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
        DownloadManager.downloadingError.observe(this) {
            // The previous dialog is dismissed first, so repeated errors leave just one on screen.
            // A null name or version prints as empty.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(this)
                .setMessage(
                    getString(
                        R.string.download_error_message,
                        it.postDownload.downloadName ?: "",
                        it.postDownload.downloadVersion ?: ""
                    )
                )
                .setPositiveButton(R.string.ok) { _, _ -> }
                .show()
        }
    }

    private fun setupViewModel(postId: Long) {
        viewModel.getPostDetails(postId)
        viewModel.getPostRecommendation(postId)
        viewModel.loading.observe(this) {
            binding.pbLoading.isVisible = it.isLoading
        }
        viewModel.post.observe(this) { post ->
            controller.post = post
            // A null or blank banner keeps the header collapsed. It also stops the list from
            // nested scrolling into the app bar.
            if ((post.banner ?: "").isBlank()) {
                binding.rvPostDetails.isNestedScrollingEnabled = false
            } else {
                binding.appBarLayout.setExpanded(true, true)
                binding.ivHeader.loadImage(post.banner ?: "", placeholder = R.drawable.bg_category_holder)
            }
            // The extra is checked on every post emission, so each new post value reopens the
            // download options.
            if (intent.getBooleanExtra(EXT_SHOW_DOWNLOAD, false)) {
                download(post)
            }
        }
        viewModel.postRecommendation.observe(this) {
            controller.postRecommendation = it
        }
        DownloadManager.downloadingInfo.observe(this) {
            // The indicator is shown while any tracked download is running. An empty map hides it.
            val showIndicator = it.values.any { download ->
                download.isDownloading
            }
            binding.ivDownloadingIndicator.isVisible = showIndicator
        }
    }

    private fun setUpTheme(isExpanded: Boolean, isNotCollapsed: Boolean) {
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
            placeholder = if (isExpanded) R.drawable.ic_download_light else R.drawable.ic_download_dark,
        )
        // Uses isNotCollapsed rather than isExpanded, so the background changes only at full
        // collapse.
        binding.ivDownloadingIndicator.setBackgroundResource(if (isNotCollapsed) R.drawable.bg_oval_trans else R.drawable.bg_oval_background_color)
    }

    override fun openGPlay(post: Post) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // A null URL becomes an empty Uri. If no app can handle it, the thrown exception is
            // swallowed.
            intent.data = Uri.parse(post.originalDownloadUrl ?: "")
            startActivity(intent)
        } catch (_: Exception) {
        }
    }

    override fun download(post: Post) {
        // Uses the view model's current post, not the argument. Before a post has loaded, nothing
        // is shown.
        viewModel.post.value?.let {
            DownloadOptionsFragment.newInstance(it).show(supportFragmentManager)
        }

    }

    override fun onPostSelected(post: Post) {
        // A null id maps to ID_INVALID, so the new activity finishes immediately.
        startActivity(newStartIntent(this, post.id ?: ID_INVALID))
    }
}
