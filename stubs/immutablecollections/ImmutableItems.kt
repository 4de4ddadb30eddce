// Kotlin's List under the name immutablecollections.ImmutableItems.
package immutablecollections

typealias ImmutableItems = List<*>
