/*
 * Holds at most one preloaded app-open ad. Each fetchAd starts a fresh load and the load callbacks
 * overwrite appOpenAd, so the last callback to arrive decides what is stored.
 */
package com.zalnelia.manager

import android.app.Application
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zalnelia.R

/**
 * Loads an app-open ad and keeps it; a failed load leaves no ad.
 */
class AppOpenManager(private val application: Application) {

    private var appOpenAd: AppOpenAd? = null

    fun fetchAd() {
        // Returns before loading ends; appOpenAd updates only when a callback runs later.
        AppOpenAd.load(
            application,
            application.getString(R.string.ad_unit_id_download),
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    appOpenAd = null
                }
            }
        )
    }
}
