/*
 * Shows one Banner handed in through the fragment arguments. newInstance puts the banner in a
 * bundle, onCreateView inflates the binding, and onViewCreated reads the banner back to fill both
 * images and the texts and to set click handlers that open PostActivity. Create it through
 * newInstance: without that argument the view keeps its layout defaults.
 */
package com.zalnelia.ui.common.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zalnelia.R
import com.zalnelia.data.models.Banner
import com.zalnelia.databinding.FragmentBannerBinding
import com.zalnelia.ui.base.BaseFragment
import com.zalnelia.ui.post.PostActivity
import com.zalnelia.utils.loadImage
import org.koin.android.ext.android.inject

class BannerFragment : BaseFragment<BannerViewModel>() {

    override val viewModel: BannerViewModel by inject()
    private var _binding: FragmentBannerBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments, or a value that is not a Banner, end setup here with no content and
        // no click listeners.
        val banner = arguments?.get(ARG_SLIDER) as? Banner ?: return

        with(banner) {
            // Null image URLs go to loadImage as empty strings, each with its own placeholder
            // drawable.
            binding.ivAppHeader.loadImage(thumbnail ?: "", placeholder = R.drawable.ic_placeholder)
            binding.tvTitle.text = title ?: ""
            binding.tvDescription.text = category ?: ""
            // Needs this.banner because, inside with(banner), a bare banner names the local val,
            // not the image property.
            binding.ivHeader.loadImage(this.banner ?: "", placeholder = R.drawable.bg_home_header_default)
            // Listeners are set only when the banner has an id. The ad view and the install button
            // open the same post, and the install button also passes true.
            id?.let { bannerId ->
                binding.adView.setOnClickListener { startActivity(PostActivity.newStartIntent(requireContext(), bannerId)) }
                binding.tvInstall.setOnClickListener { startActivity(PostActivity.newStartIntent(requireContext(), bannerId, true)) }
            }
        }
    }

    companion object {
        private const val ARG_SLIDER = "ARG_SLIDER"

        fun newInstance(banner: Banner): BannerFragment {
            return BannerFragment().apply { arguments = bundleOf(ARG_SLIDER to banner) }
        }
    }
}
