// Compose runtime's ComposableLambdaImpl(key, tracked, block) under the name composables.TrackedLambda.
package composables

import androidx.compose.runtime.internal.composableLambdaInstance

fun TrackedLambda(key: Int, block: Any, tracked: Boolean) = composableLambdaInstance(key, tracked, block)
