// Stand-in for the AWS S3 TransferObserver (aws-android-sdk-s3): one transfer, run on its own thread; its
// end (COMPLETED, or onError and FAILED) reaches the listener on the main thread.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TransferObserver {
    private final int id;
    private TransferListener listener;

    /** Downloads the object at key into file, or uploads file to key. */
    TransferObserver(int id, AmazonS3Client s3, String key, File file, boolean download) {
        this.id = id;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File from = download ? s3.localObject(key) : file;
                File to = download ? file : s3.localObject(key);
                File parent = to.getParentFile();
                if (parent != null) parent.mkdirs();
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                main.post(() -> finished(null));
            } catch (Exception e) {
                main.post(() -> finished(e));
            }
        }).start();
    }

    private void finished(Exception error) {
        if (listener == null) return;
        if (error != null) {
            listener.onError(id, error);
        }
        listener.onStateChanged(id, error == null ? TransferState.COMPLETED : TransferState.FAILED);
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    public int getId() {
        return id;
    }
}
