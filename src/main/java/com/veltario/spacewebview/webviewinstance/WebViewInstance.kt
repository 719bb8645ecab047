/*
 * Keeps a process-wide map of configured WebViews by key so the same instance can be handed out
 * again. getOrCreate adds a default entry when the map is empty and falls back to it for unknown
 * keys, while createReference always builds a new one under its key. A lookup that still finds
 * nothing is logged, reported and thrown.
 */
package com.veltario.spacewebview.webviewinstance

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import com.talmetec.reportError
import com.core.stuffs.compat.getUserAgent
import com.veltario.spacewebview.analytics.WebViewAnalyticEvent
import com.veltario.uikit.BrilliantWebView
import timber.log.Timber

internal object WebViewInstance {

    private const val DEFAULT_WEBVIEW_REFERENCE_NAME = "DEFAULT_WEBVIEW"

    private val references: MutableMap<String, WebView> = mutableMapOf()

    fun getOrCreate(key: String, appContext: Context): WebView {
        Timber.d("Get or create web view reference with possible key = $key")
        // The default is added only to an empty map: after createReference("a") alone,
        // getOrCreate("b") finds no default and throws.
        if (references.isEmpty()) {
            references[DEFAULT_WEBVIEW_REFERENCE_NAME] = createWebView(appContext)
        }
        Timber.d("reference = ${references[key] ?: references[DEFAULT_WEBVIEW_REFERENCE_NAME]}")
        return references[key] ?: references[DEFAULT_WEBVIEW_REFERENCE_NAME] ?: handleError(
            DEFAULT_WEBVIEW_REFERENCE_NAME
        )
    }

    fun createReference(key: String, appContext: Context): WebView {
        Timber.d("Create web view reference with key = $key")
        // Replaces any WebView already stored under this key.
        references[key] = createWebView(appContext)
        Timber.d("reference = ${references[key]}")
        return references[key] ?: handleError(key)
    }

    fun removeReference(key: String) = references.remove(key)

    /**
     * Returning Nothing lets it end an elvis chain, and the caller never gets a value back.
     */
    private fun handleError(key: String): Nothing {
        val exception = IllegalStateException("WebView Instance with key = $key is not created")
        Timber.e(exception)
        reportError(exception, WebViewAnalyticEvent.WV_INSTANCE_ERROR)
        throw exception
    }

    private fun createWebView(context: Context): BrilliantWebView =
        BrilliantWebView(context).also {
            it.configure(context)
        }

    /**
     * MATCH_PARENT in both directions makes the view fill whatever container it is added to.
     */
    private fun WebView.configure(context: Context) {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = false
            userAgentString = context.getUserAgent()
        }
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
