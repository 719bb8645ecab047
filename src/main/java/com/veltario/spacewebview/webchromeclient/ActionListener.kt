/*
 * Host hook for showing a file picker limited to given MIME types.
 */
package com.veltario.spacewebview.webchromeclient

import android.net.Uri
import android.webkit.ValueCallback

interface ActionListener {
    fun openFilePicker(filePathCallback: ValueCallback<Array<Uri>>?, mimeTypes: Array<String>)
}
