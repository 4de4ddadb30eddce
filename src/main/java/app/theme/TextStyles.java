/*
 * Defines one body text style at size 16 sp, normal weight, the default family, 0.5 em letter
 * spacing and 24 sp line height.
 */
package app.theme;

import text.TextStyle;

import typography.ResolvedTextStyle;

import font.FontWeight;
import font.FqNameRegistry;

import textunit.TextUnits;

public abstract class TextStyles {
    public static final ResolvedTextStyle bodyStyle = new ResolvedTextStyle(new TextStyle(0L, TextUnits.sp(16), FontWeight.NORMAL, null, FqNameRegistry.defaultFamily, TextUnits.em(0.5d), 0, TextUnits.sp(24), null, 16645977), 32255);
}
