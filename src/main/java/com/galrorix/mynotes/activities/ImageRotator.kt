package com.galrorix.mynotes.activities

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

/** Returns the bitmap decoded from the file at path, turned upright by the file's EXIF orientation. */
fun ImageRotator(bitmap: Bitmap, path: String): Bitmap {
    val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> return bitmap
    }
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
