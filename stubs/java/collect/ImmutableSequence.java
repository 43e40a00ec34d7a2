// Alias: Guava ImmutableList; Builder hands on to Guava's ImmutableList.Builder.
package collect;

import com.google.common.collect.ImmutableList;

public final class ImmutableSequence {
    private ImmutableSequence() {}

    public static final class Builder {
        public final ImmutableList.Builder<Object> builder;

        public Builder(ImmutableList.Builder<Object> builder) {
            this.builder = builder;
        }

        public RegularSequence build() {
            return new RegularSequence(builder.build());
        }
    }
}
