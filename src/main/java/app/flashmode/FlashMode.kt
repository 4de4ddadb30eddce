package app.flashmode

/** The torch panel's modes: a steady light, SOS bursts, or the DJ switch. */
enum class FlashMode { TORCH, SOS, DJ }
