package app.contacts

import android.accounts.Account
import b9.s_2
import contacts.core.entities.Group

/**
 * A query to fetch Groups from the Contacts Provider.
 */
interface GroupsQuery : s_2
{

    fun execute(): GroupsResult

    // Returns a query so the call can be chained before execute().
    fun filterByAccounts(vararg accounts: Account): GroupsQuery

    interface GroupsResult : List<Group>, s_2.b_2
}
