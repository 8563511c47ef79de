/*
 * Saves a remotely loaded image to device storage in two ways. saveImageToGallery has Glide decode
 * the image into a Bitmap, inserts a JPEG entry into the MediaStore images collection and
 * compresses the bitmap into it. saveImageToStorage has Glide fetch the image as a file, copies
 * its bytes into a "MyAppImages" folder under the public Pictures directory and asks the media
 * scanner to index it. Both report through OnSaveListener from inside Glide's target callbacks,
 * not through a return value.
 */
package cn.solvoLix.android.ui.setting

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object ImageSaver {

    /**
     * onSuccess follows a finished write; onError receives the caught exception, or null when
     * there is none, as when Glide fails to load or MediaStore gives no Uri.
     */
    interface OnSaveListener {
        fun onSuccess()
        fun onError(e: Exception?)
    }

    // 内部方法，直接保存 Bitmap
    private fun saveImage(context: Context, bitmap: Bitmap, fileName: String, listener: OnSaveListener?) {
        try {
            // DISPLAY_NAME is fileName exactly as passed, with no extension added, unlike
            // saveImageToStorage which appends ".jpg"; the declared MIME type matches the JPEG
            // compression below.
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }

            val uri: Uri? = context.contentResolver?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            // When insert returns null nothing can be written, so the listener gets onError.
            if (uri == null) {
                listener?.onError(null)
                return
            }
            uri?.let {
                try {
                    // Quality 100 is the top of JPEG's 0–100 range; use closes the stream after
                    // compress, even when compress throws.
                    context.contentResolver?.openOutputStream(it)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                } catch (e: IOException) {
                    // A write failure is logged here and passed on to onError by the outer catch.
                    e.printStackTrace()
                    throw e
                }
            }

            listener?.onSuccess()
        } catch (e: IOException) {
            listener?.onError(e)
        }
    }

    // 保存图片到相册
    fun saveImageToGallery(context: Context, imageUrl: String, fileName: String, listener: OnSaveListener?) {
        // The bitmap arrives on Glide's callback; if loading fails the listener gets onError.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveImage(context, resource, fileName, listener) // 在 Glide 回调中调用保存方法
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener?.onError(null)
                }
            })
    }

    // 保存图片到指定存储位置
    fun saveImageToStorage(context: Context, imageUrl: String, fileName: String, listener: OnSaveListener?) {
        // asFile yields Glide's downloaded file of the original bytes rather than a re-encoded
        // bitmap, so the copy keeps the source encoding even though it is named ".jpg".
        Glide.with(context)
            .asFile()
            .load(imageUrl)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // The result of mkdirs is not checked; if the folder cannot be created,
                    // opening the output file throws FileNotFoundException, an IOException, which
                    // reaches onError.
                    val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyAppImages")
                    if (!directory.exists()) {
                        directory.mkdirs() // 创建目录
                    }

                    // For fileName "cover" the target is Pictures/MyAppImages/cover.jpg;
                    // FileOutputStream truncates any existing file of that name.
                    val file = File(directory, "$fileName.jpg")
                    try {
                        val inputStream: FileInputStream = FileInputStream(resource)
                        val outputStream = FileOutputStream(file)
                        // Copies in 1 KB chunks; read returns -1 at end of file, which ends the
                        // loop, and length is the count actually read, so the last partial chunk
                        // is written exactly.
                        val buffer = ByteArray(1024)
                        var length: Int
                        while ((inputStream.read(buffer).also { length = it }) > 0) {
                            outputStream.write(buffer, 0, length)
                        }
                        inputStream.close()
                        outputStream.close()

                        // 通知系统图库更新
                        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                        listener?.onSuccess()
                    } catch (e: IOException) {
                        listener?.onError(e)
                        e.printStackTrace()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // Glide gave no file, so there is no exception to pass and onError gets null.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener?.onError(null)
                }
            })
    }
}
