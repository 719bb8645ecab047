/*
 * Holds the state of one pick request (callback, type and camera file Uri) and relays results to
 * the callback. clean ends a request by clearing that state and asking the view to remove itself.
 */
package com.veltario.coreandroid.mediapicker

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.arellomobile.mvp.MvpPresenter

class MediaPickerPresenter : MvpPresenter<MediaPickerView>() {

    private var listener : MediaPickerFragment.MediaPickerCallback? = null

    var type : MediaPickerType? = null

    var mediaFile: Uri? = null

    fun setListener(listener: MediaPickerFragment.MediaPickerCallback?) {
        this.listener = listener
    }

    fun isOnlyImage() : Boolean {
        // A missing type counts as not image-only, so no type check is done.
        val currentType = type ?: return false
        return MediaPickerType.onlyImageTypes.contains(currentType)
    }

    fun onReceived(photos: List<DocumentFile>) {
        listener?.onReceived(photos)
    }

    fun clean() {
        listener = null
        type = null
        mediaFile = null
        viewState.removeFragment()
    }

    fun onTypeError() {
        listener?.onTypeError()
    }

    fun onReadError() {
        listener?.onReadError()
    }

    fun onCancel() = listener?.onCancel()

}
