/*
 * Builds the groups query and reads its rows into Group objects. query forwards to runQuery, which
 * joins the group condition with any RawContacts and Groups conditions, puts limit and offset into
 * the sort-order string, asks the ContentResolver for rows and maps them through an entity cursor
 * until cancel() or the cursor's d() stops it.
 */
package app.contacts

import android.content.ContentResolver
import android.database.Cursor
import android.database.SQLException
import android.net.Uri
import b9.a2_2
import b9.b_2
import b9.f_2
import b9.h_2
import b9.i1_2
import b9.i_2
import b9.j_2
import b9.k_2
import b9.l0_2
import b9.l2_2
import b9.n2_2
import b9.n_2
import b9.o0_2
import b9.p0_2
import b9.q1_2
import b9.s0_2
import b9.v_2
import contacts.core.ContactsException
import contacts.core.entities.Group

/**
 * Runs a Groups query.
 */
object GroupsQueryRunner{

    /**
     * Creates a Groups query.
     */
    @JvmStatic
    fun create(contacts: j_2): GroupsQuery =
        ContactGroupsQuery(contacts)

    @JvmStatic
    fun query(
        contacts: j_2,
        rawContactsWhere: l2_2<o0_2>?,
        fields: s0_2<o0_2>,
        where: l2_2<o0_2>?,
        orderBy: i_2<o0_2>,
        limit: Int,
        offset: Int,
        cancel: () -> Boolean
    ): List<Group> = runQuery(contacts, rawContactsWhere, fields, where, orderBy, limit, offset, cancel)

    private fun runQuery(
        contacts: j_2,
        rawContactsWhere: l2_2<o0_2>?,
        fields: s0_2<o0_2>,
        where: l2_2<o0_2>?,
        orderBy: i_2<o0_2>,
        limit: Int,
        offset: Int,
        cancel: () -> Boolean
    ): List<Group> {
        val uriSpec: i9.b_2 = i9.b_2.d_2.b
        val groupWhere = n2_2.k(p0_2.a_5.b(), true)
        // Combines the RawContacts "where" and the Groups "where", if any.
        val combinedWhere = if (rawContactsWhere != null) {
            if (where != null) n2_2.b(rawContactsWhere, where) else rawContactsWhere
        } else {
            where
        }
        val whereClause = n2_2.b(groupWhere, combinedWhere)
        // LIMIT and OFFSET ride on the sort-order argument, e.g. limit 10 and offset 20 append
        // LIMIT 10 OFFSET 20 to the orderBy text; the default limit appends LIMIT 2147483647
        // OFFSET 0.
        val sortOrderString: String = "$orderBy LIMIT $limit OFFSET $offset"

        val resolver: ContentResolver = n_2.c(contacts)
        // A uri spec of type i9.b_2.b_3 needs contacts.f() to build its URI; any other spec
        // supplies it from b().
        val uri: Uri = if (uriSpec is i9.b_2.b_3) uriSpec.c(contacts.f()) else uriSpec.b()

        var groups: MutableList<Group>? = null
        // SQL errors from the provider are rethrown as ContactsException with the cause attached.
        val cursor: Cursor? = try {
            resolver.query(uri, fields.b().toTypedArray(), whereClause?.toString(), null, sortOrderString)
        } catch (e: SQLException) {
            throw ContactsException("Error resolving query", e)
        }

        if (cursor != null) {
            val includeFields = fields.c()
            // Picks the entity cursor matching the field type.
            val entityCursor = when (o0_2::class) {
                // Every listed branch builds the same e9.j_2 from the cursor and the included
                // fields.
                b_2::class, l0_2::class, v_2::class -> e9.j_2(cursor, includeFields)
                q1_2::class -> e9.j_2(cursor, includeFields)
                k_2::class -> e9.j_2(cursor, includeFields)
                i1_2::class -> e9.j_2(cursor, includeFields)
                o0_2::class -> e9.j_2(cursor, includeFields)
                f_2::class -> e9.j_2(cursor, includeFields)
                h_2::class -> e9.j_2(cursor, includeFields)
                a2_2::class -> e9.j_2(cursor, includeFields)
                else -> throw ContactsException("No entity cursor for ${o0_2::class.java.simpleName}")
            }

            groups = ArrayList()
            val mapper = g9.h_2.e(entityCursor)
            // One mapper serves the whole cursor; its value is added once per pass while cancel()
            // is false and entityCursor.d() returns true.
            while (!cancel() && entityCursor.d()) {
                groups.add(mapper.value)
            }
            // Checking cancel() again clears partial rows, so a cancelled query returns an empty
            // list rather than part of the groups.
            if (cancel()) {
                groups.clear()
            }
            cursor.close()
        }

        // groups stays null only when the resolver returned no cursor, which also yields an empty
        // list.
        return groups ?: emptyList()
    }
}
