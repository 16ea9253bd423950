// Stand-in for Google Mobile Ads' LoadAdError (not served here): the error every load here ends
// with, LoadAdError.noFill() = code 3 "No fill".
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
  public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
    super(code, message, domain);
  }

  /** Stand-in extra: the "No fill" error (code 3) that every load of this stand-in reports. */
  @NonNull
  public static LoadAdError noFill() {
    return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", MobileAds.ERROR_DOMAIN);
  }
}
