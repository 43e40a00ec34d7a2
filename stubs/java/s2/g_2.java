package s2;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

// Alias: com.bumptech.glide.load.MultiTransformation under its shrunk name.
public final class g_2<T> extends MultiTransformation<T> {
    @SafeVarargs
    public g_2(Transformation<T>... transformations) {
        super(transformations);
    }
}
