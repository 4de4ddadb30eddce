// Compose UI's ComposeUiNode.Companion (node constructor and setters) under its renamed name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package t1

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object j_2 {
    val b: () -> Any = ComposeUiNode.Constructor
    val c = ComposeUiNode.SetModifier as Any.(Modifier) -> Unit
    val d = ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit
    val e = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit
    val f = ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
}
