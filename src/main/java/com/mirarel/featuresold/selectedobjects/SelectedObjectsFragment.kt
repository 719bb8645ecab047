/*
 * Shows a paged list of estate objects with pull-to-refresh, a compare button and a placeholder
 * for the empty, loading and error states. It implements SelectedObjectsView, so the presenter
 * drives each of these state changes through the view methods. The presenter comes from the
 * Toothpick scope, whose injector module reads the isNewComplexes argument, so the arguments from
 * newInstance must be set before injection. The view binding calls requireView, so views are only
 * touched from onViewCreated onward. Scroll listeners are attached in onResume and removed in
 * onPause, so paging and button hiding only react while the screen is resumed.
 */
package com.mirarel.featuresold.selectedobjects

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.helpers.HideScrollListener
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.OtherViewDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showFeedbackBottomSheet
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentSelectedObjectsBinding
import com.mirarel.di.IsNewComplexes
import com.mirarel.features.estatelist.adapter.EstateListAdapter
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.estatelist.delegates.NewHouseFlatDelegate
import com.mirarel.features.selectedobjects.ChangeDisplayObjectsTooltipFactory
import com.skydoves.balloon.showAlignTop
import toothpick.config.Module

class SelectedObjectsFragment : BaseMvpFragment(), SelectedObjectsView {

    /**
     * Calls requireView, which throws if no view exists yet, so this binding is only usable after
     * onCreateView has returned a view.
     */
    private val selectedObjects by bind.stuff {
        FragmentSelectedObjectsBinding.bind(requireView())
    }

    /**
     * The presenter fills all four listener slots, so every item callback from the list goes to
     * it.
     */
    private val selectedObjectsAdapter by bind.stuff {
        EstateListAdapter(presenter, presenter, presenter, presenter)
    }

    /**
     * Asks the presenter for the next page when PagingListener fires; it is only registered
     * between onResume and onPause.
     */
    private val scrollListener by bind.stuff {
        PagingListener(15, selectedObjectsAdapter) {
            presenter.loadPage()
        }
    }

    /**
     * Hides and shows the compare button while scrolling; it is only registered when hideButton is
     * false.
     */
    private val hideScrollListener by bind.stuff {
        HideScrollListener(selectedObjects.compareButton)
    }

    /**
     * Every display call below passes one of these three views: the list's refresh layout, the
     * loader or the placeholder.
     */
    private val switcher by bind.stuff {
        ViewSwitcher(
            selectedObjects.estateListRefreshLayout,
            selectedObjects.estatesLoader,
            selectedObjects.placeholderView
        )
    }

    /**
     * Read lazily from the arguments set by newInstance. A missing key throws
     * NullPointerException, and a value that is not a Boolean throws ClassCastException.
     */
    private val isNewComplexes by lazy {
        (arguments?.get(IS_NEW_COMPLEXES)
            ?: throw NullPointerException("No argument for key [$IS_NEW_COMPLEXES] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Controls whether hideScrollListener is added and removed; a missing or non-Boolean argument
     * fails the same way as isNewComplexes.
     */
    private val hideButton by lazy {
        (arguments?.get(HIDE_BUTTON)
            ?: throw NullPointerException("No argument for key [$HIDE_BUTTON] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Tooltip that showChangeDisplayObjectsTip anchors above the compare button.
     */
    private val changeDisplayObjectsTip by bind.stuff {
        ChangeDisplayObjectsTooltipFactory().create(requireContext(), this)
    }

    /**
     * Assigned by the presenters binder, which gets the instance from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: SelectedObjectsPresenter

    /**
     * Resolves the presenter from the fragment's Toothpick scope, which includes the module
     * installed by injector below.
     */
    @ProvidePresenter
    fun providePresenter(): SelectedObjectsPresenter =
        getScope().getInstance(SelectedObjectsPresenter::class.java)

    /**
     * Binds isNewComplexes as a PrimitiveWrapper named by IsNewComplexes, so the argument is read
     * when this module is built and must already be present.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(IsNewComplexes::class.java)
                    .toInstance(PrimitiveWrapper(isNewComplexes))
            }
        )
    }

    /**
     * Wires the compare button, pull-to-refresh, toolbar and recycler once the view exists;
     * listeners that depend on the resume state are added in onResume instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ignores repeated clicks within 2 seconds of the last handled one
        selectedObjects.compareButton.setOnClickListener(object : View.OnClickListener {
            // Kept per listener instance and starting at 0, so the first click passes the check.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Example: a click at 10000 ms is handled and stores 10000; one at 11500 gives
                // 1500, which is below 2000, so it is dropped; one at 12000 gives 2000 and is
                // handled.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onCompareClick()
            }
        })

        selectedObjects.estateListRefreshLayout.setOnRefreshListener {
            // Stops the swipe indicator at once; the presenter then reports progress, data or
            // errors through the view methods.
            selectedObjects.estateListRefreshLayout.isRefreshing = false
            presenter.onRefresh()
        }

        configureToolbar()
        configureRecycler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_selected_objects, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Paging only triggers while the screen is resumed; the hideButton check must match the
        // one in onPause.
        selectedObjects.estateList.apply {
            addOnScrollListener(scrollListener)
            if (!hideButton) {
                addOnScrollListener(hideScrollListener)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Uses the same hideButton condition as onResume, so only listeners added there are
        // removed.
        selectedObjects.estateList.apply {
            removeOnScrollListener(scrollListener)
            if (!hideButton) {
                removeOnScrollListener(hideScrollListener)
            }
        }
    }

    override fun setItemsPopupMenu(estateClass: EstateClass, isCottageVillage: Boolean) {
        selectedObjects.apply {
            // The compare button shows for every estate class except NEW_HOUSES.
            compareButton.setVisible(isVisible = estateClass != EstateClass.NEW_HOUSES)

            // The select-objects button sends the current class and cottage flag back to the
            // presenter.
            selectObjectsView.setOnButtonClickListener {
                presenter.onSelectObjectsClick(estateClass, isCottageVillage)
            }
        }
    }

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        // The item chosen in the sheet is passed to the presenter.
        showSingleCellSelectSheet(R.string.shared_select_action_common, items) {
            presenter.onSelectedObjectsSheetItemClick(it)
        }
    }

    override fun setSelectedObjectsText(text: String) {
        selectedObjects.selectObjectsView.apply {
            setText(text)
            setVisible()
        }
    }

    override fun hideSelectedObjects() {
        selectedObjects.selectObjectsView.setGone()
    }

    override fun setTitle(titleRes: Int) {
        selectedObjects.topBar.setTitle(titleRes)
    }

    override fun showEmptyProgress() {
        switcher.display(selectedObjects.estatesLoader)
        // The compare button stays hidden while the first load runs.
        selectedObjects.compareButton.setGone()
    }

    override fun showEmptyView() {
        // The placeholder is filled before it is switched in, so it appears with its content; the
        // select-objects view is hidden as well.
        selectedObjects.placeholderView.fill(PlaceholderUiData.NoSelectedObjects)
        selectedObjects.compareButton.setGone()
        selectedObjects.selectObjectsView.setGone()
        switcher.display(selectedObjects.placeholderView)
    }

    override fun showEmptyError(error: Throwable) {
        switcher.display(selectedObjects.placeholderView)
        selectedObjects.compareButton.setGone()

        // Network errors get the network placeholder and all other errors the service one; both
        // receive the presenter.
        selectedObjects.placeholderView.fill(
            when {
                error.isNetworkError() -> PlaceholderUiData.NetworkError(presenter)
                else -> PlaceholderUiData.ServiceError(presenter)
            }
        )
    }

    override fun showPageLoadingProgress() {
        selectedObjectsAdapter.showPageLoader()
    }

    override fun hidePageLoadingProgress() {
        selectedObjectsAdapter.hidePageLoader()
    }

    override fun showRefreshError(error: Throwable) {
        // A failed refresh is shown like a failed first load, replacing the list with the error
        // placeholder.
        showEmptyError(error)
    }

    override fun showPageLoadingError(error: Throwable) {
        // The retry action on the error item calls presenter.onPageRetryClick.
        selectedObjectsAdapter.showPageLoadingError(
            PageLoadingErrorItem(
                errorText = getString(R.string.shared_error_has_occurred),
                onRetryListener = { presenter.onPageRetryClick() }
            )
        )
    }

    override fun hidePageLoadingError() {
        selectedObjectsAdapter.hidePageLoadingError()
    }

    override fun showData(data: List<EstateObjectPreviewRies>) {
        // Replaces the adapter's items, then switches to the list, which hides the loader or
        // placeholder.
        selectedObjectsAdapter.replaceItems(data, true)
        switcher.display(selectedObjects.estateListRefreshLayout)
    }

    override fun showChangeDisplayObjectsTip() {
        selectedObjects.compareButton.showAlignTop(changeDisplayObjectsTip)
    }

    override fun showFeedbackSheetCompare() {
        showFeedbackBottomSheet(
            titleRes = R.string.feedback_liked_comparison,
            screenType = ScreenType.Compare,
            onSuccess = { presenter.onCompareFeedbackReceived(it) },
            onSkip = { presenter.onFeedbackSkipped() }
        )
    }

    /**
     * Sets a linear layout and the adapter, then adds spacing only for the view types of the
     * listed delegates, with spacing_m at the top and bottom edges.
     */
    private fun configureRecycler(): RecyclerView = selectedObjects.estateList.apply {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this.context)

        adapter = selectedObjectsAdapter

        val viewTypes = selectedObjectsAdapter.getViewTypesByDelegateClass(
            EstateDelegate::class,
            NewComplexDelegate::class,
            NewHouseFlatDelegate::class,
            CottageVillageDelegate::class,
            PageLoadingDelegate::class,
            PageLoadingErrorDelegate::class,
            OtherViewDelegate::class
        )
        addItemDecoration(
            SpacingItemDecoration(
                context = requireContext(),
                viewTypes = viewTypes,
                spacing = R.dimen.spacing_empty,
                edgeTop = R.dimen.spacing_m,
                edgeBottom = R.dimen.spacing_m,
            )
        )
    }

    private fun configureToolbar() {
        selectedObjects.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    companion object {

        private const val IS_NEW_COMPLEXES = "IS_NEW_COMPLEXES"
        private const val HIDE_BUTTON = "HIDE_BUTTON"

        /**
         * The lazy argument reads above throw unless the fragment is created through this factory,
         * which puts both flags into its arguments.
         */
        fun newInstance(isNewComplexes: Boolean, hideButton: Boolean) =
            SelectedObjectsFragment().apply {
                arguments = bundleOf(
                    IS_NEW_COMPLEXES to isNewComplexes,
                    HIDE_BUTTON to hideButton,
                )
            }
    }
}
