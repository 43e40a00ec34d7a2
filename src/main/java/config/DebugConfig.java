package config;

/** The debug switch of the purchase dialogs; the same switch as lb.MembershipConfig.debug. */
public final class DebugConfig {
    public static boolean enabled = lb.MembershipConfig.debug;

    private DebugConfig() {}
}
