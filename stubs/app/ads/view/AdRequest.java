/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

public final class AdRequest {
    public boolean cancelled;

    public void cancel() { cancelled = true; }
}
