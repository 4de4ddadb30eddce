/*
 * Collects encoders for JSON output in two maps: object encoders, which write a nested object, and
 * value encoders, which write a single value. A class is kept in at most one map, since each
 * registration puts it in one and removes it from the other.
 */
package json.encode;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements config.EncoderConfig {
    public static final UnsupportedEncoder UNSUPPORTED_ENCODER = new UnsupportedEncoder();
    public static final PrimitiveEncoder STRING_ENCODER = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder BOOLEAN_ENCODER = new PrimitiveEncoder(1);
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final UnsupportedEncoder fallbackEncoder;
    public final boolean ignoreNulls;

    public EncoderRegistry() {
        HashMap hashMap = new HashMap();
        this.objectEncoders = hashMap;
        HashMap hashMap2 = new HashMap();
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = UNSUPPORTED_ENCODER;
        this.ignoreNulls = false;
        hashMap2.put(String.class, STRING_ENCODER);
        // These removals keep the one-map rule even though objectEncoders is still empty here.
        hashMap.remove(String.class);
        hashMap2.put(Boolean.class, BOOLEAN_ENCODER);
        hashMap.remove(Boolean.class);
        hashMap2.put(Date.class, DATE_ENCODER);
        hashMap.remove(Date.class);
    }

    @Override
    public final config.EncoderConfig registerEncoder(Class cls, encoding.ObjectEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
