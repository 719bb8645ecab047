/*
 * Loads the layout images of one estate object and shows them through a three-state picker. The
 * current state lives in a BehaviorRelay that starts at Loading, and every state pushed into it
 * reaches the view's render. A load yields Content or Error, and the placeholder's error action
 * resets the state to Loading and loads again. Tapping an item while in Content opens a photo
 * slider dialog.
 */
package com.mirarel.featuresold.estate.picker

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.estate.layouts.EstateLayoutClass
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.estate.layouts.LayoutItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.di.UploadType
import com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderFragment
import com.mirarel.navigation.Screens.EstateEditPhotoSliderScreen

class LayoutPickerPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val estateLayoutsInteractor: EstateLayoutsInteractor,
    @UploadType private val layoutClass: EstateLayoutClass,
    @EstateObjectId objectIdWrapper: PrimitiveWrapper<Long>
) : RxMvpPresenter<LayoutPickerView>(), LayoutsAdapter.OnLayoutClickListener, PlaceholderView.Listener {

    private val objectId = objectIdWrapper.value
    /**
     * Replays its latest value to each new subscriber, so the view gets Loading first;
     * onLayoutClick also reads the current value from here.
     */
    private val stateRelay: BehaviorRelay<LayoutPickerState> = BehaviorRelay.createDefault(LayoutPickerState.Loading)

    init {
        // hide() exposes only an Observable, so states can be pushed in only through this
        // presenter.
        stateRelay.hide().bindSubscriptionAsync(viewState::render)
        loadLayouts()
    }

    override fun onLayoutClick(item: LayoutItem) {
        val state = stateRelay.value
        // Clicks are expected only in Content; any other state makes require throw
        // IllegalArgumentException.
        require(state is LayoutPickerState.Content)
        // The slider gets every loaded uri and starts at the tapped item's index, found by equals:
        // with items [a, b, c], tapping b opens at position 1.
        dialogRouter.forward(
            EstateEditPhotoSliderScreen(
                EstateEditPhotoSliderFragment.Arguments(
                    photosUrls = state.items.map { it.uri },
                    photoIds = longArrayOf(),
                    selectedPosition = state.items.indexOf(item),
                    shouldShowMain = false
                )
            )
        )
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    private fun loadLayouts() {
        estateLayoutsInteractor.getLayouts(objectId, layoutClass).bindSubscriptionAsync(
            onSuccess = { stateRelay.accept(LayoutPickerState.Content(it)) },
            onError = { stateRelay.accept(LayoutPickerState.Error(it)) }
        )
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    private fun onRetryClick() {
        // Loading is pushed first so the Error placeholder is replaced while the new request runs.
        stateRelay.accept(LayoutPickerState.Loading)
        loadLayouts()
    }

    sealed class LayoutPickerState {
        object Loading : LayoutPickerState()
        data class Content(val items: List<LayoutItem>) : LayoutPickerState()
        data class Error(val error: Throwable?) : LayoutPickerState()
    }
}
