package kr.co.sysavan.sscore;

/** The store this build is published in, as the more-apps page names it (see PublishStore). */
public final class Markets {
    private Markets() {}

    public static final class Market {
        /** The store's id: "google" or "amazon". */
        public final String name;

        public Market(String name) {
            this.name = name;
        }
    }

    public static Market current() {
        return new Market(PublishStore.current().getId());
    }
}
