/*
 * Holds the app's shared colors as packed long values made by BrushValues.color, plus one
 * background gradient built once in the static initializer. The class is abstract with only static
 * members, so it is used through its constants and never instantiated.
 */
package app.theme;

import graphics.BrushValues;
import graphics.ColorValues;
import graphics.LinearGradient;

import com.google.protobuf.q0_2;

import gradient.Gradients;

import kotlin.collections.x_2;

public abstract class ColorScheme {
    public static final long purpleGrey = BrushValues.color(4284636017L);
    public static final long pink = BrushValues.color(4286403168L);
    public static final long gray = BrushValues.color(4287532686L);
    public static final long purple = BrushValues.color(4285351166L);
    public static final long lightPurple = BrushValues.color(4289961726L);
    public static final long nearBlack = BrushValues.color(4278584333L);
    public static final long darkGray = BrushValues.color(4282860098L);
    public static final long red = BrushValues.color(4292214784L);
    public static final long charcoal = BrushValues.color(4282334529L);
    public static final long mediumGray = BrushValues.color(4284110942L);
    public static final long lightGray = BrushValues.color(4287795095L);
    public static final LinearGradient backgroundGradient;

    static {
        long blue = BrushValues.color(4282022905L);
        long lightBlue = BrushValues.color(4283611898L);
        // The result of this call is not kept
        Gradients.create(x_2.e(new ColorValues[]{new ColorValues(blue), new ColorValues(lightBlue)}));
        long gradientStart = BrushValues.color(4285351166L);
        long gradientEnd = BrushValues.color(4290158076L);
        // The end point has an infinite x and the same y as the start, so the gradient runs
        // horizontally across whatever width it is drawn in, from gradientStart to gradientEnd.
        backgroundGradient = new LinearGradient(x_2.e(new ColorValues[]{new ColorValues(gradientStart), new ColorValues(gradientEnd)}), q0_2.l(0.0f, 0.0f), q0_2.l(Float.POSITIVE_INFINITY, 0.0f), 0);
    }
}
