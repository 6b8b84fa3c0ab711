package app.contacts3;

import com.orhanobut.hawk.Hawk;
import com.zalrarex.text.ios.model_os13.ContactMess;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts saved for pinning, kept in Hawk under "CONTACT_PIN_PHASE6".
 */
public class ContactStore {

    /** A new list; empty when none are saved. */
    public static ArrayList<ContactMess> getSavedContacts() {
        List<ContactMess> saved = Hawk.get("CONTACT_PIN_PHASE6", new ArrayList<>());
        return new ArrayList<>(saved);
    }
}
