package oa;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Alias: kotlin.coroutines.jvm.internal.DebugMetadata under its shrunk name (c, f, l, m as there).
@Retention(RetentionPolicy.RUNTIME)
public @interface e {
    String c() default "";
    String f() default "";
    int[] l() default {};
    String m() default "";
}
