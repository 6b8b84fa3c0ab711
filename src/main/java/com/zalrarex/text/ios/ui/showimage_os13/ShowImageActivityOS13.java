/*
 * Looks up one message, takes the attachment at the requested index and splits it at its first
 * underscore into a MIME type and a URI. With no URI a failure view shows instead. A GIF type goes
 * to a separate view through setImageURI, and any other type is loaded by Glide. The share button
 * reuses the same type and URI to send the image straight to the app picked in ShareImageDialog.
 */
package com.zalrarex.text.ios.ui.showimage_os13;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;

import app.binding.ImagePreviewBinding;
import app.data.ContactHelper;
import app.share.ShareImageDialog;

/**
 * Full-screen viewer for one image of a message, opened by MessagePresenter.openImageViewer with
 * the message id (KEY_SMS_ID), its thread (KEY_THREAD_ID) and the image's index among the
 * message's attachments (POSITION_IMAGE). Each attachment is stored as "mimeType_uri". Done closes
 * the viewer; share offers the apps that take an image.
 */
public class ShowImageActivityOS13 extends AppCompatActivity {
    private ImagePreviewBinding binding;
    private Uri imageUri;
    private String mimeType = "image/*";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_image_message);
        ViewCompat.setTransitionName(binding.imgShowImage, "showImage");
        long id = getIntent().getLongExtra("KEY_SMS_ID", 0L);
        int position = getIntent().getIntExtra("POSITION_IMAGE", 0);
        // A null result is handled below by leaving imageUri null.
        Phase6ItemMessage message = ContactHelper.getMessageByType(id, 1);
        if (message != null && position >= 0 && position < message.getLinks().size()) {
            String link = message.getLinks().get(position);
            // With no underscore, indexOf gives -1, which is clamped to 0, so the type is empty
            // and the next line parses the whole link. For example "image/gif_abc" gives the type
            // "image/gif" and the URI "abc".
            mimeType = link.substring(0, Math.max(link.indexOf("_"), 0));
            imageUri = Uri.parse(link.substring(link.indexOf("_") + 1));
        }
        if (imageUri == null) {
            binding.lnShowFail.setVisibility(View.VISIBLE);
        } else if (mimeType.contains("gif")) {
            binding.imgShowImage.setVisibility(View.GONE);
            binding.imgGif.setVisibility(View.VISIBLE);
            binding.imgGif.setImageURI(imageUri);
        } else {
            binding.imgGif.setVisibility(View.GONE);
            Glide.with(this).load(imageUri).into(binding.imgShowImage);
        }
        binding.txtDone.setOnClickListener(v -> supportFinishAfterTransition());
        binding.imgShare.setOnClickListener(v -> showShareDialog());
    }

    private void showShareDialog() {
        if (imageUri == null) {
            return;
        }
        ShareImageDialog dialog = new ShareImageDialog(this);
        dialog.setListener(shareApp -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Lets the receiving app read the URI for this launch.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setClassName(shareApp.getPackageName(), shareApp.getActivityName());
            startActivity(intent);
            dialog.dismiss();
        });
        dialog.show();
    }
}
