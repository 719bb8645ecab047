/*
 * WebView subclass whose constructors pass the context through getProperContext, which returns it
 * unchanged. Its companion also has a helper that builds and discards one WebView, logging any
 * exception through Timber instead of throwing.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import timber.log.Timber

open class BrilliantWebView : WebView {

    companion object {
        /**
         * Creates a throwaway [WebView] with the given context; any failure is logged.
         */
        fun fixWebView(applicationContext: Context) {
            try {
                WebView(applicationContext)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        private fun getProperContext(context: Context): Context = context
    }

    constructor(context: Context) : super(getProperContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(getProperContext(context), attrs)
}
