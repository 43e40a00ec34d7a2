package base;

/** An activity that names its content layout. */
public interface LayoutProvider {
    int getLayoutResId();
}
