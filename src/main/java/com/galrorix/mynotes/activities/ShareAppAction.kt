/*
 * Shares a plain-text message, made of the check-out text followed by the app link, through the
 * system chooser.
 */
package com.galrorix.mynotes.activities

import android.content.Intent

import com.galrorix.mynotes.R

fun shareAppAction(activity: MainActivity) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        (
            activity.resources.getString(R.string.check_out) + " \n " + activity.resources.getString(
                R.string.app_link
            )
        ).trimIndent()
    )
    shareIntent.type = "text/plain"
    // Passing a null title leaves the chooser without a heading.
    activity.startActivity(Intent.createChooser(shareIntent, null))
}
