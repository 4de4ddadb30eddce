package result

/** The result of a screen's activity or permission request ([code]), handed to its handler. */
class ResultEvent(val code: Int)
