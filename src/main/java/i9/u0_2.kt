package i9

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** A job whose children fail on their own, without cancelling it. */
fun u0_2(): CompletableJob = SupervisorJob()
