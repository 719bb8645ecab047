/*
 * Runs one media pick request from a fragment. startRequest opens the file picker through
 * SimpleStorage or the camera through an intent, and results come back through the SimpleStorage
 * callback or onActivityResult. Results are checked and passed to the presenter, which relays them
 * to the MediaPickerCallback, and presenter.clean then resets the request and removes this
 * fragment. Callers must set the listener and type before startRequest. SimpleStorage state is
 * saved and restored along with the fragment's instance state.
 */
package com.veltario.coreandroid.mediapicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import com.anggrayudi.storage.SimpleStorage
import com.anggrayudi.storage.callback.FilePickerCallback
import com.anggrayudi.storage.extension.toDocumentFile
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.dispatchTakePictureIntent
import com.core.stuffs.veltario.getSafe
import com.core.stuffs.file.createImageFile
import com.core.stuffs.gallery.savePhotoToGallery
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.file.isImage

class MediaPickerFragment : BaseMvpFragment(), MediaPickerView {

    companion object {
        fun newInstance() = MediaPickerFragment()
    }

    @InjectPresenter
    lateinit var presenter : MediaPickerPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(MediaPickerPresenter::class.java)

    private val simpleStorage = SimpleStorage(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Only a recreated fragment has SimpleStorage state to restore.
        if (savedInstanceState != null) {
            simpleStorage.onRestoreInstanceState(savedInstanceState)
        }

        simpleStorage.filePickerCallback = object : FilePickerCallback {
            override fun onFileSelected(requestCode: Int, files: List<DocumentFile>) {

                // Only the gallery and document codes carry files to deliver, while clean runs for
                // every code.
                val isGalleryRequest = requestCode == 470 || requestCode == 472

                if (isGalleryRequest) {
                    onReceiveFromGallery(files)
                }

                presenter.clean()
            }

            override fun onStoragePermissionDenied(requestCode: Int, files: List<DocumentFile>?) {
                presenter.onReadError()
            }

            override fun onCanceledByUser(requestCode: Int) {
                super.onCanceledByUser(requestCode)
                // onCancel goes before clean, because clean drops the listener.
                presenter.onCancel()
                presenter.clean()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        simpleStorage.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        simpleStorage.onActivityResult(requestCode, resultCode, data)

        // The camera result is used only on RESULT_OK, and clean runs afterwards whatever the code
        // or result.
        if (requestCode == 471 && resultCode == Activity.RESULT_OK) {
            onReceiveFromCamera()
        }
        presenter.clean()
    }

    override fun removeFragment() {

        // Throws if the context is not an AppCompatActivity.
        val activity = requireContext() as AppCompatActivity

        // Looks in the child manager of each activity fragment and removes the picker from each
        // one that holds it.
        activity.supportFragmentManager.fragments.forEach { fragment ->

            val fragmentManager = fragment.childFragmentManager

            val field =
                fragmentManager.findFragmentByTag(MediaPickerFragment::class.java.canonicalName)
                        as? MediaPickerFragment ?: return@forEach

            fragmentManager
                .beginTransaction()
                .remove(field)
                .commit()
        }
    }

    // Request codes: 470 - gallery media, 471 - camera, 472 - documents
    fun startRequest() {
        // Each type maps to a request code and MIME filters. The Single types and PickDocument
        // pass false, while the Multiple types and PickSpecificDocument pass true, the latter with
        // its own mimeTypes. Throws when no type is set.
        presenter.type?.let { currentType ->
            when(currentType) {
                is MediaPickerType.SingleFromGallery,
                is MediaPickerType.SingleImageFromGallery -> {
                    simpleStorage.openFilePicker(470, false,null, "image/*")
                }
                is MediaPickerType.PickDocument -> {
                    simpleStorage.openFilePicker(472, false, null, "application/*")
                }
                is MediaPickerType.PickSpecificDocument ->  {
                    simpleStorage.openFilePicker(472, true, null, *currentType.mimeTypes)
                }
                is MediaPickerType.MultipleFromGallery,
                is MediaPickerType.MultipleImageFromGallery -> {
                    simpleStorage.openFilePicker(470, true,null, "image/*")
                }

                is MediaPickerType.MultipleMediaFromGallery -> {
                    simpleStorage.openFilePicker(470, true,null, "image/*", "video/*")
                }

                is MediaPickerType.TakePhoto -> {

                    val photoCacheFile = requireContext().createImageFile()
                    // The Uri is kept in the presenter because onActivityResult reads it back once
                    // the camera returns.
                    presenter.mediaFile = Uri.fromFile(photoCacheFile)
                    dispatchTakePictureIntent(471, photoCacheFile)
                }
            }.getSafe()
        } ?: throw IllegalStateException("MediaPickerType must not be null")
    }

    fun setListener(listener: MediaPickerFragment.MediaPickerCallback){
        presenter.setListener(listener)
    }

    fun setType(type : MediaPickerType){
        presenter.type = type
    }

    private fun onReceiveFromGallery(files: List<DocumentFile>) {

        // For image-only types, one non-image file rejects the whole batch: picking two photos and
        // a video delivers nothing and reports onTypeError.
        if (presenter.isOnlyImage() && files.any { !it.isImage }) {
            presenter.onTypeError()
            return
        }

        presenter.onReceived(files)
    }

    private fun onReceiveFromCamera() {

        // Null when no camera file Uri was stored.
        val file = presenter.mediaFile?.toDocumentFile(requireContext())

        // The saved file reaches the presenter as a one-item list.
        requireContext().savePhotoToGallery(file) { docFile ->
            presenter.onReceived(listOf(docFile))
        }
    }

    /**
     * Only onReceived must be overridden, and the other three do nothing by default.
     */
    abstract class MediaPickerCallback {

        abstract fun onReceived(photos : List<DocumentFile>)

        open fun onTypeError() {}

        open fun onReadError(){}

        open fun onCancel() {}

    }
}
