/*
 * Fallback encoder that always throws EncodingException naming the value's canonical class name.
 */
package json.encode;

public final class UnsupportedEncoder implements encoding.ObjectEncoder {
    @Override
    public final void encode(Object value, Object writer) {
        throw new encoding.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
