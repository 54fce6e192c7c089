/* Stand-in for the Google Mobile Ads SDK (not built here: ads are a service): only the members this app calls; no ad is ever served. */
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getDomain() { return domain; }
}
