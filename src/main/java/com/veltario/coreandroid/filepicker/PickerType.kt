/*
 * Contract for picker kinds that register a fragment result launcher reporting picked files to a
 * listener.
 */
package com.veltario.coreandroid.filepicker

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

interface PickerType<T> {
    fun registerListener(fragment: Fragment, listener: FilePickerListener): ActivityResultLauncher<T>
}
