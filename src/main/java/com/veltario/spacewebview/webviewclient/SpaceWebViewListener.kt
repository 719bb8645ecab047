/*
 * Host callbacks for opening links outside the WebView and for page visibility.
 */
package com.veltario.spacewebview.webviewclient

import android.net.Uri

interface SpaceWebViewListener {
    fun openBrowser(uri: Uri)
    fun onPageVisible()
}
