/*
 * Represents an image or video from the device's MediaStore and supplies a playable file for it.
 * The companion queries build a deferred Single that picks the external image or video collection
 * URI for the Android version, maps each cursor row to a MediaItem, drops rows with no _ID column
 * or a name failing an extension substring check, and reverses the list. For a chosen item,
 * getMediaFile hands videos back by path, while images go through the EXIF orientation check and,
 * when a transform is needed, are re-encoded upright as a JPEG copy in the app's files directory.
 */
package co.solvaza.miracastandroid.objects

import android.app.Application
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.miracastandroid.utils.queryContentProvider
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * isImage defaults to true, so the video query must pass false, and videoDuration stays 0 for
 * images.
 */
data class MediaItem(
    var id: Int, var name: String, val albumName: String,
    var path: String, var isImage: Boolean = true, var videoDuration:Long = 0L) {
    
    /**
     * Writes the transform for this file's EXIF orientation into matrix and returns true only when
     * one was written; normal, undefined or unlisted orientations and a failed EXIF read return
     * false with matrix untouched.
     */
    private fun getImageOrientationMatrix(matrix: Matrix): Boolean {
        try {

            //image taken from camera sometimes has rotation
            val exif = ExifInterface(path)
            val rotation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (rotation) {
                ExifInterface.ORIENTATION_NORMAL -> {
                    return false
                }
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1F, 1F)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180F)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.setRotate(180F)
                    matrix.postScale(-1F, 1F)
                }
                // Mirrored cases rotate first and then postScale(-1, 1), so the flip applies after
                // the turn; TRANSPOSE becomes a 90 degree turn followed by a horizontal mirror.
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90F)
                    matrix.postScale(-1F, 1F)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90F)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90F)
                    matrix.postScale(-1F, 1F)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90F)
                else -> return false
            }
            return true;
        } catch (e: IOException) {
            handleExecption(e)
            return false
        }

    }

    /**
     * Falls back to the original path when no transform is needed or when anything throws, so
     * callers always receive a file.
     */
    private fun getCorrectDirectionImage(context: Application): File {
        try {
            val matrix = Matrix()
            if (!getImageOrientationMatrix(matrix)) {
                showLog("No need to rotate")
                return File(path)
            }
            var bmp = BitmapFactory.decodeFile(path)
            showLog("Byte count =" + bmp.byteCount)
            // With a 90 degree turn width and height swap, so a 4000x3000 source becomes
            // 3000x4000.
            val rotateBM = Bitmap.createBitmap(
                bmp, 0, 0, bmp.width, bmp.height,
                matrix, true
            );
            // Freeing the source here leaves only the rotated bitmap in memory for the save below.
            if (!bmp.isRecycled) {
                bmp.recycle()
            }
            bmp = rotateBM;

            //save the image
            val imgFile = File(context.filesDir, File(path).name)
            val os = FileOutputStream(imgFile)
            // Quality 100 re-encodes as JPEG whatever the source format was, PNG included.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os)
            if (!bmp.isRecycled) {
                bmp.recycle()
            }
            os.close()
            return imgFile
        } catch (e: Exception) {
            handleExecption(e)
            return File(path)
        }
    }

    /**
     * The image branch can decode a bitmap and write a file, so it does real I/O; videos just wrap
     * their path.
     */
    fun getMediaFile(context: Application): File {
        return if (isImage) {
            getCorrectDirectionImage(context)
        } else {
            File(path)
        }
    }

    companion object {

        /**
         * Nothing is queried until subscription, the work runs on the subscriber's scheduler, and
         * a thrown exception reaches onError.
         */
        fun getPhotoList(application: Application): Single<List<MediaItem>> {
            return Single.fromCallable{
                val projection = arrayOf(
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                );
                var collection: Uri;
                // From Android Q the external volume URI comes from getContentUri; older releases
                // use the fixed EXTERNAL_CONTENT_URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                } else {
                    collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                    // Rows without an _ID column become id -1 placeholders that the filter then
                    // drops; the rest must pass the name check, and the list is reversed from the
                    // order queryContentProvider returns.
                    application.queryContentProvider(projection, collection, MediaStore.Images.Media.DATE_ADDED) {
                        val temp = getItemColumnValue(it, MediaStore.MediaColumns.DATA)
                        val file = File(temp)
                        var imageId = it.getColumnIndex(MediaStore.MediaColumns._ID)
                        if (imageId == -1) {
                            MediaItem(-1, "", "", "")
                        } else {
                            //MediaStore.MediaColumns.ID is integer type
                            val img_id = it.getString(imageId)
                            // _ID is read as text and parsed, so a non-numeric value throws
                            // NumberFormatException into onError.
                            val id = img_id.toInt()
                            // albumName is the parent folder name, so
                            // /storage/emulated/0/DCIM/Camera/a.jpg gives Camera, or empty when
                            // the path has no parent.
                            MediaItem(
                                id, getItemColumnValue(it, MediaStore.MediaColumns.DISPLAY_NAME),
                                file.parentFile?.name ?: "",
                                getItemColumnValue(it, MediaStore.MediaColumns.DATA)
                            )
                        }
                    }.filter { it.id != -1 && validateImageType(it) }.reversed()
                }}

        /**
         * Matches the substring anywhere in the lowercased name, not only the suffix: IMG_1.JPG
         * and a.png pass, a.webp fails.
         */
        private fun validateImageType(item: MediaItem): Boolean {
            val lowCaseName = item.name.lowercase(Locale.ROOT)
            return lowCaseName.contains("jpg") || lowCaseName.contains("png") || lowCaseName.contains(
                "jpeg"
            )
        }

        /**
         * Only names containing mp4 in any case survive, so other containers are left out of the
         * video list.
         */
        private fun validateVideoType(item: MediaItem): Boolean {
            val lowCaseName = item.name.lowercase(Locale.ROOT)
            return lowCaseName.contains("mp4")
        }

        /**
         * Yields an empty string instead of throwing when the column is absent, so missing columns
         * become empty names and paths.
         */
        private fun getItemColumnValue(it: Cursor, key: String): String {
            val columnIndex = it.getColumnIndex(key)
            return if (columnIndex == -1) {
                ""
            } else {
                it.getString(columnIndex);
            }
        };

        /**
         * Follows the same pipeline as getPhotoList against the video collection, with isImage
         * false and duration filled in.
         */
        fun getVideoList(application: Application): Single<List<MediaItem>> {
            return Single.fromCallable {
                val projection = arrayOf(
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.TITLE,
                    MediaStore.Video.Media.DURATION
                )
                var collection: Uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                } else {
                    collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                    application.queryContentProvider(projection, collection, MediaStore.Video.Media.DATE_ADDED) { cursor ->
                        val contentFilePath = getItemColumnValue(cursor, MediaStore.MediaColumns.DATA)
                        // Unlike the other columns, a missing DURATION column throws
                        // IllegalArgumentException and fails the whole Single.
                        val durationColumn = cursor.getColumnIndexOrThrow(
                            MediaStore.Video.Media.DURATION);
                        val file = File(contentFilePath);
                        var imageId = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                        if (imageId == -1) {
                            MediaItem(-1, "", "", "")
                        } else {
                            val id = cursor.getInt(imageId)
                            // name is taken from the DATA path's file name rather than the TITLE
                            // column, and duration is MediaStore's value in milliseconds.
                            MediaItem(
                                id,
                                file.name,
                                file.parentFile?.name ?: "",
                                contentFilePath, false, cursor.getLong(durationColumn)
                            )
                        }
                    }.filter { it.id != -1 && MediaItem.validateVideoType(it) }.reversed();
                }
            }
        }
    }
