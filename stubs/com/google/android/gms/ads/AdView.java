package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

/**
 * Stand-in for Google's ads SDK, which is not served here; no ad service is rebuilt. loadAd shows
 * a plain banner with the word "Ad"; each call writes one log line under the tag "AdView".
 */
public class AdView extends TextView {
  private static final String TAG = "AdView";

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Only sets the text here; the real SDK requests an ad over the network.
   */
  public void loadAd(AdRequest adRequest) {
    setText("Ad");
    Log.i(TAG, "loadAd");
  }

  public void pause() {
    Log.i(TAG, "pause");
  }

  public void resume() {
    Log.i(TAG, "resume");
  }

  public void destroy() {
    Log.i(TAG, "destroy");
  }
}
