/*
 * Lets the user choose a new contact avatar: it shows the current one, offers a grid of quick
 * actions and saved images, and decodes each choice through Glide at 300 by 300 into pickedBitmap.
 * Choices come from the gallery (request 567), the camera (request 4), a tapped grid item, or a
 * BitmapHolder event. Storage and camera permissions are requested with codes 5 and 3, and the
 * matching action resumes once they are granted. On release the fragment posts pickedBitmap over
 * EventBus; back and cancel first reset it to avatarBitmap, and delete sets it to null. savePath,
 * threadId and the camera URI survive recreation through the saved-state bundle.
 */
package app.photo;

import logging.AppLogger;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import prefs.PreferenceStore;

import java.io.File;
import java.util.ArrayList;

import app.base.BaseFragment;

import permission.PermissionUtils;

import app.binding.ContactListBinding;
import bubble.GalleryImage;
import app.contacts3.ViewUtils;
import app.data.ContactHelper;
import app.editimage.EmojiEditFragment;
import app.event.BitmapHolder;
import app.event.CodeBitmapHolder;
import app.event.FlagHolder;
import app.event.MessageState;
import app.picker2.HeaderSpanLookup;
import app.picker2.QuickActionAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class AddPhotoFragment extends BaseFragment<ContactListBinding> implements View.OnClickListener {
    /**
     * Built in initData. Its list of saved image paths is replaced each time MainActivity's
     * presenter publishes permissionListLive, after initData asks that presenter to load saved
     * items.
     */
    private QuickActionAdapter adapter;

    /**
     * The avatar the screen opened with, either passed to newInstance or filled in once Glide
     * decodes savePath. Back and cancel restore it.
     */
    private Bitmap avatarBitmap;
    /**
     * The value posted in release. It is null until something is picked, and null again after
     * delete.
     */
    private Bitmap pickedBitmap;
    private PhotoContactPresenter presenter;

    /**
     * Location of the current avatar. It drives the first load and decides whether imNotify starts
     * visible.
     */
    private String savePath;
    private String threadId;
    private String title = "";

    /**
     * Content URI handed to the camera app as its output file. It is saved in the bundle because
     * the fragment may be recreated before the camera returns, and it is read when request 4
     * completes.
     */
    private Uri imageUri;

    /**
     * Enabled from creation and registered against the view lifecycle in initViews. Back therefore
     * always reverts to the original avatar before popping.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            AddPhotoFragment.this.pickedBitmap = AddPhotoFragment.this.avatarBitmap;
            ((MainActivity) AddPhotoFragment.this.requireActivity()).popFragmentBackStack();
        }
    };

    private void startCamera() {
        // Raised on MainActivity before control passes to another app.
        MainActivity.skipNextStart = true;
        try {
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            String dirPath = absolutePath + "/message";
            File file = new File(dirPath);
            if(!file.exists()) {
                file.mkdirs();
            }

            // The millisecond timestamp gives each capture its own file name.
            File photoFile = new File(dirPath, "Message_" + System.currentTimeMillis() + ".jpg");
            // FileProvider throws IllegalArgumentException if no provider with the package name
            // plus ".provider" authority covers this directory. The catch below swallows it, and
            // the camera is not opened.
            this.imageUri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".provider", photoFile);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, this.imageUri);
            // A VmPolicy built with no options enables no checks, and it replaces whatever policy
            // the process had.
            StrictMode.VmPolicy build = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(build);
            // Request code 4 is matched in onActivityResult, together with imageUri.
            startActivityForResult(intent, 4);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void pickFromGallery() {
        MainActivity.skipNextStart = true;
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            // Request 567 is read back in onActivityResult from the returned data URI.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 567);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arguments go through setters rather than a Bundle. After recreation only savePath and
     * threadId are restored, while avatarBitmap and title start over at their defaults.
     */
    public static AddPhotoFragment newInstance(String savePath, String threadId, Bitmap avatarBitmap, String title) {
        AddPhotoFragment addPhotoFragment = new AddPhotoFragment();
        addPhotoFragment.setSavePath(savePath);
        addPhotoFragment.setAvatarBitmap(avatarBitmap);
        addPhotoFragment.setThreadId(threadId);
        addPhotoFragment.setTitle(title);
        return addPhotoFragment;
    }

    /**
     * Top padding is h - h * sqrt(0.9) plus 10dp, where h is the content height. With h = 1000 px
     * that is 1000 - 948.7 = 51.3 px plus 10dp, truncated to an int. It runs from a post in
     * initViews so the height has been measured, and isAdded skips it if the fragment has already
     * left.
     */
    private void adjustTopPadding() {
        if(isAdded()) {
            ((ContactListBinding) this.binding).layoutContent.setPadding(0, (int) ((((ContactListBinding) this.binding).layoutContent.getHeight() - (((double) ((ContactListBinding) this.binding).layoutContent.getHeight()) * Math.sqrt(0.9d))) + ((double) ViewUtils.dpToPx(10))), 0, 0);
        }
    }

    private void loadAvatar(String path) {
        // Theme values starting with 008 get the delete button and a 62dp avatar. Any other theme,
        // including the empty default, gets 92dp with the button invisible but still taking space.
        String theme = PreferenceStore.getInstance(requireContext()).getString("KEY_THEME_MESSAGE_OS_12", "");
        if(theme.startsWith("008")) {
            ((ContactListBinding) this.binding).imDelete.setVisibility(View.VISIBLE);

            ((ContactListBinding) this.binding).avatarImage.getLayoutParams().width = ViewUtils.dpToPx(62);

            ((ContactListBinding) this.binding).avatarImage.getLayoutParams().height = ViewUtils.dpToPx(62);
        } else {
            ((ContactListBinding) this.binding).imDelete.setVisibility(View.INVISIBLE);

            ((ContactListBinding) this.binding).avatarImage.getLayoutParams().width = ViewUtils.dpToPx(92);

            ((ContactListBinding) this.binding).avatarImage.getLayoutParams().height = ViewUtils.dpToPx(92);
        }
        ((ContactListBinding) this.binding).avatarImage.requestLayout();
        // With no bitmap passed in, this loads savePath and keeps the decoded result as
        // avatarBitmap, so back and cancel have an image to restore. The placeholder is the
        // thread's default avatar.
        if(this.avatarBitmap == null) {
            Glide.with(requireContext()).asBitmap().load(path).override(300, 300).placeholder(ContactHelper.getAvatarResource(this.threadId)).listener(new RequestListener<Bitmap>() {

                @Override
                public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide itself.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if(AddPhotoFragment.this.isAdded()) {
                        AddPhotoFragment.this.avatarBitmap = bitmap;
                    }
                    // Returning false lets Glide still place the bitmap into avatarImage.
                    return false;
                }
            }).into(((ContactListBinding) this.binding).avatarImage);
            // Only a passed-in bitmap shows imNotify here; the Glide path leaves it as initViews
            // set it.
            return;
        }
        ((ContactListBinding) this.binding).imNotify.setVisibility(View.VISIBLE);
        ((ContactListBinding) this.binding).avatarImage.setImageBitmap(this.avatarBitmap);
    }

    /**
     * Keeps the list order and passes only each image's path to the adapter.
     */
    private void refreshItems(ArrayList<GalleryImage> list) {
        ArrayList<String> paths = new ArrayList<>();
        for (GalleryImage image : list) paths.add(image.getPath());
        this.adapter.setItems(paths);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_photo_contact;
    }

    @Override
    public void initData() {
        ((MainActivity) requireActivity()).getPresenter().loadSavedItems(requireContext());
        this.adapter = new QuickActionAdapter(new QuickActionAdapter.Listener() {

            @Override
            public void onFirstAction() {
                ((MainActivity) AddPhotoFragment.this.requireContext()).addFragmentWithAnimation(EmojiEditFragment.newInstance("type_text"));
            }

            @Override
            public void onFourthAction() {
                ((MainActivity) AddPhotoFragment.this.requireContext()).addFragmentWithAnimation(EmojiEditFragment.newInstance("type_emoji"));
            }

            @Override
            public void onItemSelected(String item) {
                // submit() runs the load without a view target, so the listener does the display,
                // and the bitmap is moved to the UI thread before any view is touched.
                Glide.with(AddPhotoFragment.this.requireContext()).asBitmap().override(300, 300).load(item).listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        AppLogger.logError(exception);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        AddPhotoFragment.this.requireActivity().runOnUiThread(() -> showPicked(bitmap));
                        return false;
                    }

                    private void showPicked(Bitmap bitmap) {
                        AddPhotoFragment.this.pickedBitmap = bitmap;
                        ((ContactListBinding) AddPhotoFragment.this.binding).avatarImage.setImageBitmap(bitmap);
                        ((ContactListBinding) AddPhotoFragment.this.binding).imNotify.setVisibility(View.VISIBLE);
                    }
                }).submit();
            }

            @Override
            public void onSecondAction() {
                // Without permission it asks with request code 5, and onRequestPermissionsResult
                // opens the gallery once access is granted.
                if(PermissionUtils.hasStoragePermission(AddPhotoFragment.this.requireContext())) {
                    AddPhotoFragment.this.pickFromGallery();
                } else {
                    AddPhotoFragment.this.requestPermissions(PermissionUtils.getStoragePermissions().toArray(new String[0]), 5);
                }
            }

            @Override
            public void onThirdAction() {
                if(PermissionUtils.hasCameraPermission(AddPhotoFragment.this.requireContext())) {
                    AddPhotoFragment.this.startCamera();
                } else {
                    // Request code 3 is resumed in onRequestPermissionsResult, which starts the
                    // camera once access is granted.
                    AddPhotoFragment.this.requestPermissions(PermissionUtils.getCameraPermissions().toArray(new String[0]), 3);
                }
            }
        });
        // Four columns, with per-item span sizes supplied by HeaderSpanLookup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanLookup());
        ((ContactListBinding) this.binding).recyclerList.setLayoutManager(gridLayoutManager);
        ((ContactListBinding) this.binding).recyclerList.setAdapter(this.adapter);
        ((MainActivity) requireActivity()).getPresenter().permissionListLive.observe(getViewLifecycleOwner(), list -> refreshItems(list));
    }

    @Override
    public void bindListeners() {
        ((ContactListBinding) this.binding).tvTitle.setOnClickListener(this);
        ((ContactListBinding) this.binding).tvSubtitle.setOnClickListener(this);
        ((ContactListBinding) this.binding).imNotify.setOnClickListener(this);
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void initViews() {
        String path = this.savePath;
        // Hides imNotify when there is no path, when the path is a default avatar, or when it
        // points at an android.resource URI.
        if(path == null || path.isEmpty() || ContactHelper.isDefaultAvatar(this.savePath) || this.savePath.contains("android.resource://")) {
            ((ContactListBinding) this.binding).imNotify.setVisibility(View.GONE);
        } else {
            ((ContactListBinding) this.binding).imNotify.setVisibility(View.VISIBLE);
        }
        // Bound to the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), this.backPressedCallback);
        ((ContactListBinding) this.binding).layoutContent.post(() -> adjustTopPadding());
        loadAvatar(this.savePath);
        ((ContactListBinding) this.binding).tvAction.setText(!this.title.isEmpty() ? this.title : "");
    }

    @Override
    public void initPresenter() {
        // Created once per fragment instance but reattached on every call, so a rebuilt view
        // attaches to the same presenter.
        if(this.presenter == null) {
            this.presenter = new PhotoContactPresenter(AppController.getInstance().getSmsThreadManager());
        }
        this.presenter.attachView(this);
    }

    // Publishes the chosen avatar before the screen goes away.
    @Override
    public void release() {
        // The bitmap is the last pick, the original after back or cancel, or null after delete or
        // when nothing was picked. The view is detached only after all three events are posted.
        EventBus.getDefault().post(new CodeBitmapHolder(0, this.pickedBitmap));
        EventBus.getDefault().post(new MessageState(4));
        EventBus.getDefault().post(new FlagHolder(true));
        if(this.presenter != null) {
            this.presenter.detachView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed returns are ignored.
        if(resultCode == -1) {
            if(requestCode == 567) {
                if(data != null) {
                    // centerCrop fills the 300 by 300 bounds from the gallery image. On failure,
                    // imNotify stays visible only if an earlier pick exists, and a toast reports
                    // the error.
                    Glide.with(requireContext()).asBitmap().override(300, 300).load(data.getData()).centerCrop().addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            AddPhotoFragment.this.requireActivity().runOnUiThread(() -> {
                                ((ContactListBinding) AddPhotoFragment.this.binding).imNotify.setVisibility(AddPhotoFragment.this.pickedBitmap != null ? View.VISIBLE : View.GONE);
                                AddPhotoFragment fragment = AddPhotoFragment.this;
                                fragment.showToast(fragment.getString(R.string.error_image));
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            AddPhotoFragment.this.requireActivity().runOnUiThread(() -> showPicked(bitmap));
                            return false;
                        }

                        private void showPicked(Bitmap bitmap) {
                            AddPhotoFragment.this.pickedBitmap = bitmap;
                            ((ContactListBinding) AddPhotoFragment.this.binding).imNotify.setVisibility(View.VISIBLE);
                            ((ContactListBinding) AddPhotoFragment.this.binding).avatarImage.setImageBitmap(AddPhotoFragment.this.pickedBitmap);
                        }
                    }).submit();
                }
            } else if(requestCode == 4 && this.imageUri != null) {
                // Camera output is read back from imageUri, which may have been restored from the
                // bundle. A failed decode is only logged and leaves the previous image in place.
                Glide.with(requireContext()).asBitmap().load(this.imageUri).override(300, 300).listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        AppLogger.logError(exception);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        AddPhotoFragment.this.requireActivity().runOnUiThread(() -> showPicked(bitmap));
                        return false;
                    }

                    private void showPicked(Bitmap bitmap) {
                        AddPhotoFragment.this.pickedBitmap = bitmap;
                        ((ContactListBinding) AddPhotoFragment.this.binding).avatarImage.setImageBitmap(AddPhotoFragment.this.pickedBitmap);
                        ((ContactListBinding) AddPhotoFragment.this.binding).imNotify.setVisibility(View.VISIBLE);
                    }
                }).submit();
            }
        }
    }

    @Subscribe
    public void EditImageContactEvent(BitmapHolder bitmapHolder) {
        // Events with a null bitmap are ignored; otherwise the delivered image becomes the pick.
        // Delivery happens only while the fragment is registered, from onCreate to onDestroy.
        if(bitmapHolder.getBitmap() != null) {
            this.pickedBitmap = bitmapHolder.getBitmap();
            ((ContactListBinding) this.binding).avatarImage.setImageBitmap(bitmapHolder.getBitmap());
            ((ContactListBinding) this.binding).imNotify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int viewId = view.getId();
            // Click ids that no branch matches fall to the final else and do nothing.
            if (viewId == R.id.im_delete_avatar) {
                // Reverts the preview to the thread's default avatar. pickedBitmap becomes null
                // whether or not that image loads.
                Glide.with(requireContext()).asBitmap().load(ContactHelper.getAvatarResource(this.threadId)).override(300, 300).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        AppLogger.logError(exception);
                        AddPhotoFragment.this.pickedBitmap = null;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        AddPhotoFragment.this.requireActivity().runOnUiThread(() -> showDefault(bitmap));
                        return false;
                    }

                    private void showDefault(Bitmap bitmap) {
                        AddPhotoFragment.this.pickedBitmap = null;
                        ((ContactListBinding) AddPhotoFragment.this.binding).avatarImage.setImageBitmap(bitmap);
                        ((ContactListBinding) AddPhotoFragment.this.binding).imNotify.setVisibility(View.GONE);
                    }
                }).submit();
                return;
            } else if (viewId == R.id.tv_cancel) {
                ViewUtils.hideKeyboard(requireActivity());
                // Same revert as the back callback, so release posts the original avatar.
                this.pickedBitmap = this.avatarBitmap;
                ((MainActivity) requireActivity()).popFragmentBackStack();
                return;
            } else if (viewId == R.id.tv_done) {
                ((ContactListBinding) this.binding).imNotify.setVisibility(View.GONE);
                ((ContactListBinding) this.binding).imDelete.setVisibility(View.INVISIBLE);
                // Done keeps pickedBitmap as it is, so release posts the current choice.
                ViewUtils.hideKeyboard(requireActivity());
                ((MainActivity) requireActivity()).popFragmentBackStack();
                return;
            } else {
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A non-null bundle means the fragment is being recreated. These keys match the ones
        // written in onSaveInstanceState.
        if(bundle != null) {
            this.savePath = bundle.getString("KEY_SAVE_PATH_AVATAR");
            this.threadId = bundle.getString("KEY_THREAD_ID_ADD_PHOTO");
            // The URI is stored only once the camera has been started, so its absence must be
            // handled.
            if(bundle.getString("URI_IMAGE_TAKE_PHOTO") != null) {
                this.imageUri = Uri.parse(bundle.getString("URI_IMAGE_TAKE_PHOTO"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in onCreate.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 3) {
            // An empty grantResults means the request was cancelled. Otherwise permission is
            // checked again before acting.
            if(grantResults.length > 0 && PermissionUtils.hasCameraPermission(requireContext())) {
                startCamera();
            }
        } else if(requestCode == 5 && grantResults.length > 0 && PermissionUtils.hasStoragePermission(getContext())) {
            pickFromGallery();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putString("KEY_SAVE_PATH_AVATAR", this.savePath);
        bundle.putString("KEY_THREAD_ID_ADD_PHOTO", this.threadId);
        Uri uri = this.imageUri;
        if(uri != null) {
            // Stored in its string form and parsed back with Uri.parse in onCreate.
            bundle.putString("URI_IMAGE_TAKE_PHOTO", String.valueOf(uri));
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * These setters fill fields before the fragment is attached; newInstance uses them.
     */
    public void setAvatarBitmap(Bitmap bitmap) {
        this.avatarBitmap = bitmap;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
