/*
 * Resolves lifecycleOwnerLocal once, when the object initializes: it reflectively loads Compose's
 * AndroidCompositionLocals_androidKt class, takes getLocalLifecycleOwner unless that method
 * carries d_2, invokes it statically and keeps the result if it is a v0_2. Any failure along this
 * Result chain, or a null result, falls back to an h1_2 built from DefaultLifecycleOwnerFactory.
 */
package app.startup

import I0.h1_2
import I0.v0_2
import O8.d_2
import androidx.lifecycle.LifecycleOwner

object LifecycleOwnerProvider {
    val lifecycleOwnerLocal: v0_2
        init {
            val androidCompositionLocalsKt =
                runCatching {
                    // runCatching turns a missing Compose UI class into a failed Result instead of
                    // an exception.
                    LifecycleOwner::class.java.classLoader!!
                        .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                }

            // A method carrying the d_2 annotation is not used.
            val getLocalLifecycleOwnerMethod =
                androidCompositionLocalsKt.mapCatching { lifecycleOwnerClass ->
                    lifecycleOwnerClass.getMethod("getLocalLifecycleOwner").takeUnless { method ->
                        method.annotations.any { it is d_2 }
                    }
                }

            val localLifecycleOwner =
                getLocalLifecycleOwnerMethod.mapCatching { method ->
                    method?.invoke(null) as? v0_2
                }

            lifecycleOwnerLocal =
                if (localLifecycleOwner.isFailure) {
                    h1_2(DefaultLifecycleOwnerFactory)
                } else {
                    localLifecycleOwner.getOrNull() ?: h1_2(DefaultLifecycleOwnerFactory)
                }
        }
}
