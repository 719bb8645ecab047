/*
 * Shows a dialog where the user types a numeric ticket number, searches for tickets and picks one,
 * with all search and selection logic in PickTicketPresenter. The city id and the parent ticket id
 * are passed in by newInstance, read back lazily from the arguments and bound into the DI scope,
 * and the presenter is taken from that scope. The presenter calls the PickTicketView methods. The
 * show methods make one of five child views visible through a ViewSwitcher: the list, placeholder,
 * loader, start view or empty view. Edits in the top bar's search field reach
 * presenter.onQueryChange only between onResume and onPause.
 */
package com.quararo.ticketsries.internalticketsold.pickticket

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
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.di.CityId
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.ticket.TicketPreviewUi
import com.quararo.ticketsries.databinding.FragmentPickTicketBinding
import com.quararo.ticketsries.listold.TicketsListAdapter

import toothpick.config.Module

class PickTicketFragment : BaseMvpDialogFragment(),
    PickTicketView {

    companion object {
        /**
         * Both ids are stored only in the arguments, so a fragment created without this factory
         * throws the first time either id is read.
         */
        fun newInstance(cityId: Long, parentTicketId: Long) = PickTicketFragment().apply {
            arguments = Bundle().apply {
                putLong(CITY_ID, cityId)
                putLong(PARENT_TICKET_ID, parentTicketId)
            }
        }

        private const val CITY_ID = "CITY_ID"
        private const val PARENT_TICKET_ID = "PARENT_TICKET_ID"
    }

    /**
     * Two PrimitiveWrapper instances are bound under the name qualifiers CityId and TicketId.
     * Reading cityId and parentTicketId here runs their lazy argument lookups, so the arguments
     * must already be set when this module is built.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                val cityIdWrapper = PrimitiveWrapper(cityId)
                bind(PrimitiveWrapper::class.java)
                    .withName(CityId::class.java)
                    .toInstance(cityIdWrapper)
                val parentTicketIdWrapper = PrimitiveWrapper(parentTicketId)
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(parentTicketIdWrapper)
            }
        )
    }

    @InjectPresenter
    lateinit var presenter: PickTicketPresenter

    /**
     * It is called only from the generated presenter binder, which is why the unused warning is
     * suppressed. It builds the presenter from the injected scope.
     */
    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter() = scope.getInstance(PickTicketPresenter::class.java)

    /**
     * A missing key throws NullPointerException, and a value that is not a Long throws
     * ClassCastException. Bundle.get is used instead of getLong, so an absent key fails here
     * rather than being read as 0.
     */
    private val cityId: Long by lazy {
        (arguments?.get(CITY_ID)
            ?: throw NullPointerException("No argument for key [$CITY_ID] in ${javaClass.simpleName}")) as Long
    }

    private val parentTicketId: Long by lazy {
        (arguments?.get(PARENT_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$PARENT_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * The binding wraps requireView(), so it can be created only after onCreateView has returned
     * the inflated layout.
     */
    private val pickTicket by bind.stuff {
        FragmentPickTicketBinding.bind(requireView())
    }

    private val ticketsListAdapter by bind.stuff {
        // The adapter is given the presenter directly, so it must not be created before Moxy has
        // injected the presenter field.
        TicketsListAdapter(presenter)
    }

    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            pickTicket.ticketsList,
            pickTicket.placeholder,
            pickTicket.loader,
            pickTicket.startView,
            pickTicket.emptyView
        )
    }

    /**
     * Each edit of the search text is sent to the presenter as a plain string.
     */
    private val queryChangeWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            presenter.onQueryChange(s.toString())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createStylizedDialog().apply {
            // With ADJUST_RESIZE, the dialog shrinks when the soft keyboard opens, so the list and
            // placeholders stay above the keyboard.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_pick_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        configureTopBar()
    }

    override fun showData(data: List<TicketPreviewUi>) {
        viewSwitcher.display(pickTicket.ticketsList)
        ticketsListAdapter.replaceItems(data, true)
    }

    override fun showLoader() {
        viewSwitcher.display(pickTicket.loader)
    }

    override fun changeTopBar(isEmpty: Boolean) {
        // The clear action sends an empty query through the same onQueryChange path that typing
        // uses.
        pickTicket.topBar.configureTextInSearch(isEmpty) {
            presenter.onQueryChange("")
        }
    }

    override fun showPlaceholder(error: Throwable) = with(pickTicket) {
        viewSwitcher.display(placeholder)
        // Network failures get the NetworkError placeholder and any other throwable gets
        // ServiceError. In both cases the presenter is the placeholder's listener.
        if (error.isNetworkError()) {
            placeholder.fill(
                PlaceholderUiData.NetworkError(
                    listener = presenter
                )
            )
        } else {
            placeholder.fill(
                PlaceholderUiData.ServiceError(
                    listener = presenter
                )
            )
        }
    }

    override fun showNotFoundView() {
        viewSwitcher.display(pickTicket.emptyView)
    }

    override fun showStartView() {
        viewSwitcher.display(pickTicket.startView)
    }

    /**
     * The flag picks one of two string pairs: a ticket-number hint and prompt, or a
     * ticket-number-or-object-code hint and prompt.
     */
    override fun changeHint(isBuyOrRent: Boolean) = with(pickTicket) {
        topBar.search.hint =
            getString(
                if (isBuyOrRent) R.string.lawyer_ticket_number
                else R.string.ticket_number_object_code
            )

        startView.setText(
            if (isBuyOrRent) R.string.lawyer_ticket_enter_full_ticket
            else R.string.lawyer_ticket_enter_full_ticket_or_object_code
        )
    }

    override fun onResume() {
        super.onResume()
        // The watcher is removed again in onPause. This keeps repeated resumes from adding
        // duplicate watchers, and edits made while paused never reach the presenter.
        pickTicket.topBar.search.addTextChangedListener(queryChangeWatcher)
    }

    override fun onPause() {
        super.onPause()
        pickTicket.topBar.search.removeTextChangedListener(queryChangeWatcher)
    }

    private fun configureTopBar() = with(pickTicket.topBar) {
        configureNavIcon(this)

        changeMode(TopBarMode.SEARCH)

        // The top bar's search navigation button is sent to presenter.onBackClick.
        setOnSearchNavigationClickListener { presenter.onBackClick() }

        // The numeric input type limits the keyboard to digits, matching the number-only queries
        // this screen expects.
        search.inputType = InputType.TYPE_CLASS_NUMBER

        // Focus is cleared so the search field does not start out focused when the dialog opens.
        clearFocus()
    }

    private fun configureRecycler() = with(pickTicket.ticketsList) {
        adapter = ticketsListAdapter
        layoutManager = LinearLayoutManager(requireContext())
        // The spacing decoration is given the adapter's derivedViewTypes, which sets which item
        // types are spaced.
        addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                ticketsListAdapter.derivedViewTypes,
                spacing = R.dimen.spacing_h,
                edgeLeft = R.dimen.spacing_m,
                edgeRight = R.dimen.spacing_m,
            )
        )
    }
}
