/*
 * A search dialog forwards each edit of the top bar's search field to GeneralSearchPresenter. It
 * shows what the presenter sends back through the GeneralSearchView callbacks: a loader, results
 * with an optional banner, a placeholder, or a hint text. ViewSwitcher moves the display between
 * the recycler, placeholder, empty view and loader. The text watcher is added once in
 * onViewCreated, while the search-action listener is attached in onResume and removed in onPause.
 * The presenter is passed to the adapter for both of its constructor parameters.
 */
package com.mirarel.featuresold.searchfilter.generalsearch

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.mirarel.R
import com.mirarel.databinding.FragmentGeneralSearchOldBinding
import com.mirarel.featuresold.searchfilter.adapter.GeneralSearchAdapter
import com.mirarel.featuresold.searchfilter.adapter.SearchDelegate
import com.mirarel.featuresold.searchfilter.adapter.SelectedDelegate

/**
 * The old filter's general search: one query over districts, streets, metro, builders, new complexes
 * and numbers; the chosen items are written into the filter by the presenter.
 */
class GeneralSearchFragment : BaseMvpDialogFragment(), GeneralSearchView {

    /**
     * Assigned by the fragment's PresentersBinder with the instance from providePresenter. The
     * property is lateinit, so any read before that assignment throws.
     */
    @InjectPresenter
    lateinit var presenter: GeneralSearchPresenter

    /**
     * The presenter comes from this fragment's DI scope, so its dependencies are whatever that
     * scope binds.
     */
    @ProvidePresenter
    fun providePresenter(): GeneralSearchPresenter = scope.getInstance(GeneralSearchPresenter::class.java)

    /**
     * Built from requireView(), so touching the binding before the view exists throws.
     */
    private val binding: FragmentGeneralSearchOldBinding by bind.stuff {
        FragmentGeneralSearchOldBinding.bind(requireView())
    }

    /**
     * Holds the four content views that display switches between; fillPlaceholder and showEmpty
     * both use the same placeholder view.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(binding.recycler, binding.placeholder, binding.emptyView, binding.loader)
    }

    private val generalSearchAdapter by bind.stuff { GeneralSearchAdapter(presenter, presenter) }

    /**
     * Adjust-resize shrinks the dialog window when the keyboard opens, which keeps the result list
     * above it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createStylizedDialog().apply { window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_general_search_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
        // Unlike the editor-action listener, this watcher stays attached through pause and resume.
        // Each edit updates the top bar and then forwards the full query to the presenter, even
        // when that query is empty.
        binding.search().addTextChangedListener(
            object : EmptyTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    val query = s.toString()
                    // The clear callback only resets the presenter's query to an empty string. For
                    // example, typing "ab" passes false here, and deleting back to "" passes true.
                    binding.topBar.configureTextInSearch(query.isEmpty()) { presenter.onQueryChanged("") }
                    presenter.onQueryChanged(query)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        val search = binding.search()
        // No text change fires on resume, so the top bar is synced here by hand with any text
        // already in the field.
        binding.topBar.configureTextInSearch(search.text.isEmpty()) { presenter.onQueryChanged("") }
        // Every editor action is consumed; a search with text runs the query at once.
        search.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && textView.length() > 0) {
                presenter.getItemsByActionSearch(search.text.toString())
                // The keyboard is hidden only after a search with text; an empty search leaves it
                // open.
                textView.hideSoftKeyboard()
            }
            true
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching the listener here keeps editor actions from reaching the presenter while the
        // dialog is paused; onResume attaches a new listener.
        binding.search().setOnEditorActionListener(null)
    }

    override fun showLoader() {
        viewSwitcher.display(binding.loader)
    }

    override fun setData(data: List<Any?>, textBanner: String?) {
        viewSwitcher.display(binding.recycler)
        with(binding.banner) {
            // The banner is shown only for non-blank text, so null, "" or "  " hide it.
            setGone(!textBanner.isNotNullOrBlank())
            setText(textBanner)
        }
        // Null entries are dropped before the adapter sees them, so the list [a, null, b] shows
        // two rows.
        generalSearchAdapter.replaceItems(data.filterNotNull())
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        viewSwitcher.display(binding.placeholder)
        binding.placeholder.fill(ui)
    }

    override fun showEmpty() {
        // Hides any banner left over from an earlier result.
        binding.banner.setGone()
        viewSwitcher.display(binding.placeholder)
        binding.placeholder.fill(PlaceholderUiData.EmptyGeneralSearch)
    }

    override fun showEnterText(text: String) {
        binding.banner.setGone()
        viewSwitcher.display(binding.emptyView)
        binding.emptyView.text = text
    }

    override fun clearFocus() {
        dropFocus()
    }

    /**
     * A shortcut to the search field inside the top bar, used by onViewCreated, onResume and
     * onPause.
     */
    private fun FragmentGeneralSearchOldBinding.search() = topBar.search

    private fun configureTopBar() {
        with(binding.topBar) {
            setNavigationIcon(R.drawable.ic_arrow_back_ios)
            setSearchNavigationIcon(R.drawable.ic_arrow_back_ios)
            changeMode(mode = TopBarMode.SEARCH)
            search.hint = getString(R.string.shared_search)
            // Only the search-mode navigation click is wired here, and it goes to
            // presenter.onBackClick.
            setOnSearchNavigationClickListener { presenter.onBackClick() }
        }
    }

    private fun configureRecycler() {
        with(binding.recycler) {
            adapter = generalSearchAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The decoration gets the view types of the selected and search delegates, plus
            // spacing_h.
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    generalSearchAdapter.getViewTypesByDelegateClass(SelectedDelegate::class, SearchDelegate::class),
                    R.dimen.spacing_h
                )
            )
            // Drops the focus (and the keyboard) once per gesture.
            setOnTouchListener(
                object : View.OnTouchListener {
                    // This flag belongs to the listener. It is true from the first down or move
                    // event until the gesture ends.
                    private var handled = false
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (!handled) {
                                dropFocus()
                                handled = true
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                        }
                        // Returning false leaves the event to the RecyclerView, so scrolling still
                        // works.
                        return false
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Sets no arguments bundle.
         */
        fun newInstance(): GeneralSearchFragment = GeneralSearchFragment()
    }
}
