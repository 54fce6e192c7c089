/* Stand-in for the ad SDK type that app/ads/view uses and no package holds: plain, only the members called. */
package app.ads.view;

import android.content.Context;
import android.widget.TextView;

@android.annotation.SuppressLint("AppCompatCustomView")
public final class AdTextView extends TextView {
    public final int viewId;
    public final AdContainerInfo containerInfo;
    public int fontFamily;

    public AdTextView(Context context, int viewId, AdContainerInfo containerInfo) {
        super(context);
        this.viewId = viewId;
        this.containerInfo = containerInfo;
    }

    public boolean isSameSession(AdEvent event) {
        return event.params.getInt("id") == viewId
                && event.params.getInt("container_id") == containerInfo.containerId
                && event.params.getString("ad_session_id").equals(containerInfo.adSessionId);
    }
}
