// Stand-in for Google Mobile Ads' AppOpenAd (not served here): load always reports "No fill"
// (code 3) on the main thread, so no instance is ever handed out.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
  public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
  public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

  public static void load(@NonNull Context context, @NonNull String adUnitId,
      @NonNull AdRequest request, int orientation, @NonNull AppOpenAdLoadCallback callback) {
    AdLoadCallback.postNoFill(callback);
  }

  @Nullable
  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

  public abstract void show(@NonNull Activity activity);

  public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
