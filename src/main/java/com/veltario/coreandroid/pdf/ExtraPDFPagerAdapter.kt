/*
 * Extends the pdfviewpager PDF adapter in two ways: each page view reports clicks to a
 * caller-supplied handler, and the library's bitmap pool is replaced by one that scales bitmaps to
 * the display and clears them to white. init first runs the parent's setup, then replaces
 * bitmapContainer using parameters read from the first page. instantiateItem builds each page
 * through the parent and attaches the click listener afterward.
 */
package com.veltario.coreandroid.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.blur.scaledByDisplayMetrics
import com.veltario.coreandroid.R
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.adapter.PdfRendererParams
import es.voghdev.pdfviewpager.library.adapter.SimpleBitmapPool
import es.voghdev.pdfviewpager.library.subscaleview.SubsamplingScaleImageView

class ExtraPDFPagerAdapter(
    context: Context,
    pdfPath: String,
    private val onPageClick: (View) -> Unit
) : PDFPagerAdapter(context, pdfPath) {
    override fun init() {
        super.init()
        try {
            val params = extractPdfParamsFromFirstPage(renderer, renderQuality)
            bitmapContainer = CustomBitmapPool(context, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class CustomBitmapPool(
        private val context: Context,
        params: PdfRendererParams
    ) :
        SimpleBitmapPool(params) {
        /**
         * Takes the parent's pooled bitmap for the position and rescales it with
         * scaledByDisplayMetrics. It then fills it with white, so each page is drawn on an opaque
         * blank background.
         */
        override fun get(position: Int): Bitmap? {
            val bitmap = super.get(position)
            return bitmap.scaledByDisplayMetrics(context).apply {
                eraseColor(Color.WHITE)
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The as? cast and the ?. calls skip the listener when the item is not a View or has no
        // subsamplingImageView. The item is returned unchanged either way.
        val imageLayout = super.instantiateItem(container, position)
        (imageLayout as? View)?.findViewById<SubsamplingScaleImageView>(R.id.subsamplingImageView)
            ?.setOnClickListener {
                onPageClick.invoke(it)
            }

        return imageLayout
    }
}
