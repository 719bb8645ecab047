/*
 * Takes over file-input requests from web pages. It records the accepted MIME types as an
 * analytics event, then passes the WebView's result callback and those types to the
 * ActionListener.
 */
package com.veltario.spacewebview.webchromeclient

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.talmetec.sendToAnalytic
import com.veltario.spacewebview.analytics.WebViewAnalyticEvent

class SpaceWebChromeClient(private val actionListener: ActionListener) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val acceptedTypes = fileChooserParams?.acceptTypes ?: emptyArray()
        sendToAnalytic(WebViewAnalyticEvent.WV_OPEN_FILE_PICKER) {
            // joinToString uses ", " between types, so an empty type array sends an empty string.
            to("mimeTypes", acceptedTypes.joinToString())
        }
        actionListener.openFilePicker(filePathCallback, fileChooserParams?.acceptTypes ?: emptyArray())
        // Returning true tells WebView the app now owns filePathCallback. The callback must be
        // invoked later, even with null, or the page cannot open another chooser.
        return true
    }
}
