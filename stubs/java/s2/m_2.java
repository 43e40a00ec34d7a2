package s2;

import com.bumptech.glide.load.Transformation;

// Alias: com.bumptech.glide.load.Transformation under its shrunk name.
public interface m_2<T> extends Transformation<T> {
}
