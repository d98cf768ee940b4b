package androidx.lifecycle

import kotlin.reflect.KClass

/** Creates view models: by Kotlin class (e) or Java class (d) with creation extras, or by Java class alone (a). */
interface O_2 {
    fun e(modelClass: KClass<*>, factory: j0.b_2): ViewModel
    fun d(c1: Class<*>, factory: j0.b_2): ViewModel
    fun a(c1: Class<*>): ViewModel
}
