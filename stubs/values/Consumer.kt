// androidx.core's Consumer and Compose's State under the renamed names of MultiActionLambda kind 2.
package values

typealias Consumer = androidx.core.util.Consumer<Any?>

typealias ValueHolder = androidx.compose.runtime.State<Any?>
