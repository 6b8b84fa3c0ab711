/*
 * Shows a title-less dialog that lists the apps able to receive an image share, built from a
 * PackageManager query, and reports the user's choice to a ShareTargetListener. The constructor
 * sets the layout, binds the views and fills the RecyclerView with a ShareTargetAdapter, whose
 * clicks come back through onShareTargetClick; the cancel text dismisses the dialog. onCreate then
 * gives the window a transparent background and full width.
 */
package com.zalrarex.text.ios.ui.showimage_os13.dialog_os13;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model.ShareTarget;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogOS13 extends Dialog implements ShareTargetAdapter.ShareTargetClickListener, View.OnClickListener {
     /**
      * Package-visible so ShareDialogOS13_ViewBinding can assign it during ButterKnife.bind.
      */
     RecyclerView recyclerView;

    TextView txtCancelDialog;
    private ShareTargetAdapter adapter;
    private ShareTargetListener listener;

    public ShareDialogOS13(@NonNull Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before bind, and bind must run before setupViews, because
        // setupViews uses the bound recyclerView and txtCancelDialog.
        setContentView(R.layout.custom_dialog_share_image);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        adapter = new ShareTargetAdapter(getShareTargets());
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
        txtCancelDialog.setOnClickListener(this);
    }
    public interface ShareTargetListener {
        void onShareTargetSelected(ShareTarget shareTarget);
    }
    public ArrayList<ShareTarget> getShareTargets() {
        ArrayList<ShareTarget> targets = new ArrayList<>();

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My picture");
        shareIntent.setType("image/*");


        List<ResolveInfo> resInfos = getContext().getPackageManager().queryIntentActivities(shareIntent, 0);

        for (ResolveInfo resInfo : resInfos) {

            // Skips any target whose label contains "Sao"; for kept entries the label is loaded
            // again to build the ShareTarget.
            if (!resInfo.loadLabel(getContext().getPackageManager()).toString().contains("Sao")) {

                targets.add(new ShareTarget(resInfo.activityInfo.loadIcon(getContext().getPackageManager()),
                        resInfo.loadLabel(getContext().getPackageManager()).toString(),
                        resInfo.activityInfo.packageName,
                        resInfo.activityInfo.name));
            }
        }

        int size = targets.size();
        return targets;
    }


    @Override
    public void onShareTargetClick(ShareTarget shareTarget) {
        // Forwards the adapter's click to the listener given through setListener; this method does
        // not dismiss the dialog itself.
        listener.onShareTargetSelected(shareTarget);
    }

    public void setListener(ShareTargetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel_dialog:
                dismiss();
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width fills the screen while height follows the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
