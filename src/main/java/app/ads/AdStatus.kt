package app.ads

/** Whether a manager holds an ad to show: LOADED only while it is fresh and not yet shown. */
enum class AdStatus { NONE, LOADING, LOADED }
