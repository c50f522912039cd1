// Stand-in for Facebook Audience Network (not served on Maven Central; its ads need Facebook's
// servers). Called members only: a load with a non-empty placement id reports a blank ad loaded.
package com.facebook.ads;

public interface AdListener {
  void onError(Ad ad, AdError adError);

  void onAdLoaded(Ad ad);

  void onAdClicked(Ad ad);

  void onLoggingImpression(Ad ad);
}
