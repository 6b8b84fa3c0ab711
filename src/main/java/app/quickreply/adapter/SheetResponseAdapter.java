package app.quickreply.adapter;

/**
 * Quick responses of QuickResponseSheet: the rows of ResponseAdapter, never in edit mode; a tap
 * hands the row's text on.
 */
public class SheetResponseAdapter extends ResponseAdapter {

    public void setListener(OnItemClickListener listener) {
        setListener(new ResponseListener() {
            @Override
            public void onDeleteClick(String text, int position) {
            }

            @Override
            public void onItemClick(String text, int position) {
                listener.onItemClick(text, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String text, int position);
    }
}
