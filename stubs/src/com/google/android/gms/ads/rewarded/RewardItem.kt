// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded

class RewardItem(val type: String, val amount: Int)
