/*
 * Hosts the object comparison screen as a Moxy view: the presenter calls the CompareObjectsView
 * methods here to switch between the content, loader, placeholder and selection states, and every
 * user action (back, list button, swipes, card taps, delete icons, sheet picks) goes back to the
 * presenter. All bindings are built from requireView(), so they only work once the view exists.
 * Two areas show data: the ObjectCompareView with the swipeable cards and a RecyclerView of
 * comparison rows filled through setData.
 */
package com.mirarel.features.selectedobjects.compareobjects

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.recycler.helpers.HideScrollListener
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.objectsui.estate.objectcompare.adapter.CompareObjectsAdapter
import com.veltario.objectsui.estate.objectcompare.adapter.CompareObjectsDelegate
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cards.objectcompare.CardObjectCompare
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.objectcompare.ObjectCompareView
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.mirarel.R
import com.mirarel.business.analytics.estate.compareobjects.CompareAnalyticEvents
import com.mirarel.databinding.FragmentCompareObjectsBinding

class CompareObjectsFragment : BaseMvpFragment(), CompareObjectsView {

    companion object {
        fun newInstance(): CompareObjectsFragment {
            return CompareObjectsFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: CompareObjectsPresenter

    /**
     * The lambda calls requireView(), which throws until onCreateView has returned a view, so no
     * binding-based property may be read before onViewCreated.
     */
    private val compareObjects: FragmentCompareObjectsBinding by bind.stuff { FragmentCompareObjectsBinding.bind(requireView()) }
    /**
     * The adapter gets the presenter as its handler, so the injected presenter must already be set
     * when this is first read.
     */
    private val itemsAdapter: CompareObjectsAdapter by bind.stuff { CompareObjectsAdapter(presenter) }
    /**
     * display and displayViews on this switcher choose among these four views. The selection view
     * is shown together with the content area, but never with the loader or the placeholder.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                compareObjects.coordinatorLayout,
                compareObjects.loader,
                compareObjects.placeholder,
                compareObjects.selectObjectsView
            )
        )
    }

    @ProvidePresenter
    fun providePresenter() = getScope().getInstance(CompareObjectsPresenter::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_compare_objects, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        compareObjects.apply {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            estateListButton.setOnClickListener(object : View.OnClickListener { //Защита от многократных нажатий
                private val delay = 2000L
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    // Clicks less than 2000 ms after the last accepted one are dropped. For
                    // example, with an accepted click at 10000 ms, a click at 11500 (1500 < 2000)
                    // is ignored and a click at 12100 (2100) goes through. elapsedRealtime counts
                    // from boot, so wall-clock changes do not affect it.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                        return
                    }
                    // Only accepted clicks move the timestamp, so rapid tapping cannot push the
                    // window forward.
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onEstateListClick()
                }
            })
            selectObjectsView.setOnButtonClickListener { presenter.onSelectObjectsClick() }
        }

        configureRecycler()
    }

    /**
     * Shows the content area, sets the card objects, then registers the swipe, icon and card
     * listeners. The listeners are set again on every call.
     */
    override fun showCards(items: List<CardObjectCompare>) {
        viewSwitcher
            .displayViews(compareObjects.coordinatorLayout, compareObjects.selectObjectsView)
        compareObjects.topBar.setDividerVisibility(false)
        compareObjects.objectCompare.setObjects(items)
        initialCards()
        compareObjects.objectCompare.hideButtons()
    }

    override fun showPositionsCards(firstItemPosition: Int, secondItemPosition: Int) {
        compareObjects.objectCompare.setPositionsCards(firstItemPosition, secondItemPosition)
    }


    override fun showLoader() {
        viewSwitcher
            .display(compareObjects.loader)
        compareObjects.topBar.setDividerVisibility(true)
    }


    /**
     * The empty state also hides the selection view, which showError leaves as it is.
     */
    override fun showEmptyResult() {
        viewSwitcher
            .display(compareObjects.placeholder)
        compareObjects.placeholder.fill(PlaceholderUiData.NoSelectedObjects)
        compareObjects.selectObjectsView.setGone()
        compareObjects.topBar.setDividerVisibility(true)
    }

    override fun showError(error: Throwable) {
        viewSwitcher
            .display(compareObjects.placeholder)
        compareObjects.topBar.setDividerVisibility(true)
        // Network failures and all other errors get different placeholder data. Both take the
        // presenter, which handles the placeholder's actions.
        val data = if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(presenter)
        compareObjects.placeholder.fill(data)
    }

    override fun setData(items: List<Any>) {
        viewSwitcher
            .displayViews(compareObjects.coordinatorLayout, compareObjects.selectObjectsView)
        // The list is replaced without diffing, so scrolling to the top keeps the old offset from
        // landing inside unrelated new content.
        compareObjects.container.scrollToPosition(0)
        itemsAdapter.replaceItems(items, withDiff = false)
    }

    override fun setSelectedObjectsText(text: String) {
        compareObjects.selectObjectsView.setText(text)
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(
            R.string.shared_select_action_common,
            items,
            onSuccess = { presenter.onPopupItemClick(it) }
        )
    }

    private fun configureRecycler() {
        compareObjects.container.apply {
            // Scrolling the list hides or shows the list button and passes the scroll analytics
            // event to the listener.
            addOnScrollListener(HideScrollListener(compareObjects.estateListButton, CompareAnalyticEvents.OBJECTS_SELECT_LIST_COMPARE_SCROLL))
            adapter = itemsAdapter
            // Dividers with spacing_h insets apply only to the view types that the adapter maps to
            // CompareObjectsDelegate.
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    itemsAdapter.getViewTypesByDelegateClass(CompareObjectsDelegate::class),
                    R.dimen.spacing_h,
                    R.dimen.spacing_h
                )
            )
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Returns the compare view for chaining; showCards ignores the result.
     */
    private fun initialCards(): ObjectCompareView {
        return compareObjects.objectCompare.apply {
            setOnFirstSwipeListener { presenter.setObject(it) }
            // Both swipe callbacks go to setObject; the second card's one sets isSecondCard so the
            // presenter knows which slot changed.
            setOnSecondSwipeListener { presenter.setObject(it, isSecondCard = true) }
            onIconClickListener { objectId, isNewBuild ->
                presenter.onDeleteClick(objectId, isNewBuild)
            }

            setOnCardClickListener { cardId, objectClass -> presenter.onCardClick(cardId, objectClass) }
        }
    }
}
