package r4

/** The served task completion source. */
typealias h = com.google.android.gms.tasks.TaskCompletionSource<*>
