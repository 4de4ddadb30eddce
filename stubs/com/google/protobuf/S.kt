// R8's merged holder com.google.protobuf (nothing of protobuf in it): the app's clickable that
// logs "<screen>_<name>" (q0_2.S) as a Modifier extension.
package com.google.protobuf

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Modifier.S(name: String, onClick: () -> Unit): Modifier = q0_2.S(this, name, onClick)
