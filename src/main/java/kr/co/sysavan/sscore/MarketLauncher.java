package kr.co.sysavan.sscore;

import android.net.Uri;

import app.util.UriLauncher;

import java.util.Locale;

import kotlin.Lazy;

/** Opens an app's page in a store app, or on the store's web site. */
public final class MarketLauncher {
    private MarketLauncher() {}

    /** A store: its app link and its web page, each followed by the app id. */
    public enum Market {
        GOOGLE("market://details?id=", "https://play.google.com/store/apps/details?id="),
        AMAZON("amzn://apps/android?p=", "https://www.amazon.com/gp/mas/dl/android?p=");

        public final String appPrefix;
        public final String webPrefix;

        Market(String appPrefix, String webPrefix) {
            this.appPrefix = appPrefix;
            this.webPrefix = webPrefix;
        }
    }

    /** UTM values reported to the store as the install referrer. */
    public static final class LaunchOptions {
        public String utmSource;
        public String utmMedium;
        public String utmCampaign;
    }

    /** The store a name stands for ("amazon", "AmazonStore", ...); Google Play for any other. */
    public static Market findMarket(String name) {
        return name != null && name.toLowerCase(Locale.ROOT).contains("amazon") ? Market.AMAZON : Market.GOOGLE;
    }

    /**
     * Opens appId's page in the store app; with webFallback, on the store's web site when no store
     * app opens it. Google Play gets the options as its referrer
     * ("referrer=utm_medium%3Dm%26utm_campaign%3Dc"). Returns whether a page opened.
     */
    public static boolean openAppPage(Market market, String appId, boolean webFallback, LaunchOptions options) {
        String query = "";
        if (market == Market.GOOGLE && options != null) {
            final StringBuilder referrer = new StringBuilder();
            append(referrer, "utm_source", options.utmSource);
            append(referrer, "utm_medium", options.utmMedium);
            append(referrer, "utm_campaign", options.utmCampaign);
            if (referrer.length() > 0) {
                query = "&referrer=" + Uri.encode(referrer.toString());
            }
        }
        final String id = Uri.encode(appId);
        return UriLauncher.open(Uri.parse(market.appPrefix + id + query), null, false, 7)
                || (webFallback && UriLauncher.open(Uri.parse(market.webPrefix + id + query), null, false, 7));
    }

    /** The more-apps page's referrer: utm_source and utm_campaign. */
    public static final class Referrer {
        public String source;
        public String campaign;
    }

    /** The launcher's logger, made on first use. */
    public static final Lazy<Logger> lazyInstance = new Lazy<Logger>() {
        private Logger logger;

        @Override
        public synchronized Logger getValue() {
            if (logger == null) {
                logger = Logger.forTag("MarketLauncher");
            }
            return logger;
        }

        @Override
        public synchronized boolean isInitialized() {
            return logger != null;
        }
    };

    /** openAppPage for the store the more-apps page names, with its referrer. */
    public static boolean openStore(Markets.Market market, String appId, boolean webFallback, Referrer referrer) {
        final LaunchOptions options = new LaunchOptions();
        options.utmSource = referrer.source;
        options.utmCampaign = referrer.campaign;
        return openAppPage(findMarket(market.name), appId, webFallback, options);
    }

    private static void append(StringBuilder referrer, String key, String value) {
        if (value != null && !value.isEmpty()) {
            referrer.append(referrer.length() > 0 ? "&" : "").append(key).append('=').append(value);
        }
    }
}
