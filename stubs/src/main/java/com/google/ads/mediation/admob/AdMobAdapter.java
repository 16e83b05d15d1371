// Stand-in for Google Mobile Ads: the AdMob adapter class, only named as the key of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
