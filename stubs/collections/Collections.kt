// Kotlin stdlib's CollectionsKt.singleOrNull (X) and MapsKt.emptyMap (P_2.d) under the renamed
// names the compiled code imports from kotlin.collections.
package collections

object CollectionsKt {
    fun X(list: List<*>): Any? = list.singleOrNull()
}

object P_2 {
    fun d(): Map<String, Int> = emptyMap()
}
