/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

public final class AdDebug {
    private AdDebug() {}

    public static void log(int level, int type, String message, boolean always) { android.util.Log.d("AdDebug", message); }
}
