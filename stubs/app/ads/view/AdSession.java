/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

import java.util.HashMap;
import java.util.Map;

public final class AdSession {
    public final Map<String, AdContainerInfo> containers = new HashMap<>();
    public final Map<String, Object> adViews = new HashMap<>();
    public final Map<String, AdRequest> requests = new HashMap<>();
}
