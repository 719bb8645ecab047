/*
 * Shows, in a stylized dialog, a paged list of feedback on shows for one estate ticket. The ticket
 * id travels through the fragment arguments into the DI module, so the presenter taken from the
 * scope is tied to that ticket. The presenter drives the screen through the view methods.
 * showLoader, showData and showError switch the ViewSwitcher between loader, list and placeholder.
 * Progress and errors for a single page are shown as adapter items instead. Scrolling the list
 * calls presenter.onEndReached, so the presenter decides when the next page loads.
 */
package com.mirarel.features.estate.feedbackshows

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowUi
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentFeedbackByShowsBinding
import com.mirarel.features.estate.adapter.FeedbackByShowsAdapter

import toothpick.config.Module

class FeedbackByShowsFragment : BaseMvpDialogFragment(), FeedbackByShowsView {

    companion object {
        /**
         * Storing the id in the arguments under "TICKET_ID" lets it survive fragment recreation;
         * ticketId reads it back with the same key.
         */
        fun newInstance(ticketId: Long): FeedbackByShowsFragment = FeedbackByShowsFragment().apply {
            arguments = Bundle().apply { putLong("TICKET_ID", ticketId) }
        }
    }

    @InjectPresenter
    lateinit var presenter: FeedbackByShowsPresenter

    @ProvidePresenter
    fun providePresenter(): FeedbackByShowsPresenter = scope.getInstance(FeedbackByShowsPresenter::class.java)

    /**
     * Built from requireView(), so it may only be touched once onCreateView has returned the
     * inflated layout; the first use is in onViewCreated.
     */
    private val feedbackFragment by bind.stuff { FragmentFeedbackByShowsBinding.bind(requireView()) }

    private val viewSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(feedbackFragment.content, feedbackFragment.placeholder, feedbackFragment.loader) }

    /**
     * The listener only reports the end of the list; whether another page is requested is left to
     * presenter.onEndReached.
     */
    private val scrollListener by bind.stuff { PagingListener(15, feedbackByShowsAdapter) { presenter.onEndReached() } }

    private val feedbackByShowsAdapter by bind.stuff { FeedbackByShowsAdapter() }

    /**
     * Throws if the fragment was created without the argument, for example without newInstance;
     * the stored value must be a Long or the cast fails.
     */
    private val ticketId: Long by lazy { (arguments?.get("TICKET_ID") ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")) as Long }

    /**
     * Binds the ticket id, wrapped, under the EstateTicketId name so scoped classes such as the
     * presenter can receive it. Reading ticketId here requires the arguments to be set before this
     * module is installed.
     */
    override val injector = ToothpickInjector {
        val module = Module()
        module
            .bind(PrimitiveWrapper::class.java)
            .withName(EstateTicketId::class.java)
            .toInstance(PrimitiveWrapper(ticketId))
        installModules(module)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_feedback_by_shows, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedbackFragment.apply {
            // Back navigation is routed to the presenter rather than dismissing the dialog
            // directly.
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
        }
        configureRecycler()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun showPageLoadingError(error: Throwable) {
        val message = getString(R.string.shared_error_has_occurred)
        // The text is always the generic error string; the retry button calls back into the
        // presenter to reload the failed page.
        val item = PageLoadingErrorItem(errorText = message, onRetryListener = presenter::onPageRetryClick)
        feedbackByShowsAdapter.showPageLoadingError(item)
    }

    override fun showPageProgress() = feedbackByShowsAdapter.showPageLoader()

    override fun hidePageProgress() = feedbackByShowsAdapter.hidePageLoader()

    override fun hidePageLoadingError() = feedbackByShowsAdapter.hidePageLoadingError()

    override fun showError(error: Throwable) {
        feedbackFragment.placeholder
            .also(viewSwitcher::display)
            .fill(
                when {
                    // Network failures and all other errors get different placeholders, both bound
                    // to the presenter.
                    error.isNetworkError() -> PlaceholderUiData.NetworkError(presenter)
                    else -> PlaceholderUiData.ServiceError(presenter)
                }
            )
    }

    override fun showLoader() = viewSwitcher.display(feedbackFragment.loader)

    override fun showData(list: List<FeedbackShowUi>) {
        // The whole list is replaced, not appended, before the content view is shown.
        feedbackByShowsAdapter.replaceItems(list, true)
        viewSwitcher.display(feedbackFragment.content)
    }

    private fun configureRecycler() {
        feedbackFragment.content.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = feedbackByShowsAdapter
            // Spacing applies to the adapter's derived view types: spacing_h between items and
            // spacing_m on the left and right edges.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = feedbackByShowsAdapter.derivedViewTypes,
                    spacing = R.dimen.spacing_h,
                    edgeLeft = R.dimen.spacing_m,
                    edgeRight = R.dimen.spacing_m
                )
            )
            addOnScrollListener(scrollListener)
        }
    }
}
