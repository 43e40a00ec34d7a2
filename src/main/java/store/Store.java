package store;

import kr.co.sysavan.pinkfongid.membership.data.Market;

/** The store a product screen buys in: Default (Google Play) or Amazon, by the current market. */
public abstract class Store {
    public static final class Default extends Store {}

    public static final class Amazon extends Store {}

    public static Store current() {
        return Market.current() == Market.AMAZON ? new Amazon() : new Default();
    }
}
