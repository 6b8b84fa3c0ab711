/*
 * Property delegate that builds the preferences DataStore on first access and returns that same
 * instance afterwards. getValue uses the receiving Context only to reach its application context.
 * Both the migration list and the file path come from that application context, so it does not
 * matter which Context reads the property first. The name, handler, migration factory and scope
 * are fixed at construction and used once, when the store is created.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class PreferenceDataStoreDelegate(
    private val name: String,
    // Passed on to the store, which calls it when the preferences file cannot be read.
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * Volatile so a thread that reads the store outside the lock sees a fully created instance.
     */
    @Volatile
    private var cachedDataStore: DataStore<Preferences>? = null

    private val lock = Any()

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): DataStore<Preferences> {
        // Double-checked locking so that the data store is created only once.
        return cachedDataStore ?: synchronized(lock) {
            // The store is checked again under the lock because another thread may have created it
            // after the unlocked read. DataStore allows only one active instance per file.
            if (cachedDataStore == null) {
                // The application context lives as long as the process, so the cached store holds
                // no reference to a shorter-lived caller context.
                val applicationContext = thisRef.applicationContext
                cachedDataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = { applicationContext.preferencesFile(name) },
                )
            }
            cachedDataStore!!
        }
    }
}
