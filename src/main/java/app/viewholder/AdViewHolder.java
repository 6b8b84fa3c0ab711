/*
 * Holds a native-ad row in a RecyclerView. On construction it reads the key_remove_ads_app flag
 * from PreferenceStore. Unless that flag is true, it asks NativeAdFacade to show a native ad in
 * the binding's templateView.
 */
package app.viewholder;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;

import app.binding.NativeAdSettingBinding;
import app.ads.nativead.NativeAdFacade;
import app.ads.nativead.NativeAdListener;
import prefs.PreferenceStore;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdSettingBinding binding;

    public AdViewHolder(NativeAdSettingBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        if(!PreferenceStore.getInstance(context).getBoolean("key_remove_ads_app",false)) {
            // The context must be an AppCompatActivity, or the cast throws. The id argument is the
            // resource entry name of the array resource, not its contents. The listener takes no
            // action on ready, failed or closed events.
            NativeAdFacade.INSTANCE.showNativeAd((AppCompatActivity) context, context.getResources().getResourceEntryName(R.array.admob_native_id_setting), binding.templateView,
                    new NativeAdListener() {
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
    }
}
