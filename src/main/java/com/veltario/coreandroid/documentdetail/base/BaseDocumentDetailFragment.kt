/*
 * Shows one document full screen in a dialog, as a PDF (downloaded or local) or as an image, and
 * lets the user flick it away, toggle the controls and save it to the device. Subclasses supply
 * the document, the presenter, two top bar menus and the title text. They start display with
 * loadFile, which calls loadDocument. That method picks a PDF viewer or a Glide image load, and
 * the remote PDF path reports back through onSuccess and onFailure. The shared adapter feeds the
 * page count into every title and is closed in onDestroy. saveDocument sends analytics and then
 * either saves the image through Glide or downloads the file, each behind the media permission.
 */
package com.veltario.coreandroid.documentdetail.base

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.android.fragment.downloadMedia
import com.core.stuffs.android.view.addOnPageSelectedListener
import com.core.stuffs.gallery.SaveImageListener
import com.core.stuffs.gallery.saveImage
import com.core.stuffs.window.setTranslucentStatusBar
import com.core.stuffs.window.showStatusBar
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.R
import com.veltario.coreandroid.databinding.DialogDocumentDetailBinding
import com.veltario.coreandroid.documentdetail.DocumentDetailEvent
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.documentdetail.EmptyMenu
import com.veltario.coreandroid.pdf.ExtraPDFPagerAdapter
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.permissions.runWithPermissions
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.coreandroid.views.StableRemotePDFViewPager
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.safeAddView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.flickdismisslayout.ContentSizeProvider
import com.veltario.uikit.flickdismisslayout.FlickCallbacks
import com.veltario.uikit.flickdismisslayout.FlickGestureListener
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.topbar.TopBarMenu

import es.voghdev.pdfviewpager.library.PDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil

import kotlin.math.abs

abstract class BaseDocumentDetailFragment : BaseMvpDialogFragment(), DownloadFile.Listener, SaveImageListener {

    /**
     * Its url, extension, isLocal flag, name, description and tokens decide every branch below,
     * from display to saving.
     */
    abstract val document: DocumentUi
    abstract val basePresenter: BaseDocumentDetailPresenter

    /**
     * Built from requireView(), so it can only be read once the fragment's view exists.
     */
    private val documentDetail by bind.stuff { DialogDocumentDetailBinding.bind(requireView()) }

    /**
     * The four content states the screen moves between through the display and displayViews calls
     * below.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(*arrayOf(documentDetail.loader, documentDetail.photoView, documentDetail.pdfLayout, documentDetail.placeholder))
    }

    /**
     * Set by loadPdf only for non-local PDFs; the view is attached to pdfLayout in onSuccess, not
     * when it is created.
     */
    private var remotePDFViewPager: StableRemotePDFViewPager? = null
    private var localPDFViewPager: PDFViewPager? = null
    /**
     * Set by onSuccess or loadLocalDocument and read by updateTitle for the page count. It stays
     * null for images, so getTopBarTitle then receives null totalPages.
     */
    private var adapter: PDFPagerAdapter? = null
    /**
     * Starts true because the controls are visible at first; changeControlsVisibility flips it on
     * each tap.
     */
    private var isControlVisibility = true

    /**
     * Null when the document gives no event name, in which case saveDocument sends only the fixed
     * download event.
     */
    private val downloadEvent: BaseAnalyticEvent? by lazy {
        document.downloadAnalyticEventName?.let { analyticEventName: String ->
            object : BaseAnalyticEvent {

                override val eventName: String
                    get() = analyticEventName
            }
        }
    }

    /**
     * Sent only from onErrorSavingImage, so failed image loads and generic downloads do not report
     * it.
     */
    private val downloadErrorEvent: BaseAnalyticEvent? by lazy {
        document.downloadErrorAnalyticEventName?.let { analyticEventName: String ->
            object : BaseAnalyticEvent {

                override val eventName: String
                    get() = analyticEventName
            }
        }
    }

    abstract val topbarMenu: TopBarMenu
    abstract val topbarMenuPlaceholder: TopBarMenu

    abstract fun getTopBarTitle(currentPage: Int, totalPages: Int?): CharSequence

    /**
     * A completed flick dismisses the dialog after the animation's duration, and each move step
     * fades the background through changeBackgroundAlpha.
     */
    private val flickCallbacks by bind.stuff {
        object : FlickCallbacks {

            override fun onFlickDismiss(flickAnimationDuration: Long) {
                postDelayed(flickAnimationDuration, ::dismissAllowingStateLoss)
            }

            override fun onMove(moveRatio: Float) {
                changeBackgroundAlpha(moveRatio)
            }
        }
    }

    /**
     * Both the animation distance and the dismiss threshold are measured from the current height
     * of contentLayout.
     */
    private val contentHeightProvider by bind.stuff {
        object : ContentSizeProvider {

            override fun heightForDismissAnimation(): Int = documentDetail.contentLayout.height

            override fun heightForCalculatingDismissThreshold(): Int = documentDetail.contentLayout.height
        }
    }

    private val flickGestureListener by bind.stuff {
        FlickGestureListener(
            requireContext(),
            contentHeightProvider,
            flickCallbacks,
            false,
            false
        )
    }

    /**
     * Pushes the top bar's content below the status bar, which the dialog draws over. For example,
     * with a 24px status bar and a 56px bar, the top padding becomes 24 and the height 80.
     */
    private fun configureTopbar() {
        val topBar = documentDetail.topBar
        topBar.setOnNavigationClickListener { basePresenter.onBackClick() }

        val statusBarHeight = StatusBarController.getHeight()
        topBar.setPadding(
            topBar.paddingLeft,
            statusBarHeight,
            topBar.paddingRight,
            topBar.paddingBottom
        )

        topBar.layoutParams.height += statusBarHeight
    }

    /**
     * The transparent window background lets changeBackgroundAlpha fade the layout's own
     * backgrounds. The translucent status bar is why configureTopbar adds the status bar height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Translucent status bar
        return Dialog(requireContext(), R.style.DocumentDetailDialog).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setTranslucentStatusBar(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.dialog_document_detail, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        documentDetail.apply {
            super.onViewCreated(view, savedInstanceState)
            flickDismissLayout.setGestureListener(flickGestureListener)
            placeholder.apply {
                setTitleStyle(R.style.Title2_White)
                setTextStyle(R.style.Subhead_White)
            }
        }

        configureTopbar()
    }

    /**
     * Closes whichever PDF adapter was created, local or remote; for images it is null and nothing
     * happens.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.close()
    }

    /**
     * Called when the remote PDF has downloaded. The adapter is built from the file name taken
     * from the url, and tapping a page toggles the controls. The viewer is then attached, and the
     * title gets its page count.
     */
    override fun onSuccess(url: String, destinationPath: String?) {
        safeAction {
            viewSwitcher.display(documentDetail.pdfLayout)
            adapter = ExtraPDFPagerAdapter(
                requireContext(),
                FileUtil.extractFileNameFromURL(url),
            ) { changeControlsVisibility() }
            remotePDFViewPager?.apply {
                adapter = this@BaseDocumentDetailFragment.adapter
                addOnPageSelectedListener {
                    updateTitle(it)
                }
                documentDetail.pdfLayout.safeAddView(this)
            }

            onContentShowed()
            updateTitle()
        }
    }

    /**
     * Download progress is not shown.
     */
    override fun onProgressUpdate(progress: Int, total: Int) {
    }

    /**
     * Any download failure gets the plain non-network error, without the retry button.
     */
    override fun onFailure(e: Exception) {
        safeAction {
            showError(false)
        }
    }

    /**
     * The save callback can arrive after the fragment is detached, when requireContext would
     * throw, so the toast is skipped then.
     */
    override fun onImageSaved() {
        if(isAdded){
            Toast.makeText(requireContext(), R.string.tickets_document_saved, Toast.LENGTH_LONG).show()
        }
    }

    override fun onErrorSavingImage(exception: Exception) {
        if(isAdded){
            Toast.makeText(
                requireContext(),
                R.string.shared_document_error_save,
                Toast.LENGTH_LONG
            ).show()
            downloadErrorEvent?.let { AnalyticsInteractor.sendEvent(it) }
        }
    }

    /**
     * Both analytics events are sent before the checks, so they fire even when nothing is saved. A
     * downloadable document goes to the image path whatever its url. Otherwise a non-blank url is
     * downloaded with the token, and a blank one does nothing.
     */
    protected fun saveDocument(token: String? = null) {
        AnalyticsInteractor.sendEvent(DocumentDetailEvent.TICKET_DOCS_DOWNLOAD_DOC)
        downloadEvent?.let { AnalyticsInteractor.sendEvent(it) }

        if (document.isDownloadable()) {
            downloadPhoto()
        } else if (document.url.isNotBlank()) {
            downloadAnyType(token)
        }
    }

    /**
     * Clears the menu and hides the info panel. Only the network case adds a retry button, and
     * that button calls the presenter.
     */
    protected fun showError(isNetworkError: Boolean) {
        with(documentDetail) {
            topBar.setMenu(EmptyMenu())
            viewSwitcher.display(placeholder)
            documentInfoContainer.setGone()
            placeholder.fill(
                if (isNetworkError) {
                    PlaceholderUi(
                        titleRes = R.string.shared_network_error,
                        textRes = R.string.errors_network,
                        centerButtonTextRes = R.string.shared_retry,
                        onCenterButtonClick = basePresenter::onStubErrorActionClick
                    )
                } else {
                    PlaceholderUi(textRes = R.string.shared_failed_to_display_file)
                }
            )
        }
    }

    /**
     * Entry point for subclasses. A non-displayable document gets the placeholder menu and an
     * "unavailable" placeholder instead of any loading. The photo click listener is set for PDFs
     * too.
     */
    protected fun loadFile() {
        with(documentDetail) {
            if (document.isDisplayable()) {
                updateTitle()
                loadDocument()
                photoView.setOnClickListener { changeControlsVisibility() }
            } else {
                documentInfoContainer.setGone()
                documentDetail.topBar.setMenu(topbarMenuPlaceholder)
                placeholder.fill(
                    PlaceholderUi(
                        titleRes = R.string.shared_view_unavailable,
                        textRes = R.string.shared_view_unavailable_in_mobile
                    )
                )
                viewSwitcher.display(placeholder)
            }
        }
    }

    protected fun showLoader() {
        viewSwitcher.display(documentDetail.loader)
    }

    /**
     * Loads the url as a bitmap once the media permission is granted, then saves it with this
     * fragment as listener, so onImageSaved or onErrorSavingImage follows. A permanent denial goes
     * to the presenter.
     */
    protected fun downloadPhoto() {
        runWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermanentlyDenied = { basePresenter.onPermissionAlwaysDenied() }
            )
        ) {
            with(requireContext()) {
                VeltarioGlide
                    .with(this)
                    .asBitmap()
                    .load(document.url)
                    .into(object : SimpleTarget<Bitmap>() {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            this@BaseDocumentDetailFragment.run {
                                // The last dot-separated part is dropped: "scan.v2.jpg" splits
                                // into three parts, subList(0, 2) keeps two and gives "scan.v2". A
                                // null name or a name with no dot gives an empty string.
                                saveImage(
                                    context = this@with,
                                    image = resource,
                                    name = (document.name ?: "").split(".").subList(0, (document.name ?: "").split(".").lastIndex).joinToString("."),
                                    listener = this@BaseDocumentDetailFragment
                                )
                            }
                        }

                        // A failed bitmap load shows the save error toast but sends no analytics
                        // event.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            if(isAdded){
                                Toast.makeText(requireContext(), R.string.shared_document_error_save, Toast.LENGTH_LONG).show()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Uses the same permission flow as downloadPhoto. Only urls passing isFullUrl are handed to
     * downloadMedia with the name, its extension and the optional token.
     */
    private fun downloadAnyType(token: String?) {
        runWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermanentlyDenied = { basePresenter.onPermissionAlwaysDenied() }
            )
        ) {
            if(isFullUrl(document.url)){
                downloadMedia(document.url, document.getNameWithExtension(), token)
            }else{
                Toast.makeText(requireContext(), R.string.shared_document_error_save, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Runs through post on each move step. The top bar and info panel fade three times faster than
     * the backgrounds. For moveRatio 0.2, they get alpha 0.4, and the backgrounds get 0.8 × 255 =
     * 204. From a ratio of 1/3 on, in either direction because of abs, the bar is fully
     * transparent. mutate gives each drawable its own state, so the alpha change does not reach
     * other users of the same resource.
     */
    private fun changeBackgroundAlpha(moveRatio: Float) = post {
        val alphaRatioForBackground = 1.0F - minOf(1.0F, abs(3 * moveRatio))
        val alphaRatioForTopBar = 1.0F - minOf(1.0F, abs(moveRatio))
        val alphaForDrawable = (alphaRatioForTopBar * 255).toInt()

        documentDetail.run {
            topBar.alpha = alphaRatioForBackground
            documentInfoContainer.alpha = alphaRatioForBackground
            contentLayout.background?.mutate()?.alpha = alphaForDrawable
            placeholder.background?.mutate()?.alpha = alphaForDrawable
            requireView().background?.mutate()?.alpha = alphaForDrawable
        }
    }

    /**
     * The description row is enabled only for a non-blank description. The extension check is an
     * exact, case-sensitive match on "pdf", and every other value goes to the image path.
     */
    private fun loadDocument() {
        with(documentDetail) {
            documentInfo.decorateTextFirst {
                setText(document.name)
            }

            documentInfo.setTextSecondEnabled(!document.description.isNullOrBlank()) {
                setText(document.description ?: "")
                setTextAppearance(R.style.Tiny_SecondaryWhite)
            }
        }



        if (document.extension == "pdf") {
            loadPdf(document.url, document.isLocal)
        } else {
            loadPhoto(document.url)
        }
    }

    /**
     * Hides or shows the info panel, top bar and status bar together, driven by PDF page taps and
     * photo taps.
     */
    private fun changeControlsVisibility() {
        safeAction {
            isControlVisibility = !isControlVisibility
            documentDetail.run {
                documentInfoContainer.setVisible(isControlVisibility)
                topBar.setVisible(isControlVisibility)
                dialog?.window?.showStatusBar(isControlVisibility)
            }
        }
    }

    private fun loadPdf(url: String, isLocalDocument: Boolean) {
        // Removes any previous viewer so a reload does not stack pages.
        documentDetail.pdfLayout.removeAllViews()
        if (isLocalDocument) {
            loadLocalDocument(url)
        } else if (!isLocalDocument) {
            // The token-taking constructor is used only when authToken is non-null. This fragment
            // is passed as the download listener, so the result arrives in onSuccess or onFailure.
            remotePDFViewPager =
                if (document.authToken != null) {
                    StableRemotePDFViewPager(requireContext(), url, this, document.authToken)
                } else {
                    StableRemotePDFViewPager(requireContext(), url, this)
                }
        }
    }

    /**
     * A local file needs no download, so the viewer and adapter are built from the same path and
     * attached at once, followed by the same steps as onSuccess.
     */
    private fun loadLocalDocument(url: String) {
        localPDFViewPager = PDFViewPager(context, url)
        adapter = PDFPagerAdapter(context, url)
        localPDFViewPager?.apply {
            adapter = this@BaseDocumentDetailFragment.adapter
            addOnPageSelectedListener {
                updateTitle(it)
            }
            documentDetail.pdfLayout.safeAddView(this)
        }

        onContentShowed()
        updateTitle()
    }

    /**
     * Defaults to page 0 when no page has been selected yet.
     */
    private fun updateTitle(current: Int = 0) = with(documentDetail) {
        topBar.setTitle(getTopBarTitle(current, adapter?.count))
    }

    /**
     * The photo view and loader are both passed to displayViews before the request. Only success
     * switches to the photo view alone, and failure shows the error placeholder.
     */
    private fun loadPhoto(url: String) {
        viewSwitcher.displayViews(documentDetail.photoView, documentDetail.loader)

        VeltarioGlide
            .with(requireContext())
            .load(url)
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    safeAction {
                        showError(false)
                    }
                    // Returning false leaves Glide's default handling in place, so the target
                    // still receives the error or the image.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    safeAction {
                        viewSwitcher.display(documentDetail.photoView)
                        onContentShowed()
                    }
                    return false
                }
            })
            .apply(RequestOptions().centerInside())
            .into(documentDetail.photoView)
    }

    /**
     * Shows the info panel and sets the menu. A document with isBtnSave set gets
     * topbarMenuPlaceholder, and all others get topbarMenu.
     */
    private fun onContentShowed() = with(documentDetail) {
        documentInfoContainer.setVisible()
        topBar.setMenu(if (document.isBtnSave) topbarMenuPlaceholder else topbarMenu)
    }

    /**
     * Any url starting with "http" passes, https included. Relative or file paths fail, and
     * downloadAnyType shows the error toast for them.
     */
    private fun isFullUrl(url: String) = url.startsWith("http") || url.startsWith("https")

}
