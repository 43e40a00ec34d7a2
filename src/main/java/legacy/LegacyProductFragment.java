package legacy;

/**
 * The PTV product screen's fragment (app.hidden.legacy.ProductFragment) as BannerClickListener's
 * other kind sees it: a tap forwards to the host activity (ProductHost) once the fragment's items
 * are available, that is, once the fragment is added to its activity.
 */
public abstract class LegacyProductFragment extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_VALUE = 0;

    public final ItemFactory itemFactory = new ItemFactory();

    public final class ItemFactory {
        public boolean isAvailable() {
            return isAdded();
        }
    }
}
