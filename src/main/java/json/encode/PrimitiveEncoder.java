/*
 * Value encoder for the two built-in primitive kinds, writing the value as a single bare JSON
 * string or boolean through the writer's addString or addBoolean.
 */
package json.encode;

import encoding.InterstitialAdManager;

import java.io.IOException;

public final class PrimitiveEncoder implements encoding.ValueEncoder {
    // 0 encodes strings, any other kind encodes booleans
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        InterstitialAdManager context;
        // Both branches cast the value and the writer, so a value of the wrong type or a writer
        // that is not an InterstitialAdManager throws ClassCastException.
        switch (kind) {
            case 0:
                String str = (String) value;
                context = (InterstitialAdManager) writer;
                context.addString(str);
                return;
            default:
                Boolean bool = (Boolean) value;
                context = (InterstitialAdManager) writer;
                context.addBoolean(bool);
                return;
        }
    }
}
