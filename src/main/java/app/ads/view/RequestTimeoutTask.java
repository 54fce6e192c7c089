/*
 * Runs when an ad view request takes too long. It removes the session's pending view and request
 * for adSessionId. If a request was still pending, it cancels that request, sends an
 * AdSession.on_request_failure event with type 1 and reason 26, and logs a debug message that
 * quotes both the controller's timeout and this task's allowance.
 */
package app.ads.view;

public final class RequestTimeoutTask implements Runnable {
    public final AdSession session;
    public final String adSessionId;
    public final String zoneId;
    public final long timeoutMillis;

    public RequestTimeoutTask(AdSession adSession, String sessionId, String zone, long millis) {
        session = adSession;
        adSessionId = sessionId;
        zoneId = zone;
        timeoutMillis = millis;
    }

    @Override
    public final void run() {
        session.adViews.remove(adSessionId);
        AdRequest request = session.requests.remove(adSessionId);

        // A null result means the request already finished or was removed, so a later or repeated
        // run only repeats the removals and sends nothing.
        if (request != null) {
            AdLog.log(zoneId);
            request.cancel();
            AdParams params = new AdParams();
            ParamUtil.putString(params, "id", adSessionId);
            ParamUtil.putString(params, "zone_id", zoneId);
            ParamUtil.putInt(1, params, "type");
            ParamUtil.putInt(26, params, "request_fail_reason");
            new AdEvent(1, params, "AdSession.on_request_failure").send();
            String timeoutStr = "Timeout set to: " + AdHost.getController().timeoutMs + " ms. ";
            String timeoutStrNative = "AdView request time allowed: " + timeoutMillis + " ms. ";
            String adSessionIdStr = "AdView with adSessionId(" + adSessionId + ") - request failed.";
            AdDebug.log(0, 0, "RequestNotFilled called due to a native timeout. " + timeoutStr + timeoutStrNative + adSessionIdStr, true);
        }
    }
}
