/*
 * Hands out a new ContactGroupsQuery for the stored j_2 instance on every newQuery call.
 */
package app.contacts

import b9.j_2

/**
 * Default [GroupsQuery] provider.
 */
internal class DefaultGroupsQueryProvider(
    val contactsApi: j_2
) : GroupsQueryProvider {

    override fun newQuery(): GroupsQuery {
        return GroupsQueryRunner.create(contactsApi)
    }
}
