/*
 * Shows one category's content as an Epoxy list. It reads a Category from the fragment arguments
 * and calls the view model's loaders. It then forwards each observed LiveData value to
 * CategoryDetailsController, which holds the list data. The controller calls back through the
 * Listener methods to open collection, post or category screens and to page in more sub-tab posts.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.zalnelia.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.zalnelia.data.models.Category
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.ExclusiveCollection
import com.zalnelia.data.models.Post
import com.zalnelia.databinding.FragmentCategoryDetailsBinding
import com.zalnelia.ui.base.BaseFragment
import com.zalnelia.ui.category.CategoryActivity
import com.zalnelia.ui.collection.CollectionActivity
import com.zalnelia.ui.post.PostActivity
import com.zalnelia.utils.ID_INVALID
import org.koin.android.ext.android.inject

class CategoryDetailsFragment : BaseFragment<CategoryDetailsViewModel>(),
    CategoryDetailsController.Listener {

    override val viewModel: CategoryDetailsViewModel by inject()

    private var _binding: FragmentCategoryDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentCategoryDetailsBinding get() = _binding!!

    /**
     * Lazy because requireContext only works once the fragment is attached; the controller is
     * first built in setupUI.
     */
    internal val controller by lazy { CategoryDetailsController(this, requireContext()) }
    private val tracker = EpoxyVisibilityTracker()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCategoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getParcelable(ARG_TAB) as Category?)?.run {
            // Without a Category argument neither the list nor the observers are set up, so the
            // screen stays empty.
            setupUI()
            setupViewModel(this)
        }
    }

    private fun setupUI() {
        binding.rvCategoryDetails.apply {
            layoutManager = StickyHeaderLinearLayoutManager(requireContext())
            setController(this@CategoryDetailsFragment.controller)
        }
        tracker.attach(binding.rvCategoryDetails)
    }

    private fun setupViewModel(category: Category) {
        viewModel.apply {
            loading.observe(viewLifecycleOwner) {
                binding.pbLoading.isVisible = it.isLoading
            }
            getPosts(category)
            collectionToPost.observe(viewLifecycleOwner) {
                // Scroll back to the top when the first data arrives
                val shouldScroll = controller.collectionToPost.isNullOrEmpty()
                controller.collectionToPost = it
                // shouldScroll is true only when the controller held a null or empty list before
                // this update, so later emissions keep the user's scroll position.
                if (shouldScroll) {
                    // The 100 ms delay gives the controller time to build its models first; if the
                    // view is destroyed meanwhile, the binding getter throws and the catch
                    // discards it.
                    view?.postDelayed({
                        try {
                            binding.rvCategoryDetails.smoothScrollToPosition(0)
                        } catch (ignored: Exception) {}
                    }, 100)
                }
            }
            getExclusiveCategories(category)
            exclusiveCategories.observe(viewLifecycleOwner) {
                controller.exclusiveCategories = it
            }
            getPostsSubTabs(category)
            subTabToPost.observe(viewLifecycleOwner) {
                // Tabs and sub-tab posts come from separate LiveData, so each observer passes only
                // its own value by named argument.
                controller.setTabAndPosts(tabPosts = it)
            }
            tabs.observe(viewLifecycleOwner) {
                controller.setTabAndPosts(tabs = it)
            }
            tabsLoadMore.observe(viewLifecycleOwner) {
                controller.tabsLoadMore = it
            }
        }
    }

    override fun showAllCollection(collection: Collection) {
        requireContext().run { startActivity(CollectionActivity.newStartIntent(this, collection)) }
    }

    override fun onPostSelected(post: Post) {
        // A post with no id still opens PostActivity, using ID_INVALID instead.
        requireContext().run { startActivity(PostActivity.newStartIntent(this, post.id ?: ID_INVALID)) }
    }

    override fun onExclusiveCollectionSelected(collection: ExclusiveCollection) {
        // A collection with a null id opens nothing.
        collection.id?.let { id ->
            requireContext().run {
                startActivity(CategoryActivity.getStartIntent(this, id))
            }
        }
    }

    override fun onLastItemVisible(postIndex: Int, collection: Collection) {
        // Passes the index and collection on so the view model can load the next page for that
        // sub-tab.
        viewModel.loadMorePostSubTabs(postIndex, collection)
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared, since detaching needs the RecyclerView.
        tracker.detach(binding.rvCategoryDetails)
        super.onDestroyView()
        _binding = null
    }


    companion object {
        private const val ARG_TAB = "ARG_TAB"

        /**
         * The Category is stored under ARG_TAB and read back in onViewCreated.
         */
        fun newInstance(category: Category) = CategoryDetailsFragment().apply {
            arguments = bundleOf(ARG_TAB to category)
        }
    }

}
