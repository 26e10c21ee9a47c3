/*
 * Builds the launcher screen as a ViewPager whose adapter creates one category fragment per page
 * and labels it from TITLES. TITLES alone fixes the page count, so its order has to match the
 * switch in getItem.
 */
package com.melbevio.profile.pictures.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.melbevio.profile.pictures.R;
import com.melbevio.profile.pictures.fragment.FriendshipFragment;
import com.melbevio.profile.pictures.fragment.MotivationalFragment;
import com.melbevio.profile.pictures.fragment.NatureFragment;

/**
 * Launcher: the three categories as swipeable pages under a title strip.
 */
public class MainActivity extends FragmentActivity {
  private static final int[] TITLES = {R.string.nature, R.string.friendship, R.string.motivational};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ViewPager pager = findViewById(R.id.pager);
    // FragmentPagerAdapter keeps the fragments it creates in the fragment manager and calls
    // getItem only for a page whose fragment it cannot find there.
    pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        switch (position) {
          case 0:
            return new NatureFragment();
          case 1:
            return new FriendshipFragment();
          // Every position past 1 lands here, so a fourth TITLES entry without a new case would
          // show a second motivational page.
          default:
            return new MotivationalFragment();
        }
      }

      @Override
      public int getCount() {
        return TITLES.length;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return getString(TITLES[position]);
      }
    });
  }
}
