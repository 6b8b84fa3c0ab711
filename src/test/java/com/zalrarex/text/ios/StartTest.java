/*
 * Robolectric tests that drive the app from SplashActivity into MainActivity. They check that
 * MainActivity resumes and walk the first-run setup: the privacy dialog, the SMS role request
 * (code 125), the permission request (code 124), then a restart through SplashActivity into the
 * conversation list. They also check that the app lock hides the list until the stored PIN is
 * typed. The type and find helpers press the lock's digit keys by their button labels, searching
 * the view tree depth first.
 */
package com.zalrarex.text.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;

import com.nightonke.blurlockview.BlurLockView;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.main_os13.SplashActivity;

import app.chats.ConversationsFragment;
import prefs.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;

/** The start, the first-run setup and the app lock, from SplashActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @After
    public void finishActivities() {
        // Runs after every test, so activities a test started do not carry over into the next one.
        AppTestSupport.finish();
    }

    @Before
    public void setUp() {
        // Runs before every test; each test then launches through AppTestSupport.start().
        AppTestSupport.host();
    }

    @Test
    public void splashForwardsToMainActivity() {
        MainActivity main = AppTestSupport.start().get();
        assertEquals(Lifecycle.State.RESUMED, main.getLifecycle().getCurrentState());
    }

    @Test
    public void firstRunAsksForTheSmsRoleThenThePermissionsThenShowsTheList() {
        MainActivity main = AppTestSupport.start().get();
        // One child here means the setup screen is still showing; the test later expects zero once
        // setup is complete.
        ViewGroup setup = AppTestSupport.onScreen(main.findViewById(R.id.frame_layout));
        assertEquals(1, setup.getChildCount());

        AppTestSupport.tap(main.findViewById(R.id.txt_start_message));
        AppTestSupport.idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        AppTestSupport.tap(privacy.findViewById(R.id.tvPermission));
        AppTestSupport.idle();

        ShadowActivity.IntentForResult role = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(125, role.requestCode);
        // The role request is answered by making the app the default SMS package and giving it the
        // SMS role before delivering RESULT_OK. The next tap then moves on to the permission step.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(main.getPackageName());
        shadowOf(main.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(main).receiveResult(role.intent, Activity.RESULT_OK, null);

        AppTestSupport.tap(main.findViewById(R.id.txt_start_message));
        AppTestSupport.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(124, asked.requestCode);

        // Refusing keeps the setup screen.
        main.onRequestPermissionsResult(124, asked.requestedPermissions, denied(asked.requestedPermissions));
        AppTestSupport.idle();
        assertEquals(1, setup.getChildCount());

        // Permissions are granted in the shadow app first. The all-zero result array then reads as
        // granted, since PERMISSION_GRANTED is 0.
        shadowOf(AppTestSupport.app()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(124, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        AppTestSupport.tap(main.findViewById(R.id.txt_start_message));
        AppTestSupport.idle();
        assertEquals(0, setup.getChildCount());
        // Finished setup restarts through SplashActivity. Starting that intent yields a fresh
        // MainActivity whose list fragment is a ConversationsFragment.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        MainActivity again = AppTestSupport.start(restart).get();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.view_list) instanceof ConversationsFragment);
    }

    @Test
    public void appLockAsksForThePinBeforeTheList() throws Exception {
        AppTestSupport.defaultAppWithPermissions();
        // The lock flag and PIN are written before start() so that MainActivity sees them when it
        // is created.
        PreferenceStore.getInstance(AppTestSupport.app()).putBoolean("key_lock_app", true);
        PreferenceStore.getInstance(AppTestSupport.app()).putString("PASSWORD_LOCK_APP", "123456");
        MainActivity main = AppTestSupport.start().get();
        BlurLockView lock = AppTestSupport.onScreen(main.findViewById(R.id.blur_lock_view));
        assertEquals(View.VISIBLE, lock.getVisibility());

        // A wrong PIN leaves the lock visible and no fragment attached in view_list.
        type(lock, "654321");
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.view_list));

        type(lock, "123456");
        AppTestSupport.idle();
        assertEquals(View.GONE, lock.getVisibility());
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.view_list));
    }

    /**
     * Returns an array the same length as the requested permissions, every entry
     * PERMISSION_DENIED; an empty input gives an empty array.
     */
    private static int[] denied(String[] permissions) {
        int[] results = new int[permissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        return results;
    }

    /** Taps the lock's digit keys as the user does. */
    static void type(ViewGroup keys, String digits) {
        // Makes one tap per character, in order, so "123456" presses six keys.
        for (char digit : digits.toCharArray()) {
            View key = find(keys, String.valueOf(digit));
            AppTestSupport.tap(key);
        }
    }

    /**
     * Searches depth first, checking each child before descending into it. Returns the first
     * Button whose text equals the given text exactly, or null if there is none.
     */
    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) return child;
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
