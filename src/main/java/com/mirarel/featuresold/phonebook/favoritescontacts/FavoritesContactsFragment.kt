/*
 * Runs the favorites contacts screen: a list with a search field in the top bar, showing the list,
 * a loader or a placeholder depending on the state the presenter renders. A text watcher on the
 * search field sends each query to the presenter, which replies through render and showCount. The
 * list adapter and the error placeholders also report back to that same presenter. onViewCreated
 * sets up the top bar and recycler once, and each onResume then re-syncs the search field and
 * reattaches the watcher.
 */
package com.mirarel.featuresold.phonebook.favoritescontacts

import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.configureTextInSearch
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.TopBarView
import com.mirarel.R

class FavoritesContactsFragment : BaseMvpFragment(R.layout.fragment_favorites_contacts), FavoritesContactsView {

    companion object {
        fun newInstance() = FavoritesContactsFragment()
    }

    @InjectPresenter
    lateinit var presenter: FavoritesContactsPresenter

    private val topBar by bind<TopBarView>(R.id.topBar)
    private val recycler by bind<RecyclerView>(R.id.recycler)
    private val loader by bind<LoaderView>(R.id.loader)
    private val placeholder by bind<PlaceholderView>(R.id.placeholder)
    /**
     * Holds the watcher currently attached to the search field; it stays null until the first
     * onResume.
     */
    private var queryWatcher: EmptyTextWatcher? = null

    /**
     * Displays exactly one of recycler, loader and placeholder at a time.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(recycler, loader, placeholder) }

    private val favoritesAdapter by bind.stuff {
        // The presenter receives the people-cell callbacks, so it must already be injected when
        // this adapter is first read.
        ScreenAdapterV2(peopleCellListener = presenter)
    }

    @ProvidePresenter
    fun providePresenter(): FavoritesContactsPresenter = scope.getInstance(FavoritesContactsPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Text left in the field from before the pause decides how the search field is configured;
        // the callback sends an empty query to the presenter.
        val query = topBar.search.text
        topBar.configureTextInSearch(query.isEmpty()) {
            presenter.onQueryChanged("")
        }
        // Replaced on every resume, after the initial sync, so only later edits reach
        // afterTextChanged.
        setOnQueryChangeListener()
    }

    private fun setOnQueryChangeListener() {
        // Detaching the previous watcher first keeps one listener attached, so a single edit is
        // not sent several times after repeated resumes.
        queryWatcher?.let { topBar.search.removeTextChangedListener(it) }
        topBar.search.addTextChangedListener(object : EmptyTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // The callback only ever sends an empty query; the full text is still forwarded on
                // the next line either way.
                topBar.configureTextInSearch(text.isEmpty()) {
                    presenter.onQueryChanged("")
                }
                presenter.onQueryChanged(text)
            }
        }.also { queryWatcher = it })
    }

    override fun render(state: FavoritesContactsState) {
        // A state that matches none of these branches leaves the screen as it is.
        if (state is FavoritesContactsState.Content) showContent(state.specialists)
        else if (state is FavoritesContactsState.Error) showError(state.error)
        else if (state is FavoritesContactsState.Loading) showLoader()
        else if (state is FavoritesContactsState.Empty) showEmptyView()
    }

    override fun showCount(count: Int) {
        // For a count of 3 the subtitle is the plural string for 3; zero or a negative count
        // removes the subtitle instead.
        if (count > 0) topBar.setSubtitle(resources.getQuantityString(R.plurals.plural_x_contacts, count, count))
        else topBar.removeSubtitle()
    }

    private fun showContent(specialists: List<PeopleCellElement>) {
        viewSwitcher.display(recycler)
        // Restores the search icon that showError clears.
        topBar.setItems(TopBarItem.SearchIcon())
        favoritesAdapter.replaceItems(specialists)
    }

    private fun showLoader() {
        viewSwitcher.display(loader)
    }

    private fun showError(error: Throwable) {
        viewSwitcher.display(placeholder)
        // On error the top bar goes back to casual mode with no subtitle and no items, which also
        // removes the search icon.
        topBar.changeMode(TopBarMode.CASUAL)
        topBar.removeSubtitle()
        topBar.setItems()
        // Network failures get the network placeholder and any other error gets the service one;
        // both take the presenter as their listener.
        if (error.isNetworkError()) placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        else placeholder.fill(PlaceholderUiData.ServiceError(presenter))
    }

    private fun showEmptyView() {
        // Unlike showError, this leaves the top bar unchanged.
        viewSwitcher.display(placeholder)
        placeholder.fill(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.errors_empty_request,
                imageRes = R.drawable.fashion_not_found
            )
        )
    }

    private fun configureTopBar() = topBar.apply {
        search.hint = getString(R.string.pb_search_code_fio_phone_email)
        setSearchNavigationIcon(R.drawable.ic_arrow_back_ios)
        // The back arrow in search mode and the normal navigation arrow both call the presenter's
        // onBack.
        setOnSearchNavigationClickListener { presenter.onBack() }
        setOnNavigationClickListener { presenter.onBack() }
    }

    private fun configureRecycler() = recycler.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = favoritesAdapter
        // The divider gets the adapter's view types and a start margin of spacing_h.
        addItemDecoration(
                CustomDividerItemDecoration(
                        context = context,
                        viewTypes = favoritesAdapter.viewTypes,
                        marginStart = R.dimen.spacing_h
                )
        )
    }
}
