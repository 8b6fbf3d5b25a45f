// Stand-in for an SDK's stream encoder (not served here): writes nothing.
package encoding;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import model.Document;

public class StreamEncoder {

    public final Writer writer;

    public StreamEncoder(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
    }

    public StreamEncoder write(Document document) throws IOException {
        return this;
    }

    public void finish() throws IOException {
    }
}
