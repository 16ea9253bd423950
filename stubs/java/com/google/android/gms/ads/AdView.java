// Stand-in for Google Mobile Ads' banner AdView (not served here): an empty FrameLayout whose
// loadAd posts "No fill" to the adListener current at that moment, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdView extends FrameLayout {
  @Nullable private AdListener adListener;

  public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Nullable
  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(@Nullable AdListener listener) {
    adListener = listener;
  }

  /** The listener is read when the post runs, so one set right after loadAd still hears it. */
  public void loadAd(@NonNull AdRequest request) {
    // Ad size and unit id are never checked; the SDK's loadAd throws IllegalStateException when
    // either is unset.
    new Handler(Looper.getMainLooper()).post(() -> {
      AdListener listener = adListener;
      if (listener != null) {
        listener.onAdFailedToLoad(LoadAdError.noFill());
      }
    });
  }
}
