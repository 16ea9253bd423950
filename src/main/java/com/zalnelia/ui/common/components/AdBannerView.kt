/*
 * Ad slot built on ConstraintLayout. It inflates its banner layout into itself and adds 16dp of
 * vertical padding. Nothing loads until a caller invokes bind(), which requests an ad and hides
 * the layout if loading fails.
 */
package com.zalnelia.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelia.R
import com.zalnelia.databinding.ItemAdBannerBinding

class AdBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
): ConstraintLayout(context, attributeSet, styleDef) {

    private val binding = ItemAdBannerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // getDimension returns pixels as a float, and toInt truncates them for setPadding.
        setPadding(
            0, context.resources.getDimension(R.dimen.dp16).toInt(),
            0, context.resources.getDimension(R.dimen.dp16).toInt()
        )
    }

    fun bind() {
        // Runs on every bind call, before the request is built.
        MobileAds.initialize(context)
        val adRequest: AdRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        // The listener is attached just after loadAd on the same view. It only reacts to failures.
        binding.adView.adListener = object: AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                // A failed load hides the inflated layout, so an empty slot takes no space.
                binding.root.visibility = View.GONE
            }
        }
    }

    companion object {
        const val ID = "AdBannerView"
    }
}
