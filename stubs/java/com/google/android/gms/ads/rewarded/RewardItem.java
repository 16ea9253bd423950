// Stand-in for Google Mobile Ads' RewardItem (not served here): what OnUserEarnedRewardListener gets.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public interface RewardItem {
  int getAmount();

  @NonNull
  String getType();
}
