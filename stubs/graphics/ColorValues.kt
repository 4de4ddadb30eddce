// Compose's Color boxing under the renamed name graphics.ColorValues; the screen-colour light keeps
// its colour as the packed Long (app/ui2/BackButton.kt), so the packed value is handed on.
package graphics

object ColorValues {
    operator fun invoke(color: Long) = color
}
