/*
 * Shows a searchable, paged list of tickets in a dialog and hands each user action to
 * TicketSelectDialogPresenter, which drives the list back through the TicketSelectDialogView calls
 * below. The delegate key from newInstance reaches toothpickInjector through the arguments. The
 * injector gets the delegate from TicketSelectDelegateFactory, makes this fragment its alert
 * controller and binds it into the scope, where providePresenter picks it up. onViewCreated wires
 * the top bar and the recycler, and onResume attaches the watcher that feeds typed queries to the
 * presenter.
 */
package com.quararo.ticketsries.ticketselect

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.configureTextInSearch
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.DialogTicketSelectBinding
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateFactory
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.TicketSelectDialogView
import com.fenritro.configuration.AlertController
import toothpick.config.Module

/**
 * The ticket select dialog of the space screens: the delegate named by the key (TicketSelectDelegateFactory) lists
 * the tickets and acts on the click; its errors show in the dialog's alert. It shares the old dialog's
 * (ticketselectold) layout and view.
 */
class TicketSelectDialogFragment : BaseMvpDialogFragment(), TicketSelectDialogView, AlertController {

    companion object {
        /**
         * The key is stored here and read back by the injector with !!, so a fragment created
         * without this argument throws during injection.
         */
        fun newInstance(ticketSelectDelegateKey: TicketSelectDelegateKey) = TicketSelectDialogFragment().apply {
            arguments = Bundle().apply {
                putString("TICKET_SELECT_DELEGATE_KEY", ticketSelectDelegateKey.key)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: TicketSelectDialogPresenter

    /**
     * Moxy calls this to build the presenter; every argument comes from the scope, and the
     * TicketSelectDelegate is the instance that toothpickInjector binds, so that module has to be
     * installed first.
     */
    @ProvidePresenter
    fun providePresenter(): TicketSelectDialogPresenter = with(getScope()) {
        TicketSelectDialogPresenter(
            getInstance(StubFacade::class.java),
            getInstance(TicketSelectDelegate::class.java),
            getInstance(DialogRouter::class.java),
            getInstance(SchedulersProvider::class.java)
        )
    }

    override val injector get() = toothpickInjector

    /**
     * Turns the key into a delegate, makes this fragment its alert controller so its alerts reach
     * fillAlert, and binds that same instance, so the presenter and the alerts use one delegate.
     */
    private val toothpickInjector = ToothpickInjector {
        val key = requireArguments().getString("TICKET_SELECT_DELEGATE_KEY")!!
        val ticketSelectDelegate = getInstance(TicketSelectDelegateFactory::class.java).getDelegate(key, this)
        ticketSelectDelegate.attachAlertController(this@TicketSelectDialogFragment)
        installModules(Module().apply { bind(TicketSelectDelegate::class.java).toInstance(ticketSelectDelegate) })
    }

    private val ticketSelectDialog: DialogTicketSelectBinding by getBind().stuff { DialogTicketSelectBinding.bind(requireView()) }

    /**
     * Built on first read, with the presenter, a TicketPreviewListener, as its listener.
     */
    private val ticketAdapter by getBind().stuff { TicketsListAdapter(presenter) }
    private var queryWatcher: EmptyTextWatcher? = null

    /**
     * Switches among the recycler, the placeholder and the loader; each show method below chooses
     * one.
     */
    private val viewSwitcher by getBind().stuff {
        ViewSwitcher(ticketSelectDialog.recycler, ticketSelectDialog.placeholder, ticketSelectDialog.loader)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_ticket_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the back arrow and the search field's back action close the dialog through
        // presenter.onBack.
        with(ticketSelectDialog.topBar) {
            setItems(TopBarItem.SearchIcon())
            configureNavIcon(this)
            setOnNavigationClickListener { presenter.onBack() }
            setOnSearchNavigationClickListener { presenter.onBack() }
        }
        ticketSelectDialog.recycler.run {
            adapter = ticketAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Uses the delegate's page size, read through the presenter, and calls onListEnd,
            // which has the paginator load the next page.
            addOnScrollListener(PagingListener(presenter.pageSize, ticketAdapter) { presenter.onListEnd() })
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the search field up from the text it already holds before the new watcher is
        // attached; its callback sends an empty query, which the presenter's filter lets through.
        ticketSelectDialog.topBar.configureTextInSearch(ticketSelectDialog.topBar.search.text.isEmpty()) { presenter.onQueryChange("") }
        // Drops the watcher from the previous onResume first; without this each resume would add
        // one more watcher and each edit would call onQueryChange once per watcher.
        queryWatcher?.let { ticketSelectDialog.topBar.search.removeTextChangedListener(it) }
        ticketSelectDialog.topBar.search.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(watchedText: Editable?) {
                // Trimmed, so "  abc " is sent as "abc"; queries of one or two characters are then
                // dropped by the presenter.
                val query = watchedText.toString().trim()
                ticketSelectDialog.topBar.configureTextInSearch(query.isEmpty()) { presenter.onQueryChange("") }
                presenter.onQueryChange(query)
            }
        }.also { queryWatcher = it })
    }

    override fun fillAlert(ui: AlertUi) {
        ticketSelectDialog.alert fill ui
    }

    override fun showData(data: List<Any>) {
        viewSwitcher display ticketSelectDialog.recycler
        ticketAdapter.replaceItems(data)
    }

    override fun showLoader() {
        viewSwitcher display ticketSelectDialog.loader
    }

    /**
     * A network error shows the network placeholder and any other error the service one; both get
     * the presenter, a PlaceholderView.Listener, so their buttons reach its stub callbacks.
     */
    override fun showError(error: Throwable) {
        viewSwitcher display ticketSelectDialog.placeholder
        ticketSelectDialog.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun showEmpty() {
        viewSwitcher display ticketSelectDialog.placeholder
        ticketSelectDialog.placeholder.fill(PlaceholderUi(titleRes = R.string.shared_nothing_found))
    }

    /**
     * The page row changes are posted rather than made at once: they can start from the scroll
     * listener's onListEnd, and RecyclerView does not allow adapter changes inside a scroll
     * callback.
     */
    override fun showPageLoader() {
        post { ticketAdapter.showPageLoader() }
    }

    override fun showPageLoadingError() {
        post {
            // Its retry calls onPageLoadingRetry, which asks the paginator for a new page.
            ticketAdapter.showPageLoadingError(PageLoadingErrorItem(getString(R.string.shared_error_has_occurred), onRetryListener = {
                presenter.onPageLoadingRetry()
            }))
        }
    }

    override fun hidePageLoadingError() {
        post { ticketAdapter.hidePageLoadingError() }
    }

    override fun hidePageLoader() {
        post { ticketAdapter.hidePageLoader() }
    }

    /**
     * The presenter sends 0 with isVisible false when the delegate has no subtitle, so 0 is never
     * set as a resource.
     */
    override fun setSubtitle(@StringRes subtitleRes: Int, isVisible: Boolean) {
        if (isVisible) ticketSelectDialog.topBar.setSubtitle(subtitleRes) else ticketSelectDialog.topBar.removeSubtitle()
    }

    override fun setTitle(@StringRes titleRes: Int) {
        ticketSelectDialog.topBar.setTitle(titleRes)
    }

    override fun setSearchHint(@StringRes hintRes: Int) {
        ticketSelectDialog.topBar.search.hint = resources.getString(hintRes)
    }

    override fun setInputType(inputType: Int) {
        ticketSelectDialog.topBar.search.inputType = inputType
    }
}
