// kotlinx-serialization-json's Json (a = configuration, m = decodeEnumsCaseInsensitive) and
// JsonNames' names (p_2) under renamed names.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package Ma

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

typealias b_2 = Json
/** JsonNames' alternative names. */
class p_2(val names: Array<String>?)

val Json.a: JsonConfiguration get() = configuration
val JsonConfiguration.m: Boolean get() = decodeEnumsCaseInsensitive
