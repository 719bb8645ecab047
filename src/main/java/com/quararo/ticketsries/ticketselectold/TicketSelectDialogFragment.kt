/*
 * Shows a searchable, paged list of tickets to pick from, and acts as the passive view of
 * TicketSelectDialogPresenter. At injection time the delegate key stored in the arguments is
 * turned into a TicketSelectDelegate. That delegate is bound into the dialog's scope next to a
 * scoped TicketListHolder, and the presenter is then taken from the same scope. Search text typed
 * in the top bar is trimmed and passed to presenter.onQueryChange. The presenter answers through
 * the show, hide and set callbacks, which switch between recycler, placeholder and loader and
 * update the adapter. The view bindings are lazy and use requireView, so these callbacks only work
 * once onCreateView has returned a view.
 */
package com.quararo.ticketsries.ticketselectold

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
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.configureTextInSearch
import com.quararo.ticketsries.R
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.databinding.DialogTicketSelectBinding
import com.quararo.ticketsries.listold.TicketListHolderImpl
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegateFactory
import toothpick.config.Module

/**
 * Диалог выбора билета (общий).
 *
 */
class TicketSelectDialogFragment : BaseMvpDialogFragment(), TicketSelectDialogView  {

    companion object {
        /**
         * The key is stored under a literal argument name that the injector below reads back, so
         * the two names must stay identical.
         */
        fun newInstance(ticketSelectDelegateKey: TicketSelectDelegateKey) = TicketSelectDialogFragment().apply {
            arguments = Bundle().apply {
                putString("TICKET_SELECT_DELEGATE_KEY", ticketSelectDelegateKey.key)
            }
        }
    }

    /**
     * Assigned by the presenters binder from the value that providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: TicketSelectDialogPresenter

    /**
     * Called from the generated presenters binder. It resolves the presenter from the dialog's
     * scope, where the injector below has installed the delegate and ticket holder bindings.
     */
    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): TicketSelectDialogPresenter =
        getScope().getInstance(TicketSelectDialogPresenter::class.java)

    /**
     * Hands the scoped injector to the base class.
     */
    override val injector get() = toothpickInjector

    /**
     * Fails with NullPointerException if the fragment was not created with a delegate key. A
     * non-string value fails at the cast. getDelegate receives the key and the receiver of this
     * block.
     */
    private val toothpickInjector = ToothpickInjector {
        val key = (arguments?.get("TICKET_SELECT_DELEGATE_KEY")
            ?: throw NullPointerException("No argument for key [TICKET_SELECT_DELEGATE_KEY] in ${this@TicketSelectDialogFragment.javaClass.simpleName}")) as String
        val ticketSelectDelegate = getInstance(TicketSelectDelegateFactory::class.java).getDelegate(key, this)

        installModules(
            Module().apply {
                // One TicketListHolderImpl is shared by everything resolved in this scope, so the
                // presenter and the delegate see the same list.
                bind(TicketListHolder::class.java).to(TicketListHolderImpl::class.java).singletonInScope()
                // The delegate built above is bound as this exact instance.
                bind(TicketSelectDelegate::class.java).toInstance(ticketSelectDelegate)
            }
        )
    }

    /**
     * The binding is created on first access and needs the view to exist, so touching it before
     * onCreateView throws.
     */
    private val ticketSelectDialog: DialogTicketSelectBinding by getBind().stuff { DialogTicketSelectBinding.bind(requireView()) }

    /**
     * Item callbacks go to the presenter, and presenter::onBind is handed in as a separate
     * function reference.
     */
    private val ticketAdapter by getBind().stuff { TicketSelectAdapter(presenter, presenter::onBind) }
    /**
     * Holds the watcher attached last, so a later resume can detach it before adding a new one.
     * Without this, every resume would stack another watcher and send each query again.
     */
    private var queryWatcher: EmptyTextWatcher? = null

    /**
     * Exactly one of recycler, placeholder and loader is shown at a time.
     */
    private val viewSwitcher by getBind().stuff {
        ViewSwitcher(ticketSelectDialog.recycler, ticketSelectDialog.placeholder, ticketSelectDialog.loader)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_ticket_select, container, false)

    /**
     * Top bar and recycler are set up here because both need the inflated view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureTopBar()
        configureRecycler()
    }

    override fun onResume() {
        super.onResume()
        val query = ticketSelectDialog.topBar.search.text
        // Restores the search field's clear state from the text kept across pauses. Clearing sends
        // an empty query.
        ticketSelectDialog.topBar.configureTextInSearch(query.isEmpty()) { presenter.onQueryChange("") }
        setOnQueryChangeListener()

    }

    /**
     * The recycler is made visible before its items are swapped.
     */
    override fun showData(data: List<Any>) {
        viewSwitcher display ticketSelectDialog.recycler
        ticketAdapter.replaceItems(data)
    }

    override fun showLoader() {
        viewSwitcher display ticketSelectDialog.loader
    }

    override fun showError(error: Throwable) {
        viewSwitcher display ticketSelectDialog.placeholder

        // Network failures and other failures get different placeholders, and both receive the
        // presenter.
        if(error.isNetworkError()) {
            ticketSelectDialog.placeholder.fill(PlaceholderUiData.NetworkError(presenter))

        } else {
            ticketSelectDialog.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    override fun showEmpty() {
        viewSwitcher display ticketSelectDialog.placeholder
        // An empty result shows only the shared nothing-found title.
        ticketSelectDialog.placeholder.fill(PlaceholderUi(titleRes = R.string.shared_nothing_found))
    }

    override fun showPageLoader() {
        // The four page-level adapter changes go through post, while the full-screen switches are
        // applied directly.
        post { ticketAdapter.showPageLoader() }
    }

    override fun showPageLoadingError() {
        post {
            // Retry on the error row calls presenter.onPageLoadingRetry, which asks for the failed
            // page again.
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

    override fun setSubtitle(@StringRes subtitleRes: Int, isVisible: Boolean) {
        // When isVisible is false, subtitleRes is ignored and any subtitle is removed.
        when(isVisible) {
            true -> ticketSelectDialog.topBar.setSubtitle(subtitleRes)
            false -> ticketSelectDialog.topBar.removeSubtitle()
        }
    }

    override fun setTitle(@StringRes titleRes: Int) {
        ticketSelectDialog.topBar.setTitle(titleRes)
    }

    override fun setSearchHint(@StringRes hintRes: Int) {
        ticketSelectDialog.topBar.search.hint = resources.getString(hintRes)
    }

    /**
     * Takes Android InputType flags for the search field.
     */
    override fun setInputType(inputType: Int) {
        ticketSelectDialog.topBar.search.inputType = inputType

    }

    private fun configureRecycler() {
        ticketSelectDialog.recycler.run {
            adapter = ticketAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Spacing of spacing_m is applied between items of the adapter's derived view types
            // and at the list's top and bottom edges.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = ticketAdapter.getDerivedViewTypes(),
                    spacing = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_m,
                )
            )
        }
    }

    private fun configureTopBar() {
        with(ticketSelectDialog.topBar) {
            setItems(TopBarItem.SearchIcon())
            configureNavIcon(this)

            // Both the normal navigation icon and the search navigation icon lead to
            // presenter.onBack.
            setOnNavigationClickListener { presenter.onBack() }
            setOnSearchNavigationClickListener { presenter.onBack() }
        }
    }

    private fun setOnQueryChangeListener() {
        // Detaches the previous watcher so only one listens.
        queryWatcher?.let { ticketSelectDialog.topBar.search.removeTextChangedListener(it) }
        ticketSelectDialog.topBar.search.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(watchedText: Editable?) {
                // Whitespace is stripped from both ends, so "  abc " is sent as "abc" and input
                // made only of spaces is sent as an empty query.
                val query = watchedText.toString().trim().trimEnd()
                // The clear state is updated on every change, before the query is forwarded.
                ticketSelectDialog.topBar.configureTextInSearch(query.isEmpty()) { presenter.onQueryChange("") }
                presenter.onQueryChange(query)
            }
        }.also { queryWatcher = it })
    }

}
