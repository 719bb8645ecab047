/*
 * Shows a video page in a full-screen dialog WebView and switches between the progress bar, the
 * page, a full-screen container and two error stubs through one ViewSwitcher. The presenter drives
 * the screen through the VideoView callbacks, such as loadUrl, showProgress, the network stub,
 * full-screen and rotation. The WebViewClient checks each finished page. YouTube hosts are shown
 * as they are, and other pages must contain a video element, after which the page player is asked
 * to switch to the P720 source. On HTTP errors the current resolution is marked as failed and the
 * next unfailed one is tried, until none is left and the unavailable stub appears. The
 * WebChromeClient moves the page's own full-screen view into the container and reports the change
 * to the presenter.
 */
package com.veltario.objectsui.video

import android.app.Dialog
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.objectsui.R
import com.veltario.uikit.BrilliantWebView
import com.veltario.uikit.StubView
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.fillAsNetworkError
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible

class VideoFragment : BaseMvpDialogFragment(), VideoView {

    companion object {

        /**
         * Bundle key written by newInstance and read back by url.
         */
        private const val VIDEO_URL = "VIDEO_URL"

        fun newInstance(videoUrl: String) = VideoFragment().apply {
            arguments = Bundle().apply {
                putString(VIDEO_URL, videoUrl)
            }
        }

        /**
         * Matches only on a host substring, so youtube.com, m.youtube.com and youtu.be all count,
         * while a string with no parsable host, such as a relative path, gives false.
         */
        fun String.isYoutubeLink(): Boolean {
            val host = Uri.parse(this).host
            return host != null && (host.contains("youtube") || host.contains("youtu.be"))
        }

    }

    /**
     * Set by the presenter binder's bind; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: VideoPresenter

    fun providePresenter(): VideoPresenter {
        return scope.getInstance(VideoPresenter::class.java)
    }

    /**
     * One record per resolution for the WebViewClient; errorReceived becomes true once an HTTP
     * error arrives while that resolution is the player's current version, so it is never chosen
     * again.
     */
    internal class SourceCheck(
        val portalResolution: PortalResolution,
        var errorReceived: Boolean = false
    )

    /**
     * A getter rather than a stored value, so the color is resolved again on each access and needs
     * an attached context.
     */
    private val blackColor get() = ColorDesc.bgMultimedia.create(requireContext())
    /**
     * A missing argument throws NullPointerException naming the key and class, and a non-String
     * value throws ClassCastException on first access.
     */
    private val url: String by lazy {
        (arguments?.get(VIDEO_URL)
            ?: throw NullPointerException("No argument for key [$VIDEO_URL] in ${javaClass.simpleName}")) as String
    }
    /**
     * Chooses the branch in onPageFinished and turns resolveHttpError into a no-op.
     */
    internal val isYoutube by lazy { url.isYoutubeLink() }

    private val toolbar: Toolbar by bind(R.id.videoToolbar)
    private val webView: BrilliantWebView by bind(R.id.videoWebView)
    private val fullScreenContainer: FrameLayout by bind(R.id.videoFullScreenContainer)
    private val stub: StubView by bind(R.id.videoStub)
    private val fashionStub: StubView by bind(R.id.videoFashionStub)
    private val progress: ProgressBar by bind(R.id.videoProgressBar)
    /**
     * Holds the five views that the display calls in this class choose between.
     */
    internal val viewSwitcher by bind.stuff { ViewSwitcher(webView, fullScreenContainer, stub, fashionStub, progress) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video, container, false)

    /**
     * The status bar is black from creation, matching the loading state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.ModalTheme).apply {
        window?.statusBarColor = blackColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Retaining the instance keeps the fragment and its presenter across configuration
        // changes, such as rotations allowed by changeRotationMode.
        retainInstance = true
        toolbar.setNavigationOnClickListener { presenter.onBack() }
        // The clients are installed before presenter.onViewCreated, so a load started from there
        // is already observed by them.
        configWebView()
        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        webView.apply {
            removeAllViews()
            clearHistory()
            clearCache(true)
            destroy()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores portrait on final destruction, undoing a full-sensor setting from
        // changeRotationMode.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    override fun loadUrl() {
        webView.loadUrl(url)
    }

    override fun showProgress() {
        makeToolbarBlack()
        viewSwitcher.display(progress)
    }

    override fun showNetworkErrorStub() {
        makeToolbarModal()
        fashionStub.fillAsNetworkError(presenter)
        viewSwitcher.display(fashionStub)
    }

    override fun changeFullscreenMode(isEnabled: Boolean) {
        requireDialog().window?.decorView?.apply {
            systemUiVisibility = if (isEnabled) {
                // The whole flag value is replaced, so disabling leaves only LAYOUT_STABLE and
                // clears both immersive flags.
                SYSTEM_UI_FLAG_IMMERSIVE_STICKY or SYSTEM_UI_FLAG_FULLSCREEN
            } else SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun changeRotationMode(isEnabled: Boolean) {
        requireActivity().requestedOrientation = if(isEnabled) SCREEN_ORIENTATION_FULL_SENSOR else SCREEN_ORIENTATION_PORTRAIT
    }

    private fun configWebView() {
        webView.setBackgroundColor(blackColor)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.webViewClient = object : WebViewClient() {

            // pageFinished decides whether an HTTP error is handled at once or deferred; errorCode
            // only records that one arrived early, and a later early error overwrites the stored
            // status.
            private var pageFinished = false
            private var errorCode: Int? = null

            // One toast is reused, so repeated errors replace its text instead of queuing new
            // toasts.
            private val toastMissResolution = Toast.makeText(
                requireContext(),
                null,
                Toast.LENGTH_SHORT
            )
            // Built in PortalResolution declaration order, which is the order in which fallbacks
            // are tried.
            private val sourceChecks = PortalResolution.values().map { SourceCheck(it) }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageFinished = true

                if (isYoutube) showYoutubeContent()
                else reviseContent()
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)

                // Responses for this report endpoint are ignored, so they never count as a video
                // failure.
                val isVeltaRioCspReportAction = request?.url?.toString() == "https://video.portal.example/csp-report"

                if (isVeltaRioCspReportAction) return

                // Errors that arrive before the page finishes are only stored here;
                // showVeltarioContent handles them after the video element check.
                if (pageFinished) resolveHttpError()
                else errorCode = errorResponse?.statusCode
            }

            // evaluateJavascript returns the result JSON-encoded, so a boolean true arrives as the
            // string "true"; "false", "null" or anything else leads to the unavailable stub.
            private fun reviseContent() {
                webView.evaluateJavascript("""
                    document.getElementsByTagName('video').length > 0
                """.trimIndent()) { isSourceValid ->
                    if (isSourceValid == "true") showVeltarioContent()
                    else showVideoUnavailableError()
                }
            }

            private fun showVeltarioContent() {
                makeToolbarBlack()
                viewSwitcher.display(webView)

                // An error stored before the page finished skips the P720 attempt and goes
                // straight to the fallback logic.
                if (errorCode != null) resolveHttpError()
                else tryChangeResolution()
            }

            private fun tryChangeResolution() {
                val highestResolution = PortalResolution.P720
                // Calls the page's playerTest.changeVideoSource with the first link inside the
                // element matched by the resolution's selector.
                val changeResolutionCommand = "javascript:playerTest.changeVideoSource(document.querySelector('${highestResolution.resolutionClass}').getElementsByTagName('a')[0])"
                webView.loadUrl(changeResolutionCommand)
            }

            private fun showYoutubeContent() {
                makeToolbarModal()
                viewSwitcher.display(webView)
            }

            private fun resolveHttpError() {
                if (isYoutube) return

                // The text arrives as a JSON string literal, so substring(1, length - 1) strips
                // the quotes; for example, "abc" with quotes is 5 characters and becomes abc.
                webView.evaluateJavascript("document.getElementsByClassName('html-player-current-version')[0].textContent") { rawValue ->
                    val resolution = rawValue?.substring(1, rawValue.length - 1)

                    toastMissResolution.setText(
                        getString(R.string.video_missing_permission, resolution)
                    )
                    toastMissResolution.show()

                    // Marks only a resolution whose resolutionName equals the player's current
                    // version; if none matches, nothing is marked.
                    sourceChecks.find { it.portalResolution.resolutionName == resolution }?.errorReceived = true

                    // Picks the first unfailed resolution in declaration order, so if only the
                    // first has failed, the second is requested; when every one has failed, the
                    // unavailable stub is shown.
                    sourceChecks.find { !it.errorReceived }?.portalResolution?.let { resolution ->
                        val changeVideoCommand = "javascript:playerTest.changeVideoSource(document.querySelector('${resolution.resolutionClass}').getElementsByTagName('a')[0])"
                        webView.loadUrl(changeVideoCommand)
                    } ?: showVideoUnavailableError()
                }
            }

        }
        webView.webChromeClient = object : WebChromeClient() {
            private var customView: View? = null
            private var customCallback: CustomViewCallback? = null

            // The callback is kept so onHideCustomView can tell the WebView that the custom view
            // is gone.
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                view.setBackgroundColor(blackColor)
                customView = view
                customCallback = callback
                fullScreenContainer.addView(customView)
                toolbar.setGone()
                viewSwitcher.display(fullScreenContainer)
                presenter.setFullscreenEnabled(true)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()

                // Undoes onShowCustomView step by step, then calls onCustomViewHidden so the
                // WebView can take back playback, and clears both references.
                fullScreenContainer.removeView(customView)
                toolbar.setVisible()
                viewSwitcher.display(webView)
                presenter.setFullscreenEnabled(false)

                customView = null
                customCallback?.onCustomViewHidden()
                customCallback = null
            }
        }
    }

    /**
     * Gives the toolbar a title and the themed modal color, with a matching status bar; used for
     * YouTube pages and error stubs.
     */
    internal fun makeToolbarModal() {
        toolbar.apply {
            val color = ColorDesc.Attribute(R.attr.colorModalToolbar).create(context)
            title = getString(R.string.video_heading)
            setBackgroundColor(color)
            requireDialog().window?.statusBarColor = color
        }
    }

    /**
     * Gives the toolbar no title and black bars; used while loading and while a non-YouTube video
     * is shown.
     */
    internal fun makeToolbarBlack() {
        toolbar.apply {
            title = String.empty()
            setBackgroundColor(blackColor)
            requireDialog().window?.statusBarColor = blackColor
        }
    }

    /**
     * The stub's action opens url outside the app through tryOpenUrlLink.
     */
    internal fun showVideoUnavailableError() {
        makeToolbarModal()
        stub.fill(
            R.string.shared_video_not_available,
            R.string.video_not_available_go_to_site,
            actionTextRes = R.string.shared_go_to_site,
            action = { requireContext().tryOpenUrlLink(url) },
            icon = R.drawable.ic_baseline_play_arrow,
            iconTintDesc = ColorDesc.iconNormal
        )
        viewSwitcher.display(stub)
    }

}
