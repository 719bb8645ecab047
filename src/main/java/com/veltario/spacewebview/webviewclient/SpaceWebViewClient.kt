/*
 * Routes every navigation request to the listener to open externally. It records HTTP errors, load
 * errors and page visibility as analytics events, and can wipe back history once. Calling
 * clearHistoryOnNextLoadPage arms a flag that the next onPageFinished consumes. It must therefore
 * be called before the load whose completion should clear history.
 */
package com.veltario.spacewebview.webviewclient

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talmetec.reportError
import com.talmetec.sendToAnalytic
import com.core.stuffs.numbers.orZero
import com.veltario.spacewebview.analytics.WebViewAnalyticEvent
import timber.log.Timber

class SpaceWebViewClient(private val listener: SpaceWebViewListener) : WebViewClient() {

    /**
     * One-shot flag, set by clearHistoryOnNextLoadPage() and reset after the first finished page.
     */
    private var clearHistoryOnNextLoadPage: Boolean = false

    // Every navigated link is handed to the listener to open outside the WebView
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Returning true stops WebView from loading the URL itself. A null request or URL yields
        // false, so WebView loads normally.
        return request?.url?.let { uri ->
            return@let try {
                sendToAnalytic(WebViewAnalyticEvent.WV_OPEN_LINK_IN_BROWSER) { to("url", uri.toString()) }
                listener.openBrowser(uri)
                true
            } catch (e: Exception) {
                reportError(e, WebViewAnalyticEvent.WV_OPEN_LINK_IN_BROWSER_ER)
                Timber.e("Cannot open browser due to $e")
                throw Exception("Cannot open browser")
            }
        } ?: false
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        sendToAnalytic(WebViewAnalyticEvent.WV_ERROR) {
            // A null errorResponse still sends an event; message and url then fall back to empty
            // strings.
            to("code", errorResponse?.statusCode.orZero())
            to("message", errorResponse?.reasonPhrase ?: "")
            to("url", view?.url ?: "")
        }
        Timber.e("Load space error ${errorResponse?.statusCode} ${errorResponse?.reasonPhrase}")
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        sendToAnalytic(WebViewAnalyticEvent.WV_ERROR) {
            to("code", error?.errorCode.orZero())
            to("message", error?.description?.toString() ?: "")
            to("url", view?.url ?: "")
        }
        Timber.e("onReceivedError: ${error?.errorCode} ${error?.description}")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Clearing after the page finishes leaves the newly loaded page as the only history entry.
        // The flag is then reset so later pages keep their history.
        if (clearHistoryOnNextLoadPage) {
            view?.clearHistory()
            clearHistoryOnNextLoadPage = false
        }
        super.onPageFinished(view, url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        sendToAnalytic(WebViewAnalyticEvent.WV_PAGE_VISIBLE) { to("url", url ?: "") }
        // The listener is told only after the visibility event is recorded.
        listener.onPageVisible()
    }

    fun clearHistoryOnNextLoadPage() {
        clearHistoryOnNextLoadPage = true
    }
}
