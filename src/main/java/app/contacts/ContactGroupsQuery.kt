/*
 * Holds the filters, sort order and paging for a groups query and runs it through
 * GroupsQueryRunner with the default included fields. fetchGroups checks permission, queries
 * unless cancelled, pages the rows when more than limit came back, and wraps them with a
 * limit-breached flag and the redaction setting. filterAccounts changes this instance, while a()
 * builds a redacted copy.
 */
package app.contacts

import android.accounts.Account
import b9.d1_2
import b9.i_2
import b9.j_2
import b9.l2_2
import b9.o0_2
import b9.p0_2
import b9.s0_2
import b9.t0_2
import b9.t_2
import b9.u1_2

/**
 * A query to fetch Groups.
 */
internal class ContactGroupsQuery(
    private val contactsApi: j_2,
    private var rawContactsWhere: l2_2<o0_2>? = defaultRawContactsWhere,
    private var where: l2_2<o0_2>? = defaultWhere,
    private var orderBy: i_2<o0_2> = defaultOrderBy,
    private var limit: Int = Int.MAX_VALUE,
    private var offset: Int = 0,
    private var forceOffsetAndLimit: Boolean = true,

    private val redacted: Boolean = false

) : GroupsQuery
{
    // Copies every setting, passes both where clauses through their own a(), and marks the copy
    // redacted; this instance is left unchanged.
    override fun a(): GroupsQuery =
        ContactGroupsQuery(
            contactsApi,
            rawContactsWhere?.a(),
            where?.a(),
            orderBy,
            limit,
            offset,
            forceOffsetAndLimit,

            redacted = true
        )

    override fun execute(): GroupsQuery.GroupsResult = fetchGroups { false }

    fun fetchGroups(cancel: () -> Boolean): GroupsQuery.GroupsResult {
        t_2.e(this)

        val permission = t_2.c(this).a()

        // Without permission, or when cancel() already returns true, the runner is skipped and the
        // result is an empty list.
        val groups = if (permission && !cancel()) {
            GroupsQueryRunner.query(contactsApi, rawContactsWhere, defaultInclude, where, orderBy, limit, offset, cancel)
        }
        else {
            emptyList()
        }

        // The limit-breached flag compares the full row count with limit, e.g. 12 groups with
        // limit 10 gives true; the rows are sliced with offset and limit only when
        // forceOffsetAndLimit is set.
        val resultList = if (groups.size > limit && forceOffsetAndLimit) (l9.d_2.a(groups, offset, limit)) else groups
        val result =
            u1_2.f(GroupsResultList(
                resultList,
                groups.size > limit
            ), isRedacted)

        t_2.d(this, contactsApi, result)

        return result
    }

    override fun filterByAccounts(vararg accounts: Account): GroupsQuery =
        filterAccounts(accounts.asSequence())

    override fun toString(): String {
        val permission = t_2.c(this).a()

        return """
            GroupsQuery {
                rawContactsWhere: $rawContactsWhere
                where: $where
                orderBy: $orderBy
                limit: $limit
                offset: $offset
                forceOffsetAndLimit: $forceOffsetAndLimit
                hasPermission: $permission
                isRedacted: $isRedacted
            }
        """.trimIndent()
    }

    fun filterAccounts(
        accounts: Sequence<Account>
    ): GroupsQuery {
        // Replaces any earlier account filter on this same instance; if l9.a_2.f returns null the
        // filter becomes null.
        this.rawContactsWhere = l9.a_2
            .f(accounts)
            ?.let { u1_2.f(it, isRedacted) }
        return this
    }

    override fun i(): j_2 = contactsApi

    val isRedacted: Boolean get() = redacted

    companion object Defaults {

        private val defaultRawContactsWhere: l2_2<o0_2>? = null
        private val defaultWhere: l2_2<o0_2>? = null

        /**
         * Both defaults are built lazily on first access and then reused.
         */
        private val includeLazy = lazy { t0_2.a(p0_2.a_5) }
        val defaultInclude : s0_2<o0_2> get() = includeLazy.value

        private val orderByLazy = lazy { i_2(setOf(d1_2.b(p0_2.b))) }
        val defaultOrderBy: i_2<o0_2> get() = orderByLazy.value
    }
}
