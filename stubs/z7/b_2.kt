// The colour picker library's controller (com.github.skydoves colorpicker-compose) under its
// renamed name.
package z7

typealias b_2 = com.github.skydoves.colorpicker.compose.ColorPickerController
