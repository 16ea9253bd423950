// Stand-in for Google Mobile Ads' AdError (not served here): its message.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * No error code or domain here, unlike the SDK's AdError.
 */
public class AdError {
  private final String message;

  public AdError(@NonNull String message) {
    this.message = message;
  }

  @NonNull
  public String getMessage() {
    return message;
  }
}
