/*
 * Drives a screen where each new complex chosen for a ticket needs a general plan before a show
 * can be created. Complexes loaded through SelectObjectsInteractor become preview UI models held
 * in the newComplexes relay, which is the screen's only list state. Every change (removal, error
 * flags, a plan coming back) pushes a fresh list into that relay, and the subscription made in
 * init redraws the view from it. Picking a plan opens a selector screen; its result returns
 * through onNewHouseSelected and goes to checkDoubles, which marks the complex Active or Inactive.
 * Submit checks that each complex has a plan, then creates the show, and any failed call shows an
 * alert whose retry repeats that call.
 */
package com.mirarel.featuresold.shows.createshowselectnewcomplex

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.objectsuiries.EstateActiveType
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.objectsuiries.newcomplex.toPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.di.TicketId
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.screens.newcomplexshowgp.NewHousesForShowsParams
import com.fenritro.selector.SelectorScreen

/**
 * Receives row callbacks through NewComplexDelegate.Listener and stub button clicks through
 * PlaceholderView.Listener.
 */
class CreateShowSelectNewComplexPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val resourceManager: ResourceManager,
    private val currencyInteractor: CurrencyInteractor,
    private val dialogRouter: DialogRouter,
    private val showsInteractor: ShowsInteractor,
    private val resource: ResourceManager,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val overlayInteractor: LoaderOverlayInteractor,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade
) : RxMvpPresenter<CreateShowSelectNewComplexView>(),
    NewComplexDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * A BehaviorRelay keeps its last list, so methods can read value synchronously and replace it
     * with an edited copy; it has no value until the first load succeeds.
     */
    private val newComplexes = BehaviorRelay.create<List<NewComplexPreviewUi>>()

    /**
     * Takes the first element of the selector's result list as a GeneralPlan; a null or empty list
     * does nothing.
     */
    private val onNewHouseSelected = ResultListener { args ->
        ((args as? List<*>)?.firstOrNull() as GeneralPlan?)?.let {
            checkShowGeneralPlans(it)
        }
    }

    init {
        // The load starts before the subscription below exists, but the relay replays its latest
        // value to a new subscriber, so no result is lost.
        loadData()

        newComplexes.bindSubscriptionAsync({ complexes ->
            if (complexes.isNotEmpty()) {
                viewState.showData(complexes)

                // Submit is disabled only when every complex is Inactive: with two complexes where
                // one is Active, the button is left as it is.
                if (complexes.all { it.estateActiveType is EstateActiveType.Inactive }) {
                    viewState.changeButtonEnabled(enabled = false)
                }
            } else
                dialogRouter.closeAll()
        })
        // Registering lets getResultCodeByListener give the selector a result code that routes its
        // result back to onNewHouseSelected.
        registerResult(onNewHouseSelected)
    }

    private fun loadData() {
        // Reads the stored new-complex selection, fetches those complexes and maps each one with
        // the currency of its city; a null cityId becomes 0 through orZero.
        val singleNewComplexes = selectObjectsInteractor
            .getNewComplexes(selectObjectsInteractor.get(ObjectType.NewComplexes()))
            .map {
                it.map { newComplex ->
                    newComplex.toPreviewUi(resourceManager, currencyInteractor.getByCityId(newComplex.cityId.orZero()), isShow = true)
                }
            }
        // Shows the loader on subscribe; success replaces the whole relay content, and failure
        // goes to the view's error state.
        singleNewComplexes.bindSubscriptionAsync({
            newComplexes.accept(it)
        }, {
            viewState.showError(it)
        }, {
            viewState.showLoader()
        })
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error stub runs the whole load again and replaces the current list.
        loadData()
    }

    override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
        // Drops the complex from the interactor's stored selection and from the local list.
        selectObjectsInteractor.removeObject(EstateListObject.NewComplexes(id))
        removeObject(id)
    }

    override fun onGeneralPlanClick(id: Long) {
        // The selector opens with the complex's current plan preselected; listOfNotNull gives an
        // empty list when no plan is set yet.
        dialogRouter.forward(SelectorScreen(
            NewHousesForShowsParams(
                newComplexId = id, returnType = ConfigurationParams.ReturnType.VALUE,
                selectedIds = listOfNotNull(newComplexes.value.find { it.id == id }?.generalPlan?.id),
                resultCode = getResultCodeByListener(onNewHouseSelected)
            )
        ))
    }


    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onSubmitClick() {
        // A failed check writes error flags into the relay so the view marks complexes with no
        // plan, and nothing is sent.
        if (checkError())
            return

        val managerId = profileInteractor.getFromCache().id
        val ticketId = this.ticketId.value
        // After checkError passes, every complex has a plan, so this list has one plan id per
        // complex.
        val generalPlanIds = newComplexes.value.mapNotNull { it.generalPlan?.id }
        // On subscribe the overlay starts and any alert is cleared. On success: analytics, a
        // broadcast, overlay stop, close, snackbar. On error, retry runs onSubmitClick again,
        // including validation.
        showsInteractor.createShow(
            ticketId = ticketId,
            userId = managerId,
            newhousesIds = generalPlanIds
        ).bindSubscriptionAsync(
            onSuccess = {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_SHOW_JK_CREATE_SUCCESS)
                // notifies listeners that a show has been created
                ResultBroadcasters.sendResult(1611112023, true)
                overlayInteractor.finishLoading()
                dialogRouter.closeAll()
                snackBarInteractor.showSnackbarV2(SnackbarData(titleId = R.string.shows_success_created))
            },
            onError = {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_SHOW_JK_CREATE_ERROR)
                overlayInteractor.finishLoading()
                showError(it) { onSubmitClick() }
            },
            onSubscribe = {
                overlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            }
        )
    }

    /**
     * Returns true if any complex lacks a plan and re-emits the list with each item's flag set;
     * the flag also clears on items that now have a plan. For [A with plan, B without], it returns
     * true and flags only B.
     */
    private fun checkError(): Boolean {
        var isError = false
        newComplexes.accept(newComplexes.value.map {
            // map runs eagerly, so isError holds its final value before the return.
            isError = isError || it.generalPlan == null
            it.copy(hasErrorGeneralPlan = it.generalPlan == null)
        })
        return isError
    }

    /**
     * Removes every entry with this id; an empty result triggers closeAll through the init
     * subscription.
     */
    private fun removeObject(id: Long) {
        newComplexes.accept(
            newComplexes.value!!
                .toMutableList()
                .apply {
                    removeAll { it.id == id }
                }
        )
    }

    /**
     * Asks the server whether this plan is already in a show for the ticket before storing it on
     * its complex.
     */
    private fun checkShowGeneralPlans(generalPlan: GeneralPlan) {
        showsInteractor.checkDoubles(
            ticketId = ticketId.value,
            newHousesIds = listOf(generalPlan.id)
        ).bindSubscriptionAsync(
            onSuccess = { validationCheck ->
                overlayInteractor.finishLoading()
                newComplexes.accept(newComplexes.value!!.map {
                    // The complex is matched by the plan's newComplexId; all other entries pass
                    // through unchanged.
                    if (it.id == generalPlan.newComplexId) {
                        // An empty alreadyExists makes the complex Active and re-enables submit.
                        // Otherwise the complex becomes Inactive with two explanation strings, and
                        // an analytics event is sent. Either way the plan is stored and the error
                        // flag is cleared.
                        val generalPlanEstateState = if (validationCheck.newHouses.alreadyExists.isEmpty()) {
                            viewState.changeButtonEnabled(enabled = true)
                            EstateActiveType.Active
                        } else {
                            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_SHOW_JK_NOT_SELECT_GP)
                            EstateActiveType.Inactive(resource.getString(R.string.shows_is_impossible), resource.getString(R.string.shows_already_exists_newcomplex))
                        }
                        it.copy(
                            estateActiveType = generalPlanEstateState,
                            generalPlan = generalPlan,
                            hasErrorGeneralPlan = false
                        )
                    } else
                        it
                })
            },
            onError = {
                overlayInteractor.finishLoading()
                showError(it) { checkShowGeneralPlans(generalPlan) }
            },
            onSubscribe = {
                overlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            }
        )
    }

    /**
     * The caller supplies the retry listener; the close listener only clears the alert.
     */
    private fun showError(throwable: Throwable, listener: () -> Unit) {
        val closeListener = {
            viewState.fillAlert(AlertUi.Empty)
            Unit
        }
        // Network errors are tested before server errors, and anything else becomes a simple
        // error.
        val alertUi = when {
            throwable.isNetworkError() -> AlertUi.NetworkError(listener, closeListener)
            throwable.isServerError() -> AlertUi.ServiceError(listener, closeListener)
            else -> AlertUi.SimpleError(listener, closeListener)
        }
        viewState.fillAlert(ui = alertUi)
    }
}
