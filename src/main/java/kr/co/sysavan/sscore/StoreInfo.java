package kr.co.sysavan.sscore;

/** The store this build is published in, as users read it (the PublishStore id). */
public final class StoreInfo {
    private static final StoreInfo instance = new StoreInfo();

    private StoreInfo() {}

    public static StoreInfo getInstance() {
        return instance;
    }

    public String getStoreName() {
        return PublishStore.current().getId();
    }
}
