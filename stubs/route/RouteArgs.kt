// Navigation's route decoding (the decodeArguments behind NavBackStackEntry.toRoute) under the
// name route.RouteArgs.decode.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package route

import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import kotlinx.serialization.KSerializer

object RouteArgs {
    fun <T> decode(serializer: KSerializer<T>, arguments: Bundle, typeMap: Map<String, NavType<*>>): T =
        serializer.decodeArguments(arguments, typeMap)
}
