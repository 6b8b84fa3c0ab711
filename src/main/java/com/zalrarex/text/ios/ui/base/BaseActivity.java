/*
 * Provides an abstract activity base that inflates a data-bound layout, drives subclasses through
 * fixed lifecycle hooks, and offers shared helpers for fragments, toasts, snackbars, the keyboard
 * and font scale. onCreate pins font scale to 1 and keeps the saved-state bundle. It then inflates
 * getLayoutId into binding, calls initPresenter, gives the fragment manager to FragmentNavigator,
 * and calls initView, initListener and initData in that order. The fragment helpers all place
 * fragments into view_list and commit allowing state loss; they differ in animations, tags,
 * show-versus-add and back-stack use.
 */
package com.zalrarex.text.ios.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import navigation.FragmentNavigator;

import com.google.android.material.snackbar.Snackbar;
import com.zalrarex.text.ios.R;

import app.base.BaseView;

import app.chats.ConversationsFragment;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements BaseView {
    /**
     * Last toast shown, kept so the next showToast or showToastResource call cancels it instead of
     * queuing messages behind it.
     */
    private Toast toast;
    /**
     * Null until onCreate inflates the layout; every init hook runs after it is set.
     */
    public B binding;
    /**
     * Bundle given to onCreate, null on a first launch, kept for the subclasses' init hooks.
     */
    protected Bundle savedInstanceState;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public abstract void initPresenter();

    public abstract void releaseResources();

    /**
     * Uses one transaction per fragment and keeps any ConversationsFragment; back-stack entries
     * are not popped, only the fragments are removed.
     */
    public void removeAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null) {
                if (!(fragment instanceof ConversationsFragment)) {
                    fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Adds on top of whatever is already in view_list without a tag, and records a back-stack
     * entry named after the class so Back reverses it.
     */
    public void addFragmentWithAnimation(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
        fragmentTransaction.add(R.id.view_list, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().toString());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Forces the snackbar text to white by reaching into the snackbar's own text view;
     * showSnackbar does the same for a literal string.
     */
    public void showSnackbarResource(int id) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), id, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        snackbar.show();
    }

    @Override
    public void showToastResource(int message) {
        try {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        snackbar.show();
    }

    /**
     * Adds rather than replaces, and unlike addFragmentWithAnimation it also tags the fragment
     * with its class string so it can later be found by tag.
     */
    public void replaceFragmentWithAnimation(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
        fragmentTransaction.add(R.id.view_list, fragment, fragment.getClass().toString());
        fragmentTransaction.addToBackStack(fragment.getClass().toString());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Records a back-stack entry named TAG in both branches, so Back undoes a show as well as an
     * add; calling it twice for one fragment leaves two entries.
     */
    public void showOrAddFragment(Fragment fragment, String TAG) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.view_list, fragment, TAG);
        }
        fragmentTransaction.addToBackStack(TAG);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated so that views measure text at font scale 1.
        resetFontScale(getResources().getConfiguration());
        this.savedInstanceState = savedInstanceState;

        // Lets content draw behind the system bars while keeping the layout stable when the bars
        // change.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // The presenter exists before views and listeners are set up, so those hooks can use it.
        initPresenter();
        // Each activity's onCreate overwrites the navigator's fragment manager with its own.
        FragmentNavigator.getInstance().setFragmentManager(getSupportFragmentManager());
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds a fixed entry so the outgoing bundle is never empty, before the superclass writes
        // its own state.
        outState.putString(
                "WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    public void showOrAddFragmentWithSlide(Fragment fragment, String TAG) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so Back plays the reverse
        // slide.
        fragmentTransaction.setCustomAnimations(R.anim.right_in_os13, R.anim.left_out_os13, R.anim.left_in_os13, R.anim.right_out_os13);
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.view_list, fragment, TAG);
        }
        fragmentTransaction.addToBackStack(TAG);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void replaceFragmentWithBackStack(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.view_list, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Tags the fragment but adds no back-stack entry, so Back will not remove it.
     */
    public void replaceFragmentAnimated(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.top_in_os13, R.anim.top_out_os13);
        fragmentTransaction.add(R.id.view_list, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same show-or-add choice as showOrAddFragment, but with no back-stack entry.
     */
    public void showOrAddFragmentWithoutBackStack(Fragment fragment, String TAG) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.view_list, fragment, TAG);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void resetFontScale(Configuration config) {
        config.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Ties sp to dp regardless of the system setting; for example, density 3.0 gives
        // scaledDensity 1 × 3.0 = 3.0.
        metrics.scaledDensity = config.fontScale * metrics.density;
        getResources().updateConfiguration(config, metrics);
    }

    public void hideKeyboard() {
        View view = BaseActivity.this.getCurrentFocus();
        // The window token comes from the focused view, so nothing happens when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showToast(String message) {
        try {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void popFragmentBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Popping after state is saved is not allowed, so the request is dropped here, not
        // deferred.
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
    }

}
