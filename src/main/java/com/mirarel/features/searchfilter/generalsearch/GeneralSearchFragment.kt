/*
 * Runs a dialog search screen in which text typed in the top bar's search field goes to the
 * presenter on every change, and the keyboard search action sends the current text separately. The
 * presenter answers through the view callbacks, and each of them passes one of four views to the
 * view switcher. The query watcher and the action listener are attached in onResume and detached
 * in onPause, so at most one watcher is registered at a time. A touch on the result list also
 * drops focus.
 */
package com.mirarel.features.searchfilter.generalsearch

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.banner.BannerStyle
import com.veltario.uikit.banner.BannerView
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.mirarel.R
import com.mirarel.databinding.FragmentGeneralSearchBinding
import com.mirarel.features.searchfilter.generalsearch.adapter.GeneralSearchAdapter
import com.mirarel.features.searchfilter.generalsearch.adapter.SearchDelegate
import com.mirarel.features.searchfilter.generalsearch.adapter.SelectedDelegate

class GeneralSearchFragment : BaseMvpDialogFragment(), GeneralSearchView {

    @InjectPresenter
    lateinit var presenter: GeneralSearchPresenter

    /**
     * Built from requireView(), so it must not be read before onCreateView has returned the
     * inflated layout.
     */
    private val generalSearch by bind.stuff { FragmentGeneralSearchBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff {
        // The switcher is given exactly these four views, and every state method below hands one
        // of them to display.
        generalSearch.run { ViewSwitcher(*arrayOf<View>(recycler, placeholder, emptyView, loader)) }
    }
    private val generalSearchAdapter by bind.stuff {
        // The presenter fills both constructor arguments.
        GeneralSearchAdapter(presenter, presenter)
    }
    /**
     * The recycler is given this wrapper rather than the inner adapter, so the banner header lives
     * in the wrapper while the result rows go to generalSearchAdapter.
     */
    private val wrapperAdapter by bind.stuff { WrapperAdapter<RecyclerView.ViewHolder, GeneralSearchAdapter>(generalSearchAdapter) }
    private val banner by bind.stuff { BannerView.make(requireContext(), BannerStyle.Info) }
    /**
     * Keeps the exact watcher instance so onPause can remove the same object it added.
     */
    private var queryWatcher: EmptyTextWatcher? = null

    @ProvidePresenter
    fun providePresenter(): GeneralSearchPresenter =
            getScope().getInstance(GeneralSearchPresenter::class.java)

    /**
     * SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the keyboard opens, so the content is
     * not covered by it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            createStylizedDialog().apply { window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_general_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
    }

    /**
     * Each call adds a new watcher, so this relies on onPause removing the previous one; otherwise
     * every keystroke would reach the presenter twice.
     */
    private fun setOnQueryChangeListener() {
        generalSearch.topBar.run {
            search.addTextChangedListener(object : EmptyTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    val query = s.toString()
                    // Typing "a" and then deleting it gives query "", so the top bar is set to the
                    // empty state and the presenter receives "".
                    configureTextInSearch(isQueryEmpty = query.isEmpty(), clearQueryListener = { presenter.onQueryChanged("") })
                    presenter.onQueryChanged(query)
                }
            }.also { queryWatcher = it })
        }
    }

    override fun onResume() {
        super.onResume()
        setOnQueryChangeListener()
        generalSearch.topBar.search.run {
            // The watcher fires only on later edits, so this syncs the top bar with whatever text
            // is already in the field on resume.
            generalSearch.topBar.configureTextInSearch(isQueryEmpty = text.isEmpty(), clearQueryListener = { presenter.onQueryChanged("") })
            // The search action sends the whole current text to getItemsByActionSearch, separately
            // from the per-keystroke onQueryChanged.
            setOnActionSearchListener { presenter.getItemsByActionSearch(text.toString()) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the editor action listener and text watcher set in onResume.
        generalSearch.topBar.search.setOnEditorActionListener(null)
        queryWatcher?.let { generalSearch.topBar.search.removeTextChangedListener(it) }
        queryWatcher = null
    }

    companion object {
        fun newInstance(): GeneralSearchFragment {
            return GeneralSearchFragment()
        }
    }

    /**
     * The recycler is displayed first, then the banner header is updated, then the rows are
     * replaced.
     */
    override fun setData(data: List<Any>, textBanner: String?) {
        viewSwitcher.display(generalSearch.recycler)
        updateBanner(textBanner)
        generalSearchAdapter.replaceItems(data, true)
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        viewSwitcher.display(generalSearch.placeholder)
        generalSearch.placeholder.fill(ui)
    }

    /**
     * Unlike fillPlaceholder, this always uses the fixed EmptyGeneralSearch data.
     */
    override fun showEmpty() {
        viewSwitcher.display(generalSearch.placeholder)
        generalSearch.placeholder.fill(PlaceholderUiData.EmptyGeneralSearch)
    }

    override fun showEnterText(text: String) {
        viewSwitcher.display(generalSearch.emptyView)
        generalSearch.emptyView.setText(text)
    }

    override fun showLoader() {
        viewSwitcher.display(generalSearch.loader)
    }

    override fun clearFocus() {
        dropFocus()
    }

    private fun configureTopBar() {
        generalSearch.topBar.run {
            setNavigationIcon(R.drawable.ic_arrow_back_ios)
            setSearchNavigationIcon(R.drawable.ic_arrow_back_ios)
            changeMode(TopBarMode.SEARCH)
            search.hint = getString(R.string.shared_search)
            // Only the search-mode navigation click is wired to the presenter; no listener is set
            // here for the plain navigation icon.
            setOnSearchNavigationClickListener { presenter.onBackClick() }
        }
    }

    private fun configureRecycler() {
        generalSearch.recycler.run {
            adapter = wrapperAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Dividers are limited to the view types of SelectedDelegate and SearchDelegate rows.
            addItemDecoration(CustomDividerItemDecoration(requireContext(),
                    generalSearchAdapter.getViewTypesByDelegateClass(SelectedDelegate::class, SearchDelegate::class), R.dimen.spacing_h))
            // Drops focus once per gesture when the list is touched or scrolled
            setOnTouchListener(object : View.OnTouchListener {
                private var isClearFocus = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    if (!isClearFocus && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                        dropFocus()
                        isClearFocus = true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // Only ACTION_UP or ACTION_CANCEL re-arms the flag, so the next gesture
                        // can drop focus again.
                        isClearFocus = false
                    }
                    // Returning false leaves the event unconsumed, so the list still scrolls and
                    // its items still get clicks.
                    return false
                }
            })
        }
    }

    /**
     * Null or blank text removes the banner header; otherwise the same banner instance gets the
     * new text and is added through addUniqueHeader.
     */
    private fun updateBanner(text: String?) {
        if (text.isNotNullOrBlank()) {
            banner.setText(text)
            wrapperAdapter.addUniqueHeader(banner)
        } else {
            wrapperAdapter.removeHeader(banner)
        }
    }
}
