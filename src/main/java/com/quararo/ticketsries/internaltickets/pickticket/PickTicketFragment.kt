/*
 * Shows a dialog where the user finds a ticket by typing its number, and shows the presenter's
 * results there. The four launch arguments go into the DI scope as named PrimitiveWrapper
 * bindings, and the presenter is resolved from that scope. Text typed in the search field goes to
 * presenter.onQueryChange. The presenter answers through the PickTicketView methods, and each of
 * them hands one child view to the ViewSwitcher. The binding, adapter and switcher are built
 * lazily from requireView(), so they can only be used once the view exists.
 */
package com.quararo.ticketsries.internaltickets.pickticket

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
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.models.data.ticket.BaseTicketPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.quararo.ticketsries.IsMortgage
import com.quararo.ticketsries.IsReward
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedTicketId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentPickTicketBinding
import com.quararo.ticketsries.list.TicketsListAdapter
import toothpick.config.Module

/**
 * Диалог выбора заявки
 */
class PickTicketFragment : BaseMvpDialogFragment(), PickTicketView {
    /**
     * These keys are shared by newInstance and the arg delegates, so renaming one side alone
     * breaks the lookup.
     */
    companion object {
        private const val SELECTED_TICKET_ID = "SELECTED_TICKET_ID"
        private const val PARENT_TICKET_ID = "PARENT_TICKET_ID"
        private const val IS_REWARD = "IS_REWARD"
        private const val IS_MORTGAGE = "IS_MORTGAGE"

        /**
         * The values are kept in the fragment arguments rather than in fields, so they survive
         * fragment recreation and are read back lazily below.
         */
        fun newInstance(
            selectedTicketId: Long,
            parentTicketId: Long,
            isReward: Boolean,
            isMortgage: Boolean
        ): PickTicketFragment {
            return PickTicketFragment().apply {
                arguments = Bundle().apply {
                    putLong(SELECTED_TICKET_ID, selectedTicketId)
                    putLong(PARENT_TICKET_ID, parentTicketId)
                    putBoolean(IS_REWARD, isReward)
                    putBoolean(IS_MORTGAGE, isMortgage)
                }
            }
        }
    }

    /**
     * This is set by the binder's bind with the instance from providePresenter, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: PickTicketPresenter

    /**
     * This needs the named bindings from injector to be installed in scope before it is called.
     */
    fun providePresenter(): PickTicketPresenter = scope.getInstance(PickTicketPresenter::class.java)

    /**
     * Просто слушает ввод поиска и передает в Presenter
     */
    private val queryChangeWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // Every edit sends the whole current text, not just the change.
            presenter.onQueryChange(s.toString())
        }
    }

    /**
     * Each value is read on first access, and a missing key throws NullPointerException naming
     * that key.
     */
    private val selectedTicketId by arg<Long>(SELECTED_TICKET_ID)
    private val parentTicketId by arg<Long>(PARENT_TICKET_ID)
    private val isReward by arg<Boolean>(IS_REWARD)
    private val isMortgage by arg<Boolean>(IS_MORTGAGE)

    /**
     * Because of requireView(), the first access must come after onCreateView has returned the
     * inflated layout.
     */
    private val pickTicket by bind.stuff { FragmentPickTicketBinding.bind(requireView()) }

    /**
     * It is built on first use, so presenter must already be assigned by then.
     */
    private val ticketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }
    /**
     * Each show method below passes one of these five views to display, and that choice decides
     * what the dialog shows.
     */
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
     * Four bindings share the PrimitiveWrapper type, so the marker names are what keep them apart
     * for the presenter. Building them reads the arg delegates, which needs the arguments from
     * newInstance.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(SelectedTicketId::class.java)
                    .toInstance(PrimitiveWrapper(selectedTicketId))

                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(parentTicketId))

                bind(PrimitiveWrapper::class.java)
                    .withName(IsReward::class.java)
                    .toInstance(PrimitiveWrapper(isReward))

                bind(PrimitiveWrapper::class.java)
                    .withName(IsMortgage::class.java)
                    .toInstance(PrimitiveWrapper(isMortgage))
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog().apply {
            // ADJUST_RESIZE shrinks the window when the keyboard opens for the number search.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pick_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs first so the adapter is attached before anything can call showData.
        configureRecycler()
        configureTopBar()
        pickTicket.startView.setText(R.string.tickets_enter_application_number)
    }

    override fun showData(data: List<BaseTicketPreviewUi>) {
        viewSwitcher.display(pickTicket.ticketsList)
        ticketsListAdapter.replaceItems(data, true)
    }

    override fun showLoader() {
        viewSwitcher.display(pickTicket.loader)
    }

    override fun changeTopBar(isEmpty: Boolean) {
        // The callback sends an empty query, which lets the presenter go back to its start state.
        pickTicket.topBar.configureTextInSearch(isEmpty) {
            presenter.onQueryChange(String())
        }
    }

    override fun showPlaceholder(error: Throwable) = with(pickTicket) {
        viewSwitcher.display(placeholder)
        // Network failures and all other failures choose different placeholder content, and both
        // are given the presenter.
        if (error.isNetworkError()) {
            placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    override fun showNotFoundView() = with(pickTicket) {
        // The placeholder is reused with a nothing-found message here, not emptyView.
        viewSwitcher.display(placeholder)
        placeholder.fill(PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.errors_empty_request,
            imageRes = R.drawable.fashion_not_found
        ))
    }

    override fun showStartView() {
        viewSwitcher.display(pickTicket.startView)
    }

    override fun onResume() {
        super.onResume()
        // The listener is added here and removed in onPause, so typing while paused never reaches
        // the presenter and resume cycles never register it twice.
        pickTicket.topBar.search.addTextChangedListener(queryChangeWatcher)
    }

    override fun onPause() {
        super.onPause()
        pickTicket.topBar.search.removeTextChangedListener(queryChangeWatcher)
    }

    private fun configureTopBar() = with(pickTicket.topBar) {
        configureNavIcon(this)
        changeMode(TopBarMode.SEARCH)
        setOnSearchNavigationClickListener { presenter.onBackClick() }

        // Only the numeric keyboard is offered, because tickets are found by number.
        search.inputType = InputType.TYPE_CLASS_NUMBER
        search.hint = getString(
            if (isMortgage) {
                R.string.shared_ticket_number_on_buying
            } else {
                R.string.lawyer_ticket_number
            }
        )
        Unit
    }

    private fun configureRecycler() = with(pickTicket.ticketsList) {
        adapter = ticketsListAdapter
        layoutManager = LinearLayoutManager(requireContext())
        // The view types are taken from the adapter, so the spacing matches the item types it
        // actually creates.
        addItemDecoration(SpacingItemDecoration(
            context = requireContext(),
            viewTypes = ticketsListAdapter.getDerivedViewTypes(),
            spacing = R.dimen.spacing_h,
            edgeTop = R.dimen.spacing_m,
            edgeRight = R.dimen.spacing_m
        ))
    }

    /**
     * Лениво читает аргумент фрагмента по ключу
     */
    private inline fun <reified T> arg(key: String): Lazy<T> = lazy {
        (arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as T
    }
}
