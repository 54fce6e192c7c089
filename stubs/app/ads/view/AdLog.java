/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

public final class AdLog {
    private AdLog() {}

    public static void log(String zoneId) { android.util.Log.d("AdLog", zoneId); }
}
