package app.sensor

/** The AppsFlyer settings of the ads config. */
class AppsFlyerConfig(val devKey: String)
