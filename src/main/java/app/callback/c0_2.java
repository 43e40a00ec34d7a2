package app.callback;

/**
 * TaskCallback under the name the product fragments use: kind 12 shows the interactive product
 * screen's header image, every other kind (13) the PTV product screen's.
 */
public final class c0_2 extends TaskCallback {
    public c0_2(int kind, Object target) {
        super(kind, target);
    }
}
