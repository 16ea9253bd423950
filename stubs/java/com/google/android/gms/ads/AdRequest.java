// Stand-in for Google Mobile Ads' AdRequest (not served here): an empty request built by
// AdRequest.Builder().build().
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {
  private AdRequest() {}

  public static final class Builder {
    @NonNull
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
