/*
 * Shows the posts of one collection passed in the fragment arguments. When the view is created, it
 * asks the view model for posts, attaches the Epoxy controller and visibility tracker to the list,
 * and forwards the posts, loading and load-more states. The controller's callbacks come back here:
 * a tap opens the post screen, and the last visible card reads the same collection argument to
 * load more.
 */
package com.zalnelia.ui.category.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.zalnelia.data.models.Collection
import com.zalnelia.data.models.Post
import com.zalnelia.databinding.FragmentSubCategoryBinding
import com.zalnelia.ui.base.BaseFragment
import com.zalnelia.ui.post.PostActivity
import com.zalnelia.utils.ID_INVALID
import org.koin.android.ext.android.inject

class SubCategoryFragment :
    BaseFragment<SubCategoryViewModel>(),
    SubCategoryController.Listener {

    private var _binding: FragmentSubCategoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentSubCategoryBinding
        get() = _binding!!

    /**
     * Built lazily because requireContext needs the fragment to be attached.
     */
    private val controller by lazy {
        SubCategoryController(requireContext(), this)
    }

    /**
     * Epoxy only delivers onVisibilityStateChanged while this tracker is attached, so paging
     * depends on the attach and detach pairing in this class.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    override val viewModel: SubCategoryViewModel by inject()

    companion object {
        private const val ARG_COLLECTION = "ARG_COLLECTION"

        fun newInstance(collection: Collection) =
            SubCategoryFragment()
                .apply {
                    arguments = bundleOf(ARG_COLLECTION to collection)
                }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no collection argument, no request is made. Each new view makes a fresh request.
        arguments?.getParcelable<Collection>(ARG_COLLECTION)?.let {
            viewModel.getPosts(it)
        }
        with(binding) {
            rvCategoryDetails.setControllerAndBuildModels(controller)
            viewModel.posts.observe(
                viewLifecycleOwner
            ) {
                controller.posts = it
            }
            viewModel.loading.observe(viewLifecycleOwner, {
                // loading drives the full-screen progress bar, while loadMoreState below drives
                // the indicator inside the list.
                binding.pbLoading.isVisible = it.isLoading
            })
            visibilityTracker.attach(rvCategoryDetails)
            viewModel.loadMoreState.observe(
                viewLifecycleOwner
            ) {
                controller.loadingMore = it.isLoading
            }
        }
    }


    override fun onPostSelected(post: Post) {
        requireContext().also {
            // A post with a null id still opens, using ID_INVALID.
            startActivity(PostActivity.newStartIntent(it, post.id ?: ID_INVALID))
        }
    }

    override fun onLastItemVisible(index: Int) {
        arguments?.getParcelable<Collection>(ARG_COLLECTION)?.let {
            // index is the last card's position, that is, posts.size - 1.
            viewModel.loadMore(index, it)
        }
    }

    override fun onDestroyView() {
        // Detach runs before _binding is cleared, because the binding getter throws once it is
        // null.
        visibilityTracker.detach(binding.rvCategoryDetails)
        super.onDestroyView()
        _binding = null
    }
}
