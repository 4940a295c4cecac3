package com.elrerel.harryquiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrerel.harryquiz.homepage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.QuestionServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host: starts the question server stand-in on this machine, launches the
 * launcher activity, waits for the questions, prints what the screen shows and writes
 * target/screens/<screen>.png. -Dclicks=id1,id2 taps those views (or their clickable parents) in turn,
 * in an open dialog first, following any screen they open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        QuestionServer.start(8089);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            MainActivity home = (MainActivity) activity;
            for (int i = 0; i < 100 && home.playImage.getVisibility() != View.VISIBLE
                    && home.tryAgainImage.getVisibility() != View.VISIBLE; i++) {
                idle(200);
            }
            String clicks = System.getProperty("clicks", "");
            for (String name : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
                int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                View view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                System.out.println("tap " + name);
                view.performClick();
                idle(1500);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
                    idle(1500);
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            System.out.println("screen: " + activity.getClass().getSimpleName() + (root == activity.getWindow().getDecorView() ? "" : " with dialog"));
            print(root);
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  last toast: " + ShadowToast.getTextOfLatestToast());
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            String file = clicks.isEmpty() ? "main" : activity.getClass().getSimpleName();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, file + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote target/screens/" + file + ".png");
        } finally {
            QuestionServer.stop();
        }
    }

    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + (name == null ? "text" : name) + ": " + ((TextView) view).getText());
        } else if (view.isClickable() && name != null) {
            System.out.println("  [" + name + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
