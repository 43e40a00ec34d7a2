// Alias: androidx.room.Room.databaseBuilder(context, class, name) and its build(), under shrunk names.
package app.callback;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class b0_2<T extends RoomDatabase> {
    private final RoomDatabase.Builder<T> builder;

    private b0_2(RoomDatabase.Builder<T> builder) { this.builder = builder; }

    public static <T extends RoomDatabase> b0_2<T> a(Context context, Class<T> klass, String name) {
        return new b0_2<>(Room.databaseBuilder(context, klass, name));
    }

    public T b() { return builder.build(); }
}
