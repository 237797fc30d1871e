/*
 * Collects encoders keyed by class and hands out serializers that write an object to a Writer or a
 * String. A class is registered either as an object encoder or as a direct value encoder, and
 * registering it in one map removes it from the other, so it sits in at most one. Each serializer
 * call builds a fresh ObjectEncoderImpl from the builder's maps, fallback encoder and pretty-print
 * flag, encodes the root object, then calls finish.
 */
package app.encoder;

import app.encoding.EncodingException;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.encoding.Serializer;
import app.encoding.ValueEncoder;
import app.encoding.ValueEncoderContext;

import app.encoding.config.Configurator;
import app.encoding.config.EncoderRegistry;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ObjectEncoderBuilder implements EncoderRegistry {
    // Used for any type that has no registered encoder
    private static final ObjectEncoder DEFAULT_ENCODER =
        (obj, ctx) -> unsupportedEncoder(obj, (ObjectEncoderContext) ctx);
    private static final ValueEncoder STRING_ENCODER =
        (obj, ctx) -> encodeString((String) obj, (ValueEncoderContext) ctx);
    private static final ValueEncoder BOOLEAN_ENCODER =
        (obj, ctx) -> encodeBoolean((Boolean) obj, (ValueEncoderContext) ctx);
    private static final DateEncoder DATE_ENCODER = new DateEncoder();
    private final Map typeEncoders = new HashMap();
    /**
     * Value encoders by class, seeded in the constructor with String, Boolean and Date.
     */
    private final Map directEncoders = new HashMap();
    private ObjectEncoder fallbackEncoder;
    private boolean prettyPrint;

    private static void unsupportedEncoder(Object obj, ObjectEncoderContext ctx) {
        // getCanonicalName returns null for anonymous and local classes, so for those the message
        // ends in "null".
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }

    private static void encodeString(String obj, ValueEncoderContext ctx) throws IOException {
        ctx.add(obj);
    }

    private static void encodeBoolean(Boolean obj, ValueEncoderContext ctx) throws IOException {
        ctx.add(obj.booleanValue());
    }

    public ObjectEncoderBuilder() {
        // The three built-in types go in through registerDirectEncoder, so a later registerEncoder
        // for String, Boolean or Date replaces them by removing the direct entry.
        fallbackEncoder = DEFAULT_ENCODER;
        prettyPrint = false;
        registerDirectEncoder(String.class, STRING_ENCODER);
        registerDirectEncoder(Boolean.class, BOOLEAN_ENCODER);
        registerDirectEncoder(Date.class, DATE_ENCODER);
    }

    public Serializer newSerializer() {
        return new Serializer() {

            @Override
            public String encodeToString(Object obj) {
                StringWriter writer = new StringWriter();
                try {
                    // Any IOException from encode is dropped here, and whatever reached the writer
                    // so far is returned.
                    encode(obj, ((Writer) (writer)));
                } catch (IOException ioexception) { }
                return writer.toString();
            }

            @Override
            public void encode(Object obj, Writer writer)
                throws IOException {
                // The builder's fields are read on each call, so a setPrettyPrint made after
                // newSerializer still reaches this serializer.
                ObjectEncoderImpl objectencoderimpl = new ObjectEncoderImpl(writer, typeEncoders, directEncoders, fallbackEncoder, prettyPrint);
                objectencoderimpl.encode(obj, false);
                objectencoderimpl.finish();
            }
        };
    }

    public ObjectEncoderBuilder configure(Configurator configurator) {
        // The configurator receives this builder and may call the register methods on it;
        // returning this allows chaining.
        configurator.configure(this);
        return this;
    }

    public ObjectEncoderBuilder setPrettyPrint(boolean encoder) {
        prettyPrint = encoder;
        return this;
    }

    @Override
    public ObjectEncoderBuilder registerEncoder(Class c, ObjectEncoder encoder) {
        typeEncoders.put(c, encoder);
        directEncoders.remove(c);
        return this;
    }

    public ObjectEncoderBuilder registerDirectEncoder(Class c, ValueEncoder encoder) {
        directEncoders.put(c, encoder);
        typeEncoders.remove(c);
        return this;
    }

    // Writes dates as UTC timestamps in ISO-8601 form
    private static final class DateEncoder
        implements ValueEncoder {

        /**
         * One formatter shared by every date encoding, set up once in the static block below.
         */
        private static final DateFormat format;

        @Override
        public void encode(Object obj, Object obj1)
            throws IOException {
            encodeDate((Date) obj, (ValueEncoderContext) obj1);
        }

        public void encodeDate(Date date, ValueEncoderContext context)
            throws IOException {
            context.add(format.format(date));
        }

        static  {
            // The trailing Z is a literal, so the UTC zone set next is what makes it accurate; for
            // example, Date(0) becomes 1970-01-01T00:00:00.000Z.
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        private DateEncoder() {
        }
    }

}
