/*
 * Shows a bottom sheet listing the download options of one post passed in the arguments, and
 * drives the path from a row tap to a queued download. A tap stores the post and download in
 * tempPost and tempDownload, then usually loads a rewarded interstitial ad. Earning the reward, a
 * failed load or a failed show all lead to startDownloadWithReward, which hands the request to
 * DownloadManager or first asks for storage permission. Those two fields carry the pending request
 * across the ad and permission callbacks and are cleared once it is handed off. Live download
 * progress flows from DownloadManager into the controller while the view exists.
 */
package com.zalnelia.ui.post.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnelia.R
import com.zalnelia.data.models.Download
import com.zalnelia.data.models.Post
import com.zalnelia.databinding.FragmentDownloadOptionsBinding
import com.zalnelia.ui.download.DownloadActivity
import com.zalnelia.utils.DownloadManagementModel
import com.zalnelia.utils.DownloadManager

class DownloadOptionsFragment : BottomSheetDialogFragment(),
    DownloadOptionController.Listener {

    private var _binding: FragmentDownloadOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var tempPost: Post? = null
    var tempDownload: Download? = null
    private val controller by lazy {
        DownloadOptionController(
            this
        )
    }
    /**
     * Holds links whose reward was earned in this fragment instance. It lives only in memory, so a
     * new sheet shows the ad again.
     */
    val downloadLinkReward = mutableSetOf<String>()

    companion object {
        private const val TAG = "DownloadOptionsFragment"
        private const val ARG_POST = "ARG_POST"
        private const val REQ_STORAGE_PERMISSION = 123

        fun newInstance(post: Post): DownloadOptionsFragment {
            val fragment = DownloadOptionsFragment()
            // The post travels in the arguments bundle so it is restored with the fragment, and
            // onViewCreated reads it back.
            val args = bundleOf(
                ARG_POST to post
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place when the dialog is created.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheet
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog is created before the view, not yet in onCreate.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = FragmentDownloadOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val post = arguments?.getParcelable<Post>(ARG_POST)
        // Without a post in the arguments, the list stays empty and no progress is observed.
        if (post != null) {
            setupUI(post)
            setupViewModel()
        }
    }

    override fun startDownload(post: Post, download: Download) {
        // Ignores taps on rows without a link and any tap while an ad is still loading, so only
        // one pending request exists at a time.
        if (download.downloadLink.isNullOrEmpty() || !controller.currentLoadingAd.isNullOrEmpty()) {
            return
        }
        tempPost = post
        tempDownload = download
        // Links whose reward was already earned skip the ad
        if (downloadLinkReward.contains(download.downloadLink)) {
            startDownloadWithReward()
            return
        }
        // Marks that row as loading. The flag is cleared by startDownloadWithReward or after the
        // ad is shown.
        controller.currentLoadingAd = download.downloadLink
        loadAd()
    }

    private fun loadAd() {
        RewardedInterstitialAd.load(
            requireContext(),
            getString(R.string.ad_unit_id_download),
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // A failed load does not block the user: the download proceeds without the
                    // reward being recorded.
                    startDownloadWithReward()
                    Log.i(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                }

                override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                    super.onAdLoaded(rewardedInterstitialAd)
                    Log.i(TAG, "onAdLoaded")
                    rewardedInterstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                startDownloadWithReward()
                                Log.i(TAG, "onAdFailedToShowFullScreenContent ${adError.message}")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.i(TAG, "onAdShowedFullScreenContent")
                            }

                            // Dismissing the ad without earning the reward starts nothing. The
                            // pending request stays stored until the next tap replaces it.
                            override fun onAdDismissedFullScreenContent() {
                                Log.i(TAG, "onAdDismissedFullScreenContent")
                            }
                        }

                    // A sheet closed while the ad loaded has no activity left to show it over.
                    rewardedInterstitialAd.show(activity ?: return, OnUserEarnedRewardListener {
                        // The link is read from tempDownload at reward time, which holds the
                        // download stored by the tap that loaded this ad.
                        downloadLinkReward.add(tempDownload?.downloadLink ?: "")
                        startDownloadWithReward()
                    })
                    controller.currentLoadingAd = null
                }
            }
        )
    }

    /**
     * Clears the loading flag first, so every path resets the row even when nothing is pending. A
     * sheet that was closed meanwhile starts nothing.
     */
    fun startDownloadWithReward() {
        controller.currentLoadingAd = null
        if (!isAdded) return
        val post = tempPost ?: return
        val download = tempDownload ?: return
        val downloadLink = download.downloadLink ?: return
        // APK links are queued without the storage permission check; every other link needs
        // WRITE_EXTERNAL_STORAGE first.
        if (downloadLink.endsWith(".apk")) {
            DownloadManager.requestDownload(
                post,
                download,
                requireContext()
            )
            tempDownload = null
            tempPost = null
        } else {
            if (isStoragePermissionGranted()) {
                DownloadManager.requestDownload(
                    post,
                    download,
                    requireContext()
                )
                tempDownload = null
                tempPost = null
            } else {
                // The pending request is kept so onRequestPermissionsResult can queue it once the
                // user answers.
                requestStoragePermission()
            }
        }
    }

    private fun isStoragePermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQ_STORAGE_PERMISSION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only a grant for this request code queues the stored download. A denial or an empty
        // result drops it.
        if (requestCode == REQ_STORAGE_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            DownloadManager.requestDownload(
                tempPost ?: return,
                tempDownload ?: return,
                requireContext()
            )
        }
        // Cleared on every answer, so a denied request is not retried later.
        tempDownload = null
        tempPost = null
    }

    override fun toggleDownload(downloadManagementModel: DownloadManagementModel) {
        DownloadManager.toggleDownload(requireContext(), downloadManagementModel)
    }

    override fun openDownload() {
        startActivity(DownloadActivity.getStartIntent(requireContext(), false))
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    private fun setupUI(post: Post) {
        binding.rvDownloadOptions.setController(controller)
        controller.post = post
    }

    private fun setupViewModel() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with a
        // new view. Each emission rebuilds the rows.
        DownloadManager.downloadingInfo.observe(viewLifecycleOwner, Observer {
            controller.downloadData = it
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // old view tree.
        _binding = null
    }
}
