/*
 * Shows a dialog in which the user searches tickets and picks one, acting as the view of
 * TicketForSelectPresenter. newInstance stores the selected ticket, ticket type and realtor ids as
 * arguments, and the injector reads them lazily and binds each as a named PrimitiveWrapper in the
 * presenter's scope. While the fragment is resumed, search edits go to the presenter. The
 * presenter answers through the view methods, which choose between list, loader, placeholder and
 * start view and drive the adapter's paging loader and error rows.
 */
package com.mirarel.features.shows.createrealtorshow.ticketsforselect

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.models.data.ticket.BaseTicketPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.quararo.ticketsries.RealtorId
import com.quararo.ticketsries.SelectedTicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.databinding.FragmentTicketForSelectBinding
import com.quararo.ticketsries.list.TicketsListAdapter
import com.mirarel.R

import toothpick.config.Module

class TicketForSelectFragment : BaseMvpDialogFragment(), TicketForSelectView {

    /**
     * Read on first use and then cached. A missing argument throws NullPointerException naming the
     * key, and the value must be a Long, which newInstance ensures through putLong.
     */
    private val selectedTicketId: Long by lazy {
        val key = SELECTED_TICKET_ID
        (arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as Long
    }

    private val ticketType: Long by lazy {
        val key = TICKET_TYPE
        (arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as Long
    }

    private val realtorId: Long by lazy {
        val key = REALTOR_ID
        (arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as Long
    }

    /**
     * The three lazy arguments are first read while this module is built, so arguments must
     * already be set. Each id is bound under its own qualifier class so the three Long wrappers
     * stay distinguishable.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(SelectedTicketId::class.java)
                .toInstance(PrimitiveWrapper(selectedTicketId))
            bind(PrimitiveWrapper::class.java)
                .withName(TicketTypeId::class.java)
                .toInstance(PrimitiveWrapper(ticketType))
            bind(PrimitiveWrapper::class.java)
                .withName(RealtorId::class.java)
                .toInstance(PrimitiveWrapper(realtorId))
        })
    }

    /**
     * Assigned by TicketForSelectFragment$$PresentersBinder, which obtains the instance from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: TicketForSelectPresenter

    private val ticketForSelect by bind.stuff { FragmentTicketForSelectBinding.bind(requireView()) }

    private val ticketsListAdapter by bind.stuff {
        TicketsListAdapter(presenter)
    }

    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            ticketForSelect.ticketsList,
            ticketForSelect.placeholder,
            ticketForSelect.loader,
            ticketForSelect.startView
        )
    }

    /**
     * Sends the whole current search text to the presenter after every edit.
     */
    private val queryChangeWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            presenter.onQueryChange(s.toString())
        }
    }

    @ProvidePresenter
    fun providePresenter(): TicketForSelectPresenter {
        // Takes the presenter from the scope that the injector's module fills, so it can receive
        // the three bound ids.
        return getScope().getInstance(TicketForSelectPresenter::class.java)
    }

    /**
     * Adjust-resize shrinks the dialog window when the keyboard opens, keeping the list above it
     * while a query is typed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createStylizedDialog()
            .also { it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ticket_for_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(ticketForSelect.topBar) {
            configureNavIcon(this)
            changeMode(TopBarMode.SEARCH)
            setOnSearchNavigationClickListener { presenter.onBackClick() }
        }
        configureRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so queries reach the presenter only while resumed and
        // repeated resumes never register the watcher twice.
        ticketForSelect.topBar.search.addTextChangedListener(queryChangeWatcher)
    }

    override fun onPause() {
        super.onPause()
        ticketForSelect.topBar.search.removeTextChangedListener(queryChangeWatcher)
    }

    /**
     * The list view is selected before its items are replaced.
     */
    override fun showData(data: List<BaseTicketPreviewUi>) {
        viewSwitcher.display(ticketForSelect.ticketsList)
        ticketsListAdapter.replaceItems(data)
    }

    override fun showLoader() {
        viewSwitcher.display(ticketForSelect.loader)
    }

    /**
     * The clear callback reports an empty query to the presenter, the same path that typing takes.
     */
    override fun changeTopBar(isEmpty: Boolean) {
        ticketForSelect.topBar.configureTextInSearch(isEmpty) { presenter.onQueryChange("") }
    }

    override fun showPageLoadingProgress() {
        ticketsListAdapter.showPageLoader()
    }

    override fun hidePageLoadingProgress() {
        ticketsListAdapter.hidePageLoader()
    }

    /**
     * The throwable is not shown; the row carries a fixed message and retries through
     * presenter.onPageRetryClick.
     */
    override fun showPageLoadingError(error: Throwable) {
        ticketsListAdapter.showPageLoadingError(PageLoadingErrorItem(
            getString(R.string.shared_error_has_occurred),
            presenter::onPageRetryClick
        ))
    }

    override fun hidePageLoadingError() {
        ticketsListAdapter.hidePageLoadingError()
    }

    /**
     * A throwable for which isNetworkError is true selects the NetworkError placeholder, and any
     * other selects ServiceError; both receive the presenter.
     */
    override fun showPlaceholder(error: Throwable) {
        with(ticketForSelect.placeholder) {
            viewSwitcher.display(this)
            fill(
                if (error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(presenter)
                } else {
                    PlaceholderUiData.ServiceError(presenter)
                }
            )
        }
    }

    /**
     * Reuses the placeholder view with empty-search content instead of a separate view.
     */
    override fun showNotFoundView() {
        with(ticketForSelect.placeholder) {
            viewSwitcher.display(this)
            fill(PlaceholderUiData.EmptySearch)
        }
    }

    override fun showStartView() {
        viewSwitcher.display(ticketForSelect.startView)
    }

    private fun configureRecycler() {
        with(ticketForSelect.ticketsList) {
            adapter = ticketsListAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Spacing is applied per the adapter's own view types, using the spacing_h and
            // spacing_m dimension resources.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = ticketsListAdapter.getDerivedViewTypes(),
                    spacing = R.dimen.spacing_h,
                    horizontalSpacing = R.dimen.spacing_m
                )
            )
        }
    }

    companion object {

        /**
         * The keys are private, so newInstance is the way to supply the arguments the lazy
         * properties require.
         */
        private const val SELECTED_TICKET_ID = "SELECTED_TICKET_ID"
        private const val TICKET_TYPE = "TICKET_TYPE"
        private const val REALTOR_ID = "REALTOR_ID"

        fun newInstance(selectedTicketId: Long, ticketType: Long, realtorId: Long) =
            TicketForSelectFragment().apply {
                arguments = Bundle().apply {
                    putLong(SELECTED_TICKET_ID, selectedTicketId)
                    putLong(TICKET_TYPE, ticketType)
                    putLong(REALTOR_ID, realtorId)
                }
            }
    }
}
