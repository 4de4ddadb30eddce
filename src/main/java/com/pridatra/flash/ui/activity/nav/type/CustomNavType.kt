/*
 * Lets a @Serializable class be a navigation argument by turning it into JSON. In a Bundle the
 * JSON is stored as a string under the key. In a route it is URI-encoded so that characters such
 * as / and ? survive, and it is decoded before parsing.
 */
package com.pridatra.flash.ui.activity.nav.type

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlin.reflect.KClass

/** A route argument of a @Serializable class, carried as JSON. */
class CustomNavType<T : Any>(
    private val type: KClass<T>,
    private val serializer: KSerializer<T>,
) : NavType<T>(isNullableAllowed = false) {
    /**
     * A missing key gives null rather than an error.
     */
    override fun get(bundle: Bundle, key: String): T? =
        bundle.getString(key)?.let { Json.decodeFromString(serializer, it) }

    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.putString(key, Json.encodeToString(serializer, value))
    }

    override fun parseValue(value: String): T = Json.decodeFromString(serializer, Uri.decode(value))

    override fun serializeAsValue(value: T): String = Uri.encode(Json.encodeToString(serializer, value))

    override val name: String = type.java.name
}
