// Compose ui's TextAlign constructor (N1.g_2) under the readable name of app/ui/ComposeBlock.kt.
package style

fun TextAlignment(value: Int) = N1.g_2(value)
