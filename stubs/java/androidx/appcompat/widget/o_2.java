// Alias: androidx.appcompat.widget.AppCompatImageView under its shrunk name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class o_2 extends AppCompatImageView {
    public o_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
