package app.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.snackbar.Snackbar;
import com.zalrarex.text.ios.R;

import app.ads.InterstitialAdManager;
import app.ads.nativead.NativeAdFacade;
import app.ads.nativead.NativeAdListener;
import app.ads2.AdLoadListener;

/**
 * A screen whose layout getLayoutId names, inflated into binding. Each time the view is created
 * the hooks run in this order: initPresenter, initViews, bindListeners, applyTheme, initData.
 * release runs when the view is destroyed.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements BaseView {
    private static final long DOUBLE_CLICK_INTERVAL = 500;

    public B binding;
    protected FragmentManager childManager;
    private Toast toast;
    private long lastClickTime;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initViews();

    public abstract void bindListeners();

    public abstract void applyTheme();

    public abstract void initData();

    public abstract void release();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initViews();
        bindListeners();
        applyTheme();
        initData();
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }

    @Override
    public void showToast(String message) {
        if (getContext() == null) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showToastResource(int message) {
        if (getContext() == null) return;
        showToast(getString(message));
    }

    @Override
    public void showSnackbar(String message) {
        if (getView() == null) return;
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        if (tv != null) tv.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
        snackbar.show();
    }

    public void showSnackbarResource(int message) {
        if (getContext() == null) return;
        showSnackbar(getString(message));
    }

    /**
     * True when called again within half a second of the last call that returned false.
     */
    public boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < DOUBLE_CLICK_INTERVAL) return true;
        lastClickTime = now;
        return false;
    }

    /**
     * True when the storage permission is missing; it is then requested, and the caller stops.
     */
    public boolean requestStoragePermissionCheck() {
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        requestPermissions(new String[]{permission}, 123);
        return true;
    }

    /**
     * Shows a native ad from the id array named idName in the given view.
     */
    public void loadNativeAd(TemplateView view, String idName) {
        if (!(getActivity() instanceof AppCompatActivity)) return;
        NativeAdFacade.INSTANCE.showNativeAd((AppCompatActivity) getActivity(), idName, view, new NativeAdListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Shows an interstitial for the given placement; once it is closed, not shown or failed,
     * openSelectedSetting goes on to the chosen screen.
     */
    public void showInterstitialAd(String position) {
        if (getActivity() == null) return;
        InterstitialAdManager.INSTANCE.showWithCallback(requireActivity(), position, new AdLoadListener() {
            @Override
            public void onStart(int action) {
                openSelectedSetting();
            }

            @Override
            public void onStop(int action) {
                openSelectedSetting();
            }

            @Override
            public void onPause(int action) {
            }

            @Override
            public void onResume(int action) {
            }

            @Override
            public void onError(int action) {
                openSelectedSetting();
            }

            @Override
            public void onComplete(int action) {
                openSelectedSetting();
            }
        });
    }

    /**
     * Called after an interstitial from showInterstitialAd; screens that open a setting override it.
     */
    protected void openSelectedSetting() {
    }
}
