/*
 * Runs the phone book search screen. It turns presenter states into one of four views: the latest
 * contacts and searches container, the search results list, a loader, or a placeholder. It passes
 * query text, header clear taps, back navigation and item taps to PhoneBookSearchPresenter. The
 * recyclers are set up once in onViewCreated. The query watcher and header click handlers are
 * attached in each onResume, and the watcher is removed in onPause, so text edits reach the
 * presenter only while the screen is resumed. The next page of search results is requested by the
 * scroll listener calling presenter.loadPage. Page progress and page errors appear as rows inside
 * contactsAdapter.
 */
package com.mirarel.features.phonebook.search

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.CardPeopleBoxElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.recycler.decoration.CustomVerticalDividerDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.mirarel.R
import com.mirarel.databinding.FragmentPhoneBookSearchBinding
import com.mirarel.features.phonebook.delegates.AgentDelegate
import com.mirarel.features.phonebook.delegates.ContactsAdapter
import com.mirarel.features.phonebook.delegates.UserDelegate

class PhoneBookSearchFragment : BaseMvpFragment(), PhoneBookSearchView {
    companion object {
        fun newInstance() = PhoneBookSearchFragment()
    }

    @InjectPresenter
    lateinit var presenter: PhoneBookSearchPresenter

    /**
     * Gets the presenter from the injection scope; the presenters binder calls this method when
     * the MVP library needs a presenter instance for this fragment.
     */
    @ProvidePresenter
    fun providePresenter() = scope.getInstance(PhoneBookSearchPresenter::class.java)

    /**
     * The block calls requireView, so this binding can only be resolved after onCreateView has
     * returned a view; every other delegated field below depends on it.
     */
    private val phoneBookSearch : FragmentPhoneBookSearchBinding by bind.stuff {
        FragmentPhoneBookSearchBinding.bind(requireView())
    }

    /**
     * Holds the four views that every render path chooses between by calling display with one of
     * them.
     */
    private val viewSwitcher : ViewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                phoneBookSearch.mainScreenContainer,
                phoneBookSearch.searchRecycler,
                phoneBookSearch.loader,
                phoneBookSearch.placeholder
            )
        )
    }

    /**
     * Card taps in the horizontal latest-contacts list go straight to the presenter, which acts as
     * the cardPeopleBoxListener.
     */
    private val latestContactsAdapter : ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(cardPeopleBoxListener = presenter)
    }

    private val latestSearchesAdapter : ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(cellListener = presenter)
    }

    private val contactsAdapter : ContactsAdapter by bind.stuff {
        ContactsAdapter(contactListener = presenter)
    }

    /**
     * Built with a page size of 50 over contactsAdapter. Its callback asks the presenter for the
     * next page, which is the same call used as the retry action of the page error row.
     */
    private val scrollListener : PagingListener by bind.stuff {
        PagingListener(pageSize = 50, adapter = contactsAdapter) {
            presenter.loadPage()
        }
    }

    /**
     * Holds the watcher that is currently attached, so onPause and the next onResume can remove
     * exactly that instance. It is null before the first resume.
     */
    private var queryWatcher: EmptyTextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_phone_book_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecyclers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the query watcher from the previous resume is replaced, not added
        // to.
        setOnQueryChangeListener()

        with(phoneBookSearch) {
            // Sets up the search field again for the current text, which may be restored and not
            // empty. The callback sends an empty query to the presenter.
            topBar.search.text.run {
                topBar.configureTextInSearch(isEmpty()) {
                    presenter.onQueryChanged("")
                }
            }

            // setOnClickListener replaces any earlier listener, so repeating this on every resume
            // does not stack clear handlers.
            latestContactsHeader.decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                setOnClickListener {
                    presenter.clearContacts()
                }
            }

            latestSearchesHeader.decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                setOnClickListener {
                    presenter.clearSearches()
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Removing the watcher here means text changes made while paused trigger no query. The
        // reference is kept, and onResume removes it again before adding a new one.
        phoneBookSearch.topBar.search.run {
            clearFocus()
            queryWatcher?.let { removeTextChangedListener(it) }
        }
    }

    override fun render(state: PhoneBookSearchState) {

        when(state) {
            is PhoneBookSearchState.LatestSearches -> showLatestSearches(state.latestContacts, state.latestSearches)
            is PhoneBookSearchState.SearchResult -> showSearchResult(state.specialists)
            is PhoneBookSearchState.Progress -> showLoader()
            is PhoneBookSearchState.Empty -> showEmptySearch()
            is PhoneBookSearchState.Error -> showError(state.error)
        }
    }

    override fun setQuery(query: CharSequence) = phoneBookSearch.topBar.setSearchQuery(query)

    /**
     * Adds an error row at the end of the results list, whose retry calls presenter.loadPage again
     * for the failed page.
     */
    override fun showPageLoadingError() {
        contactsAdapter.showPageLoadingError(
            PageLoadingErrorItem(
                errorText = getString(R.string.shared_error_has_occurred),
                onRetryListener = presenter::loadPage
            )
        )
    }

    override fun hidePageLoadingError() = contactsAdapter.hidePageLoadingError()

    override fun showPageLoadingProgress() = contactsAdapter.showPageLoader()

    override fun hidePageLoadingProgress() = contactsAdapter.hidePageLoader()

    private fun configureTopBar() = with(phoneBookSearch.topBar)
    {
        setOnNavigationClickListener {
            presenter.onBackClick()
        }

        setOnSearchNavigationClickListener {
            presenter.onBackClick()
        }
    }

    /**
     * The latest contacts scroll horizontally, while the latest searches and the search results
     * scroll vertically. Only the results list gets the paging scroll listener. The value returned
     * is searchRecycler, taken from the with block.
     */
    private fun configureRecyclers() : RecyclerView {
        return with(phoneBookSearch) {
            latestContactsRecycler.run {

                latestContactsRecycler.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                adapter = latestContactsAdapter

                addItemDecoration(
                    CustomVerticalDividerDecoration(
                        context,
                        latestContactsAdapter.viewTypes,
                        R.dimen.spacing_h
                    )
                )
            }

            latestSearchesRecycler.run {
                latestSearchesRecycler.layoutManager = LinearLayoutManager(context)
                adapter = latestSearchesAdapter
                addItemDecoration(
                    CustomDividerItemDecoration(
                        context,
                        latestSearchesAdapter.viewTypes,
                        R.dimen.spacing_h
                    )
                )
            }

            searchRecycler.run {
                layoutManager = LinearLayoutManager(context)
                adapter = contactsAdapter
                addOnScrollListener(scrollListener)
                // The divider decoration gets only the view types of UserDelegate and
                // AgentDelegate, not those of other delegates in the adapter.
                addItemDecoration(
                    CustomDividerItemDecoration(
                        context,
                        contactsAdapter.getViewTypesByDelegateClass(
                            UserDelegate::class,
                            AgentDelegate::class
                        ),
                        R.dimen.spacing_h
                    )
                )
            }

            searchRecycler
        }
    }

    private fun showLatestSearches(latestContacts: List<CardPeopleBoxElement>, latestSearches: List<CellElement>) {
        with(phoneBookSearch) {
            topBar.setItems(TopBarItem.SearchIcon())
            topBar.changeMode(TopBarMode.SEARCH)
            viewSwitcher.display(mainScreenContainer)

            // Cases traced: both lists empty gives true, so the image stub is shown and
            // mainScreenContainer.setGone gets true. With searches empty but contacts present, the
            // value is false and only the plain text line is shown. With searches present, both
            // the stub and the text are hidden.
            val noRequests = latestContacts.isEmpty() && latestSearches.isEmpty()

            if(latestSearches.isEmpty()) {
                setNoLatestSearchesPlaceholder(noRequests)
            } else {
                noLatestSearchesStub.setGone()
                noLatestSearchesText.setGone()
            }

            mainScreenContainer.setGone(noRequests)

            // Each section's header and list are hidden together when its list is empty, so an
            // empty section leaves no bare header.
            latestContactsAdapter.replaceItems(latestContacts)
            latestContactsHeader.setGone(latestContacts.isEmpty())
            latestContactsRecycler.setGone(latestContacts.isEmpty())

            latestSearchesAdapter.replaceItems(latestSearches)
            latestSearchesHeader.setGone(latestSearches.isEmpty())
            latestSearchesRecycler.setGone(latestSearches.isEmpty())
        }
    }

    /**
     * Called only when the latest searches list is empty. A true argument shows the filled image
     * placeholder and hides the text. A false argument shows the short text line and hides the
     * stub.
     */
    private fun setNoLatestSearchesPlaceholder(needShowImage: Boolean) {
        with(phoneBookSearch)
        {
            if(needShowImage)
            {
                noLatestSearchesStub.fill(
                    PlaceholderUi(
                        textRes = R.string.pb_no_latest_searches,
                        imageRes = if (needShowImage) R.drawable.fashion_not_found else null
                    )
                )

                noLatestSearchesStub.setVisible()
                noLatestSearchesText.setGone()
            }
            else
            {
                noLatestSearchesText.setVisible()
                noLatestSearchesStub.setGone()
            }
        }
    }

    /**
     * Unlike the other states, the top bar mode is left unchanged here. The items are of type Any,
     * and it is up to contactsAdapter's delegates to draw them.
     */
    private fun showSearchResult(specialists: List<Any>) {
        with(phoneBookSearch) {
            topBar.setItems(TopBarItem.SearchIcon())
            noLatestSearchesStub.setGone()
            viewSwitcher.display(searchRecycler)

            contactsAdapter.replaceItems(specialists)
        }
    }

    /**
     * Only the stub is hidden and the loader displayed; the top bar keeps whatever mode and items
     * the previous state set.
     */
    private fun showLoader() {
        with(phoneBookSearch) {
            noLatestSearchesStub.setGone()
            viewSwitcher.display(loader)
        }
    }

    /**
     * The search icon is removed and the top bar switches to CASUAL mode. The placeholder gets the
     * presenter, and isNetworkError picks between the network error and the service error version.
     */
    private fun showError(error: Throwable) {
        with(phoneBookSearch) {
            topBar.setItems(emptyList())
            topBar.changeMode(TopBarMode.CASUAL)
            noLatestSearchesStub.setGone()

            viewSwitcher.display(placeholder)

            if (error.isNetworkError()) {
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }


    /**
     * This undoes what showError does to the top bar, restoring the search icon and SEARCH mode
     * before showing the nothing-found placeholder.
     */
    private fun showEmptySearch() {
        with(phoneBookSearch) {
            topBar.setItems(TopBarItem.SearchIcon())
            topBar.changeMode(TopBarMode.SEARCH)
            noLatestSearchesStub.setGone()

            viewSwitcher.display(placeholder)
            placeholder.fill(
                PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    textRes = R.string.errors_empty_request,
                    imageRes = R.drawable.fashion_not_found,
                )
            )
        }
    }

    /**
     * The old watcher is removed first, so repeated resumes leave exactly one watcher on the
     * field.
     */
    private fun setOnQueryChangeListener() = with(phoneBookSearch.topBar) {

        queryWatcher?.let { search.removeTextChangedListener(it) }
        // Typing "ab" calls configureTextInSearch(false) and then onQueryChanged("ab"). Clearing
        // the field calls configureTextInSearch(true) and sends nothing directly; the empty query
        // reaches the presenter only through that callback. The new watcher is stored in
        // queryWatcher for later removal.
        search.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                configureTextInSearch(input.isEmpty()) { presenter.onQueryChanged("") }
                if (input.isNotEmpty()) {
                    presenter.onQueryChanged(input)
                }
            }
        }.also { queryWatcher = it })
    }
}
