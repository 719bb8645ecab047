/*
 * Shows a web page inside a WebView that is shared per injection scope and puts it in a fragment
 * with a configurable top bar. The fragment acts as the view for SpaceWebViewPresenter, which
 * tells it when to load a URL, hide the loader, install the JS bridge or send actions to the page.
 * onViewCreated attaches and configures the WebView and sets up the top bar. The WebView stays
 * hidden until hideLoader. onDestroyView detaches it and releases the scope's reference. Every
 * navigation argument is written by newInstance under the same keys the lazy properties read.
 */
package com.veltario.spacewebview

import android.net.Uri
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.compat.userAgent
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.mediapicker.MediaPickerFragment
import com.veltario.coreandroid.mediapicker.MediaPickerType
import com.veltario.coreandroid.mediapicker.requestPhotoWithPermissions
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.webview.WebViewStack
import com.veltario.coreandroid.webview.putCookie
import com.veltario.spacewebview.actions.SpaceMobileAction
import com.veltario.spacewebview.analytics.WebViewAnalyticEvent
import com.veltario.spacewebview.databinding.FragmentSpaceWebviewBinding
import com.veltario.spacewebview.webchromeclient.ActionListener
import com.veltario.spacewebview.webchromeclient.SpaceWebChromeClient
import com.veltario.spacewebview.webviewclient.SpaceJSInterface
import com.veltario.spacewebview.webviewclient.SpaceWebViewClient
import com.veltario.spacewebview.webviewinstance.WebViewInstance
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.topbar.setNavigationIconBack
import com.veltario.uikit.topbar.setNavigationIconClose
import com.talmetec.sendToAnalytic
import androidx.documentfile.provider.DocumentFile
import org.json.JSONObject
import toothpick.config.Module

/**
 * ActionListener lets SpaceWebChromeClient route page file-chooser requests into openFilePicker.
 */
class SpaceWebViewFragment : BaseMvpFragment(), SpaceWebViewView, ActionListener {
    private val path: String by lazy {
        (arguments?.get("PATH") ?: NullPointerException("No argument for key [PATH] in ${javaClass.simpleName}")) as String
    }
    private val needShowTopBar: Boolean by lazy {
        (arguments?.get("NEED_SHOW_TOPBAR") ?: NullPointerException("No argument for key [NEED_SHOW_TOPBAR] in ${javaClass.simpleName}")) as Boolean
    }
    private val title: String by lazy {
        (arguments?.get("TITLE") ?: NullPointerException("No argument for key [TITLE] in ${javaClass.simpleName}")) as String
    }
    private val subtitle: String by lazy {
        (arguments?.get("SUBTITLE") ?: NullPointerException("No argument for key [SUBTITLE] in ${javaClass.simpleName}")) as String
    }
    /**
     * Null when newInstance got no item, because the key is then never written.
     */
    private val actionItem: ActionItem? by lazy { arguments?.getParcelable<ActionItem>("ACTION_ITEM") }
    private val isNavigationClose: Boolean by lazy {
        (arguments?.get("IS_NAVIGATION_CLOSE") ?: NullPointerException("No argument for key [IS_NAVIGATION_CLOSE] in ${javaClass.simpleName}")) as Boolean
    }
    private val isShowWebViewLoader: Boolean by lazy {
        (arguments?.get("IS_SHOW_WEB_VIEW_LOADER") ?: NullPointerException("No argument for key [IS_SHOW_WEB_VIEW_LOADER] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Keys the shared WebView in WebViewInstance, so every fragment in the same injection scope
     * reuses one WebView.
     */
    private val scopeName: String by lazy { injector.scope.name.toString() }
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Reading path here forces its lazy read from the arguments, so the injector can be
            // built only once arguments are set.
            bind(PrimitiveWrapper::class.java).withName(Path::class.java).toInstance(PrimitiveWrapper(path))
        })
    }

    @InjectPresenter lateinit var presenter: SpaceWebViewPresenter
    /**
     * Builds the presenter from the injector's scope, so the presenter gets the path bound above.
     */
    @ProvidePresenter fun providePresenter(): SpaceWebViewPresenter =
        scope.getInstance(SpaceWebViewPresenter::class.java)

    /**
     * Wraps requireView(), so it can be read only after onCreateView has returned a view.
     */
    private val spaceWebView by bind.stuff { FragmentSpaceWebviewBinding.bind(requireView()) }
    private val webViewStack by bind.stuff { WebViewStack(spaceWebView.container) }
    private val spaceWebViewClient by bind.stuff { SpaceWebViewClient(presenter) }
    private val spaceWebChromeClient by bind.stuff { SpaceWebChromeClient(actionListener = this) }

    /**
     * Assigned in onViewCreated and stays null before that, so every use goes through a safe call.
     */
    private var webView: WebView? = null

    /**
     * Entries are mapped from extension to MIME type. For example ".pdf" becomes "pdf" and then
     * "application/pdf". A string the lookup does not know, such as "image/png", is kept as it is.
     * A blank entry is dropped.
     */
    override fun openFilePicker(filePathCallback: ValueCallback<Array<Uri>>?, mimeTypes: Array<String>) {
        val formattedMimeTypes = mimeTypes.map {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.replace(".", "")) ?: it
        }.filter {
            it.isNotBlank()
        }.toTypedArray()

        requestPhotoWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermanentlyDenied = {
                    presenter.onPermissionAlwaysDenied {
                        // Retries with the already formatted types. A MIME string gets null from
                        // the lookup and passes through unchanged.
                        openFilePicker(filePathCallback, formattedMimeTypes)
                    }
                }
            ),
            type = MediaPickerType.PickSpecificDocument(*formattedMimeTypes),
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    sendToAnalytic(WebViewAnalyticEvent.WV_ON_FILES_RECEIVED) { to("filesCount", photos.size) }
                    // The WebView's file chooser is finished only when the callback gets a value.
                    // For that reason onCancel also answers, with an empty array.
                    filePathCallback?.onReceiveValue(photos.map { it.uri }.toTypedArray())
                }
                override fun onCancel() { filePathCallback?.onReceiveValue(arrayOf()) }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_space_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext().applicationContext

        // The application context keeps the shared WebView from holding the activity after this
        // fragment is gone.
        webView = WebViewInstance.getOrCreate(scopeName, context)

        // The shared WebView can fail to attach here; fall back to a new reference.
        try {
            // addView throws if the shared WebView still has a parent. The catch then builds a
            // fresh reference for the same scope and configures it.
            spaceWebView.container.addView(webView)
            webView?.configure()
        } catch (e: Exception) {
            webView = WebViewInstance.createReference(scopeName, context).apply {
                configure()
            }

            spaceWebView.container.addView(webView)
        }

        configureTopBar()
    }

    override fun onDestroyView() {
        // Detaches the WebView before the reference is released, so a later view can attach the
        // shared instance without a parent conflict.
        spaceWebView.container.removeView(webView)
        WebViewInstance.removeReference(scopeName)

        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean = webViewStack.tryGoBack()

    override fun loadUrl(uri: Uri, sessionId: String?) {
        CookieManager.getInstance().apply {
            // Stores the session id as a cookie for the target host before loading, so the first
            // request can send it. A URI without a host gives an empty host string.
            sessionId?.let { putCookie(host = uri.host.orEmpty(), key = "ECO_SID", value = it) }
        }

        // Set before loadUrl so the flag is already in place when the client sees this load.
        spaceWebViewClient.clearHistoryOnNextLoadPage()

        webView?.loadUrl(uri.toString())
    }

    override fun hideLoader() {
        spaceWebView.loaderFrame.setGone()

        // Passes the argument flag to the page, then shows the WebView that configure hid.
        webView?.evaluateJavascript("window.showWebViewLoader = $isShowWebViewLoader;") {}
        webView?.setVisible()
    }

    override fun setJSInterface(spaceJSInterface: SpaceJSInterface) {
        // The page reaches the bridge as window.ReactNativeWebView. Android exposes injected
        // objects only after the next page load.
        webView?.addJavascriptInterface(spaceJSInterface, "ReactNativeWebView")
    }

    override fun sendToWeb(action: SpaceMobileAction, payload: JSONObject) {
        // The payload's JSON text is inlined as a JS object literal. For example, key "x" with
        // payload {"a":1} runs window.onMobileHandler('x', {"a":1}).
        webView?.evaluateJavascript("window.onMobileHandler('${action.key}', $payload)") {}
    }

    override fun showTopBarOverlay(color: ColorDesc) { spaceWebView.topBar.showOverlay(color) }
    override fun hideTopBarOverlay() { spaceWebView.topBar.hideOverlay() }

    override fun openBrowser(browser: Intent) { requireContext().startActivity(browser) }

    private fun configureTopBar() = spaceWebView.topBar.apply {
        // Hides the top bar when needShowTopBar is false.
        setGone( !needShowTopBar )

        if (isNavigationClose) setNavigationIconClose()
        else setNavigationIconBack()

        setTitle(title)
        // An empty subtitle is skipped, so the top bar keeps its default subtitle state.
        subtitle.takeIf { it.isNotEmpty() }?.let { setSubtitle(it) }
        setOnNavigationClickListener { presenter.onBackClick() }

        actionItem?.let {
            // Clicks on the single action item are sent to the presenter.
            setItems(it.toTopBarItem(onClickListener = presenter::onActionClick))
        }
    }

    /**
     * Each WebView that gets attached goes through this step, either the shared one or the
     * fallback, so both use the same clients and user agent. Each starts hidden.
     */
    private fun WebView.configure() {
        this.webViewClient = spaceWebViewClient
        this.webChromeClient = spaceWebChromeClient

        this.settings.userAgentString = requireContext().userAgent

        this.setGone()
    }

    companion object {
        fun newInstance(
            path: String,
            needShowTopBar: Boolean,
            title: String,
            subtitle: String,
            item: ActionItem?,
            isNavigationClose: Boolean,
            isShowWebViewLoader: Boolean
        ) = SpaceWebViewFragment().apply {
            arguments = Bundle().apply {
                putString("PATH", path)
                putBoolean("NEED_SHOW_TOPBAR", needShowTopBar)
                putString("TITLE", title)
                putString("SUBTITLE", subtitle)
                // Leaving out the key makes actionItem read null.
                if (item != null) putParcelable("ACTION_ITEM", item)
                putBoolean("IS_NAVIGATION_CLOSE", isNavigationClose)
                putBoolean("IS_SHOW_WEB_VIEW_LOADER", isShowWebViewLoader)
            }
        }
    }
}
