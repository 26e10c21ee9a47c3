package com.google.android.gms.ads;

/**
 * Stand-in for Google's ads SDK, which is not served here; no ad service is rebuilt. An ad
 * request carries nothing.
 */
public class AdRequest {
  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
