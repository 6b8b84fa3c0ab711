package app.share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.BasicShareOS13;

import java.util.ArrayList;
import java.util.List;

public class ShareImageDialog extends Dialog implements ShareImageAdapter.OnShareClickListener {

    RecyclerView recyclerView;
    TextView cancelView;
    private ShareImageAdapter shareAdapter;
    private OnShareAppSelectedListener shareListener;

    public interface OnShareAppSelectedListener {
        void onShareSelected(BasicShareOS13 shareApp);
    }

    public ShareImageDialog(Context context) {
        super(context);

        // The no-title feature must be requested before setContentView, because Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_share_image);

        recyclerView = findViewById(R.id.recycler_horizontal);
        cancelView = findViewById(R.id.txt_cancel_dialog);

        setupViews();
    }

    private void setupViews() {
        shareAdapter = new ShareImageAdapter(loadShareApps());
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.setClickListener(this);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareImageDialog.this.dismiss();
            }
        });
    }

    public ArrayList<BasicShareOS13> loadShareApps() {
        ArrayList<BasicShareOS13> listShare = new ArrayList<>();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My picture");
        shareIntent.setType("image/*");
        // With flags 0, every matching activity is returned, not only those accepting the default
        // category. An empty result gives an empty list.
        List<ResolveInfo> listApp = getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
        for (ResolveInfo app : listApp) {
            // The label test is case-sensitive and looks for the text anywhere in the label. The
            // label is loaded again below to store it as the entry's name.
            if (!app.loadLabel(getContext().getPackageManager()).toString().contains("Sao")) {
                // Each entry keeps the icon, label, package name and activity class name of one
                // resolved target.
                BasicShareOS13 shareApp = new BasicShareOS13(
                        app.activityInfo.loadIcon(getContext().getPackageManager()),
                        app.loadLabel(getContext().getPackageManager()).toString(),
                        app.activityInfo.packageName,
                        app.activityInfo.name);
                listShare.add(shareApp);
            }
        }
        listShare.size();
        return listShare;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Done after super.onCreate: the window spans the full width, its height follows the
        // content, and the transparent background lets the layout's own shape show.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onShareClicked(BasicShareOS13 shareApp) {
        // setListener must be called first, because shareListener is not checked for null.
        shareListener.onShareSelected(shareApp);
    }

    public void setListener(OnShareAppSelectedListener listener) {
        shareListener = listener;
    }
}
