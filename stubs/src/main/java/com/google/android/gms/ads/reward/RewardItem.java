// Stand-in for Google Mobile Ads: the reward of a watched video; no video ever plays, so none is given.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
