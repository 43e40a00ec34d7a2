// Alias: retrofit2.Converter under a renamed name, with convert() as a().
package conversion;

import java.io.IOException;

import retrofit2.Converter;

public interface ValueConverter extends Converter<Object, Object> {
    Object a(Object value) throws IOException;

    @Override
    default Object convert(Object value) throws IOException { return a(value); }
}
