/*
 * Drives the estate editing screen. It loads photo and layout counts for one estate object, pushes
 * Loading, Content or Error states through a relay to the view, and routes clicks to the
 * characteristics, photos and layouts screens after sending an analytics event. Counts load at
 * construction, on each later UpdateEstateHolder emission, and on retry from the error
 * placeholder.
 */
package com.mirarel.featuresold.estate.estateedit

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.estate.photos.EstatePhotosInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.navigation.Screens
import io.reactivex.rxkotlin.zipWith

class EstateEditingPresenter(private val dialogRouter: DialogRouter,
                             private val updateEstateHolder: UpdateEstateHolder,
                             private val fragmentRouter: FragmentRouter,
                             private val estatePhotosInteractor: EstatePhotosInteractor,
                             private val estateLayoutsInteractor: EstateLayoutsInteractor,
                             private val stubFacade: StubFacade,
                             override val schedulers: SchedulersProvider,
                             @EstateObjectId objectId: PrimitiveWrapper<Long>,
                             @EstateTicketId ticketId: PrimitiveWrapper<Long>) :
        RxMvpPresenter<EstateEditingView>(),
        PlaceholderView.Listener {

    /**
     * Both ids are passed to every edit screen opened below.
     */
    private val id = objectId.value.toLong()
    private val ticketId = ticketId.value.toLong()
    /**
     * Starts at Loading, so the view shows a loader until the first counts arrive.
     */
    private val stateRelay = BehaviorRelay.createDefault<EstateEditingState>(EstateEditingState.Loading)

    init {
        // The first emission is the current state; only later updates trigger a reload.
        updateEstateHolder.observe()
                .skip(1)
                .bindSubscriptionAsync { loadCounts() }
        // Each state accepted by the relay is forwarded to the view state's render.
        stateRelay.bindSubscriptionAsync(viewState::render)

        loadCounts()
    }

    /**
     * The error placeholder's action reloads, while the other placeholder action is left to
     * stubFacade.
     */
    override fun onStubErrorActionClick() {
        retry()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Characteristics open through dialogRouter, while photos and layouts use fragmentRouter.
     */
    fun onCharacteristicsClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECT_EDIT_PARAMETR)
        dialogRouter.forward(Screens.EstateCharacteristicsScreen(id, ticketId))
    }

    fun onPhotosClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECT_EDIT_PHOTOS)
        fragmentRouter.forward(Screens.EstateEditPhotosScreen(id, ticketId))
    }

    fun onLayoutsClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECT_EDIT_PLANS)
        fragmentRouter.forward(Screens.EstateEditLayoutsScreen(id, ticketId))
    }

    /**
     * zipWith waits for both counts and pairs them, so for example photos "3" and layouts "1"
     * become Content("3", "1"). If either request fails, the pair is dropped and Error carries
     * that throwable.
     */
    private fun loadCounts() {
        estatePhotosInteractor.getCount(id)
                .zipWith(estateLayoutsInteractor.getCount(id))
                .bindSubscriptionAsync({ (photosCount, layoutsCount) -> stateRelay.accept(EstateEditingState.Content(photosCount, layoutsCount)) },
                        { stateRelay.accept(EstateEditingState.Error(it)) })
    }

    /**
     * Loading is pushed first so the view leaves the error state at once. Reloads triggered by
     * UpdateEstateHolder skip this step and keep the old content until the new counts arrive.
     */
    private fun retry() {
        stateRelay.accept(EstateEditingState.Loading)
        loadCounts()
    }
}
