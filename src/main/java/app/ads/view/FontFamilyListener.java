/*
 * Applies a font-family change to an AdTextView when an event belongs to that view. The code is
 * stored on the view before it is mapped, so an unknown code is still recorded even though the
 * typeface stays as it was.
 */
package app.ads.view;

import android.graphics.Typeface;

public final class FontFamilyListener implements AdEventListener {
    public final AdTextView adView;

    public FontFamilyListener(AdTextView view) {
        adView = view;
    }

    @Override
    public final void onEvent(AdEvent event) {
        // Events meant for other views or sessions are ignored entirely.
        if (adView.isSameSession(event)) {
            int fontFamily = event.params.getInt("font_family");
            adView.fontFamily = fontFamily;
            Typeface typeface;
            // 0 default, 1 serif, 2 sans serif, 3 monospace; anything else leaves the typeface unchanged
            switch (fontFamily) {
                case 0:
                    typeface = Typeface.DEFAULT;
                    break;
                case 1:
                    typeface = Typeface.SERIF;
                    break;
                case 2:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    return;
            }
            adView.setTypeface(typeface);
        }
    }
}
