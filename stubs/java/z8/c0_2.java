// Stand-in: Firebase Crashlytics' report ImmutableList (not on the class path): an unmodifiable copy.
package z8;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class c0_2<E> extends AbstractList<E> {
    private final List<E> items;

    public c0_2(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
