/*
 * File Uris yield their own path. Other Uris are queried through the content resolver for the
 * MediaStore DATA column of the first row, and the cursor is closed afterwards.
 */
package viewmodel

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel

/** Turns the Uri of a picked image into the path of its file. */
class ImagePathResolver(application: Application) : AndroidViewModel(application) {
    fun getPathFromUri(uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        getApplication<Application>().contentResolver
            .query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) return cursor.getString(0) ?: ""
            }
        // Empty when the query gives no cursor or no rows.
        return ""
    }
}
