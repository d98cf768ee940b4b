/*
 * Bitmap helpers: one writes the bitmap as a PNG file in the app cache, and the other shrinks
 * large bitmaps by a power of two.
 */
package com.telnenix.sdk.util.extension

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Bitmap.saveToInternalStorage(context: Context, fileName: String): String? {
    val directory: File = context.cacheDir
    val path: File = File(directory, "$fileName.png")
    var stream: FileOutputStream? = null
    try {
        stream = FileOutputStream(path)
        this.compress(Bitmap.CompressFormat.PNG, 80, stream)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    } finally {
        try {
            stream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    // Returns the cache directory rather than the file, so callers must append "$fileName.png"
    // themselves. A null result means the write failed.
    return directory.absolutePath
}

fun Bitmap.scale(): Bitmap {
    val height = this.height;
    var sampleSize = 1;
    if (height > 250 || this.width > 250) {
        val halfHeight = this.height / 2;
        val halfWidth = this.width / 2;
        // Example: a 1000x800 bitmap gives halves of 500 and 400. sampleSize rises to 2, then
        // 400/2 = 200 fails the height check, so the result is 500x400.
        while ((halfHeight / sampleSize) >= 250 && (halfWidth / sampleSize) >= 250) {
            sampleSize *= 2;
        }
    }
    return Bitmap.createScaledBitmap(this, width / sampleSize, height / sampleSize, false);
}
