/*
 * Shows a paged contacts list whose subclasses choose the title, the search hint and whether the
 * search and filter controls appear, while a presenter drives the screen through render and the
 * page-loading callbacks. The presenter is assigned from outside and is read by the adapter, the
 * paging listener, the search watcher and every click listener. render lets the view switcher show
 * the list, the loader or the placeholder. The page-loading methods only toggle footer items in
 * the adapter. Search text reaches the presenter only between onResume and onPause.
 */
package com.mirarel.features.phonebook.contactslist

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
import com.veltario.uikit.extensions.applyPadding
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
import com.mirarel.features.phonebook.delegates.AgentDelegate
import com.mirarel.features.phonebook.delegates.ContactsAdapter
import com.mirarel.features.phonebook.delegates.UserDelegate

abstract class ContactsListFragment : BaseMvpFragment(R.layout.fragment_specialists), ContactsListView {

    abstract val title: Int
    /**
     * String resource id for the search hint; -1 skips both the hint and the initial
     * configureTextInSearch call in configureTopBar.
     */
    abstract val hint: Int
    abstract val showSearchView: Boolean
    abstract val showFilterButton: Boolean

    abstract fun providePresenterFromChild(): ContactsListPresenter
    /**
     * The presenter binder calls this to create the presenter, and it defers to the subclass.
     */
    fun providePresenter(): ContactsListPresenter = providePresenterFromChild()

    /**
     * Assigned by the presenter binder's bind; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ContactsListPresenter

    private val topBar: TopBarView by bind(R.id.topBar)
    private val filterButton: FilterButtonView by bind(R.id.filterBtn)
    private val recycler: RecyclerView by bind(R.id.recycler)
    private val loader: LoaderView by bind(R.id.loader)
    private val placeholder: PlaceholderView by bind(R.id.placeholder)

    private val filterAdapter by bind.stuff { ContactsAdapter(presenter) }
    private val viewSwitcher by bind.stuff { ViewSwitcher(recycler, loader, placeholder) }

    /**
     * Requests the next page from the presenter as the list scrolls, using a page size of 50.
     */
    private val scrollListener by bind.stuff {
        PagingListener(
            pageSize = 50,
            adapter = filterAdapter,
            loadPage = { presenter.loadPage() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterButton.setOnClickListener { presenter.onFilterClick() }

        // Every show method applies this rule again after a state change, except showError and
        // showLoader, which always hide the button.
        filterButton.setGone(!showFilterButton)

        configureTopBar()
        configureRecycler()
    }

    /**
     * configureTextInSearch gets whether the query is empty and a callback that sends an empty
     * query to the presenter. Non-empty text such as "ab" goes straight to onQueryChanged("ab"),
     * while an empty query reaches the presenter only through that callback.
     */
    private val searchWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val query = s.toString()
            topBar.configureTextInSearch(query.isEmpty()) { presenter.onQueryChanged("") }
            if (query.isNotEmpty()) {
                presenter.onQueryChanged(query)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This is paired with the removal in onPause, so repeated resume and pause cycles don't
        // stack copies of the watcher.
        if (showSearchView) {
            topBar.search.addTextChangedListener(searchWatcher)
        }
    }

    override fun onPause() {
        if (showSearchView) {
            topBar.search.removeTextChangedListener(searchWatcher)
        }
        super.onPause()
    }

    /**
     * Every state sets the filter button's visibility. All states except Loading also set the top
     * bar mode, so the last rendered state decides both.
     */
    override fun render(state: ContactsListState) {
        when (state) {
            is ContactsListState.Content -> showContent(state.contactsList)
            is ContactsListState.EmptyData -> showEmptyView()
            is ContactsListState.Error -> showError(state.error)
            is ContactsListState.Loading -> showLoader()
        }
    }

    override fun showCount(value: Int) {
        // Only 0 removes the notification mark; any other value, negative included, shows it.
        if (value == 0) {
            filterButton.removeImageNotification()
        } else {
            filterButton.setImageNotification()
        }
    }

    override fun showSubtitle(value: Int) {
        // The plural gets value both as its quantity and as its format argument, so 5 picks the
        // form for five and inserts 5; zero or negative values remove the subtitle.
        if (value > 0) {
            topBar.setSubtitle(resources.getQuantityString(R.plurals.plural_x_contacts, value, value))
        } else {
            topBar.removeSubtitle()
        }
    }

    override fun showPageLoadingError(throwable: Throwable) {
        // The throwable is not used, so the footer always shows the generic error text, and retry
        // asks the presenter for the page again.
        filterAdapter.showPageLoadingError(
            PageLoadingErrorItem(
                errorText = getString(R.string.shared_error_has_occurred),
                onRetryListener = { presenter.loadPage() }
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

    private fun showContent(specialists: List<Any>) {
        viewSwitcher.display(recycler)

        // Search mode adds the search icon item; otherwise the top bar items are cleared.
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
        // Unlike showContent, this leaves the top bar items as they were and changes only the
        // mode.
        viewSwitcher.display(placeholder)

        if (showSearchView) {
            topBar.changeMode(TopBarMode.SEARCH)
        } else {
            topBar.changeMode(TopBarMode.CASUAL)
        }

        filterButton.setGone(!showFilterButton)

        placeholder.fill(PlaceholderUiData.EmptySearch)
    }

    private fun showError(errorThrowable: Throwable) {
        viewSwitcher.display(placeholder)

        topBar.setItems()
        topBar.changeMode(TopBarMode.CASUAL)

        // Каких-либо сценариев, чтобы показывать кнопку фильтрации при ошибке - нет
        filterButton.setGone()

        // Network failures get the network placeholder and any other error gets the service one;
        // both pass the presenter as their listener.
        if (errorThrowable.isNetworkError()) {
            placeholder.fill(PlaceholderUiData.NetworkError(listener = presenter))
        } else {
            placeholder.fill(PlaceholderUiData.ServiceError(listener = presenter))
        }
    }

    private fun showLoader() {
        // The top bar is left in whatever mode the previous state set.
        viewSwitcher.display(loader)

        filterButton.setGone()
    }

    private fun configureTopBar() = topBar.apply {
        setTitle(this@ContactsListFragment.title)
        if (hint != -1) {
            search.hint = getString(hint)
            configureTextInSearch(true)
        }

        setOnNavigationClickListener { presenter.onBack() }
        // Both the regular and the search navigation buttons lead to onBack.
        setOnSearchNavigationClickListener { presenter.onBack() }
    }

    private fun configureRecycler() = recycler.apply {
        val context = this.context
        layoutManager = LinearLayoutManager(context)
        adapter = filterAdapter
        addOnScrollListener(scrollListener)

        // Dividers are drawn only under items of the user and agent delegate view types, inset at
        // the start by spacing_h.
        val delegateTypes = filterAdapter.getViewTypesByDelegateClass(
            UserDelegate::class,
            AgentDelegate::class
        )
        addItemDecoration(
            CustomDividerItemDecoration(
                context = context,
                viewTypes = delegateTypes,
                marginStart = R.dimen.spacing_h
            )
        )

        if (showFilterButton) applyPadding(bottom = R.dimen.spacing_68)
    }
}
