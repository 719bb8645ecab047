/*
 * Registers one result launcher per requested picker type and later launches the media ones on
 * demand. All launchers report into a single proxy, so the real listener can be set or replaced
 * after registration.
 */
package com.veltario.coreandroid.filepicker

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.fragment.app.Fragment

/**
 * Call [showMediaPicker] to open intent.
 */
class FilePicker(fragment: Fragment, vararg pickerType: PickerType<*>) {

    private val pickerTypes: MutableMap<PickerType<*>, ActivityResultLauncher<*>> = mutableMapOf()

    private val innerListener = FilePickerListenerProxy()

    init {
        // Registration runs in the constructor, so the picker must be built while the fragment is
        // no later than created, for example as a field or in onCreate.
        pickerType.map {
            it to it.registerListener(fragment, innerListener)
        }.let(pickerTypes::putAll)
    }

    fun setListener(listener: FilePickerListener) {
        innerListener.setListener(listener)
    }

    fun showMediaPicker(pickerType: MediaPickerType) {
        // Only types passed to the constructor are in the map; any other type throws instead of
        // launching.
        @Suppress("UNCHECKED_CAST")
        val launcher = (pickerTypes[pickerType] as? ActivityResultLauncher<PickVisualMediaRequest>)
            ?: throw IllegalArgumentException("$pickerType is not registered. Add pickerType in FilePicker.")

        launcher.launch(PickVisualMediaRequest(pickerType.visualMediaType))
    }

    private class FilePickerListenerProxy : FilePickerListener {

        private var innerListener: FilePickerListener? = null

        override fun onFilesReceive(uris: List<Uri>) {
            // Results are silently dropped until setListener has been called.
            innerListener?.onFilesReceive(uris)
        }

        fun setListener(listener: FilePickerListener) {
            innerListener = listener
        }

    }

}
