/*
 * An immutable value for one installed app: its package, label, optional icon and enabled flag.
 */
package com.pridatra.flash.domain.model

import android.graphics.drawable.Drawable

data class InstalledApplication(
  val packageName: String,
  val label: String,
  val icon: Drawable?,
  val enabled: Boolean
)
