/*
 * Inflates the message screen into this frame and binds its recycler view through ButterKnife. It
 * then installs a LinearLayoutManager and a MessageAdapter that starts without data. It also
 * creates a Realm change listener. Its untyped onChange callback casts the collection to
 * RealmResults and forwards it to onResultsChanged, whose body is empty.
 */
package com.zalrarex.text.ios.ui.message_os13.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model.MessageRecord;
import com.zalrarex.text.ios.ui.message_os13.adapter_os13.MessageAdapter;
import com.zalrarex.text.ios.widget.view.RecyclerViewMessage;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

public class MessageLayout extends FrameLayout {
    private Context context;
    private View rootView;

    @BindView(R.id.recycler_view_message)
    RecyclerViewMessage recyclerViewMessage;

    private MessageAdapter adapter;
    private ResultsChangeListener changeListener;

    public MessageLayout(Context context) {
        super(context);
        this.context = context;
        // Passing this as the root attaches the inflated views to this frame. The bind call must
        // come after inflation, because the ids are looked up in rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_content_message, this);
        ButterKnife.bind(this, rootView);

        // config recycler view
        setupRecyclerView();
    }

    /**
     * This must run after binding, because recyclerViewMessage stays null until ButterKnife
     * assigns it.
     */
    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.a(true);
        recyclerViewMessage.setLayoutManager(layoutManager);
        // The adapter is created with null data, so the list starts empty.
        adapter = new MessageAdapter(null, true);
        recyclerViewMessage.setAdapter(adapter);

        changeListener = new ResultsChangeListener();
    }

    public class ResultsChangeListener implements OrderedRealmCollectionChangeListener {

        public void onResultsChanged(RealmResults<MessageRecord> collection, OrderedCollectionChangeSet changeSet) {

        }

        @Override
        public void onChange(Object collection, OrderedCollectionChangeSet changeSet) {
            // This is an unchecked cast, so a collection that is not a RealmResults throws
            // ClassCastException.
            onResultsChanged((RealmResults) collection, changeSet);
        }
    }
}
