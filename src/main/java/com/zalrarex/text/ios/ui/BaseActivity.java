/*
 * Hosts a screen whose subclass supplies the layout and the setup hooks, which onCreate calls in a
 * fixed order: window flags, content view, initPresenter, view binding, swipe-back registration,
 * then setupViews, setupData and setupListeners. onDestroy reverses part of this by calling
 * cleanup and then releasing the bindings. The fragment helpers all place fragments in
 * R.id.view_list and commit with state loss allowed. They differ only in animations, in whether an
 * already added fragment is shown instead, and in whether a back stack entry is recorded. Toast
 * and snackbar helpers implement the message display contract.
 */
package com.zalrarex.text.ios.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.swipeback.core.SwipeBackManager;

public abstract class BaseActivity extends AppCompatActivity implements MessageDisplay {
    private Unbinder unbinder;

    /**
     * Passed straight to setContentView, so it must name a real layout that contains every view
     * the subclass binds.
     */
    public abstract int getLayoutResId();

    /**
     * Runs after ButterKnife.bind, so bound view fields are already set here.
     */
    public abstract void setupViews();

    public abstract void setupListeners();

    public abstract void setupData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the status bar while keeping insets stable across visibility
        // changes.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(getLayoutResId());
        initPresenter();
        // Binding must follow setContentView, or the views it looks up are not there yet.
        unbinder = ButterKnife.bind(this);
        SwipeBackManager.getInstance().register(getSupportFragmentManager());
        // Views are set up before data is loaded, and listeners are attached last, once both are
        // in place.
        setupViews();
        setupData();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs first, while bound views are still set.
        cleanup();
        // Null if onCreate stopped before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds a fixed entry before the superclass saves its state, so the saved bundle is never
        // empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    public void showFragment(Fragment fragment, String tag) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.right_in_os13, R.anim.left_out_os13, R.anim.left_in_os13, R.anim.right_out_os13);
        // An already added fragment is only revealed, so it is not added twice. Otherwise it is
        // added under tag.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.view_list, fragment, tag);
        }
        // The tagged back stack entry lets Back undo this step with the pop animations (left_in,
        // right_out).
        transaction.addToBackStack(tag);
        // May commit after state is saved. A transaction committed then is not restored if the
        // activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        // Forces white text on the snackbar's own text view.
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        snackbar.show();
    }

    public void addFragment(final Fragment fragment, String tag) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.view_list, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showToastText(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Records no back stack entry, so Back does not remove this fragment.
     */
    public void addFragmentAnimated(final Fragment fragment, String tag) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.top_in_os13, R.anim.top_out_os13);
        transaction.add(R.id.view_list, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same show-or-add choice as showFragment, but with no animations and no back stack entry.
     */
    public void showOrAddFragment(final Fragment fragment, String tag) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.view_list, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void showSnackbarResource(int resource) {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), resource, Snackbar.LENGTH_SHORT);

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        snackbar.show();
    }
}
