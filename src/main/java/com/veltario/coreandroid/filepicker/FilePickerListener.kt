/*
 * Callback receiving the Uris chosen in a FilePicker.
 */
package com.veltario.coreandroid.filepicker

import android.net.Uri

interface FilePickerListener {

    fun onFilesReceive(uris: List<Uri>)

}
