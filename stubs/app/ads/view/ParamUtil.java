/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

public final class ParamUtil {
    private ParamUtil() {}

    public static void putInt(int value, AdParams params, String key) { params.put(key, value); }

    public static void putString(AdParams params, String key, String value) { params.put(key, value); }
}
