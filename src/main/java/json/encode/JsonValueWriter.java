/*
 * Writes Java values as JSON to a Writer through Android's JsonWriter, choosing the form by the
 * value's runtime type. writeValue is the entry point: it handles nulls, numbers, arrays,
 * collections, maps and enums itself and hands other types to the encoder maps. Object encoders
 * receive this same instance as their context and call back into addField and the typed add
 * methods, which recurse into writeValue for nested values. Field writes go through writeField,
 * which applies the ignoreNulls rule.
 */
package json.encode;

import android.util.Base64;
import android.util.JsonWriter;

import encoding.InterstitialAdManager;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonValueWriter implements encoding.ObjectEncoderContext, InterstitialAdManager {
    /**
     * Checked by ensureActive before many writes; it is final and set to true here, and no method
     * of this class changes it.
     */
    public final boolean active = true;
    public final JsonWriter writer;
    /**
     * Both maps are keyed by exact class; writeValue consults objectEncoders before valueEncoders.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final UnsupportedEncoder fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonValueWriter(Writer out, HashMap objectEncoders, HashMap valueEncoders, UnsupportedEncoder unsupportedEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = unsupportedEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final encoding.ObjectEncoderContext addField(encoding.FieldDescriptor descriptor, Object value) throws IOException {
        writeField(value, descriptor.name);
        return this;
    }

    @Override
    public final encoding.ObjectEncoderContext addDoubleField(encoding.FieldDescriptor descriptor, double value) throws IOException {
        String str = descriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final encoding.ObjectEncoderContext addIntField(encoding.FieldDescriptor descriptor, int value) throws IOException {
        String str = descriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final encoding.ObjectEncoderContext addLongField(encoding.FieldDescriptor descriptor, long value) throws IOException {
        String str = descriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final encoding.ObjectEncoderContext addBooleanField(encoding.FieldDescriptor descriptor, boolean value) throws IOException {
        String str = descriptor.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final InterstitialAdManager addString(String value) throws IOException {
        ensureActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final InterstitialAdManager addBoolean(boolean value) throws IOException {
        ensureActive();
        this.writer.value(value);
        return this;
    }

    /**
     * Checks run in a fixed order, and the first match wins: null, Number, array, Collection, Map,
     * object encoder, value encoder, enum, then the fallback. A Number, collection, map or array
     * therefore never reaches the encoder maps even if one is registered for its class.
     */
    public final JsonValueWriter writeValue(Object obj) {
        try {
            JsonWriter jsonWriter = this.writer;
            if (obj == null) {
                jsonWriter.nullValue();
                return this;
            }
            if (obj instanceof Number) {
                jsonWriter.value((Number) obj);
                return this;
            }
            if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    // A byte array becomes one Base64 string rather than a JSON array; flag 2 is
                    // NO_WRAP, so no line breaks are added. For example, bytes {1, 2, 3} are
                    // written as "AQID".
                    String encodeToString = Base64.encodeToString((byte[]) obj, 2);
                    ensureActive();
                    jsonWriter.value(encodeToString);
                    return this;
                }
                // Other arrays become JSON arrays; primitive elements are written directly, while
                // elements of object arrays go back through writeValue so each is dispatched by
                // its own type.
                jsonWriter.beginArray();
                int i = 0;
                if (obj instanceof int[]) {
                    int[] iArr = (int[]) obj;
                    int length = iArr.length;
                    while (i < length) {
                        jsonWriter.value(iArr[i]);
                        i++;
                    }
                } else if (obj instanceof long[]) {
                    long[] jArr = (long[]) obj;
                    int length2 = jArr.length;
                    while (i < length2) {
                        long j = jArr[i];
                        ensureActive();
                        jsonWriter.value(j);
                        i++;
                    }
                } else if (obj instanceof double[]) {
                    double[] dArr = (double[]) obj;
                    int length3 = dArr.length;
                    while (i < length3) {
                        jsonWriter.value(dArr[i]);
                        i++;
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] zArr = (boolean[]) obj;
                    int length4 = zArr.length;
                    while (i < length4) {
                        jsonWriter.value(zArr[i]);
                        i++;
                    }
                } else if (obj instanceof Number[]) {
                    Number[] numberArr = (Number[]) obj;
                    int length5 = numberArr.length;
                    while (i < length5) {
                        writeValue(numberArr[i]);
                        i++;
                    }
                } else {
                    // The cast holds for any array of reference type, since primitive arrays other
                    // than the four above are not handled before this point.
                    Object[] objArr = (Object[]) obj;
                    int length6 = objArr.length;
                    while (i < length6) {
                        writeValue(objArr[i]);
                        i++;
                    }
                }
                jsonWriter.endArray();
                return this;
            }
            if (obj instanceof Collection) {
                Collection<Object> collection = (Collection) obj;
                jsonWriter.beginArray();
                // Elements are written in the collection's own iteration order, and an empty
                // collection gives [].
                Iterator<Object> iterator = collection.iterator();
                while (iterator.hasNext()) {
                    writeValue(iterator.next());
                }
                jsonWriter.endArray();
                return this;
            }
            if (obj instanceof Map) {
                Map map = (Map) obj;
                jsonWriter.beginObject();
                Iterator entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    Object key = entry.getKey();
                    try {
                        // A key that is not a String makes the cast fail, which is turned into an
                        // EncodingException; for example, Integer key 1 gives a message naming 1
                        // and class java.lang.Integer.
                        writeField(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new encoding.EncodingException("Only String keys are currently supported in maps, got " + key + " of type " + key.getClass() + " instead.", e);
                    }
                }
                jsonWriter.endObject();
                return this;
            }
            Class<?> cls = obj.getClass();
            // The lookup uses the exact runtime class, so a subclass of a registered class is not
            // matched; the encoder adds its fields inside the braces written around it.
            encoding.Encoder objectEncoder = (encoding.ObjectEncoder) this.objectEncoders.get(cls);
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
            Class<?> cls2 = obj.getClass();
            encoding.Encoder valueEncoder = (encoding.ValueEncoder) this.valueEncoders.get(cls2);
            if (valueEncoder != null) {
                // A value encoder writes a single bare value, with no object written around it.
                valueEncoder.encode(obj, this);
                return this;
            }
            if (obj instanceof Enum) {
                // Enums implementing NumberedEnum are written as their number; other enums are
                // written as their constant name.
                if (obj instanceof NumberedEnum) {
                    int intValue = ((NumberedEnum) obj).number();
                    ensureActive();
                    jsonWriter.value(intValue);
                    return this;
                }
                String name = ((Enum) obj).name();
                ensureActive();
                jsonWriter.value(name);
                return this;
            }
            jsonWriter.beginObject();
            // The fallback encoder always throws for types without a registered encoder
            this.fallbackEncoder.encode(obj, this);
            throw null;
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable unchanged, so an IOException from the
            // writer reaches the caller even though this method does not declare it.
            throw sneakyThrow(th);
        }
    }

    /**
     * With ignoreNulls set, a null value writes nothing at all, not even the name; without it, the
     * name is followed by a JSON null. For example, a null "id" gives no output in the first case
     * and "id":null in the second.
     */
    public final JsonValueWriter writeField(Object obj, String name) throws IOException {
        boolean z = this.ignoreNulls;
        JsonWriter jsonWriter = this.writer;
        if (z) {
            if (obj != null) {
                ensureActive();
                jsonWriter.name(name);
                writeValue(obj);
            }
            return this;
        }
        ensureActive();
        jsonWriter.name(name);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        writeValue(obj);
        return this;
    }

    /**
     * Throws IllegalStateException whenever active is false, before the writer is touched.
     */
    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
