/*
 * An empty sealed class, covariant in its type parameter, with no members.
 */
package base

sealed class SealedBase<out T>
{

}
