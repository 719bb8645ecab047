package com.veltario.coreandroid.views

import android.content.Context
import android.view.MotionEvent
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile

/**
 * A RemotePDFViewPager that downloads the PDF with the document's token (as a Bearer header, like
 * downloadMedia) and drops the pointer-index errors ViewPager throws on multi-touch over zoomed pages.
 */
class StableRemotePDFViewPager(
    context: Context,
    pdfUrl: String,
    listener: DownloadFile.Listener,
    authToken: String? = null
) : RemotePDFViewPager(context, pdfUrl, listener, authToken?.let { mapOf("Authorization" to "Bearer $it") }) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
}
