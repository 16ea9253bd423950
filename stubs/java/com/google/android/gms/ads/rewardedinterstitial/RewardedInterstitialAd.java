// Stand-in for Google Mobile Ads' RewardedInterstitialAd (not served here): load always reports
// "No fill" on the main thread, so no instance is ever handed out.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedInterstitialAd {
  public static void load(@NonNull Context context, @NonNull String adUnitId,
      @NonNull AdRequest request, @NonNull RewardedInterstitialAdLoadCallback callback) {
    AdLoadCallback.postNoFill(callback);
  }

  @Nullable
  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

  public abstract void show(@NonNull Activity activity,
      @NonNull OnUserEarnedRewardListener listener);
}
