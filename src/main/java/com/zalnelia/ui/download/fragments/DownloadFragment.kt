/*
 * Shows either the active downloads or the finished ones, chosen by a boolean fragment argument.
 * DownloadManager.downloadingInfo feeds an observer that splits every entry by isDownloading and
 * sorts each part by downloadId. It then hands the chosen list to a DownloadController that fills
 * the RecyclerView. The controller's callbacks come back here to toggle, remove, open a post or
 * install.
 */
package com.zalnelia.ui.download.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zalnelia.databinding.FragmentDownloadBinding
import com.zalnelia.ui.base.BaseFragment
import com.zalnelia.ui.download.DownloadController
import com.zalnelia.ui.download.DownloadViewModel
import com.zalnelia.ui.post.PostActivity
import com.zalnelia.utils.DownloadManagementModel
import com.zalnelia.utils.DownloadManager
import com.zalnelia.utils.NotificationUtils
import com.zalnelia.utils.getInstallIntent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DownloadFragment : BaseFragment<DownloadViewModel>(), DownloadController.Listener {

    private var _binding: FragmentDownloadBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, the fragment shows the finished list.
        val isDownloading = arguments?.getBoolean(ARG_IS_DOWNLOADING) ?: false
        setupUI()
        setupViewModel(isDownloading)
        controller.isDownloadFinished = !isDownloading
    }

    override val viewModel: DownloadViewModel by sharedViewModel()

    /**
     * Lazy because requireContext fails before the fragment is attached; setupUI in onViewCreated
     * creates it first.
     */
    private val controller by lazy {
        DownloadController(requireContext(), this)
    }

    override fun toggleDownload(downloadManagementModel: DownloadManagementModel) {
        DownloadManager.toggleDownload(requireContext(), downloadManagementModel)
    }

    override fun removeDownload(downloadManagementModel: DownloadManagementModel) {
        DownloadManager.removeDownload(downloadManagementModel)
    }

    override fun onPostSelected(downloadManagementModel: DownloadManagementModel) {
        // A post without an id is ignored, so nothing opens.
        downloadManagementModel.post.id?.let { postId ->
            startActivity(
                PostActivity.newStartIntent(
                    context = requireContext(), id = postId
                )
            )
        }
    }

    override fun install(downloadManagementModel: DownloadManagementModel) {
        // Only .apk files launch the install intent and are marked installed. Any other file opens
        // the system downloads screen.
        if (downloadManagementModel.savedFile.endsWith(".apk")) {
            val intent = downloadManagementModel.getInstallIntent(requireContext())
            startActivity(intent)
            DownloadManager.markInstalled(requireContext(), downloadManagementModel)
        } else {
            startActivity(Intent("android.intent.action.VIEW_DOWNLOADS"))
        }
    }

    private fun setupUI() {
        binding.rvDownloadItems.setController(controller)
        // Disable change animations so updated items don't blink
        (binding.rvDownloadItems.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun setupViewModel(isDownloading: Boolean) {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, just as _binding
        // becomes null.
        DownloadManager.downloadingInfo.observe(viewLifecycleOwner, Observer {
            val downloadFinished = it.values.toList()
                .filter { item -> !item.isDownloading }
                .sortedBy { item -> item.downloadId }
            val downloadItems = it.values.toList()
                .filter { item -> item.isDownloading }
                .sortedBy { item -> item.downloadId }

            // With entries of downloadId 7 (downloading) and 5 and 3 (finished), the downloading
            // tab shows [7] and the finished tab shows [3, 5].
            val listToShow = if (isDownloading) downloadItems else downloadFinished
            controller.downloadModels = listToShow
            binding.clEmpty.visibility = if (listToShow.isEmpty()) View.VISIBLE else View.GONE
            // Finished notifications are cleared from the finished list even on the downloading
            // tab, and skipped when the fragment has no context.
            context?.let { context ->
                NotificationUtils.clearDownloadedNotification(context, downloadFinished)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_IS_DOWNLOADING = "ARG_IS_DOWNLOADING"

        /**
         * The default of false gives the finished-downloads list.
         */
        fun newInstance(isDownloading: Boolean = false): DownloadFragment =
            DownloadFragment().apply {
                arguments = bundleOf(ARG_IS_DOWNLOADING to isDownloading)
            }
    }
}
