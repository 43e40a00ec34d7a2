package app.callback;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import http.ResponseContent;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Converter;
import store.ValueStore;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Two-slot holder whose slots mean different things per method: readFlag expects a q4_2 and a
 * String key, convert() a Gson and a TypeAdapter, b() a ValueStore and a String key. Calling a
 * method on an instance built for another throws ClassCastException.
 */
public final class ConfigLoader implements a0_2, Converter<Object, Object> {

    public final Object primary;
    public final Object secondary;

    public ConfigLoader(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public ConfigLoader() {
        this.primary = new ByteArrayOutputStream(512);
        // The data stream writes into the buffer held in primary, so bytes written through
        // secondary collect there; the 512-byte starting size grows as needed.
        this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
    }

    // Returns the value stored for the key, using the shared cache before querying the provider
    public Object readFlag() {
        q4_2 map = (q4_2) this.primary;
        String key = (String) this.secondary;
        ContentResolver resolver = map.a.getContentResolver();
        Uri uri = h4_2.a;
        Object token;
        String str;
        // The first call creates the cache and registers the content observer once. Later calls
        // clear every h4_2 cache when d is set, and replace j so results fetched before the clear
        // carry an old token.
        synchronized (h4_2.class) {
            if (h4_2.e == null) {
                h4_2.d.set(false);
                h4_2.e = new HashMap(16, 1.0f);
                h4_2.j = new Object();
                resolver.registerContentObserver(h4_2.a, true, new f4_2());
            } else {
                if (h4_2.d.getAndSet(false)) {
                    h4_2.e.clear();
                    h4_2.f.clear();
                    h4_2.g.clear();
                    h4_2.h.clear();
                    h4_2.i.clear();
                    h4_2.j = new Object();
                }
            }
            // The token is captured under the lock and handed to h4_2.a with the result, tying the
            // stored value to this cache generation.
            token = h4_2.j;
            // A key cached with a null value is a remembered miss: null is returned without
            // querying.
            boolean containsKey = h4_2.e.containsKey(key);
            str = null;
            if (containsKey) {
                String cached = (String) h4_2.e.get(key);
                if (cached != null) {
                    str = cached;
                }
                return str;
            }
            int length = h4_2.k.length;
            // The keys under a prefix in k were all cached at once, so a key of such a prefix that
            // is not cached has no value, and the provider is not asked for it.
            for (int i = 0; i < length; i++) {
                if (key.startsWith(h4_2.k[i])) {
                    return str;
                }
            }
        }
        // The query runs outside the lock, so provider I/O does not hold the class lock for other
        // readers.
        Cursor query = resolver.query(h4_2.a, null, null, new String[]{key}, null);
        if (query != null) {
            String string;
            try {
                // When there is no row, null is cached for the key so later calls skip the query.
                if (!query.moveToFirst()) {
                    h4_2.a(token, key, null);
                    return str;
                }
                // The value is read from column 1 before the cursor is closed.
                string = query.getString(1);
            } finally {
                query.close();
            }
            if (string != null && string.equals(null)) {
                string = null;
            }
            h4_2.a(token, key, string);
            if (string != null) {
                str = string;
            }
            return str;
        }
        return str;
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseContent body = (ResponseContent) obj;
        Gson gson = (Gson) this.primary;
        Object adapter = this.secondary;
        ResponseBody.BomAwareReader reader = body.reader;
        // The reader is created once and kept on the body for reuse. A bad or unsupported charset
        // name makes Charset.forName throw IllegalArgumentException, and the default charset is
        // used instead.
        if (reader == null) {
            BufferedSource source = body.source();
            MediaType type = body.contentType();
            Charset charset = StandardCharsets.UTF_8;
            if (type != null) {
                try {     
                    String str = type.parameter("charset");
                    if (str != null) {
                        charset = Charset.forName(str);
                    }        
                } catch (IllegalArgumentException e) {
                    charset = StandardCharsets.UTF_8;
                }
            }
            ResponseBody.BomAwareReader created = new ResponseBody.BomAwareReader(source, charset);
            body.reader = created;
            reader = created;
        }
        gson.getClass();
        JsonReader jsonReader = new JsonReader(reader);
        // Strict parsing: lenient JSON is rejected.
        jsonReader.setLenient(false);
        try {

            Object value = ((TypeAdapter) adapter).read(jsonReader);
            // Any token other than END_DOCUMENT after the value is left-over input, and the error
            // says the document was not fully consumed.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return value;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }

    @Override
    public ValueStore b(com.google.android.gms.internal.measurement.o_2 value) {
        // The value is set on the copy returned by copy(), not on the store in primary, and the
        // key is recorded in the copy's markedKeys.
        ValueStore copy = ((ValueStore) this.primary).copy();
        String str = (String) this.secondary;
        copy.set(str, value);
        ((Map) copy.markedKeys).put(str, Boolean.TRUE);
        return copy;
    }
}
