package app.datastore

import androidx.datastore.core.CorruptionException

/**
 * A [i0.a_2] that rethrows the corruption exception.
 */
internal class RethrowingCorruptionHandler<T> : i0.a_2<T> {

    override suspend fun a(ex: CorruptionException): T {
        // Never recovers: the corruption exception reaches the caller unchanged.
        throw ex
    }
}
