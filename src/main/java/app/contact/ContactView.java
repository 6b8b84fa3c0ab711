/*
 * Contract the contact screen implements to receive the loaded contact list, on top of BaseView.
 */
package app.contact;

import com.zalrarex.text.ios.model_os13.ItemContactOS13;

import java.util.ArrayList;

import app.base.BaseView;

public interface ContactView extends BaseView {

  void showContacts(ArrayList<ItemContactOS13> contacts);
}
