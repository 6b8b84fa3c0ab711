/*
 * An ArrayList of groups that also carries whether the query returned more than its limit and
 * whether it is redacted. The public constructor always sets isRedacted to false; a() builds a
 * redacted copy from u1_2.c(this).
 */
package app.contacts

import b9.u1_2
import contacts.core.entities.Group

internal class GroupsResultList private constructor(
    groups: List<Group>,
    private val isLimitBreached: Boolean,

    private val isRedacted: Boolean
) : ArrayList<Group>(groups), GroupsQuery.GroupsResult {

    constructor(groups: List<Group>, isLimitBreached: Boolean)
            :  this(groups, isLimitBreached, false)

    /**
     * These members only forward to ArrayList.
     */
    override val size: Int get() = super.size

    override fun contains(element: Group): Boolean = super.contains(element)

    override fun indexOf(element: Group): Int = super.indexOf(element)

    override fun lastIndexOf(element: Group): Int = super.lastIndexOf(element)

    override fun remove(element: Group): Boolean = super.remove(element)

    override fun a(): GroupsQuery.GroupsResult =
        GroupsResultList(u1_2.c(this), isLimitBreached,
            true)

    fun isLimitBreached(): Boolean = isLimitBreached

    fun isRedacted(): Boolean = isRedacted

    override fun toString(): String {
        val numberOfGroups = size
        val firstGroup = firstOrNull()
        val isLimitBreached = isLimitBreached()
        val isRedacted = isRedacted()

        // firstOrNull makes an empty list print null for the first group.
        return """
            GroupsQuery.Result {
                Number of groups found: $numberOfGroups
                First group: $firstGroup
                isLimitBreached: $isLimitBreached
                isRedacted: $isRedacted
            }
        """.trimIndent()
    }
}
