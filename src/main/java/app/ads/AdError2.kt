package app.ads

/** An ad's show failure as the app's callbacks get it. */
data class AdError2(val code: Int, val message: String)
