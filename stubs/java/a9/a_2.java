// Stand-in: Firebase Crashlytics' CrashlyticsReportJsonTransform (not on the class path): a = its
// JSON encoder; a(reader) reads a stack frame and e(reader) a report object, each as its fields by
// name; a_3 = its ObjectParser (d = parse).
package a9;

import android.util.JsonReader;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    public static final l9.d_2 a = new Gson()::toJson;

    private a_2() {}

    public static Object a(JsonReader reader) throws IOException {
        return fields(reader);
    }

    public static Object e(JsonReader reader) throws IOException {
        return fields(reader);
    }

    private static Map<String, Object> fields(JsonReader reader) throws IOException {
        Map<String, Object> fields = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (reader.peek()) {
                case BOOLEAN:
                    fields.put(name, reader.nextBoolean());
                    break;
                case NUMBER:
                case STRING:
                    fields.put(name, reader.nextString());
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return fields;
    }

    public interface a_3 {
        Object d(JsonReader reader) throws IOException;
    }
}
