/*
 * Parses the stored preferences proto from a stream. Protobuf parse errors are rethrown as
 * CorruptionException, which is the exception DataStore hands to a corruption handler.
 */
package app.datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

class PreferencesSerializerHolder {
    companion object PreferencesSerializer {
        @Throws(CorruptionException::class)
        fun readFrom(input: InputStream): PreferenceMap {
            // Only parse failures are converted. Other exceptions from the stream propagate
            // unchanged.
            try {
                return PreferenceMap.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", exception)
            }
        }
    }
}
