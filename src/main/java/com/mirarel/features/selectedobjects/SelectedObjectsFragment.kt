/*
 * Shows the user's selected estate objects as a paged list with pull-to-refresh, a compare button
 * and a selection-action bar, as the passive view of SelectedObjectsPresenter. The presenter comes
 * from the DI scope, and the injector's module exposes the fragment's isNewComplexes argument
 * under the IsNewComplexes name. User actions go straight to presenter methods. The presenter then
 * drives what is shown through the SelectedObjectsView callbacks: full-screen loader, placeholder,
 * list, page loader or page error, and sheets. The view binding, adapter, switcher and scroll
 * listeners are built on first use from the inflated view, so they are only touched after
 * onCreateView.
 */
package com.mirarel.features.selectedobjects

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.space.mnemonics.objects.ObjectClass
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
import com.skydoves.balloon.showAlignTop
import toothpick.config.Module

class SelectedObjectsFragment : BaseMvpFragment(), SelectedObjectsView {
    @InjectPresenter
    lateinit var presenter: SelectedObjectsPresenter

    @ProvidePresenter
    fun providePresenter(): SelectedObjectsPresenter {
        return getScope().getInstance(SelectedObjectsPresenter::class.java)
    }

    private val selectedObjects by bind.stuff { FragmentSelectedObjectsBinding.bind(requireView()) }
    /**
     * The same presenter fills all four adapter callback slots, so every item interaction on the
     * list lands in it.
     */
    private val selectedObjectsAdapter by bind.stuff { EstateListAdapter(presenter, presenter, presenter, presenter) }
    /**
     * Each time the listener asks for more items, presenter.loadPage is called; its paging state
     * is read from the adapter.
     */
    private val scrollListener by bind.stuff { PagingListener(15, selectedObjectsAdapter, { presenter.loadPage() }) }
    private val hideScrollListener by bind.stuff {
        HideScrollListener(selectedObjects.compareButton)
    }
    private val switcher by bind.stuff {
        ViewSwitcher(
            selectedObjects.estateListRefreshLayout,
            selectedObjects.estatesLoader,
            selectedObjects.placeholderView
        )
    }
    /**
     * Read on first access and cached; a missing key throws NullPointerException with the key in
     * the message, and a non-Boolean value throws ClassCastException.
     */
    private val isNewComplexes: Boolean by lazy {
        (arguments?.get(IS_NEW_COMPLEXES)
            ?: throw NullPointerException("No argument for key [$IS_NEW_COMPLEXES] in ${javaClass.simpleName}")) as Boolean
    }
    /**
     * Decides whether the compare button's hide-on-scroll behaviour is attached in onResume and
     * detached in onPause.
     */
    private val hideButton: Boolean by lazy {
        (arguments?.get(HIDE_BUTTON)
            ?: throw NullPointerException("No argument for key [$HIDE_BUTTON] in ${javaClass.simpleName}")) as Boolean
    }

    private val changeDisplayObjectsTip by bind.stuff {
        ChangeDisplayObjectsTooltipFactory().create(requireContext(), this)
    }
    /**
     * The module lambda reads isNewComplexes, so the arguments must already contain
     * IS_NEW_COMPLEXES when the injector installs its modules.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(IsNewComplexes::class.java).toInstance(PrimitiveWrapper(isNewComplexes))
        })
    }

    companion object {
        private const val IS_NEW_COMPLEXES = "IS_NEW_COMPLEXES"
        private const val HIDE_BUTTON = "HIDE_BUTTON"
        /**
         * This is the only shown code path that sets both required keys; a fragment created any
         * other way throws as soon as either flag is read.
         */
        fun newInstance(isNewComplexes: Boolean, hideButton: Boolean) = SelectedObjectsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_NEW_COMPLEXES, isNewComplexes)
                putBoolean(HIDE_BUTTON, hideButton)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_selected_objects, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ignores repeated clicks within 2 seconds
        selectedObjects.compareButton.setOnClickListener(object : View.OnClickListener {
            // The time is updated only when a click is accepted. For example, an accepted click at
            // 10000 ms stores 10000. A click at 11500 is then dropped, since 1500 < 2000, and a
            // click at 12100 goes through.
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onCompareClick()
            }
        })
        selectedObjects.estateListRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once, so the reload shows only through the view
            // methods the presenter calls next.
            selectedObjects.estateListRefreshLayout.isRefreshing = false
            presenter.onRefresh()
        }
        configureToolbar()
        configureRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Listeners are paired with onPause, so they are never added twice across resume cycles.
        // hideButton is a cached value, so the add and the remove always take the same branch.
        selectedObjects.estateList.addOnScrollListener(scrollListener)
        if (!hideButton) selectedObjects.estateList.addOnScrollListener(hideScrollListener)
    }

    override fun onPause() {
        super.onPause()
        selectedObjects.estateList.removeOnScrollListener(scrollListener)
        if (!hideButton) selectedObjects.estateList.removeOnScrollListener(hideScrollListener)
    }

    private fun configureRecycler(): RecyclerView {
        selectedObjects.estateList.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = selectedObjectsAdapter

            val globalSpacing = R.dimen.spacing_m
            val horizontalSpacing = -1 // -1: no edge spacing (0 is no dimension resource)
            val bottomSpacing = globalSpacing
            // Only items of these delegate view types get SpacingItemDecoration, with spacing_m
            // between items and at the bottom.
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
                    requireContext(),
                    viewTypes,
                    globalSpacing,
                    horizontalSpacing,
                    bottomSpacing
                )
            )
        }
        return selectedObjects.estateList
    }

    private fun configureToolbar() {
        selectedObjects.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    override fun setItemsPopupMenu(objectClass: ObjectClass, isCottageVillage: Boolean) {
        // Compare is hidden for NEW_HOUSES. The empty, progress and error methods also hide it,
        // and only this call shows it again.
        selectedObjects.compareButton.setVisible(objectClass != ObjectClass.NEW_HOUSES)
        // The listener captures objectClass and isCottageVillage as passed, so each call replaces
        // the values sent to onSelectObjectsClick.
        selectedObjects.selectObjectsView.setOnButtonClickListener {
            presenter.onSelectObjectsClick(
                objectClass,
                isCottageVillage
            )
        }
    }

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(R.string.shared_select_action_common, items) {
            presenter.onSelectedObjectsSheetItemClick(it)
        }
    }

    /**
     * Setting the text also makes the bar visible; hideSelectedObjects and showEmptyView are the
     * calls that remove it.
     */
    override fun setSelectedObjectsText(text: String) = with(selectedObjects) {
        selectObjectsView.setText(text)
        selectObjectsView.setVisible()
    }

    override fun hideSelectedObjects() {
        selectedObjects.selectObjectsView.setGone()
    }

    override fun setTitle(titleRes: Int) {
        selectedObjects.topBar.setTitle(titleRes)
    }

    override fun showEmptyProgress() {
        switcher.display(selectedObjects.estatesLoader)
        selectedObjects.compareButton.setGone()
    }

    /**
     * The placeholder is filled before it is switched in, so the previous placeholder content is
     * never shown. The compare button and the selection bar are both hidden because there is
     * nothing to act on.
     */
    override fun showEmptyView() = with(selectedObjects) {
        placeholderView.fill(PlaceholderUiData.NoSelectedObjects)
        compareButton.setGone()
        selectObjectsView.setGone()
        switcher.display(placeholderView)
    }

    /**
     * isNetworkError picks NetworkError or ServiceError. Either way the presenter is handed to the
     * placeholder data, and the list area is replaced by the placeholder.
     */
    override fun showEmptyError(error: Throwable) = with(selectedObjects) {
        switcher.display(placeholderView)
        compareButton.setGone()
        placeholderView.fill(
            if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(presenter)
            } else {
                PlaceholderUiData.ServiceError(presenter)
            }
        )
    }

    override fun showPageLoadingProgress() {
        selectedObjectsAdapter.showPageLoader()
    }

    override fun hidePageLoadingProgress() {
        selectedObjectsAdapter.hidePageLoader()
    }

    /**
     * A failed refresh uses the same full-screen error as a failed first load, replacing any list
     * already shown.
     */
    override fun showRefreshError(error: Throwable) {
        showEmptyError(error)
    }

    override fun showPageLoadingError(error: Throwable) {
        // Adds an in-list error row with a generic message. Its retry action calls
        // onPageRetryClick, while the items already loaded stay visible.
        selectedObjectsAdapter.showPageLoadingError(PageLoadingErrorItem(getString(R.string.shared_error_has_occurred)) {
            presenter.onPageRetryClick()
        })
    }

    override fun hidePageLoadingError() {
        selectedObjectsAdapter.hidePageLoadingError()
    }

    override fun showData(data: List<EstateObjectPreviewRies>) = with(selectedObjects) {
        // Replaces the whole adapter content with data and then switches from loader or
        // placeholder to the list.
        selectedObjectsAdapter.replaceItems(data, true)
        switcher.display(estateListRefreshLayout)
    }

    override fun showChangeDisplayObjectsTip() {
        // The tooltip is built once on first use and shown anchored above the compare button, so
        // the button is expected to be laid out and visible.
        selectedObjects.compareButton.showAlignTop(changeDisplayObjectsTip)
    }

    override fun showFeedbackSheetCompare() {
        // The first callback passes the user's feedback value to the presenter; the second reports
        // that the sheet was skipped.
        showFeedbackBottomSheet(
            R.string.feedback_liked_comparison,
            ScreenType.Compare,
            { presenter.onCompareFeedbackReceived(it) },
            { presenter.onFeedbackSkipped() })
    }
}
