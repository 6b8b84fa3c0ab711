package app.quickreply.adapter;

/**
 * Row actions of ResponseAdapter: the text of the row and its position in the list.
 */
public interface ResponseListener {
    void onDeleteClick(String text, int position);

    void onItemClick(String text, int position);
}
