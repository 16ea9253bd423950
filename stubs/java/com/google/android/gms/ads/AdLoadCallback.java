// Stand-in for Google Mobile Ads' AdLoadCallback (not served here): base of the full-screen ads'
// load callbacks; with this stand-in only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(@NonNull AdT ad) {}

  public void onAdFailedToLoad(@NonNull LoadAdError error) {}

  /** Stand-in extra used by the load methods: posts onAdFailedToLoad("No fill") to the main thread. */
  public static void postNoFill(@NonNull final AdLoadCallback<?> callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
  }
}
