/*
 * Shows one collection's posts in a scrolling list under a collapsing banner header. The
 * collection arrives as a parcelable intent extra, and the screen closes if it is missing.
 * onCreate wires the views and then asks the view model for the first page. LiveData observers
 * then push posts, loading flags and download activity into the views and the list controller. The
 * controller's last-item callback reads the extra again to request further pages, while app-bar
 * state changes recolor the toolbar and status bar icons.
 */
package com.zalnelia.ui.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.appbar.AppBarLayout
import com.zalnelia.R
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.Post
import com.zalnelia.databinding.ActivityCollectionBinding
import com.zalnelia.ui.base.BaseActivity
import com.zalnelia.ui.common.AppBarStateChangeListener
import com.zalnelia.ui.download.DownloadActivity
import com.zalnelia.ui.post.PostActivity
import com.zalnelia.ui.search.SearchActivity
import com.zalnelia.utils.DownloadManager
import com.zalnelia.utils.ID_INVALID
import com.zalnelia.utils.changeStatusBarIconColor
import com.zalnelia.utils.loadImage
import org.koin.android.ext.android.inject

class CollectionActivity : BaseActivity<CollectionViewModel>(), CollectionController.Listener {

    companion object {
        private const val EXT_COLLECTION = "EXT_COLLECTION"

        /**
         * The collection is stored as a parcelable under EXT_COLLECTION, which is where onCreate
         * and onLastItemVisible read it back from.
         */
        fun newStartIntent(context: Context, collection: Collection): Intent {
            val intent = Intent(context, CollectionActivity::class.java)
            intent.putExtra(EXT_COLLECTION, collection)
            return intent
        }
    }

    private lateinit var binding: ActivityCollectionBinding

    override val viewModel by inject<CollectionViewModel>()
    /**
     * Creation is lazy, so the controller, with this activity as its listener, is built when
     * setupUI first uses it.
     */
    private val controller by lazy { CollectionController(this) }
    private val visibilityTracker = EpoxyVisibilityTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These flags let the layout draw behind the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // A missing extra finishes the activity and returns before any view or view model setup
        // runs.
        val collection = intent.getParcelableExtra<Collection>(EXT_COLLECTION) ?: run {
            finish()
            return
        }

        setupUI(collection)
        setupViewModel(collection)
    }

    private fun setupUI(collection: Collection) {
        binding.tvToolbarTitle.text = collection.title.orEmpty()
        binding.rvPosts.setController(controller)

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // Any state other than COLLAPSED counts as expanded, so only a fully collapsed bar
                // switches to the darker icon theme.
                val isExpanded = state != State.COLLAPSED
                setUpTheme(isExpanded)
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

        binding.ivHeader.loadImage(collection.banner, placeholder = R.drawable.bg_category_holder)

        // The tracker is attached after the controller is set on the list and is detached again in
        // onDestroy.
        visibilityTracker.attach(binding.rvPosts)
    }

    private fun setupViewModel(collection: Collection) {
        // The first page is requested before the observers are attached; LiveData still delivers
        // its latest value once observation starts.
        viewModel.getPosts(collection)
        viewModel.posts.observe(this, Observer { posts ->
            controller.posts = posts
        })

        viewModel.loading.observe(this, Observer { loadingState ->
            binding.pbLoading.visibility = if (loadingState.isLoading) View.VISIBLE else View.GONE
        })

        viewModel.loadMoreState.observe(this, Observer { loadingState ->
            controller.loadingMore = loadingState.isLoading
        })

        // The indicator is shown while any entry in the download map is still downloading. An
        // empty map hides it.
        DownloadManager.downloadingInfo.observe(this, Observer { list ->
            binding.ivDownloadingIndicator.visibility = if (list.values.any { it.isDownloading }) View.VISIBLE else View.GONE
        })
    }

    private fun setUpTheme(isExpanded: Boolean) {
        changeStatusBarIconColor(this, isExpanded)
        // When expanded, the icons and title are white over the banner; when collapsed, they use
        // icon_light.
        binding.ivBack.setColorFilter(ContextCompat.getColor(this, if (isExpanded) R.color.white else R.color.icon_light))
        binding.ivSearch.setColorFilter(ContextCompat.getColor(this, if (isExpanded) R.color.white else R.color.icon_light))
        // The download icon is switched through loadImage's placeholder argument: light when
        // expanded, dark when collapsed.
        binding.ivDownload.loadImage("", placeholder = if (isExpanded) R.drawable.ic_download_light else R.drawable.ic_download_dark)
        binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(this, if (isExpanded) R.color.white else R.color.icon_light))
        binding.ivDownloadingIndicator.setBackgroundResource( if (isExpanded) R.drawable.bg_oval_trans else R.drawable.bg_oval_background_color)
    }

    override fun onPostSelected(post: Post) {
        // A post without an id opens PostActivity with ID_INVALID.
        startActivity(PostActivity.newStartIntent(this, post.id ?: ID_INVALID))
    }

    override fun onLastItemVisible(index: Int) {
        // The collection is read again from the intent instead of being kept in a field, and a
        // missing extra finishes the activity.
        val collection = intent.getParcelableExtra<Collection>(EXT_COLLECTION) ?: run {
            finish()
            return
        }
        // The view model ignores an index it has already requested for.
        viewModel.loadMore(index, collection)
    }

    override fun onDestroy() {
        // Detaching happens before super.onDestroy, while the binding is still available.
        visibilityTracker.detach(binding.rvPosts)
        super.onDestroy()
    }
}
