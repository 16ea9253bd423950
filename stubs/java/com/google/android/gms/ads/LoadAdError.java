// Stand-in for Google Mobile Ads' LoadAdError (not served here): the error every load here ends
// with, LoadAdError.noFill() = "No fill".
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
  public LoadAdError(@NonNull String message) {
    super(message);
  }

  /** Stand-in extra: the "No fill" error that every load of this stand-in reports. */
  @NonNull
  public static LoadAdError noFill() {
    return new LoadAdError("No fill");
  }
}
