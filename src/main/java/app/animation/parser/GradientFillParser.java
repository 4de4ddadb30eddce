/*
 * Reads one JSON object into a ShapeFillData, dispatching each field by its index in NAMES to
 * ColorParser, AnimatableValueParser or a plain string or boolean read, and skipping the value of
 * unmatched fields. A hidden object is still returned, with the flag passed through to the
 * constructor.
 */
package app.animation.parser;

import selection.Options;

import animatable.AnimatableColorValue;
import animatable.AnimatableFloatValue;
import animatable.GradientColor;

import shapes.ShapeFillData;

import json.JsonReader;

import context.ParserContext;

import values.AnimatableValueParser;

public abstract class GradientFillParser {

    public static final Options NAMES = Options.of("", "", "", "", "");

    public static ShapeFillData parse(JsonReader reader, ParserContext context) {
        String name = null;
        AnimatableColorValue startPoint = null;
        GradientColor endPoint = null;
        AnimatableFloatValue color = null;
        boolean hidden = false;

        // The case numbers 0 to 4 follow the order of the five entries in NAMES, so adding or
        // reordering entries there shifts which branch a field reaches.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    startPoint = ColorParser.parse(reader, context);
                    break;
                case 2:
                    endPoint = AnimatableValueParser.parseGradientColor(reader, context);
                    break;
                case 3:
                    color = AnimatableValueParser.parse(reader, context, true);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // Fields absent from the input reach the constructor as null, and hidden stays false
        // unless it was read.
        return new ShapeFillData(name, startPoint, endPoint, color, hidden);
    }

}
