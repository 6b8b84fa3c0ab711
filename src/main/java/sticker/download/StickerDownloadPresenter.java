/*
 * Loads and downloads sticker packs for a StickerListView. downloadSticker fetches the pack's
 * archive through the S3 TransferUtility. StickerDownloadListener unzips it into sticker_db/ when
 * the transfer completes, and its ReloadCallback then calls loadStickers on the pack's folder.
 * loadStickers lists the folder's files on an IO thread and delivers them to showStickers on the
 * main thread. Transfer and extraction errors are logged and reported with showDownloadFailed.
 */
package sticker.download;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.zalrarex.text.ios.data_os13.dynamodb.StickerOnline;

import java.io.File;
import java.util.ArrayList;

import app.settings.AppConstants;
import app.sms.SmsThreadManager;
import app.base.BasePresenter;
import cloud.CloudClients;
import logging.AppLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class StickerDownloadPresenter extends BasePresenter<StickerListView> {

    /**
     * When a permission is missing it fires the request with code 124 and returns false at once,
     * without waiting for the user's answer.
     */
    boolean checkPermissions(Activity activity) {
        if (!hasStoragePermission(activity)) {
            requestPermissions(activity, permissionList(), 124);
            return false;
        } else {
            return true;
        }
    }


    void downloadSticker(Context context, StickerOnline sticker) {
        // The pack folder sticker_db/<keySticker> is made before downloading; the reload after
        // extraction lists exactly this folder.
        File stickerRootDirectory = new File(AppConstants.appDataPrefix + "sticker_db/" + sticker.getKeySticker());
        if (!stickerRootDirectory.exists()) {
            stickerRootDirectory.mkdirs();
        }

        // The remote key getKeyDownload also names the local archive path under appDataPrefix.
        File download = new File(AppConstants.appDataPrefix + sticker.getKeyDownload());
        TransferUtility transferUtility = CloudClients.getInstance().getTransferUtility(context);
        TransferObserver transferObserver = transferUtility.download(sticker.getKeyDownload(), download);
        transferObserver.setTransferListener(new StickerDownloadListener(this, download, stickerRootDirectory));
    }

    StickerDownloadPresenter(SmsThreadManager threadManager) {
        super(threadManager);
    }

    private boolean hasStoragePermission(Context context) {
        // Below API 23 permissions are granted at install time, so this returns true without
        // checking.
        return (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) || Build.VERSION.SDK_INT < 23;
    }

    private void requestPermissions(Activity activity, String[] permissions, int i) {
        ActivityCompat.requestPermissions(activity, permissions, i);
    }

    String[] permissionList() {
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    void loadStickers(String path) {
        // repository.listFilePaths runs on Schedulers.io() and the result is observed on the main
        // thread; the subscription is added to disposables.
        Single.fromCallable(() -> repository.listFilePaths(path)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ArrayList<String>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ArrayList<String> stickers) {
                // Any exception thrown while handing the list to the view is printed, not passed
                // back to Rx.
                try {
                    getView().showStickers(stickers);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Listing errors are only logged; the view is not told.
                AppLogger.logError(throwable);
            }
        });
    }


    class StickerDownloadListener implements TransferListener {
        final File download;
        final File stickerRootDirectory;
        final StickerDownloadPresenter presenter;

        @Override
        public void onStateChanged(int id, TransferState state) {
            // Only COMPLETED triggers work, and other states are ignored. The archive is extracted
            // into sticker_db/ itself while the reload lists sticker_db/<keySticker>, so only what
            // extraction places in that subfolder is shown.
            if (state == TransferState.COMPLETED) {
                // Extract the downloaded archive, then reload the sticker folder
                String path = download.getAbsolutePath();
                presenter.repository.unzip(path, AppConstants.appDataPrefix + "sticker_db/").subscribe(new ReloadCallback(this));
            }
        }

        StickerDownloadListener(StickerDownloadPresenter presenter, File download, File stickerRootDirectory) {
            this.presenter = presenter;
            this.download = download;
            this.stickerRootDirectory = stickerRootDirectory;
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

        }

        @Override
        public void onError(int id, Exception ex) {
            AppLogger.logError(ex);
            // The view is null-checked before reporting the failure, which resets the download
            // button.
            if (presenter.getView() != null) presenter.getView().showDownloadFailed();
        }

        class ReloadCallback implements SingleObserver<Boolean> {
            final StickerDownloadListener listener;

            @Override
            public void onSuccess(Boolean extracted) {
                // A false result neither reloads nor notifies the view.
                if (extracted) {
                    listener.presenter.loadStickers(stickerRootDirectory.getAbsolutePath());
                }
            }

            ReloadCallback(StickerDownloadListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable throwable) {
                AppLogger.logError(throwable);
                // Extraction failures take the same path as transfer errors: they are logged, then
                // showDownloadFailed is called if a view is attached.
                if (listener.presenter.getView() != null) listener.presenter.getView().showDownloadFailed();
            }
        }
    }

}
