/*
 * Runs the favourite-contacts screen. The presenter drives it through render and showCount, and
 * render switches a ViewSwitcher between the recycler, the loader and the placeholder while also
 * adjusting the top bar. Search text typed into the top bar is passed to presenter.onQueryChanged
 * on every edit, and back navigation goes to presenter.onBack. The presenter is taken from the
 * fragment's scope in providePresenter, and the adapter also receives it.
 */
package com.mirarel.features.phonebook.favoritescontacts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.models.data.phonebook.user.UserPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.TopBarView
import com.veltario.uikit.topbar.configureTextInSearch
import com.mirarel.R
import com.mirarel.features.phonebook.delegates.ContactsAdapter
import com.mirarel.features.phonebook.delegates.UserDelegate

class FavoritesContactsFragment : BaseMvpFragment(R.layout.fragment_favorites_contacts), FavoritesContactsView {

    companion object {
        fun newInstance() = FavoritesContactsFragment()
    }

    /**
     * LOCAL ties the presenter to this fragment instance rather than sharing it; the field is
     * filled by the presenters binder before use.
     */
    @InjectPresenter(type = PresenterType.LOCAL)
    lateinit var presenter: FavoritesContactsPresenter

    private val topBar by bind<TopBarView>(R.id.topBar)
    private val recycler by bind<RecyclerView>(R.id.recycler)
    private val loader by bind<LoaderView>(R.id.loader)
    private val placeholder by bind<PlaceholderView>(R.id.placeholder)

    /**
     * Kept so that each onResume can detach the previous watcher before adding a new one;
     * otherwise every resume would add another watcher and send each edit to the presenter several
     * times.
     */
    private var queryWatcher: TextWatcher? = null

    /**
     * The three views given here are the only ones the render paths switch between.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(*arrayOf<View>(recycler, loader, placeholder)) }

    private val favoritesAdapter by bind.stuff { ContactsAdapter(presenter) }

    @ProvidePresenter
    fun providePresenter(): FavoritesContactsPresenter = scope.getInstance(FavoritesContactsPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
    }

    override fun onResume() {
        super.onResume()
        // On every resume this sets up the search field from whether it is currently empty, with a
        // callback that resets the presenter's query to the empty string, before the listener is
        // re-registered.
        topBar.configureTextInSearch(topBar.search.text.isEmpty()) { presenter.onQueryChanged("") }
        setOnQueryChangeListener()
    }

    override fun render(state: FavoritesContactsState) {
        when (state) {
            is FavoritesContactsState.Content -> showContent(specialists = state.specialists)
            is FavoritesContactsState.Error -> showError(state.error)
            is FavoritesContactsState.Loading -> showLoader()
            is FavoritesContactsState.Empty -> showEmptyView()
        }
    }

    /**
     * A count of 3 sets the subtitle to the plural string formatted with 3, while 0 or any
     * negative count removes the subtitle.
     */
    override fun showCount(count: Int) {
        if (count > 0) {
            topBar.setSubtitle(resources.getQuantityString(R.plurals.plural_x_contacts, count, count))
        } else {
            topBar.removeSubtitle()
        }
    }

    private fun showContent(specialists: List<UserPreviewUi>) {
        viewSwitcher display recycler
        // Only the content state offers the search icon; showError clears the items with
        // setItems().
        topBar.setItems(TopBarItem.SearchIcon())

        favoritesAdapter.replaceItems(specialists)
    }

    private fun showLoader() {
        viewSwitcher display loader
    }

    /**
     * Resets the top bar to casual mode without subtitle or items, then picks the network or
     * service placeholder by isNetworkError; both receive the presenter.
     */
    private fun showError(error: Throwable) {
        viewSwitcher display placeholder
        topBar.changeMode(TopBarMode.CASUAL)
        topBar.removeSubtitle()
        topBar.setItems()
        when {
            error.isNetworkError() -> placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            else -> placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    /**
     * Unlike showError, this leaves the top bar as it was, so an active search and its subtitle
     * stay visible.
     */
    private fun showEmptyView() {
        viewSwitcher display placeholder
        placeholder.fill(PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.errors_empty_request,
            imageRes = R.drawable.fashion_not_found
        ))
    }

    private fun configureTopBar() = topBar.apply {
        search.hint = getString(R.string.pb_search_code_fio_phone_email)
        setSearchNavigationIcon(R.drawable.ic_arrow_back_ios)
        // Leaving search mode and the normal navigation icon both end in presenter.onBack.
        setOnSearchNavigationClickListener { presenter.onBack() }
        setOnNavigationClickListener { presenter.onBack() }
    }

    private fun configureRecycler() = recycler.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = favoritesAdapter
        // Dividers are drawn only for view types that the adapter maps to UserDelegate, using
        // spacing_h.
        addItemDecoration(CustomDividerItemDecoration(context, favoritesAdapter.getViewTypesByDelegateClass(UserDelegate::class), R.dimen.spacing_h))
    }

    private fun setOnQueryChangeListener() {
        queryWatcher?.let { topBar.search.removeTextChangedListener(it) }
        queryWatcher = object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                // Every change is forwarded, including the empty string once the field is cleared.
                topBar.configureTextInSearch(query.isEmpty()) { presenter.onQueryChanged("") }
                presenter.onQueryChanged(query)
            }
        }.also { topBar.search.addTextChangedListener(it) }
    }
}
