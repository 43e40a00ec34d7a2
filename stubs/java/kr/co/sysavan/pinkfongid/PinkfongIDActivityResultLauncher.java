// Stand-in: the sign-in service's launchers; the profile screen's tells its listener when the
// screen returns.
package kr.co.sysavan.pinkfongid;

public final class PinkfongIDActivityResultLauncher {
    private PinkfongIDActivityResultLauncher() {}

    public interface Listener {
        void onResult();
    }

    public static final class ShowProfile {
        public final Listener listener;

        public ShowProfile(Listener listener) {
            this.listener = listener;
        }
    }
}
