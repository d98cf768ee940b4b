/*
 * Holds a function that builds replacement data of type T from a CorruptionException.
 */
package app.datastore

import androidx.datastore.core.CorruptionException

public class DataStoreHolder<T>(
    public val produceNewData: (CorruptionException) -> T
)
