/*
 * Turns one serialized path into ShapeData by reading a closed flag and three parallel point
 * lists, then linking consecutive vertices of the first list with cubic curves whose control
 * points combine those vertices with entries of the other two lists. The shape object may
 * optionally be wrapped in an array.
 */
package app.animation.parser;

import selection.Options;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import curves.CubicCurveData;

import shapes.ShapeData;

import json.JsonArrayReader;

import utils.MiscUtils;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    public static final Options NAMES = Options.of("", "", "", "");

    @Override
    public final Object parse(JsonArrayReader reader, float scale) {
        // When peek reports 1 the object is wrapped in an array, which is opened here and closed
        // after the object when peek reports 2.
        if (reader.peek() == 1) {
            reader.beginArray();
        }

        reader.beginObject();
        boolean closed = false;
        List<PointF> pointsA = null;
        List<PointF> pointsB = null;
        List<PointF> pointsC = null;

        while(reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsA = PointListParser.parse(reader, scale);
                    break;
                case 2:
                    pointsB = PointListParser.parse(reader, scale);
                    break;
                case 3:
                    pointsC = PointListParser.parse(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();
        if (reader.peek() == 2) {
            reader.endArray();
        }

        // All three lists are required, or IllegalArgumentException is thrown; an empty first list
        // yields an open shape at a default point with no curves, even if closed was read as true.
        if (pointsA != null && pointsB != null && pointsC != null) {
            ShapeData shapeData;
            if (pointsA.isEmpty()) {
                shapeData = new ShapeData(new PointF(), false, Collections.emptyList());
            } else {
                int length = pointsA.size();
                PointF initialPoint = pointsA.get(0);
                ArrayList curves = new ArrayList<>(length);

                // Curve i runs from vertex i-1 to vertex i, with control points from pointsA[i-1]
                // combined with pointsC[i-1], then pointsA[i] combined with pointsB[i]; if pointsB
                // or pointsC is shorter than pointsA, get throws.
                for(int i = 1; i < length; ++i) {

                    PointF b = pointsA.get(i);
                    PointF b0 = pointsA.get(i - 1);
                    PointF d = pointsC.get(i - 1);
                    PointF c = pointsB.get(i);
                    curves.add(new CubicCurveData(MiscUtils.combine(b0, d), MiscUtils.combine(b, c), b));
                }

                // Closing adds one curve from the last vertex back to the first, so three vertices
                // give three curves instead of two, and a single vertex gives one curve ending
                // where it starts.
                if (closed) {
                    PointF b1 = pointsA.get(0);
                    int last = length - 1;
                    PointF b3 = pointsA.get(last);
                    PointF d1 = pointsC.get(last);
                    PointF c1 = pointsB.get(0);
                    curves.add(new CubicCurveData(MiscUtils.combine(b3, d1), MiscUtils.combine(b1, c1), b1));

                }

                shapeData = new ShapeData(initialPoint, closed, curves);
            }

            return shapeData;
        } else {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
    }
}
