/*
 * Shows a whole image set as ViewPager pages and opens it at the page whose resource id was
 * tapped, with both values read from the starting intent. The PagerAdapter builds a bare ImageView
 * per page and removes it when the pager drops that page.
 */
package com.melbevio.profile.pictures.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melbevio.profile.pictures.R;

/**
 * The images of the "imageSet" extra as swipeable pages, opened at the "resource" extra's page.
 */
public class MixedImagePreview extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mixed_image_preview);
    // The caller must supply this extra; without it the array is null and getCount fails.
    final int[] imageSet = getIntent().getIntArrayExtra("imageSet");
    // 0 is never a valid resource id, so a missing extra matches nothing and the pager stays on
    // page 0.
    int resource = getIntent().getIntExtra("resource", 0);
    ViewPager pager = findViewById(R.id.preview_pager);
    pager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return imageSet.length;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so comparing identity is
        // enough.
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(MixedImagePreview.this);
        image.setImageResource(imageSet[position]);
        container.addView(image);
        return image;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    // The first matching id wins: with ids {a, b, c} and resource b, the pager jumps to page 1
    // without animation.
    for (int i = 0; i < imageSet.length; i++) {
      if (imageSet[i] == resource) {
        pager.setCurrentItem(i, false);
        break;
      }
    }
  }
}
