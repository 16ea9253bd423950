/*
 * Provides a search screen: every change in the search field asks the view model to search, and
 * the view model's LiveData streams of posts, loading state, search history and hot searches are
 * pushed into the controller that drives the RecyclerView. The activity is also the controller's
 * listener, so taps on posts, keywords and history actions come back here and become navigation or
 * view model calls. A main-looper handler delays scrolling to the top after new posts or hot
 * searches, and onDestroy clears its pending callbacks. onCreate must inflate the binding before
 * setupUI and setupViewModel use it.
 */
package com.zalnelia.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalnelia.data.models.Post
import com.zalnelia.databinding.ActivitySearchBinding
import com.zalnelia.ui.base.BaseActivity
import com.zalnelia.ui.post.PostActivity
import com.zalnelia.utils.ID_INVALID
import com.zalnelia.utils.changeStatusBarIconColor
import com.zalnelia.utils.hideKeyBoard
import com.zalnelia.utils.showKeyboardDelay
import org.koin.android.ext.android.inject

class SearchActivity : BaseActivity<SearchViewModel>(), SearchController.Listener {

    companion object {
        fun newStartIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }

    private lateinit var binding: ActivitySearchBinding

    private val controller: SearchController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SearchController(this, this)
    }

    private val handler: Handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Handler(mainLooper)
    }

    override val viewModel: SearchViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /* lay the content out behind the status bar */
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        changeStatusBarIconColor(this, false)

        setupUI()
        setupViewModel()
    }

    private fun setupUI() {

        binding.ivBack.setOnClickListener { finish() }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(charSeq: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // This runs on every keystroke, so each change starts a new search and swaps the clear
            // and search icons, even when the field becomes empty.
            override fun onTextChanged(charSeq: CharSequence?, start: Int, count: Int, after: Int) {
                viewModel.search(charSeq.toString())
                setupSearchAction(charSeq.isNullOrEmpty())
            }
        })

        binding.rvPosts.setController(controller)

        binding.etSearch.requestFocus()
        binding.etSearch.showKeyboardDelay(100)

            // Returning false leaves the touch unconsumed, so the list still scrolls and takes
            // item taps while the keyboard is hidden.
            binding.rvPosts.setOnTouchListener { _, _ ->
                binding.etSearch.hideKeyBoard()
                false
            }

        binding.ivClear.setOnClickListener {
            // Setting empty text goes through the TextWatcher, so it also runs a search with an
            // empty query and shows the search icon again.
            binding.etSearch.setText("")
            binding.etSearch.requestFocus()
            binding.etSearch.showKeyboardDelay(100)
        }

    }


    private fun setupViewModel() {

        viewModel.posts.observe(this) {
            controller.posts = it
            scrollToTop()
        }

        viewModel.searching.observe(this) {
            binding.searchProgress.visibility = if (it.isLoading) View.VISIBLE else View.GONE
        }

        viewModel.searchHistory.observe(this) {
            controller.searchHistory = it
        }

        viewModel.hotSearch.observe(this) {
            controller.hotSearch = it
            scrollToTop()
        }

    }

    /**
     * Exactly one of the two icons is visible: clear while there is text, search while the field
     * is empty.
     */
    private fun setupSearchAction(isTextEmpty: Boolean) {
        binding.ivClear.visibility = if(isTextEmpty) View.GONE else View.VISIBLE
        binding.ivSearch.visibility = if(isTextEmpty) View.VISIBLE else View.GONE
    }

    private fun scrollToTop() {
        // The scroll runs 100 ms later on the main looper instead of right after the controller
        // update, and any exception it throws is discarded.
        handler.postDelayed({
            try {
                binding.rvPosts.smoothScrollToPosition(0)
            } catch (ex: Exception) {
            }
        }, 100)
    }

    override fun onPostSelected(post: Post) {
        // A post with a null id still opens PostActivity, using ID_INVALID.
        startActivity(PostActivity.newStartIntent(this, post.id ?: ID_INVALID))
    }

    override fun clearAllSearchHistory() {
        viewModel.clearSearchKeyword()
    }

    override fun clearSearchHistoryKeyword(keyword: String) {
        viewModel.removeSearchKeyword(keyword)
    }

    override fun onKeywordSelected(keyword: String) {
        // setText triggers the TextWatcher, so picking a keyword also runs its search, and the
        // selection puts the cursor after the last character.
        binding.etSearch.setText(keyword)
        binding.etSearch.setSelection(keyword.length)
        binding.etSearch.hideKeyBoard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops any pending scrollToTop callbacks, so none runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

}
