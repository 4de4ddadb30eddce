/*
 * Builds text styles for Compose, all sharing one static icon set as their font family. The size
 * is read against the current density's font scale, so each call must run inside a Composer that
 * can supply LocalDensity.
 */
package app.theme;

import text.TextDrawStyle;
import text.TextStyle;

import font.FontStyle;
import font.FontWeight;
import font.IconSet;
import font.NavIcon;

import androidx.compose.runtime.Composer;

import assets.Image2;

import unit.OffsetScope;
import unit.PrimitiveSetTypes;

import textunit.TextUnits;

import graphics.ColorValues;

import kotlin.collections.u_2;

import platform.LocalDensity;

public abstract class TextStyleFactory {
    /**
     * One IconSet of NavIcon entries, each pairing a resource id with a FontWeight and two further
     * ints; textStyle passes this same instance into every TextStyle it returns.
     */
    public static final IconSet navIcons = new IconSet(u_2.c(new NavIcon[]{Image2.create(2131230720, FontWeight.BOLD, 0, 12), Image2.create(2131230721, FontWeight.BOLD, 1, 8), Image2.create(2131230722, FontWeight.EXTRA_BOLD, 0, 12), Image2.create(2131230723, FontWeight.EXTRA_BOLD, 1, 8), Image2.create(2131230724, FontWeight.EXTRA_LIGHT, 0, 12), Image2.create(2131230725, FontWeight.EXTRA_LIGHT, 1, 8), Image2.create(2131230720, FontWeight.BOLD, 0, 12), Image2.create(2131230721, FontWeight.BOLD, 1, 8), Image2.create(2131230727, FontWeight.LIGHT, 0, 12), Image2.create(2131230728, FontWeight.LIGHT, 1, 8), Image2.create(2131230729, FontWeight.MEDIUM, 0, 12), Image2.create(2131230730, FontWeight.MEDIUM, 1, 8), Image2.create(2131230731, FontWeight.NORMAL, 0, 12), Image2.create(2131230726, FontWeight.NORMAL, 1, 8), Image2.create(2131230732, FontWeight.SEMI_BOLD, 0, 12), Image2.create(2131230733, FontWeight.SEMI_BOLD, 1, 8)}));

    /**
     * Group start and end calls must stay paired in this order (outer, inner, inner end, outer
     * end), or the Composer's group tracking breaks; the inner group wraps only the density read.
     */
    public static final TextStyle textStyle(int weight, int fontSizeValue, Composer composeScope) {
        Composer composer = (Composer) composeScope;
        composer.startGroup(179690565);
        FontWeight fontWeight = new FontWeight(weight);
        long fontSize = TextUnits.sp(fontSizeValue);
        composer.startGroup(1553877110);
        // Divides the size by the current font scale so it is not scaled again
        float fontScale = ((OffsetScope) composer.consume(LocalDensity.provider)).fontScale();
        // Worked example: fontSizeValue 16 with a fontScale of 1.25 gives a stored size value of
        // 16 / 1.25 = 12.8.
        long textUnitOf = TextUnits.textUnitOf(4294967296L, PrimitiveSetTypes.value(fontSize) / fontScale);
        composer.endGroup(false);
        TextStyle textStyle = new TextStyle(ColorValues.defaultValue, textUnitOf, fontWeight, new FontStyle(0), navIcons, 0L, 0, 0L, new TextDrawStyle(), 16252880);
        composer.endGroup(false);
        return textStyle;
    }
}
