/*
 * Reads one JSON object field by field, matching each name by its index in NAMES, and builds a
 * ShapeNameData from a name and an animatable float size, or returns null when the object is
 * flagged hidden.
 */
package app.animation.parser;

import selection.Options;

import animatable.AnimatableFloatValue;

import shapes.ShapeNameData;

import json.JsonReader;

import context.ParserContext;

import values.AnimatableValueParser;

public abstract class CircleShapeParser {

    public static final Options NAMES = Options.of("", "", "");

    public static ShapeNameData parse(
            JsonReader reader, ParserContext context) {
        String name = null;
        AnimatableFloatValue size = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    size = AnimatableValueParser.parse(reader, context, true);
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // The hidden flag is checked only after the loop, so the whole object is consumed either
        // way; fields that never appear stay null.
        return !hidden ? new ShapeNameData(name, size) : null;
    }

}
