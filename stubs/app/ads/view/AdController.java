/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

public final class AdController {
    private final AdSession session = new AdSession();
    public Object currentAd;
    public long timeoutMs;

    public AdSession getSession() { return session; }
}
