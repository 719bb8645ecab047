/*
 * Shows a right-side modal dialog with a single-select list and a search field in the toolbar. The
 * delegate key and options are read from the arguments bundle. The Toothpick injector binds them
 * into the scope, so the presenter taken from that scope gets them. The presenter drives the
 * screen through showData, showLoader, the stubs and the toolbar text. Back clicks, query edits,
 * item changes and retries are passed back to it. Both arguments must be present, as newInstance
 * sets them, or the lazy reads throw.
 */
package com.quararo.ticketsries.forwardingselector

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.android.view.inflateMenuByLocalise
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.NoNetworkFashionStubItem
import com.veltario.coreandroid.recycler.ServiceErrorFashionStubItem
import com.veltario.coreandroid.recycler.StubFashionItem
import com.veltario.coreandroid.recycler.paginationadapter.StubItem
import com.veltario.coreandroid.recycler.selectadapter.MultiSelectDelegate
import com.veltario.coreandroid.recycler.selectadapter.SingleLineSelectedItem
import com.veltario.coreandroid.recycler.selectadapter.SingleSelectAdapter
import com.veltario.coreandroid.recycler.selectadapter.SingleSelectDelegate
import com.veltario.uikit.Toolbar
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.ForwardingSelectorOption
import com.quararo.ticketsries.R

import toothpick.config.Module

internal class ForwardingSelectorFragment : BaseMvpDialogFragment(), ForwardingSelectorView {
    @InjectPresenter
    lateinit var presenter: ForwardingSelectorPresenter

    @ProvidePresenter
    fun providePresenter(): ForwardingSelectorPresenter = scope.getInstance(ForwardingSelectorPresenter::class.java)

    /**
     * Reading delegateKey and options here forces their lazy argument lookups, so a missing
     * argument fails while the injector builds its module.
     */
    override val injector = ToothpickInjector {
        val delegate = getInstance(ForwardingSelectorDelegateFactory::class.java).getDelegate(delegateKey, this)

        installModules(
            Module().apply {
                bind(ForwardingSelectorDelegate::class.java).toInstance(delegate)
                // Options are bound under the ForwardingSelectorOption name, so anything injecting
                // them must ask for that same name.
                bind(ForwardingSelectorOptions::class.java).withName(ForwardingSelectorOption::class.java).toInstance(options)
            }
        )
    }

    private val toolbar by bind<Toolbar>(R.id.forwardingSelectorToolbar)
    private val recycler by bind<RecyclerView>(R.id.forwardingSelectorRecycler)

    /**
     * Row binding is delegated to the presenter, while selection changes go through onItemChanged
     * so the keyboard can be hidden as well.
     */
    private val dataAdapter by bind.stuff {
        SingleSelectAdapter(
            onBind = presenter::onBind,
            onItemChange = ::onItemChanged
        )
    }

    /**
     * Looked up from the toolbar menu, so it can only be read after configureToolbar has inflated
     * the menu; an earlier read fails.
     */
    private val searchView by bind.stuff {
        toolbar.menu
            .findItem(R.id.search_item)
            .actionView as SearchView
    }

    /**
     * Lazily reads the string put by newInstance. If it is missing, it throws a
     * NullPointerException naming the key and class.
     */
    private val delegateKey: String by lazy {
        (arguments?.get("FORWARDING_SELECTOR_DELEGATE_KEY")
            ?: throw NullPointerException("No argument for key [FORWARDING_SELECTOR_DELEGATE_KEY] in ${javaClass.simpleName}")) as String
    }

    /**
     * Same lazy lookup for the parcelled options; a value of another type fails the cast.
     */
    private val options: ForwardingSelectorOptions by lazy {
        (arguments?.get("FORWARDING_SELECTOR_OPTIONS")
            ?: throw NullPointerException("No argument for key [FORWARDING_SELECTOR_OPTIONS] in ${javaClass.simpleName}")) as ForwardingSelectorOptions
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalTheme_Right)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_forwarding_selector, container, false)
    }

    /**
     * The recycler is set up before the toolbar; configureToolbar inflates the menu that
     * searchView depends on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()
        configureToolbar()
    }

    /**
     * Replaces the whole list rather than appending, so the presenter must pass the complete
     * filtered result each time.
     */
    override fun showData(data: List<Any>) {
        dataAdapter.replaceItems(data)
    }

    override fun showLoader() {
        dataAdapter.showLoader()
    }

    override fun showEmptyStub() {
        dataAdapter.showStub(
            StubItem(
                title = R.string.shared_nothing_found,
                description = R.string.errors_empty_request,
                icon = R.drawable.ic_round_search,
                iconTintDesc = ColorDesc.iconNormal
            )
        )
    }

    /**
     * Network failures get the no-network stub and any other error gets the service-error stub.
     * Both retry through presenter.onRetryClick.
     */
    override fun showError(error: Throwable) {
        val item: StubFashionItem = if (error.isNetworkError()) {
            NoNetworkFashionStubItem { presenter.onRetryClick() }
        } else {
            ServiceErrorFashionStubItem({ presenter.onRetryClick() })
        }

        dataAdapter.showFashionStub(item)
    }

    override fun setToolbarTitle(@StringRes titleRes: Int) {
        toolbar.setTitle(titleRes)
    }

    override fun setToolbarSubtitle(@StringRes subtitleRes: Int) {
        toolbar.setSubtitle(subtitleRes)
    }

    /**
     * The resource is resolved to text first. Like all searchView access, this needs the menu to
     * be inflated already.
     */
    override fun setQueryHint(hintRes: Int) {
        searchView.queryHint = getString(hintRes)
    }

    private var isExitOnToolbarBackClick = true

    private fun configureRecycler() {
        recycler.adapter = dataAdapter
        recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Tells the RecyclerView its own size does not depend on adapter contents, so item updates
        // skip a full relayout of the list.
        recycler.setHasFixedSize(true)

        // Dividers are drawn only for view types from MultiSelectDelegate and
        // SingleSelectDelegate, so loader and stub rows get none.
        recycler.addItemDecoration(CustomDividerItemDecoration(
            context = requireContext(),
            viewTypes = dataAdapter.getViewTypesByDelegateClass(
                MultiSelectDelegate::class,
                SingleSelectDelegate::class
            )
        ))
    }

    private fun configureToolbar() {
        // Navigation clicks are left to the presenter, which decides whether to close the dialog.
        toolbar.setNavigationOnClickListener {
            presenter.onBackClick()
        }

        // Must run before configureSearchView, which finds done_action and search_item in this
        // menu.
        toolbar.inflateMenuByLocalise(R.menu.menu_search_toolbar)
        configureSearchView()
    }

    private fun configureSearchView() {
        toolbar.menu.findItem(R.id.done_action).isVisible = false
        toolbar.menu
            .findItem(R.id.search_item)
            .setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                // Collapsing the menu item also collapses the SearchView itself. Returning true
                // from both callbacks lets the expand and collapse go ahead.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    searchView.onActionViewCollapsed()
                    return true
                }

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }
            })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting only drops focus, because filtering already happens on each text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                return true
            }

            // Every edit, including clearing to an empty string, is forwarded, so the presenter
            // sees each keystroke.
            override fun onQueryTextChange(newText: String): Boolean {
                presenter.onQueryChanged(newText)
                return true
            }
        })
    }

    /**
     * isChecked is not passed on; the presenter only receives the item.
     */
    private fun onItemChanged(selectedItem: SingleLineSelectedItem, isChecked: Boolean) {
        presenter.onItemChanged(selectedItem)
        searchView.hideSoftKeyboard()
    }

    companion object {
        /**
         * Only the delegate key's key string is stored; the fragment resolves the delegate later
         * through ForwardingSelectorDelegateFactory.
         */
        fun newInstance(
            delegateKey: ForwardingSelectorDelegateKey<*>,
            options: ForwardingSelectorOptions
        ): ForwardingSelectorFragment {
            return ForwardingSelectorFragment().apply {
                arguments = Bundle().apply {
                    putString("FORWARDING_SELECTOR_DELEGATE_KEY", delegateKey.key)
                    putParcelable("FORWARDING_SELECTOR_OPTIONS", options)
                }
            }
        }
    }
}
