/*
 * Screen callbacks for a finished deletion and a closed delete dialog.
 */
package app.chats;

import app.base.BaseView;

public interface ContactView extends BaseView {

    void onDeleted();

    void onDialogDismissed();
}
