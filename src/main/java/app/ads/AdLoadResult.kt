package app.ads

/** A load's state as the ad managers publish it. */
enum class AdLoadResult { NONE, LOADING, LOADED, SUCCESS, FAIL, IMPRESSED }
