/*
 * Drives a screen that shows two layout-category counts for one estate object and opens a picker
 * dialog for the category the user taps. Screen state lives in a BehaviorRelay that starts as
 * Loading. The init block subscribes the view's render to that relay and then requests the counts.
 * The request's success or failure pushes Content or Error into the relay. A retry from the error
 * placeholder resets the state to Loading and requests again, while the placeholder's other action
 * is passed to the stub facade.
 */
package com.mirarel.features.estate.picker.home

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.estate.layouts.EstateLayoutClass
import com.quararo.objects.space.estate.layouts.EstateLayoutsInteractor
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
     * A BehaviorRelay replays its latest value to each new subscriber, so the view receives
     * Loading, or whatever state is current, as soon as it subscribes.
     */
    private val stateRelay = BehaviorRelay.createDefault<State>(State.Loading)

    init {
        bindSubscriptionAsync(
            observable = stateRelay.hide(),
            onNext = viewState::render
        )
        // Runs after the subscription is bound, so the result of this first request reaches the
        // view through the relay.
        loadCounts()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onGenericClick() {
        dialogRouter.forward(
            Screens.LayoutPickerScreen(
                objectId = objectId,
                layoutClass = EstateLayoutClass.Generic
            )
        )
    }

    fun onSeriesClick() {
        dialogRouter.forward(
            Screens.LayoutPickerScreen(
                objectId = objectId,
                layoutClass = EstateLayoutClass.Series
            )
        )
    }

    /**
     * Each call starts a new request, so neither a success nor a failure ends the relay: a later
     * retry can still push new states.
     */
    private fun loadCounts() {
        bindSubscriptionAsync(
            single = estateLayoutsInteractor.getCategoriesCounts(objectId),
            onSuccess = {
                stateRelay.accept(State.Content(it.typical, it.fullSeries))
            },
            onError = {
                stateRelay.accept(State.Error(it))
            }
        )
    }

    /**
     * The only caller shown is onStubErrorActionClick. It pushes Loading before reloading so the
     * view leaves the error state while the new request runs.
     */
    private fun onRetryClick() {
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

        class Content(
            val genericCount: Int,
            val seriesCount: Int
        ) : State() {

            /**
             * Two Content values are equal when both counts match, whatever the instances are.
             */
            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is Content) return false

                if (genericCount != o.genericCount) return false
                if (seriesCount != o.seriesCount) return false

                return true
            }

            override fun hashCode(): Int {
                var result = genericCount.hashCode()
                // For genericCount 2 and seriesCount 5 this gives 31 * 2 + 5 = 67.
                result = 31 * result + seriesCount.hashCode()
                return result
            }

            override fun toString(): String {
                return "Content(genericCount=$genericCount, seriesCount=$seriesCount)"
            }
        }

        class Error(val error: Throwable) : State() {

            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is Error) return false

                // Throwable keeps identity equality unless a subclass overrides it, so two
                // separate failures with the same message usually compare unequal.
                if (error != o.error) return false

                return true
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }

            override fun toString(): String {
                return "Error(error=$error)"
            }
        }
    }
}
