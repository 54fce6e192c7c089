/* Stand-in for the AdColony SDK and its mediation adapter (not served by any registry): only what MainActivity calls. */
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
    public static final String GDPR = "GDPR";
    private final Map<String, Boolean> required = new HashMap<>();
    private final Map<String, String> consent = new HashMap<>();

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean isRequired) {
        required.put(framework, isRequired);
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String value) {
        consent.put(framework, value);
        return this;
    }
}
