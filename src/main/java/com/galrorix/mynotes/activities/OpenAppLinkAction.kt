/*
 * Opens the app link string resource in whichever app handles viewing that URI, such as a browser.
 */
package com.galrorix.mynotes.activities

import android.content.Intent
import android.net.Uri

import com.galrorix.mynotes.R

fun openAppLinkAction(activity: MainActivity) {
    val browseIntent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(activity.resources.getString(R.string.app_link))
        )
    activity.startActivity(browseIntent)
}
