/*
 * Reads a stroke definition from a JSON object into StrokeData, dispatching each field by its
 * index in NAMES and skipping both the name and value of unmatched fields. fillEnabled starts as
 * whether screenDensityDivider equals 3, and field 10 overrides it by applying the same test to
 * the integer it reads.
 */
package app.animation.parser;

import selection.Options;

import animatable.AnimatableColorValue;
import animatable.AnimatableFloatValue;

import shapes.StrokeData;

import json.JsonReader;

import context.ParserContext;

import values.AnimatableValueParser;

import enums.IntEnumHelper;

public abstract class ShapeStrokeParser {

    public static final Options NAMES = Options.of("", "", "", "", "", "", "", "", "", "", "");

    public static StrokeData parse(JsonReader reader, ParserContext context, int screenDensityDivider) {
        String name = null;
        AnimatableFloatValue opacity = null;
        AnimatableColorValue color = null;
        AnimatableFloatValue width = null;
        AnimatableFloatValue offset = null;
        AnimatableFloatValue dashPattern1 = null;
        AnimatableFloatValue dashPattern2 = null;
        AnimatableFloatValue dashPattern3 = null;
        boolean hidden = false;
        int lineCap =  0;
        boolean fillEnabled = screenDensityDivider ==  3;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    int cap = reader.nextInt();
                    // Each entry of the helper's array must be 1 or 2: entry 1 maps to value 1 and
                    // entry 2 to value 2, while any other entry reaches throw null, which raises a
                    // NullPointerException.
                    int[] capTypes = IntEnumHelper.valuesOf(2);
                    // The reset runs before the search, so a cap of 3 finds no match and leaves
                    // lineCap at 0 even if an earlier cap field had set it; reading 2 sets lineCap
                    // to 2.
                    lineCap = 0;
                    // Pick the cap type whose numeric value matches the one read
                    for (int capType : capTypes) {
                        int value = 1;
                        if (capType != 1) {
                            value = 2;
                            if (capType != 2) {
                                throw null;
                            }
                        }
                        if (value == cap) {
                            lineCap = capType;
                            break;
                        }
                    }
                    break;
                case 2:
                    width = AnimatableValueParser.parse(reader, context, false);
                    break;
                case 3:
                    color = ColorParser.parse(reader, context);
                    break;
                case 4:
                    opacity = AnimatableValueParser.parse(reader, context, false);
                    break;
                // Fields 5, 6 and 8 fill dashPattern1, dashPattern3 and dashPattern2 respectively,
                // and the constructor receives them in slot order 1, 2, 3; only dashPattern1 and
                // offset pass true as the third argument.
                case 5:
                    dashPattern1 = AnimatableValueParser.parse(reader, context, true);
                    break;
                case 6:
                    dashPattern3 = AnimatableValueParser.parse(reader, context, false);
                    break;
                case 7:
                    offset = AnimatableValueParser.parse(reader, context, true);
                    break;
                case 8:
                    dashPattern2 = AnimatableValueParser.parse(reader, context, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                case 10:
                    fillEnabled = reader.nextInt() ==  3;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Fields never read stay null, lineCap stays 0 and hidden stays false.
        return new StrokeData(name, lineCap, width, color, opacity, offset, dashPattern1, dashPattern2, dashPattern3, hidden, fillEnabled);
    }
}
