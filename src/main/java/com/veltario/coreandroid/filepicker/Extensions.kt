/*
 * Fragment helper that builds a FilePicker, plus a shortcut for the single video picker.
 */
package com.veltario.coreandroid.filepicker

import androidx.fragment.app.Fragment

/**
 * The seven picker types registered when the caller names none.
 */
private val all = arrayOf(
    MediaPickerType.SingleImagePicker,
    MediaPickerType.SingleVideoPicker,
    MediaPickerType.SingleImageAndVideoPicker,
    MediaPickerType.MultiplyImagePicker,
    MediaPickerType.MultiplyImageAndVideoPicker,
    DocumentPickerType.SingleDocumentPicker,
    DocumentPickerType.MultiplyDocumentPicker,
)

fun Fragment.createFilePicker(vararg pickerType: PickerType<*>): FilePicker {
    return if (pickerType.isEmpty())
        FilePicker(this, *all)
    else
        FilePicker(this, *pickerType)
}

/**
 * Throws IllegalArgumentException if this picker was built without SingleVideoPicker.
 */
fun FilePicker.showSingleVideoPicker() = showMediaPicker(MediaPickerType.SingleVideoPicker)
