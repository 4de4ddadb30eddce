/*
 * Groups small navigation and serialization callbacks into one Function1, chosen by kind. Some
 * configure back-stack popping on a NavOptionsBuilder. Some return enter and exit transition specs
 * for an AnimatedContentTransitionScope over NavBackStackEntry. One fills a serial descriptor with
 * JSON element names, and one formats a map entry as text. Each branch casts its argument to the
 * type it expects, so the wrong argument type for a kind throws ClassCastException. Kinds 6, 23
 * and 28, and every unlisted kind, create a second NavActions of a popUpTo kind and hand it to
 * popUpTo.
 */
package app.ui.navigation

import com.pridatra.flash.ui.activity.nav.getEnterSpecForAnimation
import com.pridatra.flash.ui.activity.nav.getEnterSpecLanguage
import com.pridatra.flash.ui.activity.nav.getEnterSpecSettings
import com.pridatra.flash.ui.activity.nav.getEnterSpecSplash
import com.pridatra.flash.ui.activity.nav.getExitSpecForAnimation
import com.pridatra.flash.ui.activity.nav.getExitSpecForSettings
import com.pridatra.flash.ui.activity.nav.getExitSpecSelectAlt
import com.pridatra.flash.ui.activity.nav.getExitSpecSplash
import com.pridatra.flash.ui.activity.nav.getPopEnterSpecLanguage
import com.pridatra.flash.ui.activity.nav.getPopEnterSpecSelect
import com.pridatra.flash.ui.activity.nav.getPopExitSpec
import com.pridatra.flash.ui.activity.nav.getPopExitSpecSettings
import com.pridatra.flash.ui.activity.nav.identityInt
import com.pridatra.flash.ui.activity.nav.negateInt
import com.pridatra.flash.ui.activity.nav.negateIntArgument
import descriptors.SerialDescriptorBuilder
import events.EventArgument
import json.DeferredDescriptor
import json.JsonNode
import jsonformat.JsonStrings
import navoptions.popUpTo
import serialization.AnalyticsEvent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class NavActions(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // The kind is fixed at construction, so an instance always runs the same branch; any kind
        // outside 0 to 28 falls to the last branch.
        when (kind) {
            0 -> {
                val enabled = o as Boolean
                return Unit
            }
            1 -> {
                val throwable = o as Throwable
                return Unit
            }
            2 -> {
                val m = o as EventArgument
                return Unit
            }
            3 -> {
                val builder = o as SerialDescriptorBuilder
                return Unit
            }
            4 -> {
                val builder = o as SerialDescriptorBuilder
                // Adds five elements to the builder, named after the JSON node kinds. Each is
                // wrapped in a DeferredDescriptor over AnalyticsEvent kinds 7 to 11, in the order
                // shown.
                SerialDescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(
                    AnalyticsEvent(7)
                ))
                SerialDescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(
                    AnalyticsEvent(8)
                ))
                SerialDescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(
                    AnalyticsEvent(9)
                ))
                SerialDescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(
                    AnalyticsEvent(10)
                ))
                SerialDescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(
                    AnalyticsEvent(11)
                ))
                return Unit
            }
            5 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonNode
                // The text is the key as written by JsonStrings.printQuoted, then a colon, then
                // the value's toString, with no spaces. For example, key id with a node printing
                // as 5 gives the quoted id followed by :5.
                val sb = StringBuilder()
                JsonStrings.printQuoted(key, sb)
                return sb.append(':').append(value).toString()
            }
            6 -> {
                val options = o as NavOptionsBuilder
                // Calls popUpTo with 0 and a nested NavActions(7), whose branch sets inclusive on
                // the PopUpToBuilder it receives.
                options.popUpTo(0, NavActions(7))
                return Unit
            }
            7 -> {
                val popUpTo = o as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            // Kinds 8 to 17, 19 and 20 return whatever the named helper computes for the given
            // scope, unchanged.
            8 -> return getEnterSpecSplash(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            9 -> return getPopExitSpec(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            10 -> {
                return getExitSpecSelectAlt(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            }
            11 -> return getExitSpecSplash(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            12 -> return getEnterSpecLanguage(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            13 -> return getEnterSpecForAnimation(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            14 -> return getEnterSpecSettings(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            15 -> return getExitSpecForAnimation(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            16 -> return getPopEnterSpecSelect(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            17 -> return getExitSpecForSettings(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            // Kinds 18, 21 and 22 map an Int offset for slide transitions rather than a
            // AnimatedContentTransitionScope<NavBackStackEntry>.
            18 -> return negateInt(o as Int)
            19 -> return getPopEnterSpecLanguage(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            20 -> return getPopExitSpecSettings(o as AnimatedContentTransitionScope<NavBackStackEntry>)
            21 -> return negateIntArgument(o as Int)
            22 -> return identityInt(o as Int)
            23 -> {
                val options = o as NavOptionsBuilder
                // Kinds 23 and 28 and the last branch differ only in the nested kind they pass
                // (27, 25 and 24). Each of those kinds sets inclusive to true, so all three pop
                // the same way as kind 6.
                options.popUpTo(0, NavActions(27))
                return Unit
            }
            24, 25, 26, 27 -> {
                val popUpTo = o as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            28 -> {
                val options = o as NavOptionsBuilder
                options.popUpTo(0, NavActions(25))
                return Unit
            }
            else -> {
                // Reached by any kind not matched above, so a new kind must get its own branch
                // before this one.
                val options = o as NavOptionsBuilder
                options.popUpTo(0, NavActions(24))
                return Unit
            }
        }
    }

}
