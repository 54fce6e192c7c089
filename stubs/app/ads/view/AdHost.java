/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

public final class AdHost {
    private static final AdController controller = new AdController();

    private AdHost() {}

    public static AdController getController() { return controller; }
}
