/*
 * Shows one news item: a header, an attachments button, an HTML body in a web view built in code,
 * a comment list and a message bar. The presenter pushes state through render and the comment
 * methods, and user actions go back to it. onViewCreated must run before render, because render
 * uses the lateinit web view created there. When the page asks for a fullscreen view, the web
 * chrome client swaps the scroll content for a fullscreen container and hides the activity's
 * navigation. onDestroyView takes the web view apart.
 */
package com.mirarel.featuresold.news.detail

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
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.basemvp.MvpAppCompatActivity
import com.veltario.uikit.BrilliantWebView
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.mirarel.R
import com.mirarel.data.news.NewsUi
import com.mirarel.databinding.FragmentNewsBinding
import com.mirarel.featuresold.news.comments.NewsCommentPreviewUi
import com.mirarel.featuresold.news.detail.comments.NewsCommentsAdapter
import com.mirarel.featuresold.news.detail.comments.NewsCommentsLoadingDelegate
import com.mirarel.featuresold.news.detail.comments.NewsCommentsLoadingErrorDelegate
import com.mirarel.featuresold.news.di.NewsId
import toothpick.config.Module

class NewsFragment : BaseMvpFragment(), NewsView {

    @InjectPresenter
    lateinit var presenter: NewsPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(NewsPresenter::class.java)

    // A missing argument is not thrown here; it ends in a failing cast to Long
    private val newsId: Long by lazy {
        (arguments?.get(KEY_IS_NEW_NEWS)
            ?: NullPointerException("No argument for key [$KEY_IS_NEW_NEWS] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Binds the news id, wrapped in PrimitiveWrapper and named by NewsId, into this fragment's
     * scope. Anything resolved from the scope that asks for that named wrapper gets this id.
     * Building the module reads newsId and so triggers its lazy argument lookup.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        Module().also { module ->
            PrimitiveWrapper(newsId).run { module.bind(PrimitiveWrapper::class.java).withName(NewsId::class.java).toInstance(this) }
        }.let { module ->
            installModules(module)
        }
    }

    /**
     * Created in onViewCreated with the application context instead of being inflated, so render
     * and onDestroyView depend on that assignment having happened.
     */
    private lateinit var content: BrilliantWebView
    /**
     * Assigned only when the custom view handed to onShowCustomView is a FrameLayout;
     * onHideCustomView removes whatever was stored last.
     */
    private lateinit var fullscreenView: View

    /**
     * Binds to requireView(), so it can only be used once onCreateView has returned the inflated
     * layout.
     */
    private val news: FragmentNewsBinding by bind.stuff {
        FragmentNewsBinding.bind(requireView())
    }
    private val commentsAdapter: NewsCommentsAdapter by bind.stuff {
        NewsCommentsAdapter(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    /**
     * Each call sets every listener and client again and reloads the HTML, so calling it twice
     * replaces the earlier setup rather than adding to it.
     */
    override fun render(newsUi: NewsUi) {
        news.topbar.setTitle(newsUi.title)
        news.newsInfo.run {
            decorateTextFirst {
                setText(newsUi.date)
            }
            decorateTextSecond {
                setText(newsUi.authorFio)
            }
            decorateItemImageBox(CellV2ItemPlace.LEFT) {
                loadAvatar(AvatarParams.x40(url = newsUi.authorAvatar, fio = newsUi.authorFio))
            }
        }

        news.title.text = newsUi.title

        news.newsAttachments.run {
            // The attachments entry is hidden when the news item has no attachments.
            setGone(newsUi.attachments.isEmpty())

            setOnClickListener(object : View.OnClickListener {
                // Kept per listener instance, so each render starts a new 2000 ms window. For
                // example, a click at 10000 ms opens the attachments, a click at 11500 ms is
                // ignored (1500 < 2000), and a click at 12100 ms goes through.
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000)
                        return

                    lastClickTime = SystemClock.elapsedRealtime()

                    presenter.openNewsAttachments(newsUi.id)
                }
            })
        }

        content.apply {
            webViewClient = object : WebViewClient() {
                // Returning true keeps the web view on the news body and hands every link to
                // tryOpenUrlLink; a null url is passed as an empty string.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    requireContext().tryOpenUrlLink(url ?: "")
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hides the loader that onViewCreated made visible, once the HTML body has
                    // loaded.
                    news.loaderContainer.setGone()
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    super.onShowCustomView(view, callback)
                    // Only FrameLayout custom views are moved into the fullscreen container; any
                    // other view is not shown.
                    if (view is FrameLayout) {
                        fullscreenView = view
                        news.newsFullScreenContainer.run {
                            addView(fullscreenView)
                            setVisible()
                        }

                        news.newsScrollContainer.setGone()

                        // Hiding the navigation and zeroing the container padding lets the
                        // fullscreen view use the whole screen; onHideCustomView undoes both
                        // steps.
                        requireActivity().findViewById<View>(R.id.navigation).setGone()
                        requireActivity().findViewById<FrameLayout>(R.id.container).setPadding(0, 0, 0, 0)
                    }
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    val messageText = consoleMessage?.message() ?: ""
                    // The page signals image taps through the console: the message "Open pic.png"
                    // opens "pic.png". Returning true marks every message as handled, not only
                    // "Open" ones.
                    if (messageText.startsWith("Open")) {
                        val messageUrl = messageText.substringAfter("Open").trim()
                        presenter.openImage(messageUrl)
                    }
                    return true
                }

                override fun onHideCustomView() {
                    super.onHideCustomView()

                    news.newsFullScreenContainer.run {
                        removeView(fullscreenView)
                        setGone()
                    }

                    news.newsScrollContainer.setVisible()

                    requireActivity().findViewById<View>(R.id.navigation).setVisible()
                    // Puts back a bottom padding of action_bar_size, matching the navigation bar
                    // made visible again just above.
                    requireActivity().findViewById<FrameLayout>(R.id.container).setPadding(
                        0,
                        0,
                        0,
                        resources.getDimension(R.dimen.action_bar_size).toInt()
                    )
                }
            }

            // Enabled so the scripts in newsUi.text run, including any that write "Open" console
            // messages.
            settings.javaScriptEnabled = true
            isHorizontalScrollBarEnabled = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // With a null base URL, relative links inside the HTML have nothing to resolve
            // against.
            loadDataWithBaseURL(
                null,
                newsUi.text,
                "text/html; charset=UTF-8",
                "UTF-8",
                null
            )
        }

        news.messageBar.run {
            // The bar is hidden when the news item does not allow chat.
            setGone(!newsUi.chatAllowed)

            // Null or blank text is never sent. The send icon starts disabled and is switched by
            // the text listener below.
            setOnSendClickListener { text ->
                if (!text.isNullOrBlank()) {
                    presenter.sendComment(comment = text.toString())
                }
            }
            disableSendIcon()

            setOnAfterTextChangedListener { text ->
                if (text.isNullOrBlank()) {
                    disableSendIcon()
                } else {
                    enableSendIcon()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Height is WRAP_CONTENT so the web view grows with its content inside the scroll
        // container.
        content = BrilliantWebView(requireContext().applicationContext)
        content.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        (requireActivity() as MvpAppCompatActivity).delegate.applyDayNight()

        news.newsBodyTv.addView(content)

        news.topbar.apply {
            setOnNavigationClickListener {
                presenter.onBackClick()
            }
        }

        // Stays visible until onPageFinished hides it.
        news.loaderContainer.setVisible()

        configureRecycler()
    }

    /**
     * Clients are reset before the view is torn down, so no callback touches the binding after
     * this point. The web view is then stopped, detached from its parent and destroyed.
     */
    override fun onDestroyView() {
        content.run {
            webViewClient = WebViewClient()
            webChromeClient = null
            stopLoading()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        super.onDestroyView()
    }

    override fun showCommentsError() {
        news.commentsContainer.setVisible()
        // Error and loading states each replace the whole list with a single marker row.
        commentsAdapter.replaceItems(listOf(NewsCommentsLoadingErrorDelegate.NewsCommentsLoadingError))
    }

    override fun showCommentsLoading() {
        news.commentsContainer.setVisible()
        commentsAdapter.replaceItems(listOf(NewsCommentsLoadingDelegate.NewsCommentsLoading))
    }

    override fun showComments(comments: List<NewsCommentPreviewUi>, scrollToBottom: Boolean) {
        news.commentsContainer.setVisible()
        news.commentsTitle.decorateTextFirst {
            // The title shows the number of comments passed in, for example 3 for a three-item
            // list.
            setText(getString(R.string.news_number_of_comments, comments.size))
        }

        commentsAdapter.replaceItems(comments, true, false, true)

        // Used so a newly sent comment at the end of the list comes into view.
        if (scrollToBottom) {
            post {
               news.newsScrollContainer.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    override fun hideComments() {
        news.commentsContainer.setGone()
    }

    /**
     * Only empties the input field; the shown comments are left unchanged.
     */
    override fun clearComments() {
        news.messageBar.clearTextField()
    }

    override fun fillAlert(ui: AlertUi) {
        news.alert.fill(ui)
    }

    private fun configureRecycler() {
        news.commentsRecycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = commentsAdapter
        }
    }

    companion object {

        private const val KEY_IS_NEW_NEWS = "key:is_new_news"

        /**
         * Stores the id under KEY_IS_NEW_NEWS as a Long, which is the type newsId casts back to.
         */
        fun newInstance(id: Long) = NewsFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_IS_NEW_NEWS, id)
            }
        }

    }

}
