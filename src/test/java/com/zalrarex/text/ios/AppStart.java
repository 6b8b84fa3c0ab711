/*
 * Runs the app's launch path on Robolectric with native graphics and saves what each screen draws.
 * The test seeds three SMS into the provider, then captures three screens in turn: the first-run
 * screen, the conversation list once the app holds the SMS role and permissions, and the thread
 * opened from the list's top row. Each capture goes through shot, which lays out and draws the
 * window's decor view at a fixed size and writes it out as a PNG file. The order of steps matters:
 * host must come first, and the permissions must be granted before the second start.
 */
package com.zalrarex.text.ios;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.adapter.MessageViewHolder;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on its host here (Robolectric): SplashActivity, forwarded to MainActivity, with a
 * few messages in the provider stand-in. Each screen it reaches is saved under target/screens/.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppTestSupport.host();
        long now = System.currentTimeMillis();
        // Two messages share an address: a received unread one (type 1) from a minute ago and a
        // sent one (type 2) from two minutes ago. The third address gets a read message that is an
        // hour old.
        AppTestSupport.sms("+15550100", "See you at eight", 1, false, now - 60_000);
        AppTestSupport.sms("+15550100", "Great, thanks", 2, true, now - 120_000);
        AppTestSupport.sms("+15550199", "Your code is 1234", 1, true, now - 3_600_000);
        // This start happens before the role and permissions are granted, so it should land on the
        // setup screen; onScreen fails the test unless the start-message text is visible.
        MainActivity first = AppTestSupport.start().get();
        AppTestSupport.onScreen(first.findViewById(R.id.txt_start_message));
        shot(first, "01-first-run", "first run: the setup screen asks to become the default SMS app");
        AppTestSupport.defaultAppWithPermissions();
        MainActivity main = AppTestSupport.start().get();
        shot(main, "02-conversations", "default SMS app with permissions: the conversation list");
        RecyclerView rows = AppTestSupport.onScreen(main.findViewById(R.id.recycler_view_home));
        // findViewHolderForAdapterPosition only finds row 0 after a layout pass, and the onScreen
        // call above runs one.
        AppTestSupport.tap(((MessageViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.itemLayout);
        AppTestSupport.idle();
        shot(main, "03-thread", "the first conversation, opened from the list: its thread");
    }

    static void shot(MainActivity activity, String name, String description) throws Exception {
        View v = activity.getWindow().getDecorView();
        // 720x1280 px equals the configured 360x640 dp at xhdpi (2x), so the picture matches the
        // test's screen.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + ".png: " + description);
    }
}
