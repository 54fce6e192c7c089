/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

public final class AdContainerInfo {
    public int containerId;
    public String adSessionId = "";
    public int target;
    public boolean isFullscreen;

    public int getId() { return containerId; }
}
