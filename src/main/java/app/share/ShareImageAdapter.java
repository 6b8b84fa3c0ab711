/*
 * A RecyclerView adapter that shows each share target as an icon and a label. It forwards the
 * tapped item to a single listener. The list given to the constructor is the one it reads from.
 */
package app.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.BasicShareOS13;

import java.util.ArrayList;

public class ShareImageAdapter extends RecyclerView.Adapter<ShareImageAdapter.ShareImageViewHolder> {
    private ArrayList<BasicShareOS13> listShareApps = new ArrayList<>();
    private OnShareClickListener listener;

    public interface OnShareClickListener {
        void onShareClicked(BasicShareOS13 shareApp);
    }

    /**
     * This keeps the caller's list object itself, not a copy, replacing the empty list from the
     * field initializer.
     */
    public ShareImageAdapter(ArrayList<BasicShareOS13> listShareApps) {
        this.listShareApps = listShareApps;
    }

    @Override
    public ShareImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_image, parent, false);
        return new ShareImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareImageViewHolder holder, final int position) {
        holder.bind(listShareApps.get(position));
        // The click handler captures the position at bind time. Rebinding a holder sets a new
        // handler that replaces the old one.
        holder.itemView.setOnClickListener(v -> onShareClicked(position, v));
    }

    private void onShareClicked(int position, View view) {
        // setClickListener must be called before any tap, since listener is not checked for null.
        listener.onShareClicked(listShareApps.get(position));
    }

    @Override
    public int getItemCount() {
        return listShareApps.size();
    }

    public void setClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the icon and name views once per holder, so bind only sets their content.
     */
    class ShareImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        public ShareImageViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon_app);
            nameView = itemView.findViewById(R.id.txt_name_app);
        }

        public void bind(BasicShareOS13 shareApp) {
            iconView.setImageDrawable(shareApp.getImageApp());
            nameView.setText(shareApp.getNameApp());
        }
    }
}
