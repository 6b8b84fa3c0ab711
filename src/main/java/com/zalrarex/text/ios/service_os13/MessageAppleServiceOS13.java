/*
 * Runs an overlay service that finds a thread by the KEY_THREAD_ID extra through ContactHelper and
 * adds a CustomLayoutReply view to the WindowManager at the top of the screen. Each start with a
 * known thread replaces the current card, so at most one card is shown. The reply callback removes
 * the card and stops the service, and onDestroy removes any card still attached. Starts without a
 * known thread leave an existing card in place.
 */
package com.zalrarex.text.ios.service_os13;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import com.zalrarex.text.ios.widget.layout.CustomLayoutReply;

import app.data.ContactHelper;
import app.model.MessageThreadItem;

/**
 * The message bubble of the "bubble" setting (STATE_ENABLE_BUBBLE, drawn over other apps; started
 * by NotificationHelper below API 26 with KEY_THREAD_ID): shows the thread's new message in a
 * CustomLayoutReply card at the top of the screen until it is tapped (opens the thread) or swiped
 * away.
 */
public class MessageAppleServiceOS13 extends Service {

    private CustomLayoutReply popup;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as after a restart, gives a null thread with no lookup; a missing extra
        // looks up id 0.
        MessageThreadItem thread = intent == null ? null : ContactHelper.getContactById(intent.getLongExtra("KEY_THREAD_ID", 0L));
        if (thread == null) {
            // Stops only when no card is showing. stopSelf(startId) is ignored if a later start
            // has already arrived, so a newer request is not cut off.
            if (popup == null) stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Removes the previous card first, so a second message neither stacks views nor leaves the
        // old view attached.
        removePopup();
        popup = new CustomLayoutReply(this, thread, new CustomLayoutReply.ReplyListener() {
            @Override
            public void onReplyClick() {
                removePopup();
                stopSelf();
            }

            @Override
            public void onOpenThread() {
            }
        });
        // Full width with its own height. The overlay type depends on the API level:
        // TYPE_APPLICATION_OVERLAY from O on, TYPE_PHONE before. FLAG_NOT_FOCUSABLE leaves key
        // input with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(popup, params);
        return START_NOT_STICKY;
    }

    private void removePopup() {
        if (popup != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(popup);
            popup = null;
        }
    }

    @Override
    public void onDestroy() {
        removePopup();
        super.onDestroy();
    }
}
