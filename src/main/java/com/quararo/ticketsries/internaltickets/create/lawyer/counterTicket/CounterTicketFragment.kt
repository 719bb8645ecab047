/*
 * A dialog for searching tickets by a number typed into the top bar's search field, driven by a
 * Moxy presenter that this fragment both supplies and serves as the view for. The two ids from the
 * arguments are bound into a Toothpick module, so the presenter taken from the scope can receive
 * them by name. Presenter callbacks switch one area among the ticket list, the loader, the
 * placeholder and the start view. Typed text reaches the presenter only between onResume and
 * onPause.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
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
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedTicketId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCounterTicketBinding
import com.quararo.ticketsries.list.TicketsListAdapter
import toothpick.config.Module

class CounterTicketFragment : BaseMvpDialogFragment(), CounterTicketView {

    companion object {
        private const val SELECTED_TICKET_ID = "SELECTED_TICKET_ID"
        private const val PARENT_TICKET_ID = "PARENT_TICKET_ID"


        /**
         * Both ids go into the arguments Bundle rather than fields, so they survive the fragment
         * being recreated and are read back through the arg delegates below.
         */
        fun newInstance(selectedTicketId: Long, parentTicketId: Long): CounterTicketFragment {
            return CounterTicketFragment().apply {
                arguments = Bundle().apply {
                    putLong(SELECTED_TICKET_ID, selectedTicketId)
                    putLong(PARENT_TICKET_ID, parentTicketId)
                }
            }
        }
    }

    /**
     * Read from the arguments under the same keys that newInstance writes; the injector below
     * needs them before the presenter is created.
     */
    private val selectedTicketId by arg<Long>(SELECTED_TICKET_ID)
    private val parentTicketId by arg<Long>(PARENT_TICKET_ID)

    @InjectPresenter
    lateinit var presenter: CounterTicketPresenter

    /**
     * Moxy calls this when it builds the presenter, so the presenter comes from the Toothpick
     * scope that holds the module installed by the injector.
     */
    @ProvidePresenter
    fun providePresenter(): CounterTicketPresenter {
        return scope.getInstance(CounterTicketPresenter::class.java)
    }

    /**
     * The names SelectedTicketId and TicketId let two PrimitiveWrapper bindings of the same type
     * coexist; a consumer asking for one name gets selectedTicketId and for the other gets
     * parentTicketId.
     */
    override val injector = ToothpickInjector {
        this.installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(SelectedTicketId::class.java)
                .toInstance(PrimitiveWrapper(selectedTicketId))
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(parentTicketId))
        })
    }

    /**
     * Built with requireView(), so it must not be read before onCreateView has returned a view.
     */
    private val counterTicket by bind.stuff { FragmentCounterTicketBinding.bind(requireView()) }

    /**
     * The adapter gets the presenter directly, so clicks on list items reach the presenter without
     * passing through this fragment.
     */
    private val ticketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    /**
     * Holds the four views that take turns in the same area; each display call below picks which
     * of them is shown.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            counterTicket.ticketsList,
            counterTicket.placeholder,
            counterTicket.loader,
            counterTicket.startView
        )
    }

    /**
     * Each edit, including clearing the field, sends the full current text to the presenter, which
     * decides between searching and showing the start view.
     */
    private val queryChangeWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            presenter.onQueryChange(s.toString())
        }
    }

    /**
     * ADJUST_RESIZE shrinks the dialog while the keyboard is open, so the results list stays
     * visible above it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog().also {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_counter_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        configureTopBar()
        // Sets the prompt text that the start view shows before any query is entered.
        counterTicket.startView.setText(R.string.tickets_enter_application_number)
    }

    override fun onResume() {
        super.onResume()
        // The watcher is added here and removed in onPause, so text set while the fragment is
        // paused or restored never reaches the presenter.
        counterTicket.topBar.search.addTextChangedListener(queryChangeWatcher)
    }

    override fun onPause() {
        super.onPause()
        counterTicket.topBar.search.removeTextChangedListener(queryChangeWatcher)
    }

    override fun showData(data: List<BaseTicketPreviewUi>) {
        viewSwitcher.display(counterTicket.ticketsList)
        ticketsListAdapter.replaceItems(data)
    }

    override fun showLoader() {
        viewSwitcher.display(counterTicket.loader)
    }

    /**
     * The lambda resets the query to empty through the presenter; isEmpty is passed on to
     * configureTextInSearch unchanged.
     */
    override fun changeTopBar(isEmpty:Boolean){
        counterTicket.topBar.configureTextInSearch(
            isEmpty
        ) { presenter.onQueryChange("")}
    }

    override fun showPageLoadingProgress() = ticketsListAdapter.showPageLoader()

    override fun hidePageLoadingProgress() = ticketsListAdapter.hidePageLoader()

    /**
     * The error item carries a generic message plus a reference to the presenter's retry handler,
     * so a tap retries only the failed page and keeps the rows already loaded.
     */
    override fun showPageLoadingError(error: Throwable) {
        ticketsListAdapter.showPageLoadingError(
            PageLoadingErrorItem(
                getString(R.string.shared_error_has_occurred),
                presenter::onPageRetryClick
            )
        )
    }

    override fun hidePageLoadingError() = ticketsListAdapter.hidePageLoadingError()

    /**
     * A network error shows the NetworkError placeholder and any other error shows ServiceError;
     * both receive the presenter as their argument.
     */
    override fun showPlaceholder(error: Throwable) {
        viewSwitcher.display(counterTicket.placeholder)
        counterTicket.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    /**
     * Uses the same placeholder view as errors, filled with the empty-search state.
     */
    override fun showNotFoundView() {
        viewSwitcher.display(counterTicket.placeholder)
        counterTicket.placeholder.fill(PlaceholderUiData.EmptySearch)
    }

    override fun showStartView() {
        viewSwitcher.display(counterTicket.startView)
    }

    private fun configureTopBar() {
        counterTicket.topBar.apply {
            this@CounterTicketFragment.configureNavIcon(this)
            changeMode(TopBarMode.SEARCH)
            setOnSearchNavigationClickListener { presenter.onBackClick() }
            search.apply {
                // Numeric input, because the field takes a ticket number.
                inputType = InputType.TYPE_CLASS_NUMBER
                hint = getString(R.string.lawyer_ticket_number)
            }
            // Clearing focus keeps the search field from being focused as soon as the dialog
            // opens.
            clearFocus()
        }
    }

    private fun configureRecycler() {
        counterTicket.ticketsList.apply {
            adapter = ticketsListAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The view types come from the adapter, so the spacing follows the adapter's item
            // types.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    ticketsListAdapter.getDerivedViewTypes(),
                    R.dimen.spacing_m,
                    -1,
                    R.dimen.spacing_m,
                    -1,
                    R.dimen.spacing_h
                )
            )
        }
    }
}
