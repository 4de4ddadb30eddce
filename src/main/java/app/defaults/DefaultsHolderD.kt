/*
 * Declares an empty class with one nullable-marker constructor.
 */
package app.defaults

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The marker is not stored, so instances hold no state.
 */
class DefaultsHolderD(marker: DefaultConstructorMarker?)
