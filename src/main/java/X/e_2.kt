package X

import androidx.datastore.core.DataMigration

/** Runs each migration that wants to run on the data, and notes its clean-up for afterwards. */
class e_2(private val migrations: List<*>, private val cleanUps: MutableList<suspend () -> Unit>, unused: Any?) {
    suspend fun invoke(data: Any?): Any? {
        var current = data
        for (item in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = item as DataMigration<Any?>
            if (migration.shouldMigrate(current)) {
                cleanUps.add { migration.cleanUp() }
                current = migration.migrate(current)
            }
        }
        return current
    }
}
