package app.feature

import com.pridatra.flash.R

/** The home screen's feature tiles: the two tools (FlashAlert, FlashLight are HomeTab's), the camera and the screen colour. */
enum class Type(val titleRes: Int) {
    FlashAlert(R.string.use_flash_alert),
    FlashLight(R.string.use_flashlight),
    Camera(R.string.camera),
    ScreenColor(R.string.use_screen_color),
}
