// Alias: Guava RegularImmutableList (package-private there): the list an ImmutableList.Builder built.
package collect;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

public final class RegularSequence extends AbstractList<Object> {
    public final ImmutableList<Object> list;

    public RegularSequence(ImmutableList<Object> list) {
        this.list = list;
    }

    @Override public Object get(int index) { return list.get(index); }
    @Override public int size() { return list.size(); }
}
