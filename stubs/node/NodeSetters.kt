// Compose ui's ComposeUiNode constructor and setters (t1.j_2) under the readable names of
// app/ui/ComposeBlock.kt.
package node

object NodeSetters {
    val factory = t1.j_2.b
    val setModifier = t1.j_2.c
    val setLocalMap = t1.j_2.d
    val setMeasurePolicy = t1.j_2.e
    val setKeyHash = t1.j_2.f
}
