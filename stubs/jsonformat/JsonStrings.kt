// kotlinx-serialization-json's printQuoted (a JSON string literal) under its renamed holder.
package jsonformat

import kotlinx.serialization.json.JsonPrimitive

object JsonStrings {
    fun printQuoted(value: String, builder: StringBuilder) {
        builder.append(JsonPrimitive(value).toString())
    }
}
