/*
 * Loads the note's image file in an async block on the given scope, decodes it down-sampled,
 * passes it through ImageRotator, and then shows it on the update screen from inside Main. The
 * result of the async block is awaited within the Main block, so the views are touched only after
 * decoding ends. When the file is missing, the stored path is cleared and the image and its remove
 * button are hidden.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.galrorix.mynotes.R
import com.galrorix.mynotes.activities.ImageRotator
import com.galrorix.mynotes.activities.UpdateNotes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File

suspend fun clickedItemInfoCoroutine(
    coroutineScope: CoroutineScope,
    activity: UpdateNotes
) {

    val file = activity.note!!.image

    // toString turns a null image into the text "null", so a missing path reaches exists() as a
    // file name instead of failing here.
    val returnedFile = File(file.toString())

    if (returnedFile.exists()) {

        // The decode runs on whatever dispatcher the given scope uses, so this function does not
        // choose the thread for it.
        val fileBitmapMaker = coroutineScope.async {

            var bitmap: Bitmap?

            val filePathLocation = activity.note!!.image!!

            try {
                // This first full decode only picks the size threshold; if it returns null,
                // reading width throws and the catch sets bitmap to null.
                var bitMap = BitmapFactory.decodeFile(filePathLocation)

                // Images with either side at least 500 pixels aim at 500, and smaller ones aim at
                // 200.
                if (bitMap.width >= 500 || bitMap.height >= 500) {

                    val options = BitmapFactory.Options()

                    options.inJustDecodeBounds = true

                    BitmapFactory.decodeFile(filePathLocation, options)
                    var scale = 1
                    // halve the sample size until either half-dimension drops below 500
                    if (options.outHeight > 500 || options.outWidth > 500) {
                        val halfHeight = options.outHeight / 2
                        val halfWidth = options.outWidth / 2
                        // For a 4000x3000 image the halves are 2000 and 1500; scale becomes 2,
                        // then 4, and stops because 1500/4 is 375, so the decode is 1000x750.
                        while (halfHeight / scale >= 500 && halfWidth / scale >= 500
                        ) {
                            scale *= 2
                        }
                    }
                    options.inSampleSize = scale
                    options.inJustDecodeBounds = false
                    options.inTempStorage = ByteArray(16 * 1024)
                    bitMap =
                        BitmapFactory.decodeFile(filePathLocation, options)

                    val baos = ByteArrayOutputStream()
                    bitMap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)

                    bitmap = ImageRotator(bitMap!!, filePathLocation)

                } else {

                    val options = BitmapFactory.Options()

                    options.inJustDecodeBounds = true

                    BitmapFactory.decodeFile(filePathLocation, options)
                    var scale = 1
                    // halve the sample size until either half-dimension drops below 200
                    if (options.outHeight > 200 || options.outWidth > 200) {
                        val halfHeight = options.outHeight / 2
                        val halfWidth = options.outWidth / 2
                        // For a 400x300 image the halves are 200 and 150, so the loop never runs
                        // and scale stays 1.
                        while (halfHeight / scale >= 200 && halfWidth / scale >= 200
                        ) {
                            scale *= 2
                        }
                    }
                    options.inSampleSize = scale
                    options.inJustDecodeBounds = false
                    options.inTempStorage = ByteArray(16 * 1024)

                    bitMap =
                        BitmapFactory.decodeFile(filePathLocation, options)

                    val baos = ByteArrayOutputStream()
                    bitMap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)

                    bitmap = ImageRotator(bitMap!!, filePathLocation)

                }

            } catch (error: Exception) {
                // On any failure bitmap is null, and the Main block below leaves the image hidden.
                error.printStackTrace()
                bitmap = null
            }

            bitmap
        }
        // show the decoded image on the main thread
        withContext(Dispatchers.Main) {
            // await suspends Main without blocking it. imagePath is copied only once a bitmap
            // exists; a file that does not decode leaves the image and imagePath as they are.
            val result = fileBitmapMaker.await() ?: return@withContext

            activity.binding!!.imageNoteDesc.apply {
                setImageBitmap(result)
                visibility = View.VISIBLE
                activity.imagePath = activity.note!!.image

                activity.findViewById<View>(R.id.imageRemoveImg).visibility = View.VISIBLE

            }

        }
    } else {

        // imagePath is cleared so it no longer names a file that is absent.
        activity.imagePath = ""
        activity.binding!!.imageNoteDesc.visibility = View.GONE
        activity.findViewById<View>(R.id.imageRemoveImg).visibility = View.GONE
    }
}
