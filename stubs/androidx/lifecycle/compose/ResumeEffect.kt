// lifecycle-runtime-compose's LifecycleResumeEffect in the compiled form the app calls: the effect
// is a plain one-argument function (the app's merged DispatchLambda) whose result is the
// LifecyclePauseOrDisposeEffectResult.
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable

@Composable
fun LifecycleResumeEffect(key1: Any?, effects: (Any?) -> Any?) =
    LifecycleResumeEffect(key1, LocalLifecycleOwner.current) { effects(this) as LifecyclePauseOrDisposeEffectResult }
