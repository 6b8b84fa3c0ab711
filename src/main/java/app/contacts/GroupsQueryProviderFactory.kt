/*
 * Wraps the given j_2 instance in a DefaultGroupsQueryProvider; static for Java callers.
 */
package app.contacts

import b9.j_2

object GroupsQueryProviderFactory {

    @JvmStatic
    fun create(contacts: j_2): GroupsQueryProvider {
        return DefaultGroupsQueryProvider(contacts)
    }
}
