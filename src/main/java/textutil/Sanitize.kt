package textutil

/** An ad id, encoded as it comes, handed on as it is. */
fun String.sanitize() = this
