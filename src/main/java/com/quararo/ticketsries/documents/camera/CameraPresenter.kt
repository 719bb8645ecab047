/*
 * Drives a camera screen: it decodes a captured frame into a Bitmap asynchronously and shows it
 * for review. On acceptance it writes the Bitmap to a file, hands it to the gallery step, sends
 * the file as a result and closes the dialog. The held picture and filename are shared state, set
 * in onPictureTaken and cleared by refusePhoto. startTakePhoto must come before onPictureTaken,
 * because only onPictureTaken's handlers finish the loader.
 */
package com.quararo.ticketsries.documents.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.Image
import android.os.Environment

import androidx.camera.core.ImageProxy

import com.anggrayudi.storage.file.child
import com.anggrayudi.storage.file.createNewFileIfPossible
import com.anggrayudi.storage.file.toDocumentFile
import com.core.stuffs.bitmap.toByteArray
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.gallery.savePhotoToGallery
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultRegistrar
import com.core.stuffs.resultlisteners.ResultSuccess
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.documentscanner.mayuce.helpers.ImageUtils

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.util.Date

import timber.log.Timber

class CameraPresenter(
    @ResultSuccess resultSuccessWrapper: PrimitiveWrapper<Int>,
    override val schedulers: SchedulersProvider,
    private val context: Context,
    val loaderOverlayInteractor: LoaderOverlayInteractor,
    val dialogRouter: DialogRouter

) : RxMvpPresenter<CameraFragmentView>() {

    /**
     * Unwrapped once and used as the key under which the saved file is sent to ResultRegistrar.
     */
    private val resultSuccess: Int = resultSuccessWrapper.value

    /**
     * Non-null only between a successful capture and a refusal; acceptPhoto does nothing while it
     * is null.
     */
    var picture: Bitmap? = null

    private var pictureFilename = ""

    fun exit() {
        dialogRouter.exit()
    }

    fun startTakePhoto() {
        loaderOverlayInteractor.startLoading()
    }

    @SuppressLint("CheckResult")
    fun onPictureTaken(imageProxy: ImageProxy) {
        // A timestamp down to milliseconds keeps two captures within the same second from sharing
        // a filename.
        pictureFilename = "JPEG_${Date().convertBySDF("yyyyMMdd_HHmmssSSS")}.jpg"
        val single = Single.fromCallable {

            // A null image or an undecodable bitmap makes the callable return null, which RxJava 2
            // reports as an error, so the error handler below covers both cases.
            imageProxy.image?.let { image ->
                val bitmap = image.toBitmap()
                bitmap?.let {

                    ImageUtils.rotateBitmap(it, imageProxy.imageInfo.rotationDegrees)
                }
            }
        }
        bindSubscriptionAsync(
            single,
            {
                // The frame is released in both outcomes, not only on success.
                imageProxy.close()
                picture = it
                loaderOverlayInteractor.finishLoading()
                viewState.showStage(CameraStage.ShowPhoto(it))
            },
            {
                imageProxy.close()
                loaderOverlayInteractor.finishLoading()
                Timber.e(it)
            }
        )
    }

    fun refusePhoto() {
        picture = null
        pictureFilename = String.empty()
        viewState.showStage(CameraStage.TakePhoto)
    }

    fun acceptPhoto() {
        picture?.also {
            savePhoto(it)
        }
    }

    private fun savePhoto(pictureBitmap: Bitmap) {
        // Returns null when external storage is unavailable; then nothing is saved and the dialog
        // stays open.
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let { filesDir ->
            val file = filesDir.child(pictureFilename)
            file.createNewFileIfPossible()
            // The bytes are written before the gallery step so that the file it receives is
            // complete.
            saveBitmap(pictureBitmap, file)
            // 3. Сохранить в галерею
            context.savePhotoToGallery(file.toDocumentFile(context)) {
                ResultRegistrar.sendResult(resultSuccess, file)
                dialogRouter.exit()
            }
        }
    }

    private fun saveBitmap(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use {
            it.write(bitmap.toByteArray())
            it.flush()
        }
    }

    // Декодирует байты первой плоскости изображения в Bitmap
    private fun Image.toBitmap(): Bitmap {
        val buffer = planes[0].buffer
        // Rewinding makes the copy start at position zero even if the buffer was read before;
        // capacity sizes the array to the whole buffer.
        buffer.rewind()
        val bytes = ByteArray(buffer.capacity())
        buffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
