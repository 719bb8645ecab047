/*
 * Document picker types that register the system document contracts on a fragment and pass the
 * picked Uris to the listener.
 */
package com.veltario.coreandroid.filepicker

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

object DocumentPickerType {

    object SingleDocumentPicker : PickerType<Array<String>> {
        /**
         * A cancelled pick yields null, and then the listener is not called.
         */
        override fun registerListener(fragment: Fragment, listener: FilePickerListener) =
            fragment.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                uri?.let { listener.onFilesReceive(listOf(it)) }
            }
    }

    object MultiplyDocumentPicker : PickerType<Array<String>> {
        override fun registerListener(fragment: Fragment, listener: FilePickerListener) =
            fragment.registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
                uris?.let {
                    // An empty selection is dropped too, so the listener only receives a non-empty
                    // list.
                    val files = if (it.isEmpty()) null else it
                    files?.let { listener.onFilesReceive(it) }
                }
            }

    }

}
