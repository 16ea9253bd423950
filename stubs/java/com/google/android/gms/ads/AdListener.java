// Stand-in for Google Mobile Ads' AdListener (not served here): the banner AdView's callbacks.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
  /**
   * The SDK's AdListener also has onAdLoaded, onAdOpened and onAdClosed.
   */
  public void onAdFailedToLoad(@NonNull LoadAdError error) {}
}
