/*
 * Starts whichever activity the manifest marks as launcher, runs the work queued on the main
 * thread, then draws the whole window into a bitmap and saves it as a PNG. It finds the class
 * through the package manager, so it follows the manifest. Native graphics mode makes the drawing
 * produce real pixels.
 */
package com.melbevio.profile.pictures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test: Robolectric, the Android host here, starts the app's
 * launcher activity and this writes a PNG of its window under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> type =
        Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
    // Runs the work that setup posted to the main thread, so it shows in the picture.
    shadowOf(Looper.getMainLooper()).idle();
    View window = activity.getWindow().getDecorView();
    // createBitmap throws if the window has zero width or height, which is the case if it was
    // never laid out.
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    File file = new File("target/launch.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Window picture: " + file.getAbsolutePath());
  }
}
