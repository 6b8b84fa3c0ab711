/*
 * Ties each contacts provider content URI to the entity type it yields. Callers pick one of the
 * four objects and read contentUri, or ask getUriWithNotify for a copy carrying a notify flag.
 * That flag is applied by UriUtils.withNotify.
 */
package contacts2

import android.net.Uri
import android.provider.ContactsContract
import entities.Contact
import entities.DataEntity
import entities.Entity
import entities.Group
import entities.RawContact
import util.UriUtils

/**
 * The type parameter is only a compile-time tag; no value of T is stored or read here.
 */
sealed class ContactsUriSpec<T: Entity> protected constructor(protected val uri: Uri){
    sealed class TypedUriSpec<T : Entity>(uri: Uri): ContactsUriSpec<T>(uri){
        fun getUriWithNotify(notify: Boolean): Uri {
            return UriUtils.withNotify(uri, notify)
        }
    }

    val contentUri: Uri
        get() = uri

    object DataUri : TypedUriSpec<DataEntity>(ContactsContract.Data.CONTENT_URI)

    object ContactsUri : TypedUriSpec<Contact>(ContactsContract.Contacts.CONTENT_URI)

    object RawContactsUri : TypedUriSpec<RawContact>(ContactsContract.RawContacts.CONTENT_URI)

    object GroupsUri : TypedUriSpec<Group>(ContactsContract.Groups.CONTENT_URI)
}
