/*
 * Lists the ways a media picker can be asked for content: camera capture, single or multiple
 * gallery picks, or documents. PickSpecificDocument carries its own MIME types.
 */
package com.veltario.coreandroid.mediapicker

sealed class MediaPickerType {
    object TakePhoto : MediaPickerType()
    object SingleFromGallery : MediaPickerType()
    object SingleImageFromGallery : MediaPickerType()
    object MultipleFromGallery : MediaPickerType()
    object MultipleImageFromGallery : MediaPickerType()
    object MultipleMediaFromGallery : MediaPickerType()
    object PickDocument : MediaPickerType()
    class PickSpecificDocument(vararg val mimeTypes: String) : MediaPickerType()

    companion object {
        /**
         * Holds only SingleImageFromGallery and MultipleImageFromGallery. A membership check for
         * any other type, including every PickSpecificDocument instance, returns false.
         */
        val onlyImageTypes: List<MediaPickerType> =
            listOf(
                SingleImageFromGallery,
                MultipleImageFromGallery
            )
    }
}
