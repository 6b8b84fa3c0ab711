/*
 * Builds a property delegate that creates one preferences data store for the given name. By
 * default it has no corruption handler, no migrations and its own IO scope. Callers declare it
 * with `by` on a Context receiver.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Default arguments are evaluated on each call, so every call that omits scope gets a new scope.
 * That scope uses the IO dispatcher with a SupervisorJob, so a failing child coroutine does not
 * cancel the others.
 */
fun createPreferenceDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = NoMigrations(),
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    return PreferenceDataStoreDelegate(
        name = name,
        corruptionHandler = corruptionHandler,
        produceMigrations = produceMigrations,
        scope = scope,
    )
}
