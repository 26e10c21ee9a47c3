/*
 * Each test starts the manifest's launcher activity under Robolectric and checks the pager, the
 * category grids, the preview intent and the ad log. PAGES and SETS are indexed by page position,
 * so their order must match the pager's.
 */
package com.melbevio.profile.pictures;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevio.profile.pictures.activity.MainActivity;
import com.melbevio.profile.pictures.activity.MixedImagePreview;
import com.melbevio.profile.pictures.fragment.FriendshipFragment;
import com.melbevio.profile.pictures.fragment.MotivationalFragment;
import com.melbevio.profile.pictures.fragment.NatureFragment;
import com.melbevio.profile.pictures.interfaces.ImageResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Page i's fragment class and image set; grid() and the tests look up both by the same index.
   */
  private static final Class<?>[] PAGES = {
      NatureFragment.class, FriendshipFragment.class, MotivationalFragment.class};
  private static final int[][] SETS = {
      ImageResources.natureImages, ImageResources.friendshipImages, ImageResources.motivationalImages};

  private ActivityController<MainActivity> launch() {
    Context context = RuntimeEnvironment.getApplication();
    Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
    // setup() takes the activity through create, start, resume and visible, so the pager is
    // attached and laid out.
    return Robolectric.buildActivity(MainActivity.class, launcher).setup();
  }

  /** Shows the page and returns its category's grid. */
  private RecyclerView grid(MainActivity activity, int page) {
    ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
    // Lets the fragment that the page change queued be added and its view built before the search.
    shadowOf(Looper.getMainLooper()).idle();
    // The manager holds the shown page and its neighbours, so only a match by class picks the
    // right fragment.
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment.getClass() == PAGES[page]) {
        return fragment.getView().findViewById(R.id.card_recycler_view);
      }
    }
    throw new AssertionError("no fragment on page " + page);
  }

  private static int imageId(ImageView image) {
    // Robolectric records which resource a drawable was loaded from, so this can be compared with
    // SETS.
    return shadowOf(image.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void startShowsTheThreeCategoriesAsTitledPages() {
    MainActivity activity = launch().get();
    ViewPager pager = activity.findViewById(R.id.pager);
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals("Nature", pager.getAdapter().getPageTitle(0));
    assertEquals("Friendship", pager.getAdapter().getPageTitle(1));
    assertEquals("Motivational", pager.getAdapter().getPageTitle(2));
  }

  @Test
  public void eachCategoryShowsATwoColumnGridOfItsImagesInOrder() {
    MainActivity activity = launch().get();
    for (int page = 0; page < PAGES.length; page++) {
      RecyclerView grid = grid(activity, page);
      assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
      assertEquals(50, grid.getAdapter().getItemCount());
      // At least two full rows must be on screen before cells are compared.
      assertTrue(grid.getChildCount() >= 4);
      for (int i = 0; i < grid.getChildCount(); i++) {
        assertEquals(i, grid.getChildAdapterPosition(grid.getChildAt(i)));
        assertEquals(SETS[page][i], imageId((ImageView) grid.getChildAt(i)));
      }
      // Cells 0 and 1 share a top edge and do not overlap, so they sit side by side in one row.
      assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
      assertTrue(grid.getChildAt(0).getRight() <= grid.getChildAt(1).getLeft());
    }
  }

  @Test
  public void tapOpensThePreviewAtTheTappedImageWithinItsSet() {
    MainActivity activity = launch().get();
    // Each pair is a page and a position; {1, 7} taps the eighth friendship image, which needs the
    // scroll below before it is bound.
    int[][] taps = {{0, 0}, {1, 7}};
    for (int[] tap : taps) {
      int page = tap[0];
      int position = tap[1];
      RecyclerView grid = grid(activity, page);
      // Without the scroll and idle, position 7 may have no view holder and the lookup below
      // returns null.
      grid.scrollToPosition(position);
      shadowOf(Looper.getMainLooper()).idle();
      grid.findViewHolderForAdapterPosition(position).itemView.performClick();

      // Robolectric records the intent instead of starting it, so the preview is built from that
      // same intent.
      Intent intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(MixedImagePreview.class.getName(), intent.getComponent().getClassName());
      assertEquals(SETS[page][position], intent.getIntExtra("resource", 0));
      assertArrayEquals(SETS[page], intent.getIntArrayExtra("imageSet"));

      MixedImagePreview preview = Robolectric.buildActivity(MixedImagePreview.class, intent).setup().get();
      ViewPager pager = preview.findViewById(R.id.preview_pager);
      assertEquals(position, pager.getCurrentItem());
      List<Integer> shown = new ArrayList<>();
      // The pager keeps only the current page and its neighbours as children, so the check is that
      // the tapped image and the next one are among them.
      for (int i = 0; i < pager.getChildCount(); i++) {
        shown.add(imageId((ImageView) pager.getChildAt(i)));
      }
      assertTrue(shown.contains(SETS[page][position]));
      assertTrue(shown.contains(SETS[page][position + 1]));
    }
  }

  @Test
  public void bannerAdFollowsTheFragmentLifecycle() {
    ShadowLog.clear();
    ActivityController<MainActivity> controller = launch();
    RecyclerView grid = grid(controller.get(), 0);
    // The ad is looked up in the grid's parent, so both must share one layout.
    TextView ad = ((View) grid.getParent()).findViewById(R.id.adView);
    assertEquals("Ad", ad.getText().toString());
    assertTrue(ad.getBottom() <= grid.getTop());
    controller.pause().stop().destroy();
    List<String> calls = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) {
      calls.add(item.msg);
    }
    // Nature, the page shown, and Friendship, the page beside it, each have a banner.
    assertEquals(Arrays.asList("loadAd", "resume", "loadAd", "resume", "pause", "pause", "destroy",
        "destroy"), calls);

    ShadowLog.clear();
    // A fragment that was never attached has no banner, and pausing or destroying it must log
    // nothing.
    Fragment neverShown = new NatureFragment();
    neverShown.onPause();
    neverShown.onDestroy();
    assertTrue(ShadowLog.getLogsForTag("AdView").isEmpty());
  }
}
