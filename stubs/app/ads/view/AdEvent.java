/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

public final class AdEvent {
    public final int target;
    public final AdParams params;
    public final String type;

    public AdEvent(int target, AdParams params, String type) {
        this.target = target;
        this.params = params;
        this.type = type;
    }

    /** There is no ad service to deliver to: the event is only logged. */
    public void send() { android.util.Log.d("AdEvent", type); }
}
