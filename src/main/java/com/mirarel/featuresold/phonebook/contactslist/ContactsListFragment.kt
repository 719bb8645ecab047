/*
 * Base screen for a paged contacts list with optional search and filter, whose title, hint, flags
 * and presenter come from a subclass. The presenter pushes a ContactsListState into render, which
 * shows exactly one of recycler, loader or placeholder and reconfigures the top bar and filter
 * button to match. User actions such as typing a query, tapping filter or back, scrolling toward
 * the end and retrying go back to the presenter. Every listener and adapter reads the lateinit
 * presenter, so it must be assigned before the view is created or resumed.
 */
package com.mirarel.featuresold.phonebook.contactslist

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.filter.FilterButtonView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.TopBarView
import com.veltario.uikit.topbar.configureTextInSearch
import com.mirarel.R
import com.mirarel.featuresold.phonebook.search.SearchAdapter
import com.mirarel.featuresold.phonebook.search.delegates.ContactDelegate
import com.mirarel.featuresold.phonebook.search.delegates.OtherContactsDelegate

abstract class ContactsListFragment : BaseMvpFragment(R.layout.fragment_specialists), ContactsListView {

    private val topBar: TopBarView by bind(R.id.topBar)
    private val filterButton: FilterButtonView by bind(R.id.filterBtn)
    private val recycler: RecyclerView by bind(R.id.recycler)
    private val loader: LoaderView by bind(R.id.loader)
    private val placeholder: PlaceholderView by bind(R.id.placeholder)

    lateinit var presenter: ContactsListPresenter

    /**
     * Called by the presenters binder to obtain the presenter instance; this only forwards to the
     * subclass.
     */
    fun providePresenter(): ContactsListPresenter = providePresenterFromChild()

    abstract fun providePresenterFromChild(): ContactsListPresenter

    abstract val title: Int
    abstract val hint: Int
    /**
     * Checked again on every content or empty render, because the error and loading states hide
     * the filter button unconditionally.
     */
    abstract val showFilterButton: Boolean
    abstract val showSearchView: Boolean

    private val filterAdapter by bind.stuff {
        SearchAdapter(
            specialistClickCommand = presenter
        )
    }
    /**
     * Holds the three mutually exclusive content views; each display call picks one of them.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                recycler,
                loader,
                placeholder
            )
        )
    }

    /**
     * Calls presenter.loadPage when scrolling; the adapter is passed so the listener can judge the
     * current item count against the given 200.
     */
    private val scrollListener by bind.stuff {
        PagingListener(
            200,
            filterAdapter
        ) { presenter.loadPage() }
    }
    /**
     * Keeps the watcher added by the last onResume so it can be removed first; otherwise each
     * resume would stack another watcher and send every query to the presenter several times.
     */
    private var queryWatcher: EmptyTextWatcher? = null

    override fun onResume() {
        super.onResume()
        if (showSearchView) {
            topBar.apply {
                queryWatcher?.let { search.removeTextChangedListener(it) }
                search.addTextChangedListener(object : EmptyTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        val query = s.toString()
                        // Empty text is not sent by the check below, so the block handed to
                        // configureTextInSearch is the only path that sends an empty query to the
                        // presenter.
                        configureTextInSearch(query.isEmpty()) {
                            presenter.onQueryChanged("")
                        }
                        if (query.isNotEmpty()) {
                            presenter.onQueryChanged(query)
                        }
                    }
                }.also { queryWatcher = it })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterButton.setOnClickListener {
            presenter.onFilterClick()
        }
        // Sets the initial visibility before any state has been rendered.
        filterButton.setGone(!showFilterButton)
        configureTopBar()
        configureRecycler()
    }

    override fun render(contactsListState: ContactsListState) {
        when (contactsListState) {
            is ContactsListState.Content -> showContent(contactsListState.contactsList)
            is ContactsListState.EmptyData -> showEmptyView()
            is ContactsListState.Error -> showError(contactsListState.error)
            is ContactsListState.Loading -> showLoader()
        }
    }

    /**
     * Only zero removes the badge; any other value, including a negative one, shows it.
     */
    override fun showCount(count: Int) {
        if (count == 0) {
            filterButton.removeImageNotification()
        } else {
            filterButton.setImageNotification()
        }
    }

    /**
     * For example, a count of 3 is passed as both the plural quantity and the format argument,
     * while 0 or less removes the subtitle.
     */
    override fun showSubtitle(count: Int) {
        if (count > 0) {
            val quantityString = resources.getQuantityString(
                R.plurals.plural_x_contacts,
                count,
                count
            )
            topBar.setSubtitle(quantityString)
        } else {
            topBar.removeSubtitle()
        }
    }

    /**
     * The error itself is not shown; the item always gets the generic message, and retrying asks
     * the presenter for the same page again.
     */
    override fun showPageLoadingError(error: Throwable) {
        filterAdapter.showPageLoadingError(
            PageLoadingErrorItem(
                errorText = getString(R.string.shared_error_has_occurred),
                onRetryListener = {
                    presenter.loadPage()
                }
            )
        )
    }

    override fun hidePageLoadingError() {
        filterAdapter.hidePageLoadingError()
    }

    override fun showPageLoadingProgress() {
        filterAdapter.showPageLoader()
    }

    override fun hidePageLoadingProgress() {
        filterAdapter.hidePageLoader()
    }

    /**
     * Replaces rather than appends, so the state must carry the whole list loaded so far.
     */
    private fun showContent(specialists: List<Any>) {
        viewSwitcher.display(recycler)
        if (showSearchView) {
            topBar.setItems(TopBarItem.SearchIcon())
            topBar.changeMode(TopBarMode.SEARCH)
        } else {
            topBar.setItems()
            topBar.changeMode(TopBarMode.CASUAL)
        }
        filterButton.setGone(!showFilterButton)
        filterAdapter.replaceItems(specialists)
    }

    private fun showEmptyView() {
        viewSwitcher.display(placeholder)
        if (showSearchView) {
            topBar.changeMode(TopBarMode.SEARCH)
        } else {
            topBar.changeMode(TopBarMode.CASUAL)
        }
        filterButton.setGone(!showFilterButton)
        placeholder.fill(PlaceholderUiData.EmptySearch)
    }

    /**
     * The filter button is hidden whatever showFilterButton says. Network errors get the network
     * placeholder and everything else the service one, both with the presenter as retry handler.
     */
    private fun showError(error: Throwable) {
        viewSwitcher.display(placeholder)
        topBar.setItems()
        topBar.changeMode(TopBarMode.CASUAL)
        filterButton.setGone()
        if (error.isNetworkError()) {
            placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    /**
     * The top bar is left in whatever mode the previous state set.
     */
    private fun showLoader() {
        viewSwitcher.display(loader)
        filterButton.setGone()
    }

    private fun configureTopBar() = topBar.apply {
        setTitle(title)
        // A hint of -1 means the search field keeps no hint
        hint.takeIf { it != -1 }?.let {
            search.hint = getString(it)
            configureTextInSearch(true)
        }
        // Both the normal and the search navigation icon lead to presenter.onBack.
        setOnNavigationClickListener {
            presenter.onBack()
        }
        setOnSearchNavigationClickListener {
            presenter.onBack()
        }
    }

    private fun configureRecycler() = recycler.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = filterAdapter
        addOnScrollListener(scrollListener)
        // Dividers are limited to the view types of the two contact delegates, using the spacing_h
        // dimension.
        addItemDecoration(
            CustomDividerItemDecoration(
                context,
                filterAdapter.getViewTypesByDelegateClass(
                    ContactDelegate::class,
                    OtherContactsDelegate::class
                ),
                R.dimen.spacing_h
            )
        )
    }

}
