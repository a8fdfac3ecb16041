/*
 * Queries the device media store through the content resolver: one method collects a content URI
 * for each image row, and the other reads the stored file path for a single URI.
 */
package kg.android.leilekmarket.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

class GalleryUtils {
    companion object {
        fun getAllShownImagesPath(context: Context): MutableList<Uri> {
            val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            var listOfAllImages: MutableList<Uri> = mutableListOf()
            var image: Uri
            val projection = arrayOf(MediaStore.Images.Media._ID)
            // No selection or sort order is passed, so rows come in the provider's default order,
            // and a null cursor leaves the list empty.
            val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
            cursor?.let {
                val columnIndexID = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                while (cursor.moveToNext()) {
                    val imageId = cursor.getLong(columnIndexID)
                    image =
                        Uri.withAppendedPath(uri, "" + imageId)
                    listOfAllImages.add(image)
                }
                cursor.close()
            }
            // Reversing puts the last row the query returned first.
            listOfAllImages = listOfAllImages.reversed().toMutableList()

            return listOfAllImages
        }

        fun getPath(uri: Uri, context: Context): String? {
            var path: String? = null
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = context.contentResolver.query(uri,filePathColumn,null,null,null)
            cursor?.let {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // Only the first row is read; no rows or a null cursor leave the result null.
                if (cursor.moveToFirst()) path = cursor.getString(columnIndex)
                cursor.close()
            }
            return path
        }
    }
}
