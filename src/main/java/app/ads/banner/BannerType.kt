package app.ads.banner

/** A banner's kind: a plain one or one that collapses (home). */
enum class BannerType { BANNER, BANNER_COLLAPSIBLE }
