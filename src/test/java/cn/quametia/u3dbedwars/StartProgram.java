/*
 * Runs the program as a printed walk-through rather than an asserting test: a LocalBackend on its
 * default port, then MainActivity, with Robolectric's paused looper advanced by hand. Each round
 * moves the clock, builds whatever the stacked activities started and describes the top one, and
 * can also type a login taken from system properties. show prints a screen only when its
 * description changes and saves a PNG of the visible window under target/screens. The loop ends
 * after the seconds property runs out or the stack empties, and the finally block stops the
 * backend.
 */
package cn.quametia.u3dbedwars;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.LocalBackend;
import cn.quametia.u3dbedwars.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Shadows;

/**
 * The start command (README): starts the backend stand-in, then the program as its manifest
 * starts it (App, then the launcher MainActivity), and prints every screen it reaches (activity,
 * fragments, dialog, texts) with a screenshot in target/screens/.
 * Run: mvn -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false [-Dseconds=20]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
public class StartProgram {
  /**
   * The last printed description; a screen equal to it is skipped.
   */
  private String last = "";
  /**
   * Count of printed screens, also used as the number in each screenshot's file name.
   */
  private int shot = 0;

  private static LocalBackend backend;

  /** The backend is up before the program's App starts (its start tasks call it). */
  @BeforeClass
  public static void startBackend() throws Exception {
    backend = new LocalBackend().start(LocalBackend.DEFAULT_PORT);
    // The kinesis.endpoint system property is set to the backend's address before any application
    // is created.
    System.setProperty("kinesis.endpoint", backend.kinesisEndpoint());
  }

  @Test
  public void start() throws Exception {
    try {
      List<Activity> stack = new ArrayList<>();
      stack.add(Robolectric.buildActivity(MainActivity.class).setup().get());
      // Run length comes from -Dseconds, 20 by default; for example -Dseconds=5 ends the loop
      // after 5000 ms of wall time.
      long end = System.currentTimeMillis() + 1000L * Long.getLong("seconds", 20L);
      while (System.currentTimeMillis() < end && !stack.isEmpty()) {
        // the program's clock follows the run's (delayed posts such as the log upload come due)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        follow(stack);
        Activity top = stack.get(stack.size() - 1);
        show(top);
        typeLogin(top);
        // Sleeping as long as the looper was advanced keeps the program's clock near wall time and
        // gives background threads time to answer.
        Thread.sleep(100);
      }
      System.out.println("backend requests: " + backend.requests());
    } finally {
      backend.stop();
    }
  }

  /** Starts what the activities on the stack started, and drops the finished ones. */
  private static void follow(List<Activity> stack) {
    // The size is read on every pass, so an activity added during the loop is checked in the same
    // call.
    for (int i = 0; i < stack.size(); i++) {
      // getNextStartedActivity consumes the intent, so each start is built only once.
      android.content.Intent next = Shadows.shadowOf(stack.get(i)).getNextStartedActivity();
      if (next == null) continue;
      try {
        // An intent with no component or an unknown class ends up in the catch, where it is only
        // printed.
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, next).setup().get());
      } catch (Exception e) {
        System.out.println("cannot start " + next + ": " + e);
      }
    }
    // Finished activities are removed after the loop so the indices stay valid while it runs.
    stack.removeIf(a -> a.isFinishing() || a.isDestroyed());
  }

  /**
   * Set once the login has been typed, so it is typed at most once per run.
   */
  private boolean typed = false;

  /**
   * With -Daccount=NAME -Dpassword=PW, types them into the login screen once and taps log in,
   * as a user would.
   */
  private void typeLogin(Activity activity) {
    String account = System.getProperty("account");
    if (typed || account == null) return;
    View root = activity.getWindow().getDecorView();
    int accountId = activity.getResources().getIdentifier("etAccount", "id", activity.getPackageName());
    View field = root.findViewById(accountId);
    // Until a shown TextView with id etAccount exists, each round returns here without setting
    // typed.
    if (!(field instanceof TextView) || !field.isShown()) return;
    typed = true;
    ((TextView) field).setText(account);
    View password = root.findViewById(activity.getResources().getIdentifier("etPassword", "id", activity.getPackageName()));
    ((TextView) password).setText(System.getProperty("password", ""));
    System.out.println(">>> typed account " + account + " and tapped Log in");
    root.findViewById(activity.getResources().getIdentifier("btnLogin", "id", activity.getPackageName())).performClick();
  }

  private void show(Activity activity) throws Exception {
    StringBuilder screen = new StringBuilder();
    screen.append("activity ").append(activity.getClass().getName())
        .append(activity.isFinishing() ? " (finishing)" : "").append('\n');
    if (activity instanceof FragmentActivity) {
      for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        screen.append("fragment ").append(f.getClass().getName()).append(f.isHidden() ? " (hidden)" : "").append('\n');
      }
    }
    View root = activity.getWindow().getDecorView();
    // A showing dialog replaces the activity window as the root for both the texts and the
    // screenshot.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      screen.append("dialog ").append(dialog.getClass().getName()).append('\n');
      root = dialog.getWindow().getDecorView();
    }
    List<String> texts = new ArrayList<>();
    collectTexts(root, texts);
    screen.append("texts ").append(texts).append('\n');
    if (ShadowToast.getTextOfLatestToast() != null) {
      screen.append("toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
    }
    String now = screen.toString();
    // An unchanged screen is neither printed nor saved, so the output lists each change once.
    if (now.equals(last)) return;
    last = now;
    System.out.println("=== screen " + (++shot) + " ===\n" + now);
    save(root, new File("target/screens/screen-" + shot + ".png"));
  }

  private static void collectTexts(View v, List<String> out) {
    // Invisible and gone views are skipped along with all their children; texts are collected
    // depth first, in child order.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      out.add(((TextView) v).getText().toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
    }
  }

  private static void save(View root, File file) throws Exception {
    int w = root.getWidth(), h = root.getHeight();
    // A root that has not been laid out yet has zero size and gets no screenshot.
    if (w <= 0 || h <= 0) return;
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // Creates target/screens on the first save.
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot " + file.getPath());
  }
}
