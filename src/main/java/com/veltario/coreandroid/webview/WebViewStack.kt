/*
 * Keeps the container's WebViews as a stack, seeded from its WebView children in child order, so
 * the last child is the top. Going back uses up the top view's history before that view is closed.
 */
package com.veltario.coreandroid.webview

import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.view.children

/**
 * Стек вебвьюшек.
 */
internal class WebViewStack(
    private val container: ViewGroup
) {
    private val stack = mutableListOf<WebView>()

    init {
        stack.addAll(
            container
                .children
                .filterIsInstance<WebView>()
        )
    }

    fun remove(webView: WebView): Boolean {
        val result = stack.remove(webView)
        container.removeView(webView)
        return result
    }

    /**
     * Returns false only when the stack is empty or its single WebView has no history. The last
     * remaining WebView is never removed here.
     */
    fun tryGoBack(): Boolean {
        val topWebView = stack.lastOrNull()
        if (topWebView == null) {
            return false
        } else {
            if (topWebView.canGoBack()) {
                topWebView.goBack()
            } else {
                if (stack.size == 1) {
                    return false
                } else {
                    remove(topWebView)
                }
            }

            return true
        }
    }

    companion object
}
