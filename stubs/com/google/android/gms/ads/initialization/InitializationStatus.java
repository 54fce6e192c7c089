/* Stand-in for the Google Mobile Ads SDK (not built here: ads are a service): only the members this app calls; no ad is ever served. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
