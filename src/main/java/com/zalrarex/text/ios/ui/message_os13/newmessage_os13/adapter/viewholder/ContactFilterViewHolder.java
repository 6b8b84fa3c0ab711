/*
 * Holder for a sticky-header list row whose name and number views are set by its binding class.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.viewholder;

import android.widget.TextView;

import com.zalrarex.text.ios.widget.stickyheaders.StickyHeaderAdapter;

public class ContactFilterViewHolder extends StickyHeaderAdapter.ItemViewHolder {

    TextView tvName;
    TextView tvNumber;

}
