/*
 * Maps an index and element to a value, chosen by kind. Kind 0 gives a photo's name, 1 gives a
 * language's code, 2 joins coroutine context elements into a string, and any other kind gives a
 * package name with the index appended.
 */
package ui

import com.pridatra.flash.domain.model.InstalledApplication
import com.pridatra.flash.domain.model.Language
import com.pridatra.flash.domain.model.Photo
import kotlin.coroutines.CoroutineContext

class ItemKeyFunction(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val index = p1 as Int
                val photo = p2 as Photo
                return photo.name
            }
            1 -> {
                val index = p1 as Int
                val language = p2 as Language
                return language.code
            }
            2 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Acts as a fold step: the first element stands alone and later ones follow ", ".
                // Starting from "", element A gives "A", and then B gives "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                val index = p1 as Int
                val app = p2 as InstalledApplication
                // Appends the index to the package name, so package x at index 4 gives "x4".
                return app.packageName + index
            }
        }
    }
}
