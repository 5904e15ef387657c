// Stand-in for the Appnext ad SDK's banner request; it serves no real ads.
package com.appnext.banners;

public class BannerAdRequest {
}
