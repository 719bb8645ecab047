/*
 * Shows a search screen in a stylized dialog. Text typed in the top bar's search field is sent to
 * the presenter. The presenter answers through the view methods, and each of them makes one of
 * four views visible: the recycler, the placeholder, the empty-text view or the loader. Results go
 * into GeneralSearchAdapter, which sits inside WrapperAdapter; the wrapper also holds an optional
 * info banner as a header. The search listeners are installed in onResume, and the editor action
 * listener is cleared in onPause.
 */
package com.mirarel.featureshalfold.searchfilter.generalsearch

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.mirarel.features.searchfilter.generalsearch.setOnActionSearchListener

class GeneralSearchFragment : BaseMvpDialogFragment(), GeneralSearchView {

    @InjectPresenter
    lateinit var presenter: GeneralSearchPresenter

    /**
     * The delegate's block calls requireView(), so reading this binding before the view exists
     * throws.
     */
    private val generalSearch: FragmentGeneralSearchBinding by bind.stuff {
        FragmentGeneralSearchBinding.bind(requireView())
    }

    /**
     * Every state method below picks one of these four views, so only one state is visible at a
     * time.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                generalSearch.recycler, generalSearch.placeholder,
                generalSearch.emptyView, generalSearch.loader,
            ),
        )
    }

    /**
     * The presenter is passed as both constructor arguments.
     */
    private val generalSearchAdapter by bind.stuff { GeneralSearchAdapter(presenter, presenter) }
    /**
     * The recycler holds this wrapper, not the inner adapter, so the banner header and the search
     * items can be managed separately.
     */
    private val wrapperAdapter by bind.stuff { WrapperAdapter(generalSearchAdapter) }
    private val banner by bind.stuff {
        val context = requireContext()
        BannerView.make(
            context, BannerStyle.Info,
        )
    }
    /**
     * Kept so that setOnQueryChangeListener can remove the previous watcher before adding a new
     * one. Without this, each resume would add another watcher, and each keystroke would reach the
     * presenter several times.
     */
    private var queryWatcher: EmptyTextWatcher? = null

    companion object {
        fun newInstance(): GeneralSearchFragment {
            return GeneralSearchFragment()
        }
    }

    @ProvidePresenter
    fun providePresenter(): GeneralSearchPresenter = scope.getInstance(GeneralSearchPresenter::class.java)

    private fun setOnQueryChangeListener() {
        with(generalSearch.topBar) {
            queryWatcher?.let { search.removeTextChangedListener(it) }
            search.addTextChangedListener(
                object : EmptyTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        val query = s.toString()
                        // The top bar gets a flag for whether the field is empty and a callback
                        // that reports an empty query. After that, the full text is reported. For
                        // example, typing "ab" ends with onQueryChanged("ab").
                        this@with.configureTextInSearch(query.isEmpty()) { presenter.onQueryChanged("") }
                        presenter.onQueryChanged(query)
                    }
                }.also { queryWatcher = it },
            )
        }
    }

    /**
     * SOFT_INPUT_ADJUST_RESIZE makes the window resize when the keyboard opens, so the list
     * shrinks instead of being covered. The window can be null, hence the safe call.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = createStylizedDialog()
        val window = bottomSheetDialog.window
        window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_general_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
    }

    override fun onResume() {
        super.onResume()
        // The text watcher is added here and not in onViewCreated; the one from the last resume is
        // removed first.
        setOnQueryChangeListener()
        with(generalSearch.topBar) {
            val search = search
            // Runs again with the field's current text, so the top bar state matches text that was
            // kept while the screen was paused.
            configureTextInSearch(search.text.isEmpty()) { presenter.onQueryChanged("") }
            // Pressing the search key sends the whole current text through a separate path from
            // the per-keystroke onQueryChanged.
            search.setOnActionSearchListener { presenter.getItemsByActionSearch(search.text.toString()) }
        }
    }

    override fun onPause() {
        super.onPause()
        with(generalSearch.topBar) {
            // Clears the editor action listener while paused; onResume installs the search action
            // again.
            search.setOnEditorActionListener(null)
        }
    }

    /**
     * The recycler is made visible first, then the banner is updated, then the items are replaced.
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
     * Uses the placeholder view with fixed data, while showEnterText uses the separate emptyView.
     */
    override fun showEmpty() {
        viewSwitcher.display(generalSearch.placeholder)
        generalSearch.placeholder.fill(PlaceholderUiData.EmptyGeneralSearch)
    }

    override fun showEnterText(text: String) {
        viewSwitcher.display(generalSearch.emptyView)
        generalSearch.emptyView.text = text
    }

    override fun showLoader() {
        viewSwitcher.display(generalSearch.loader)
    }

    override fun clearFocus() {
        dropFocus()
    }

    private fun configureTopBar() {
        with(generalSearch.topBar) {
            setNavigationIcon(R.drawable.ic_arrow_back_ios)
            setSearchNavigationIcon(R.drawable.ic_arrow_back_ios)
            changeMode(mode = TopBarMode.SEARCH)
            search.hint = getString(R.string.shared_search)
            setOnSearchNavigationClickListener {
                presenter.onBackClick()
            }
        }
    }

    private fun configureRecycler() {
        with(generalSearch.recycler) {
            adapter = wrapperAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Dividers with spacing_h apply only to the view types of SelectedDelegate and
            // SearchDelegate.
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    generalSearchAdapter.getViewTypesByDelegateClass(
                        SelectedDelegate::class,
                        SearchDelegate::class,
                    ),
                    R.dimen.spacing_h,
                ),
            )
            setOnTouchListener(
                object : View.OnTouchListener {
                    // Limits dropFocus to once per gesture. The first DOWN or MOVE calls it, later
                    // MOVEs skip it, and UP or CANCEL resets the flag.
                    private var handled = false
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN,
                            MotionEvent.ACTION_MOVE,
                            -> {
                                if (!handled) {
                                    dropFocus()
                                    handled = true
                                }
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                        }
                        // Returning false leaves the event unconsumed, so the list still scrolls
                        // and its items still receive clicks.
                        return false
                    }
                },
            )
        }
    }

    private fun updateBanner(text: String?) {
        // A null or blank text removes the banner header. Any other text is set on the banner,
        // which is then added through addUniqueHeader.
        if (!text.isNotNullOrBlank()) {
            wrapperAdapter.removeHeader(banner)
        } else {
            banner.setText(text)
            wrapperAdapter.addUniqueHeader(banner)
        }
    }
}
