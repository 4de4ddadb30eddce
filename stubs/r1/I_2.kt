// Compose UI's MeasurePolicy under its renamed name.
package r1

typealias I_2 = androidx.compose.ui.layout.MeasurePolicy
