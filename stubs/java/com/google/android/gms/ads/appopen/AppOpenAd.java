// Stand-in for Google Mobile Ads' AppOpenAd (not served here): load always reports "No fill"
// on the main thread, so no instance is ever handed out.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public abstract class AppOpenAd {
  public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

  public static void load(@NonNull Context context, @NonNull String adUnitId,
      @NonNull AdRequest request, int orientation, @NonNull AppOpenAdLoadCallback callback) {
    AdLoadCallback.postNoFill(callback);
  }

  public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
