/*
 * Shows a document either as a zoomable photo or as a paged PDF, with a page counter and an info
 * panel. As a DownloadFile.Listener it reacts to the PDF download. On success it builds an adapter
 * for the file, puts the pager into the PDF layout and sets the counter. On failure it invokes the
 * caller's error callback. Child views are looked up once from view_document, and the adapter is
 * closed when the view leaves the window.
 */
package com.veltario.coreandroid.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.core.stuffs.android.view.addOnPageSelectedListener
import com.veltario.coreandroid.R
import com.veltario.coreandroid.pdf.ExtraPDFPagerAdapter
import com.veltario.uikit.ProgressBar
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.github.chrisbanes.photoview.PhotoView
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import timber.log.Timber

class DocumentView : FrameLayout, DownloadFile.Listener {
    private var pdfLayout: LinearLayout
    private var photoView: PhotoView
    private val photoInfo: LinearLayout
    private var remotePDFViewPager: StableRemotePDFViewPager? = null
    private var adapter: PDFPagerAdapter? = null
    private var pagesCount: CounterView
    /**
     * Empty by default, so onFailure can invoke it even before setDocumentDownloadErrorListener is
     * called.
     */
    private var documentDownloadErrorListener: () -> Unit = {

    }

    private var progress: ProgressBar
    private var documentNameText: TextView
    private var documentCommentText: TextView
    val infoContainer: FrameLayout
    private var viewSwitcher: ViewSwitcher

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.view_document, this)
        photoView = findViewById(R.id.photo_view)
        pdfLayout = findViewById(R.id.pdf_layout)
        pagesCount = findViewById(R.id.pages_count)
        photoInfo = findViewById(R.id.photo_info_container)
        progress = findViewById(R.id.progress)
        documentNameText = findViewById(R.id.document_name_text)
        documentCommentText = findViewById(R.id.document_comment_text)
        infoContainer = findViewById(R.id.documentInfoContainer)

        viewSwitcher = ViewSwitcher(*arrayOf(photoView, pdfLayout))
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    fun setInfoBackgroundColor(color: Int) {
        // color is a color resource id resolved through ContextCompat.getColor, whereas
        // setInfoBackground takes a drawable resource id.
        infoContainer.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    override fun onSuccess(url: String, destinationPath: String) {
        hideProgress()
        // The adapter receives only the file name extracted from the URL; destinationPath is not
        // used here.
        val fileName = FileUtil.extractFileNameFromURL(url)
        adapter = ExtraPDFPagerAdapter(context, fileName) {
        }
        remotePDFViewPager?.adapter = adapter
        remotePDFViewPager?.addOnPageSelectedListener {
            // The selected position is zero-based, so position 0 displays as page 1.
            pagesCount.current = it + 1
        }
        pdfLayout.addView(remotePDFViewPager)

        pagesCount.current = 1
        // Falls back to 0 when the adapter is not a BasePDFPagerAdapter, which makes CounterView
        // hide itself.
        pagesCount.total = getPagesCount()
        setInfoVisibility(true)
    }

    override fun onFailure(e: Exception) {
        // The callback runs before logging; unlike onSuccess, this path does not call
        // hideProgress.
        documentDownloadErrorListener()
        Timber.e(e)
    }

    override fun onProgressUpdate(progress: Int, total: Int) {
        // No-op
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the PDF adapter on detach; the adapter stays null until onSuccess runs.
        adapter?.close()
    }

    fun setOnDocumentClickListener(listener: (() -> Unit)) {
        // Only photoView gets this click listener.
        photoView.setOnClickListener {
            listener()
        }
    }

    /**
     * A non-null argument sets photoInfo visibility, while null toggles it. For example, null with
     * the panel visible hides it and returns false.
     */
    fun setInfoVisibility(visible: Boolean?): Boolean {
        if (visible != null) {
            photoInfo.setVisible(visible)
        } else {
            photoInfo.setVisible(!photoInfo.isVisible)
        }
        return photoInfo.isVisible
    }

    fun setDocumentDownloadErrorListener(listener: (() -> Unit)) {
        documentDownloadErrorListener = listener
    }

    fun hideProgress() {
        progress.setGone()
    }

    fun setInfoBackground(drawable: Int) {
        infoContainer.setBackgroundResource(drawable)
    }

    private fun getPagesCount(): Int {
        return (adapter as? BasePDFPagerAdapter)?.count ?: 0
    }
}
