package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * A [CorruptionHandler] that rethrows the corruption exception.
 */
internal class RethrowingCorruptionHandler<T> : CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T {
        // Never recovers: the corruption exception reaches the caller unchanged.
        throw ex
    }
}
