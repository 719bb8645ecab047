/*
 * Runs the phone book search screen. It shows recent contacts and recent searches, a loader,
 * search results, an empty result or an error placeholder. Text typed into the top bar search
 * field is forwarded to presenter.onQueryChanged, and the presenter answers through render, which
 * sends each PhoneBookSearchState to one show method. The show methods pass one of four views to
 * switcher.display. They also set the top bar mode themselves and hide the no-latest-searches
 * stub, which is not one of those four views. The query watcher is attached in onResume and
 * removed in onPause, so typing reaches the presenter only while the fragment is resumed.
 */
package com.mirarel.featuresold.phonebook.search

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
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
import com.mirarel.featuresold.phonebook.search.delegates.ContactDelegate
import com.mirarel.featuresold.phonebook.search.delegates.OtherContactsDelegate
import com.mirarel.databinding.FragmentPhoneBookSearchBinding

class PhoneBookSearchFragment : BaseMvpFragment(), PhoneBookSearchView {

    /**
     * Filled by the presenter binder through providePresenter. The adapters and click listeners
     * below read it, so it must be set before onViewCreated runs.
     */
    @InjectPresenter
    lateinit var presenter: PhoneBookSearchPresenter

    /**
     * The presenter is taken from scope rather than constructed here, so its dependencies come
     * from whatever scope supplies.
     */
    @ProvidePresenter
    fun providePresenter(): PhoneBookSearchPresenter = scope.getInstance(PhoneBookSearchPresenter::class.java)

    /**
     * requireView() throws if there is no view yet, so the binding may first be touched only after
     * onCreateView has returned the inflated layout.
     */
    private val binding: FragmentPhoneBookSearchBinding by bind.stuff {
        FragmentPhoneBookSearchBinding.bind(requireView())
    }
    /**
     * These four views are exactly the ones the show methods pass to display.
     */
    private val switcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            binding.mainScreenContainer,
            binding.searchRecycler,
            binding.loader,
            binding.placeholder
        )
    }
    /**
     * Holds the watcher currently attached, so that it can be removed without touching any other
     * listener on the field. It is null until the first onResume.
     */
    private var queryWatcher: EmptyTextWatcher? = null
    /**
     * Each adapter takes the presenter as its click listener, so item taps go straight to the
     * presenter.
     */
    private val latestContactsAdapter: ScreenAdapterV2 by bind.stuff { ScreenAdapterV2(cardPeopleBoxListener = presenter) }
    private val latestSearchesAdapter: ScreenAdapterV2 by bind.stuff { ScreenAdapterV2(cellListener = presenter) }
    private val searchAdapter: SearchAdapter by bind.stuff { SearchAdapter(presenter) }
    /**
     * searchRecycler is given this wrapper, but the divider view types are read from the inner
     * searchAdapter.
     */
    private val searchWrapperAdapter: WrapperAdapter<RecyclerView.ViewHolder, SearchAdapter> by bind.stuff {
        WrapperAdapter(searchAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_phone_book_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecyclers()
    }

    override fun onResume() {
        super.onResume()
        // The listener is replaced on every resume. The field is then re-synced with whatever text
        // it already holds.
        setOnQueryChangeListener()
        // Text typed before a pause is still in the field, so the top bar is configured again from
        // whether that text is empty. The callback reports an empty query.
        val query = binding.topBar.search.text
        binding.topBar.configureTextInSearch(query.isEmpty()) { presenter.onQueryChanged("") }
        // These header buttons are wired on every resume, one to clear recent contacts and one to
        // clear recent searches.
        binding.latestContactsHeader.decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) { setOnClickListener { presenter.clearContacts() } }
        binding.latestSearchesHeader.decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) { setOnClickListener { presenter.clearSearches() } }
    }

    /**
     * Each state listed here leads to exactly one show method. Progress does not touch the top
     * bar, so it keeps whatever mode the previous state set.
     */
    override fun render(state: PhoneBookSearchState) {
        when (state) {
            is PhoneBookSearchState.LatestSearches -> showLatestSearches(
                state.latestContacts,
                state.latestSearches
            )
            is PhoneBookSearchState.SearchResult -> showSearchResult(state.specialists)
            is PhoneBookSearchState.Progress -> showLoader()
            is PhoneBookSearchState.Empty -> showEmptySearch()
            is PhoneBookSearchState.Error -> showError(state.error)
        }
    }

    override fun setQuery(query: String) = binding.topBar.setSearchQuery(query)

    /**
     * Removing the watcher here means that text restored or changed while paused is not sent as a
     * query. The reference is kept, and it is removed again on the next resume.
     */
    override fun onPause() {
        super.onPause()
        binding.topBar.search.run {
            clearFocus()
            queryWatcher?.let { removeTextChangedListener(it) }
        }
    }

    private fun setOnQueryChangeListener() = binding.topBar.search.run {
        // Removing the old watcher first prevents two watchers from both forwarding every change
        // after repeated resumes.
        queryWatcher?.let { removeTextChangedListener(it) }
        addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                // Empty text is never sent directly; only the configureTextInSearch callback
                // passes "". For example, typing "a" calls onQueryChanged("a"), and deleting it
                // back to "" makes no direct call.
                binding.topBar.configureTextInSearch(query.isEmpty()) { presenter.onQueryChanged("") }
                if (query.isNotEmpty()) presenter.onQueryChanged(query)
            }
        }.also { queryWatcher = it })
    }

    /**
     * Both the normal back arrow and the search-mode back arrow go to the same presenter action.
     */
    private fun configureTopBar() = binding.topBar.run {
        setOnNavigationClickListener { presenter.onBackClick() }
        setOnSearchNavigationClickListener { presenter.onBackClick() }
    }

    private fun configureRecyclers() {
        binding.latestContactsRecycler.run {
            val ctx = context
            // Recent contacts scroll as a horizontal strip, so they use the vertical divider
            // decoration, unlike the two vertical lists below.
            layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            adapter = latestContactsAdapter
            addItemDecoration(
                CustomVerticalDividerDecoration(
                    ctx,
                    latestContactsAdapter.viewTypes,
                    R.dimen.spacing_h
                )
            )
        }
        binding.latestSearchesRecycler.run {
            val ctx = context
            layoutManager = LinearLayoutManager(ctx)
            adapter = latestSearchesAdapter
            addItemDecoration(
                CustomDividerItemDecoration(
                    ctx,
                    latestSearchesAdapter.viewTypes,
                    R.dimen.spacing_h
                )
            )
        }
        binding.searchRecycler.run {
            val ctx = context
            layoutManager = LinearLayoutManager(ctx)
            adapter = searchWrapperAdapter
            // Dividers are drawn only between the view types produced by ContactDelegate and
            // OtherContactsDelegate, not for other rows in the search results.
            addItemDecoration(
                CustomDividerItemDecoration(
                    ctx,
                    searchAdapter.getViewTypesByDelegateClass(
                        ContactDelegate::class,
                        OtherContactsDelegate::class
                    ),
                    R.dimen.spacing_h
                )
            )
        }
    }

    private fun showLatestSearches(
        latestContacts: List<CardPeopleBoxElement>,
        latestSearches: List<CellElement>
    ) {
        // isEmpty is true only when both lists are empty; it then hides the main container and
        // selects the image placeholder below.
        val isEmpty = latestContacts.isEmpty() && latestSearches.isEmpty()
        binding.topBar.setItems(TopBarItem.SearchIcon())
        binding.topBar.changeMode(TopBarMode.SEARCH)
        binding.mainScreenContainer.run {
            switcher.display(this)
            // display selects the container first; setGone(isEmpty) can then still hide it when
            // there is nothing to list.
            setGone(isEmpty)
        }
        latestContactsAdapter.replaceItems(latestContacts)
        binding.latestContactsHeader.setGone(latestContacts.isEmpty())
        binding.latestContactsRecycler.setGone(latestContacts.isEmpty())
        latestSearchesAdapter.replaceItems(latestSearches)
        binding.latestSearchesHeader.setGone(latestSearches.isEmpty())
        binding.latestSearchesRecycler.setGone(latestSearches.isEmpty())
        // For example, contacts [A] with no searches gives isEmpty false, so only the text hint
        // shows; with both lists empty, the image stub shows instead.
        if (latestSearches.isEmpty()) setNoLatestSearchesPlaceholder(isEmpty)
        else {
            binding.noLatestSearchesStub.setGone()
            binding.noLatestSearchesText.setGone()
        }
    }

    private fun setNoLatestSearchesPlaceholder(needShowImage: Boolean) {
        // Exactly one of the stub and the text is made visible, and the other is hidden.
        if (needShowImage) binding.noLatestSearchesStub.run {
            fill(
                PlaceholderUi(
                    textRes = R.string.pb_no_latest_searches,
                    imageRes = if (needShowImage) R.drawable.fashion_not_found else null
                )
            )
            setVisible()
            binding.noLatestSearchesText.setGone()
        }
        else binding.noLatestSearchesText.run {
            setVisible()
            binding.noLatestSearchesStub.setGone()
        }
    }

    private fun showSearchResult(specialists: List<Any>) {
        binding.topBar.setItems(TopBarItem.SearchIcon())
        binding.topBar.changeMode(TopBarMode.SEARCH)
        // The stub is not controlled by the switcher, so every state except the recent-searches
        // list hides it explicitly.
        binding.noLatestSearchesStub.setGone()
        binding.searchRecycler.run {
            switcher.display(this)
            searchAdapter.replaceItems(specialists, true)
        }
    }

    private fun showLoader() {
        binding.noLatestSearchesStub.setGone()
        binding.loader.run { switcher.display(this) }
    }

    private fun showError(error: Throwable) {
        // Only the error state clears the top bar items and switches to CASUAL mode; the other
        // populated states restore the search icon and SEARCH mode.
        binding.topBar.setItems(listOf())
        binding.topBar.changeMode(TopBarMode.CASUAL)
        binding.noLatestSearchesStub.setGone()
        binding.placeholder.run {
            switcher.display(this)
            // Network failures and other failures get different placeholders, and both receive the
            // presenter, which handles their actions.
            if (error.isNetworkError()) fill(PlaceholderUiData.NetworkError(presenter))
            else fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    private fun showEmptySearch() {
        binding.topBar.setItems(TopBarItem.SearchIcon())
        binding.topBar.changeMode(TopBarMode.SEARCH)
        binding.noLatestSearchesStub.setGone()
        // An empty result reuses the shared placeholder view, filled with "nothing found" texts
        // and an image, rather than the stub.
        binding.placeholder.run {
            switcher.display(this)
            fill(
                PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    textRes = R.string.errors_empty_request,
                    imageRes = R.drawable.fashion_not_found
                )
            )
        }
    }

    companion object {
        /**
         * The fragment takes no arguments, so all of its state comes from the presenter.
         */
        fun newInstance(): PhoneBookSearchFragment = PhoneBookSearchFragment()
    }
}
