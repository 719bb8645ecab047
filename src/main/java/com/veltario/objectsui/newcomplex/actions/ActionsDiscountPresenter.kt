/*
 * Loads the discount actions of one new complex and moves the view through progress, list and
 * error states. Each load first shows progress and then fetches the actions by the injected id.
 * Each item is mapped to its UI model with the resource manager, and the list or the failure goes
 * to the view state.
 */
package com.veltario.objectsui.newcomplex.actions

import com.arellomobile.mvp.InjectViewState
import com.core.models.data.newcomplex.actions.toUi
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.newcomplex.NewComplexInteractor

@InjectViewState
class ActionsDiscountPresenter(
    @NewComplexId newComplexId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val newComplexInteractor: NewComplexInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade
) : RxMvpPresenter<ActionsDiscountView>(), PlaceholderView.Listener {
    private val id = newComplexId.value.toLong()

    /**
     * This runs before any view is attached, so the commands are recorded in the view state and
     * delivered once a view attaches.
     */
    init {
        loadActions()
    }


    /**
     * The retry on the error placeholder repeats the whole load, progress included.
     */
    override fun onStubErrorActionClick() = loadActions()

    /**
     * The placeholder's other action is passed to StubFacade and does not reload.
     */
    override fun onStubActionClick() = stubFacade.onActionClick()

    fun onBackPress() = dialogRouter.exit()

    private fun loadActions() {
        viewState.showProgress()
        // Resource lookups happen inside map, so a failure while converting an item reaches
        // showError like a fetch failure.
        newComplexInteractor.getActionsById(id)
            .map { listActions ->
                listActions.map { it.toUi(resourceManager) }
            }
            .bindSubscriptionAsync(
                viewState::showActionsDiscount,
                viewState::showError
            )
    }
}
