// Stand-in for Google Mobile Ads' MobileAds (not served here): initialize is a no-op; this plain
// ad service has no server, so every load in this package fails with "No fill".
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class MobileAds {
  private MobileAds() {}

  public static void initialize(@NonNull Context context) {}
}
