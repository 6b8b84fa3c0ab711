/*
 * Section header holder whose public title view is set from the group text view by its binding
 * class.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.viewholder;

import android.widget.TextView;

import com.zalrarex.text.ios.widget.stickyheaders.StickyHeaderAdapter;

public class HeaderContactViewHolder extends StickyHeaderAdapter.HeaderViewHolder {

    public TextView titleTextView;
}
