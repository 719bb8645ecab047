/*
 * Shows the comparison of selected estate objects as a Moxy MVP view, with the presenter deciding
 * which state appears. Each state method (loader, cards, list data, empty result, error) uses the
 * ViewSwitcher to pick among four child views: the coordinator with the select bar for content, or
 * the loader or placeholder alone. User actions go back to the presenter. These include back, the
 * debounced estate list button, the select bar, card swipes, delete icons, card clicks and bottom
 * sheet choices.
 */
package com.mirarel.featuresold.selectedobjects.compareobjects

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
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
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

    /**
     * The binding is created from requireView(), so it must not be read before onCreateView has
     * returned a view.
     */
    private val compareObjects
            by bind.stuff { FragmentCompareObjectsBinding.bind(requireView()) }

    @InjectPresenter
    lateinit var presenter: CompareObjectsPresenter

    /**
     * The adapter is built with the presenter, so it relies on the injected presenter being set
     * before first use.
     */
    private val itemsAdapter by bind.stuff { CompareObjectsAdapter(presenter) }

    private val viewSwitcher by bind.stuff {
        with(compareObjects) {
            ViewSwitcher(
                *arrayOf(
                    coordinatorLayout,
                    loader,
                    placeholder,
                    selectObjectsView
                )
            )
        }
    }

    @ProvidePresenter
    fun providePresenter(): CompareObjectsPresenter {
        // The presenter is taken from the fragment's scope rather than constructed here; the
        // generated binder calls this when Moxy needs a new instance.
        return scope.getInstance(CompareObjectsPresenter::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_compare_objects, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(compareObjects) {
            topBar.setOnNavigationClickListener {
                presenter.onBackClick()
            }
            // Ignores repeated clicks within 2 seconds
            estateListButton.setOnClickListener(object : View.OnClickListener {

                // Only accepted clicks update this. For example, clicks at 10000, 11500 and 12100
                // ms: the first passes, 11500 is dropped (1500 < 2000), and 12100 passes because
                // the stored time is still 10000.
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L)
                        return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onEstateListClick()
                }
            })
            selectObjectsView.setOnButtonClickListener {
                presenter.onSelectObjectsClick()
            }
        }
        configureRecycler()
    }

    override fun showCards(items: List<CardObjectCompare>) {
        with(compareObjects) {
            // Content states show the coordinator and the select bar together, and the top bar
            // divider is hidden while cards are visible.
            viewSwitcher.displayViews(coordinatorLayout, selectObjectsView)
            topBar.setDividerVisibility(false)
            objectCompare.setObjects(items)
            // Listeners are reattached on every showCards call, then the card buttons are hidden.
            initialCards()
            objectCompare.hideButtons()
        }
    }

    override fun showPositionsCards(firstItemPosition: Int, secondItemPosition: Int) {
        compareObjects.objectCompare.setPositionsCards(firstItemPosition, secondItemPosition)
    }

    override fun showLoader() {
        with(compareObjects) {
            viewSwitcher.display(loader)
            // Loader, empty and error states all turn the top bar divider back on.
            topBar.setDividerVisibility(true)
        }
    }

    override fun showEmptyResult() {
        with(compareObjects) {
            viewSwitcher.display(placeholder)
            placeholder.fill(PlaceholderUiData.NoSelectedObjects)
            // The select bar is hidden explicitly here, so an empty result offers no object
            // selection.
            selectObjectsView.setGone()
            topBar.setDividerVisibility(true)
        }
    }

    override fun showError(error: Throwable) {
        with(compareObjects) {
            viewSwitcher.display(placeholder)
            topBar.setDividerVisibility(true)
            placeholder.fill(
                if (error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(presenter)
                } else {
                    PlaceholderUiData.ServiceError(presenter)
                }
            )
        }
    }

    override fun setData(items: List<Any>) {
        with(compareObjects) {
            viewSwitcher.displayViews(coordinatorLayout, selectObjectsView)
            // The list jumps to the top before the items are replaced, so a new data set always
            // starts from its first row.
            container.scrollToPosition(0)
        }
        itemsAdapter.replaceItems(items, true)
    }

    override fun setSelectedObjectsText(text: String) {
        compareObjects.selectObjectsView.setText(text)
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items,
            onSuccess = { presenter.onPopupItemClick(it) }

        )

    }

    private fun configureRecycler() {
        with(compareObjects) {
            container.addOnScrollListener(
                HideScrollListener(
                    estateListButton,
                    CompareAnalyticEvents.OBJECTS_SELECT_LIST_COMPARE_SCROLL
                )
            )
            // The adapter is set before the decoration, because the decoration asks it for the
            // view types produced by CompareObjectsDelegate.
            container.adapter = itemsAdapter
            container.addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = itemsAdapter
                        .getViewTypesByDelegateClass(
                            CompareObjectsDelegate::class
                        ),
                    marginStart = R.dimen.spacing_h,
                    marginEnd = R.dimen.spacing_h,
                )
            )
            container.layoutManager = LinearLayoutManager(container.context)
        }
    }

    private fun initialCards(): ObjectCompareView {
        return compareObjects.objectCompare.apply {
            // The two swipe listeners differ only by isSecondCard, which tells the presenter which
            // slot the swiped object fills.
            setOnFirstSwipeListener { id -> presenter.setObject(id) }
            setOnSecondSwipeListener { id -> presenter.setObject(id, isSecondCard = true) }
            // The delete icon passes both the object id and its rent flag.
            onIconClickListener { objectId, isRent -> presenter.onDeleteClick(objectId, isRent) }
            setOnCardClickListener { id, classObject -> presenter.onCardClick(id, classObject) }
        }
    }

    companion object {
        fun newInstance() = CompareObjectsFragment()
    }

}
