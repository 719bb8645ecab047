/*
 * Shows one news item: a header cell, title, attachments link, an HTML body in a WebView built in
 * code, and a paged comment list with a message bar. The news id comes from the fragment arguments
 * written by newInstance and is bound into the Toothpick scope under NewsId, so the presenter
 * resolved from that scope receives it. The presenter drives the screen through the NewsView
 * callbacks (showProgress, render, renderComments, showErrorStub and others), and user actions are
 * passed back to it. The WebView is created in onViewCreated, set up on each render and destroyed
 * in onDestroyView, so render must run only while the view exists.
 */
package com.mirarel.features.news.detail

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.basemvp.MvpAppCompatActivity
import com.veltario.uikit.BrilliantWebView
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentNewsSpaceBinding
import com.mirarel.dataspace.news.NewsUi
import com.mirarel.features.news.detail.comments.NewsCommentsAdapter
import com.mirarel.features.news.detail.comments.NewsCommentsLoadingDelegate
import com.mirarel.features.news.detail.comments.NewsCommentsLoadingErrorDelegate
import com.mirarel.features.news.detail.comments.NewsCommentsState
import com.mirarel.features.news.di.NewsId
import kotlin.math.roundToInt
import toothpick.config.Module

class NewsFragment : BaseMvpFragment(), NewsView {

    /**
     * Moxy creates this field through providePresenter instead of constructing it directly.
     */
    @InjectPresenter
    lateinit var presenter: NewsPresenter

    /**
     * Taking the presenter from the fragment's scope gives it access to the NewsId binding that
     * the injector installs.
     */
    @ProvidePresenter
    fun providePresenter(): NewsPresenter = getScope().getInstance(NewsPresenter::class.java)

    /**
     * Read lazily on first access, so the arguments must already hold this key as a Long by then.
     * If the key is missing, this throws with the fragment's class name in the message.
     */
    private val id: Long by lazy {
        (arguments?.get(KEY_IS_NEW_NEWS)
            ?: throw NullPointerException("No argument for key [$KEY_IS_NEW_NEWS] in ${this.javaClass.simpleName}")) as Long
    }

    /**
     * Reading id inside this block means the arguments must be set before the injector runs.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        Module().apply {
            val wrapper = PrimitiveWrapper(id)
            bind(PrimitiveWrapper::class.java).withName(NewsId::class.java).toInstance(wrapper)
        }.let {
            installModules(it)
        }
    }


    /**
     * Uses requireView, so it is valid only after onCreateView has returned a view.
     */
    private val news by bind.stuff { FragmentNewsSpaceBinding.bind(requireView()) }

    /**
     * A new instance is created for each view in onViewCreated and destroyed in onDestroyView.
     * render uses it, so it must not be called before onViewCreated.
     */
    private lateinit var content: BrilliantWebView

    private val commentsAdapter: NewsCommentsAdapter by bind.stuff {
        NewsCommentsAdapter(presenter)
    }

    /**
     * A page size of 20 is passed to the listener, and each further page is requested from the
     * presenter.
     */
    private val scrollListener: PagingListener by bind.stuff {
        PagingListener(
            pageSize = 20,
            adapter = commentsAdapter,
            loadPage = { presenter.loadNewPage() }
        )
    }

    /**
     * These three views are the only ones later passed to display.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(news.loaderContainer, news.placeholder, news.newsScrollContainer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_news_space, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(news) {
            // Built on the application context with WRAP_CONTENT height and placed in newsBodyTv.
            // moveToCommentsStart measures newsBodyTv to find where the body ends.
            content = BrilliantWebView(requireContext().applicationContext).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }

            (requireActivity() as MvpAppCompatActivity).delegate.applyDayNight()

            newsBodyTv.addView(content)

            topbar.setOnNavigationClickListener { presenter.onBackClick() }
            // The loader stays visible until onPageFinished hides it after the HTML has loaded.
            loaderContainer.setVisible()
            configureRecycler()
        }
    }

    override fun onDestroyView() {
        // The clients are replaced first, so no callback touches the fragment's views while the
        // WebView is torn down. Loading then stops, the WebView is detached from its parent and
        // destroyed, all before super.onDestroyView.
        content.webViewClient = WebViewClient()
        content.webChromeClient = null
        content.stopLoading()
        (content.parent as? ViewGroup)?.removeView(content)
        content.destroy()
        super.onDestroyView()
    }

    /**
     * Each call sets up the whole screen again, including fresh click listeners and WebView
     * clients, and reloads the HTML body.
     */
    override fun render(newsUi: NewsUi) {
        with(news) {
            topbar.setTitle(newsUi.title)

            viewSwitcher.display(newsScrollContainer)

            newsInfo.decorateTextFirst { setText(newsUi.date) }
            newsInfo.decorateTextSecond { setText(newsUi.authorFio) }

            newsInfo.decorateItemImageBox(CellV2ItemPlace.LEFT) {
                loadAvatar(
                    AvatarParams.x40(
                        url = newsUi.authorAvatar,
                        fio = newsUi.authorFio
                    )
                )
            }

            title.text = newsUi.title

            // The attachments row is hidden when the news has no attachments.
            newsAttachments.setGone(newsUi.attachments.isEmpty())

            // Ignores repeated clicks within 2 seconds
            newsAttachments.setOnClickListener(object : View.OnClickListener {
                // Each render creates a new listener, so the timestamp starts at 0 again. Example:
                // a click at 5000 ms passes (5000 - 0 ≥ 2000); a click at 6500 ms is dropped (1500
                // < 2000); a click at 7100 ms passes.
                private var lastClickTime: Long = 0

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.openNewsAttachments(newsUi.id)
                }
            })

            content.webViewClient = object : WebViewClient() {
                // Every navigation is handed to tryOpenUrlLink, and returning true keeps the
                // WebView from loading it itself. A null url is passed on as an empty string.
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    requireContext().tryOpenUrlLink(url ?: "")
                    return true
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    news.loaderContainer.setGone()
                }
            }

            content.webChromeClient = object : WebChromeClient() {
                override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                    super.onShowCustomView(view, callback)
                    // Only FrameLayout custom views are shown. The view is stored so
                    // onHideCustomView can remove it, and the scroll content, the activity's
                    // bottom navigation and the container padding are cleared so the view fills
                    // the screen.
                    if (view is FrameLayout) {
                        fullscreenView = view
                        newsFullScreenContainer.addView(fullscreenView)
                        newsFullScreenContainer.setVisible()
                        newsScrollContainer.setGone()
                        val bottomNavigation =
                            requireActivity().findViewById<View>(R.id.navigation)
                        bottomNavigation.setGone()
                        requireActivity().findViewById<FrameLayout>(R.id.container).setPadding(0, 0, 0, 0)
                    }
                }

                // Console messages starting with "Open" carry an image to open
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    // Example: the message "Open img/a.png" sends "img/a.png" to openImage.
                    // Returning true marks every console message as handled, whether or not it
                    // starts with "Open".
                    val message = consoleMessage?.message() ?: ""
                    if (message.startsWith("Open")) {
                        presenter.openImage(message.substringAfter("Open").trim())
                    }
                    return true
                }

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    // Uses the view stored by onShowCustomView, so this expects a prior show. It
                    // then undoes each step of the show and restores the bottom padding to
                    // action_bar_size.
                    newsFullScreenContainer.removeView(fullscreenView)
                    newsFullScreenContainer.setGone()
                    newsScrollContainer.setVisible()
                    val bottomNavigation = requireActivity().findViewById<View>(R.id.navigation)
                    bottomNavigation.setVisible()
                    requireActivity().findViewById<FrameLayout>(R.id.container).setPadding(
                        0,
                        0,
                        0,
                        this@NewsFragment.resources.getDimension(R.dimen.action_bar_size).toInt()
                    )
                }
            }

            content.settings.apply {
                // Scripts in the body are what produce the console messages handled above.
                javaScriptEnabled = true
            }

            content.isHorizontalScrollBarEnabled = false

            // The body is loaded straight from newsUi.text as UTF-8 HTML, with a null base URL and
            // a null history URL.
            content.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            content.loadDataWithBaseURL(
                null,
                newsUi.text,
                "text/html; charset=UTF-8",
                "UTF-8",
                null
            )

            // The comment input is hidden when the news does not allow chat.
            messageBar.setGone(!newsUi.chatAllowed)
            // Null or blank text is never sent.
            messageBar.setOnSendClickListener { text ->
                text?.toString()?.let {
                    if (it.isNotBlank()) {
                        presenter.sendComment(it)
                    }
                }
            }
            // The send icon starts disabled and is then enabled only while the field holds
            // non-blank text.
            messageBar.disableSendIcon()
            messageBar.setOnAfterTextChangedListener {
                if (!it.isNullOrBlank()) {
                    messageBar.enableSendIcon()
                } else {
                    messageBar.disableSendIcon()
                }
            }
        }
    }

    /**
     * Each state replaces the adapter's whole list. Loading and Error show a single marker item,
     * and Disabled only hides the container.
     */
    override fun renderComments(newsUi: NewsCommentsState) {
        when (newsUi) {
            is NewsCommentsState.Disabled -> news.commentsContainer.setGone()
            is NewsCommentsState.Loading -> {
                news.commentsContainer.setVisible()
                commentsAdapter.replaceItems(
                    listOf(NewsCommentsLoadingDelegate.NewsCommentsLoading)
                )
            }
            is NewsCommentsState.Content -> {
                news.commentsContainer.setVisible()
                news.commentsTitle.decorateTextFirst {
                    // The count shown is newsUi.commentsSize, not the size of the loaded list.
                    setText(getString(R.string.news_number_of_comments, newsUi.commentsSize))
                }
                commentsAdapter.replaceItems(
                    newsUi.comments,
                    isMoreData = true,
                    isScrollDown = true
                )
            }
            is NewsCommentsState.Error -> {
                news.commentsContainer.setVisible()
                commentsAdapter.replaceItems(
                    listOf(NewsCommentsLoadingErrorDelegate.NewsCommentsLoadingError)
                )
            }
        }
    }

    override fun clearCommentInput() {
        // Focus is dropped before the field is cleared.
        dropFocus()
        news.messageBar.clearTextField()
    }

    /**
     * Scrolls to the bottom edge of the body. For example, y = 300 and height = 1200 give a scroll
     * to 1500.
     */
    override fun moveToCommentsStart() {
        with(news) {
            newsScrollContainer.scrollTo(
                0,
                (newsBodyTv.y + newsBodyTv.height).roundToInt()
            )
        }
    }

    override fun fillAlert(ui: AlertUi) {
        news.alert.fill(ui)
    }

    override fun showErrorStub(error: Throwable) {
        with(news) {
            // Network errors get the network placeholder, and every other error gets the service
            // placeholder. Both receive the presenter.
            if (error.isNetworkError()) {
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            }
            viewSwitcher.display(placeholder)
        }
    }

    override fun showProgress() {
        viewSwitcher.display(news.loaderContainer)
    }

    /**
     * Called once from onViewCreated, which attaches the adapter and the paging listener to the
     * same list.
     */
    private fun configureRecycler() {
        news.commentsRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = commentsAdapter
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Set only in onShowCustomView.
     */
    private lateinit var fullscreenView: View

    companion object {

        private const val KEY_IS_NEW_NEWS = "key:is_new_news"

        /**
         * Stores the id under KEY_IS_NEW_NEWS with putLong, which is what the lazy id cast to Long
         * expects.
         */
        fun newInstance(id: Long): NewsFragment {

            val fragment = NewsFragment()
            val args = Bundle()
            args.putLong(KEY_IS_NEW_NEWS, id)
            fragment.arguments = args
            return fragment
        }
    }
}
