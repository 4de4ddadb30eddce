// Compose UI's ComposeUiNode.Companion (the node constructor and setters) under the name
// uinode.NodeOperations.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package uinode

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

object NodeOperations {
    val nodeFactory: () -> Any = ComposeUiNode.Constructor
    val setMeasurePolicy: Any = ComposeUiNode.SetMeasurePolicy
    val setLocals: Any = ComposeUiNode.SetResolvedCompositionLocals
    @OptIn(ExperimentalComposeUiApi::class)
    val setCompositeKeyHash: Any = ComposeUiNode.SetCompositeKeyHash
    val setModifier: Any = ComposeUiNode.SetModifier
}
