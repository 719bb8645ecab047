/*
 * Loads the sticking layouts for one ticket, declaration type and production option and turns each
 * into a square photo element with at most one marked as selected. Every screen state goes through
 * one relay that the view renders, starting at Loading and moving to Empty, Content or Error when
 * the load ends. Tapping a layout opens a zoomable photo slider over all layout URIs. A result
 * broadcast carrying a photo string then finds the matching layout, stores it in the item holder
 * and closes the screen. The broadcast listener is registered on creation and removed in onDestroy
 * under the same tag.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts

import android.net.Uri
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.photoslider.PhotoSliderFragment
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout.StickingLayoutItem
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.DeclarationTypeId
import com.quararo.ticketsries.ProductionOptionId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedLayoutId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.StickingLayoutItemHolder
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay

class StickingLayoutsPresenter(
    @TicketId
    private val ticketId: PrimitiveWrapper<Long>,
    @SelectedLayoutId
    private val selectedLayoutId: PrimitiveWrapper<Long>,
    @DeclarationTypeId
    private val declarationTypeId: PrimitiveWrapper<Long>,
    @ProductionOptionId
    private val productionOptionId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val stickersInteractor: StickersAndBannersInteractor,
    private val layoutItemHolder: StickingLayoutItemHolder,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<StickingLayoutsView>(), SquareBoxPhotoDelegate.Listener, PlaceholderView.Listener {

    /**
     * Created with a default value, so it always holds a state. This is why the `!!` reads of its
     * value cannot fail, and why the view first renders Loading.
     */
    private val stateRelay: BehaviorRelay<LayoutState> = BehaviorRelay.createDefault(LayoutState.Loading)

    init {
        // The subscription is made before the load starts, and the relay replays its latest value,
        // so the view sees the current state plus every later one.
        stateRelay.hide().bindSubscriptionAsync(viewState::render)
        loadLayouts()
        // Results that are not a String are dropped by the early return, so only a photo URI
        // string can change the selection.
        ResultBroadcasters.addResultListener(LAYOUT_CHANGE_RESULT_TAG) { layoutChanged(it as? String ?: return@addResultListener) }
    }

    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(LAYOUT_CHANGE_RESULT_TAG)
    }

    /**
     * The error stub's action runs the same path as a retry: Loading first, then a fresh load.
     */
    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onItemClick(item: SquareBoxPhotoElement) {
        // Taps are ignored unless content is shown. Loading, Empty and Error have no items to
        // open.
        val state = stateRelay.value!!
        if (state !is LayoutState.Content) return
        // The slider opens at the tapped item's index in the list. For ids [5, 7, 9], tapping 7
        // gives selectedPosition 1.
        val element = state.items.find { it.id == item.id }
        dialogRouter.forward(
            TicketScreens.PhotoSliderScreen(
                PhotoSliderFragment.Arguments(
                    photosUrls = state.items.map { it.uri.toString() },
                    selectedPosition = state.items.indexOf(element),
                    zoomable = true,
                    isDeletable = false,
                    actionButtonIsVisible = true,
                    buttonTextRes = R.string.shared_select
                )
            )
        )
    }

    // The layouts are built in selection mode (selectionToggled), where the delegate reports a tap here.
    override fun onItemSelect(index: Int, item: SquareBoxPhotoElement) = onItemClick(item)

    fun onBackClick() {
        dialogRouter.exit()
    }

    private fun loadLayouts() {
        stickersInteractor
            .getLayouts(
                ticketId = ticketId.value,
                declarationTypeId = declarationTypeId.value,
                productionOptionId = productionOptionId.value
            )
            .bindSubscriptionAsync(
                {
                    // An empty result becomes Empty rather than a Content with no items, so the
                    // view can show its placeholder.
                    stateRelay.accept(
                        if (it.isEmpty()) LayoutState.Empty
                        else LayoutState.Content(items = getLayoutScreenElements(it))
                    )
                },
                {
                    // The failure is kept in the Error state for the view to render.
                    stateRelay.accept(LayoutState.Error(it))
                }
            )
    }

    private fun getLayoutScreenElements(layouts: List<StickingLayoutItem>): List<SquareBoxPhotoElement> {
        // Each layout's localLink serves as both the element key and its URI, and the list index
        // becomes its position. For ids [3, 8] with selectedLayoutId 8, only the second element,
        // at position 1, is selected.
        return layouts.mapIndexed { index, item ->
            SquareBoxPhotoElement(
                key = StringScreenElementKey(item.localLink),
                id = item.id,
                uri = Uri.parse(item.localLink),
                position = index,
                isSelected = item.id == selectedLayoutId.value,
                selectionTagged = true,
                selectionToggled = true,
                tagStyle = R.style.Tag_Selected
            )
        }
    }

    /**
     * The broadcast photo is matched by string against each item's URI, which was parsed from
     * localLink. A string that matches no item, or any result arriving outside Content, changes
     * nothing.
     */
    private fun layoutChanged(photo: String) {
        val state = stateRelay.value!!
        if (state !is LayoutState.Content) return
        val element = state.items.find { it.uri.toString() == photo } ?: return
        // A null element id is stored as 0 through orZero.
        layoutItemHolder.set(
            StickingLayoutItem(
                id = element.id.orZero(),
                localLink = element.uri.toString()
            )
        )
        // The screen closes only after the holder has been updated, so the chosen layout is
        // already stored when this screen exits.
        dialogRouter.exit()
    }

    private fun onRetryClick() {
        // Loading is pushed before the new request so the view drops the error and shows progress
        // while it reloads.
        stateRelay.accept(LayoutState.Loading)
        loadLayouts()
    }

    companion object {
        /**
         * The same constant both registers and removes the result listener, so the two calls
         * always refer to the same entry.
         */
        private const val LAYOUT_CHANGE_RESULT_TAG = 2847
    }

}
