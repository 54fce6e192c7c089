/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

import java.util.HashMap;
import java.util.Map;

public final class AdParams {
    private final Map<String, Object> values = new HashMap<>();

    void put(String key, Object value) { values.put(key, value); }

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }
}
