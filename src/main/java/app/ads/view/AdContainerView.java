/*
 * A Button-based ad container that turns touch input into ad events and checks whether incoming
 * events belong to it. onTouchEvent keeps down, up, cancel, move and pointer down/up actions,
 * packs view and container coordinates into AdParams and sends one AdEvent to
 * containerInfo.target. On up actions it also sets the controller's current ad from the session's
 * containers unless the container is fullscreen. isSameSession lets listeners compare an event's
 * ids with this view, and toGravity maps small codes to Gravity constants.
 */
package app.ads.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;

@SuppressLint("AppCompatCustomView")
public final class AdContainerView extends Button {
    public AdEvent pendingEvent;
    public AdContainerInfo containerInfo;
    /**
     * Offset of this view within its container; it is added to touch coordinates to give
     * container_x and container_y.
     */
    public int containerX;
    public int containerY;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int gravity;
    public int textColor;
    public int textSize;
    public int viewId;
    public String title;
    public String subtitle;
    public String label;
    /**
     * Written into every touch event and used as the key into session.containers; neither
     * constructor sets it.
     */
    public String adSessionId;

    public AdContainerView(Context context, AdEvent event, int id, AdContainerInfo info) {
        super(context);
        viewId = id;
        pendingEvent = event;
        containerInfo = info;
    }

    /**
     * Wires the same fields as the first constructor, but builds the button with the
     * device-default button style; the trailing int only selects this overload.
     */
    public AdContainerView(Context context, AdEvent event, int id, AdContainerInfo info, int dummy) {
        super(context, null, android.R.style.Widget_DeviceDefault_Button);
        viewId = id;
        pendingEvent = event;
        containerInfo = info;
    }

    /**
     * True only when the event's id equals viewId, its container_id equals the container's id and
     * its ad_session_id equals the container's session id.
     */
    public final boolean isSameSession(AdEvent event) {
        AdParams params = event.params;
        return params.getInt("id") == viewId
                && params.getInt("container_id") == containerInfo.containerId
                && params.getString("ad_session_id").equals(containerInfo.adSessionId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        AdEvent adEvent;
        AdController controller = AdHost.getController();
        AdSession session = controller.getSession();
        // Masking drops the pointer-index bits so that multi-touch actions compare equal to the
        // ACTION_POINTER_* constants.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (action != MotionEvent.ACTION_DOWN
                && action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL
                && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_POINTER_DOWN
                && action != MotionEvent.ACTION_POINTER_UP) {
            return false;
        }

        int viewX = (int) event.getX();
        int viewY = (int) event.getY();
        // For example, containerX 100 and a touch at x 20 give view_x 20 and container_x 120.
        AdParams params = new AdParams();
        ParamUtil.putInt(viewId, params, "view_id");
        ParamUtil.putString(params, "ad_session_id", adSessionId);
        ParamUtil.putInt(containerX + viewX, params, "container_x");
        ParamUtil.putInt(containerY + viewY, params, "container_y");
        ParamUtil.putInt(viewX, params, "view_x");
        ParamUtil.putInt(viewY, params, "view_y");
        ParamUtil.putInt(containerInfo.getId(), params, "id");

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                adEvent = new AdEvent(containerInfo.target, params, "AdContainer.on_touch_began");
                break;

            case MotionEvent.ACTION_UP:
                if (!containerInfo.isFullscreen) {
                    controller.currentAd = session.containers.get(adSessionId);
                }

                // A release counts as ended only when it is strictly inside the bounds, so a
                // release at x 0, at the width or after dragging off the button reports cancelled.
                if (viewX > 0 && viewX < getWidth() && viewY > 0 && viewY < getHeight()) {
                    adEvent = new AdEvent(containerInfo.target, params, "AdContainer.on_touch_ended");
                } else {
                    adEvent = new AdEvent(containerInfo.target, params, "AdContainer.on_touch_cancelled");
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                adEvent = new AdEvent(containerInfo.target, params, "AdContainer.on_touch_cancelled");
                break;

            case MotionEvent.ACTION_MOVE:
                adEvent = new AdEvent(containerInfo.target, params, "AdContainer.on_touch_moved");
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                // For a secondary pointer, the coordinates already stored from the first pointer
                // are overwritten with those of the pointer at this index.
                int i = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                ParamUtil.putInt((int) event.getX(i) + containerX, params, "container_x");
                ParamUtil.putInt((int) event.getY(i) + containerY, params, "container_y");
                ParamUtil.putInt((int) event.getX(i), params, "view_x");
                ParamUtil.putInt((int) event.getY(i), params, "view_y");
                adEvent = new AdEvent(containerInfo.target, params, "AdContainer.on_touch_began");
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                int i = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int curX = (int) event.getX(i);
                int curY = (int) event.getY(i);
                ParamUtil.putInt((int) event.getX(i) + containerX, params, "container_x");
                ParamUtil.putInt((int) event.getY(i) + containerY, params, "container_y");
                ParamUtil.putInt((int) event.getX(i), params, "view_x");
                ParamUtil.putInt((int) event.getY(i), params, "view_y");

                if (!containerInfo.isFullscreen) {
                    controller.currentAd = session.containers.get(adSessionId);
                }

                if (curX > 0 && curX < getWidth() && curY > 0 && curY < getHeight()) {
                    adEvent = new AdEvent(containerInfo.target, params, "AdContainer.on_touch_ended");
                } else {
                    adEvent = new AdEvent(containerInfo.target, params, "AdContainer.on_touch_cancelled");
                }
                break;
            }

            default:
                return true;
        }

        // Returning true consumes the gesture, so the view keeps receiving the later move and up
        // events.
        adEvent.send();
        return true;
    }

    /**
     * For example, toGravity(2, false) returns Gravity.BOTTOM and toGravity(2, true) returns
     * Gravity.END; any code other than 0 to 2 gives Gravity.CENTER.
     */
    public static int toGravity(int gravity, boolean rtl) {
        switch (gravity) {
            case 0:
                return rtl ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;

            case 1:
                return rtl ? Gravity.START : Gravity.TOP;

            case 2:
                return rtl ? Gravity.END : Gravity.BOTTOM;

            default:
                return Gravity.CENTER;
        }
    }
}
