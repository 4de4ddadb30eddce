/*
 * Parses a gradient stroke object into a ShapeFillData made of a name, two animatable float
 * values, a gradient from GradientParser and a hidden flag. Each field name is resolved to its
 * index in NAMES and handled in the switch; unknown fields have their value skipped.
 */
package app.animation.parser;

import selection.Options;

import animatable.AnimatableFloatValue;
import animatable.AnimatableGradient;

import shapes.ShapeFillData;

import json.JsonReader;

import context.ParserContext;

import values.AnimatableValueParser;

public abstract class GradientStrokeParser {

    public static final Options NAMES = Options.of("", "", "", "", "");

    public static ShapeFillData parse(JsonReader reader, ParserContext context) {
        String name = null;
        AnimatableFloatValue startPoint = null;
        AnimatableFloatValue endPoint = null;
        AnimatableGradient gradient = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // Both float values pass false as the third argument, whereas the gradient
                    // fill parser passes true for its float value.
                    startPoint = AnimatableValueParser.parse(reader, context, false);
                    break;
                case 2:
                    endPoint = AnimatableValueParser.parse(reader, context, false);
                    break;
                case 3:
                    gradient = GradientParser.parse(reader, context);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // Nothing is checked here: missing fields arrive as null, and a hidden stroke is returned
        // rather than dropped.
        return new ShapeFillData(name, startPoint, endPoint, gradient, hidden);
    }

}
