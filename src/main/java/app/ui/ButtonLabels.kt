/*
 * Supplies three composable text labels behind one class, choosing the label by the kind fixed at
 * construction. Each branch of e performs the skip check, then resolves a string resource through
 * q0_2.Z and passes it to U1_2.b with a text style from AppTextStyles.of. The companion holds one
 * shared instance per kind, and gives kinds 1 and 2 a second name each.
 */
package app.ui

import F0.U1_2
import I0.*
import theme.AppColors
import g8.TextStyleFactory as AppTextStyles
import com.google.protobuf.q0_2
import androidx.compose.runtime.Composer

/**
 * kind selects the branch in e: 0 and 1 have their own branches, and any other value, including
 * the 2 used by the companion, takes the else branch.
 */
class ButtonLabels(@JvmField val kind: Int) : b9.n_2 {

    /**
     * Each branch casts composerArg to Composer and changedArg to a Number, so callers must pass
     * those types; receiver is never read, and every branch returns Unit.
     */
    override fun e(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When the masked changed bits equal 16 and the composer is skipping, the previous
                // output is kept and no text is emitted.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 0 passes no explicit color (0L) and builds its style with 600 and 16,
                    // unlike the other two kinds, which use 500 and 16.
                    U1_2.b(
                        q0_2.Z(composer, 2131820908), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppTextStyles.of(600, 16, composer), composer, 0, 0, 65534
                    )
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = q0_2.Z(composer, 2131820604)
                    val style = AppTextStyles.of(500, 16, composer)
                    // Kinds 1 and 2 differ only in the string resource id; both pass
                    // AppColors.accent and N1.h_2.c to U1_2.b.
                    U1_2.b(
                        text, null, AppColors.accent, 0L, null, null, null, 0L, N1.h_2.c, null, 0L, 0, false, 0, 0, null,
                        style, composer, 100663680, 0, 65274
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = q0_2.Z(composer, 2131820659)
                    val style = AppTextStyles.of(500, 16, composer)
                    U1_2.b(
                        text, null, AppColors.accent, 0L, null, null, null, 0L, N1.h_2.c, null, 0L, 0, false, 0, 0, null,
                        style, composer, 100663680, 0, 65274
                    )
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField val button = ButtonLabels(0)
        @JvmField val secondaryTextButton = ButtonLabels(2)
        @JvmField val textButton = ButtonLabels(1)
        /**
         * These are aliases, not new instances: dismissLabel is the kind 1 object and confirmLabel
         * is the kind 2 object.
         */
        @JvmField val dismissLabel = textButton
        @JvmField val confirmLabel = secondaryTextButton
    }
}
