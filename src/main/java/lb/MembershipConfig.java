package lb;

/**
 * Settings of the membership screens. The product and membership servers' address defaults to
 * this machine and is set with -Dmembership.server=URL.
 */
public final class MembershipConfig {
    /** Shows raw states in place of the localized messages. */
    public static boolean debug = false;

    public static String serverUrl = System.getProperty("membership.server", "http://localhost:8089/");

    private MembershipConfig() {}
}
