/*
 * Function object that returns the write-external-storage permission string.
 */
package com.galrorix.mynotes.activities

import android.Manifest

object StoragePermissionProvider: () -> String {
    override fun invoke(): String {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

}
