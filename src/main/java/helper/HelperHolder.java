package helper;

import client.HelperClient;

/** Holds the helper client once the app has set it. */
public final class HelperHolder {
    public static HelperClient helper;

    private HelperHolder() {}
}
