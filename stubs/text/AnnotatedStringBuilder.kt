// Compose ui's AnnotatedString.Builder under the readable name of app/ui/ComposeBlock.kt.
package text

typealias AnnotatedStringBuilder = androidx.compose.ui.text.AnnotatedString.Builder
