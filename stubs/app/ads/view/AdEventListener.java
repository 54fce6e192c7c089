/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

public interface AdEventListener {
    void onEvent(AdEvent event);
}
