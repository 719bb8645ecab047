/*
 * Runs the layout-picker home screen. On creation it binds the view to a state relay that starts
 * at Loading, then requests three category counts for the object id and pushes either Content or
 * Error into the relay. A click on a category opens a picker dialog for that layout class, and the
 * back click leaves the screen. The placeholder's error action sets the state back to Loading and
 * requests the counts again.
 */
package com.mirarel.featuresold.estate.picker.home

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.estate.layouts.EstateLayoutClass
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.navigation.Screens

class LayoutPickerHomePresenter(
        override val schedulers: SchedulersProvider,
        private val stubFacade: StubFacade,
        private val fragmentRouter: FragmentRouter,
        private val dialogRouter: DialogRouter,
        private val estateLayoutsInteractor: EstateLayoutsInteractor,
        @EstateObjectId id: PrimitiveWrapper<Long>
) : RxMvpPresenter<LayoutPickerHomeView>(), PlaceholderView.Listener {

    private val objectId = id.value
    /**
     * A BehaviorRelay hands its latest value to each new subscriber, so the subscription made in
     * init receives Loading first.
     */
    private val stateRelay = BehaviorRelay.createDefault<State>(State.Loading)

    init {
        bindSubscriptionAsync(stateRelay.hide(), viewState::render)
        loadCounts()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onGenericClick() {
        dialogRouter.forward(Screens.LayoutPickerScreen(objectId, EstateLayoutClass.Generic))
    }

    fun onSeriesClick() {
        dialogRouter.forward(Screens.LayoutPickerScreen(objectId, EstateLayoutClass.Series))
    }

    fun onReplanningCount() {
        dialogRouter.forward(Screens.LayoutPickerScreen(objectId, EstateLayoutClass.Replanning))
    }

    private fun loadCounts() {
        bindSubscriptionAsync(
                estateLayoutsInteractor.getCategoriesCounts(objectId),
                { stateRelay.accept(State.Content(it.first, it.second, it.third)) },
                { stateRelay.accept(State.Error(it)) }
        )
    }

    private fun onRetryClick() {
        // Setting Loading before the new request replaces the error placeholder with the loading
        // state until a result arrives.
        stateRelay.accept(State.Loading)
        loadCounts()
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    sealed class State {

        object Loading : State()

        data class Content(val genericCount: Int, val seriesCount: Int, val replanningCount: Int) : State()

        data class Error(val error: Throwable?) : State()
    }
}
