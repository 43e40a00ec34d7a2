package store;

import java.util.UUID;

// Stand-in for the store's billing service (Google Play Billing / Amazon IAP), which is not part of
// this source. Every purchase answers "not paid"; only a test's own call to setPaidForTest makes
// the next purchases paid.
public final class BillingStandIn {
    private static boolean paid;

    /** For tests only: makes purchases paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    /** Runs a purchase of sku: its purchase token when paid, or null when it is not paid. */
    public String purchase(String sku) {
        return paid ? sku + "." + UUID.randomUUID() : null;
    }
}
