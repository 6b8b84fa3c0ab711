package app.contacts3;

import com.orhanobut.hawk.Hawk;
import com.zalrarex.text.ios.model_os13.ContactMess;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts saved for pinning together with the next pin, kept in Hawk under "contact_mess"
 * (the conversation list empties it once it has pinned them).
 */
public class ContactStore {

    /** A new list; empty when none are saved. */
    public static ArrayList<ContactMess> getSavedContacts() {
        List<ContactMess> saved = Hawk.get("contact_mess", new ArrayList<>());
        return new ArrayList<>(saved);
    }
}
