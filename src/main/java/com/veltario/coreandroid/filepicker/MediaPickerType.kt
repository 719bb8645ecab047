/*
 * Wraps the AndroidX photo picker contracts as ready-made picker kinds. Each kind registers a
 * launcher on a fragment and forwards picked URIs to a FilePickerListener. Each object pairs a
 * media filter with a single-selection or multiple-selection contract. The contracts themselves
 * take no media type, so visualMediaType reaches the picker only through the
 * PickVisualMediaRequest given at launch. Registration goes through
 * Fragment.registerForActivityResult, so it has to happen before the fragment moves past its
 * created state.
 */
package com.veltario.coreandroid.filepicker

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

sealed interface MediaPickerType : PickerType<PickVisualMediaRequest> {

    /**
     * Filter meant for the launch request, not for registration, since the registered contracts
     * carry no media type.
     */
    val visualMediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType

    object SingleImagePicker : MediaPickerType {

        override val visualMediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
            ActivityResultContracts.PickVisualMedia.ImageOnly

        /**
         * The single contract returns a nullable Uri, and null, as after a cancel, produces no
         * listener call. The listener therefore only ever gets a one-element list.
         */
        override fun registerListener(
            fragment: Fragment,
            listener: FilePickerListener
        ): ActivityResultLauncher<PickVisualMediaRequest> =
            fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    listener.onFilesReceive(listOf(uri))
                }
            }

    }

    object SingleVideoPicker : MediaPickerType {

        override val visualMediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
            ActivityResultContracts.PickVisualMedia.VideoOnly

        /**
         * Same single-selection handling as the image picker; only the filter differs.
         */
        override fun registerListener(
            fragment: Fragment,
            listener: FilePickerListener
        ): ActivityResultLauncher<PickVisualMediaRequest> =
            fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    listener.onFilesReceive(listOf(uri))
                }
            }

    }

    object SingleImageAndVideoPicker : MediaPickerType {

        override val visualMediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
            ActivityResultContracts.PickVisualMedia.ImageAndVideo

        /**
         * Same single-selection handling again, with a filter that allows both images and videos.
         */
        override fun registerListener(
            fragment: Fragment,
            listener: FilePickerListener
        ): ActivityResultLauncher<PickVisualMediaRequest> =
            fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    listener.onFilesReceive(listOf(uri))
                }
            }

    }

    object MultiplyImagePicker : MediaPickerType {

        override val visualMediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
            ActivityResultContracts.PickVisualMedia.ImageOnly

        /**
         * The multiple contract hands back a list that is empty when nothing is picked. Both null
         * and empty lists are dropped, so the listener never receives an empty list.
         */
        override fun registerListener(
            fragment: Fragment,
            listener: FilePickerListener
        ): ActivityResultLauncher<PickVisualMediaRequest> =
            fragment.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { list ->
                list?.takeIf { it.isNotEmpty() }?.let {
                    listener.onFilesReceive(it)
                }
            }

    }

    object MultiplyImageAndVideoPicker : MediaPickerType {

        override val visualMediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
            ActivityResultContracts.PickVisualMedia.ImageAndVideo

        /**
         * Mirrors the multiple image picker; only the filter differs, admitting both images and
         * videos.
         */
        override fun registerListener(
            fragment: Fragment,
            listener: FilePickerListener
        ): ActivityResultLauncher<PickVisualMediaRequest> =
            fragment.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { list ->
                list?.takeIf { it.isNotEmpty() }?.let {
                    listener.onFilesReceive(it)
                }
            }

    }

}
