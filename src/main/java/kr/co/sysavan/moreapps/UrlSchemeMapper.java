/*
 * Builds the URL to test for an app from its url_scheme entry, with the market-specific entry
 * taking precedence, and is the mapping that checkAppInstalled applies to false and then true. A
 * bare scheme gets "://" added, followed by "api" when the argument is true; a blank value gives
 * "".
 */
package kr.co.sysavan.moreapps;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class UrlSchemeMapper extends Lambda implements Function1 {
    public final MoreAppsView.JsBridge bridge;
    public final JSONObject appInfo;

    public UrlSchemeMapper(MoreAppsView.JsBridge bridge, JSONObject appInfo) {
        super(/*arity*/1);
        this.bridge = bridge;
        this.appInfo = appInfo;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean plusApi = (Boolean)o;

        String value = bridge.getAppValue(appInfo, "url_scheme");

        if (StringsKt.isBlank(value)) {
            return "";
        }
        else {
            if (!StringsKt.contains(value, "://", false)) {
                return value + (plusApi ? "://api" : "://");
            }
            else {
                if (value.endsWith("://") && plusApi) {
                    return value + "api";
                }
                else
                    return value;
            }
        }
    }
}
