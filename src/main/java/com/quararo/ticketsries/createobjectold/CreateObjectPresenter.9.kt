package com.quararo.ticketsries.createobjectold

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.core.models.data.city.City
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.createobject.exceptions.ObjectAlreadyCreatedException
import com.core.models.data.createobject.flat.DefinitionObject
import com.core.models.data.objectseries.SeriesSelector
import com.core.models.data.street.Street
import com.core.models.data.wall.Wall
import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.FlatLayouts
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.offset
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.create.CreateObjectsInteractor
import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import io.reactivex.Single
import java.util.Date
import network.HttpError

/**
 * estateClass, tenantAction and ticketTypeId are vars, so the branches in createObject and the
 * analytics helpers read whatever values they hold at call time.
 */
class CreateObjectPresenter(
    private val ticketId: Long,
    private var estateClass: EstateClass,
    private var tenantAction: TenantAction,
    private var ticketTypeId: Long,
    private val defaultCity: City,
    private val dialogRouter: DialogRouter,
    private val createObjectsInteractor: CreateObjectsInteractor,
    private val definitionObjectInteractor: DefinitionObjectInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val resourceManager: ResourceManager,
) : RxMvpPresenter<CreateObjectView>(),
    SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener,
    SegmentedControlSwitcherDelegate.Listener,
    TextFieldDateDelegate.Listener,
    CellDelegate.Listener,
    RangeFieldDelegate.Listener {

    companion object {
        /**
         * Evaluated once when the companion is initialised, so every instance and every
         * third-stage reset in this process shares the same date instead of recomputing it per
         * reset.
         */
        private val DEFAULT_DATE = Date().offset(30, 6)
    }

    /**
     * Must be assigned before createObject or any clear step reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createObjectState: CreateObjectState

    // Positional copies: every field that is not reset keeps its current value.
    private fun clearFlatFirstStage(state: CreateObjectState) = state.copy(
        EstateType.FLAT, state.component2(), defaultCity, null, null,
        state.component6(), state.component7(), state.component8(), state.component9(), state.component10(),
        null, state.component12(), null, state.component14(), state.component15(),
        state.component16(), state.component17(), state.component18(), state.component19(), state.component20(),
        state.component21(), null, state.component23(), state.component24(), state.component25(),
        state.component26(), null, null, state.component29(), state.component30(),
        null, state.component32(), state.component33(), state.component34(), state.component35(),
        state.component36(), state.component37(), null, null
    ).also {
        // The cleared copy also becomes the current state, so callers may ignore the return value.
        createObjectState = it
    }

    /**
     * Wall, floors count and series survive only when getWall/Floors/SeriesWithCheckOnAutofill
     * keep them; layout and balcony are reset to their default keys rather than to null.
     */
    private fun clearFlatSecondStage(state: CreateObjectState) = state.copy(
        state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
        getWallWithCheckOnAutofill(state), null, state.component8(), state.component9(), state.component10(),
        state.component11(), state.component12(), state.component13(), state.component14(), state.component15(),
        state.component16(), state.component17(), state.component18(), state.component19(), state.component20(),
        state.component21(), state.component22(), null, null, null,
        getFloorsCountWithCheckOnAutofill(state), state.component27(), state.component28(),
        getSeriesWithCheckOnAutofill(state), state.component30(),
        state.component31(), state.component32(), null, FlatLayouts.ORDINARY.key, state.component35(),
        state.component36(), state.component37(), state.component38(), state.component39(), null,
        state.component41(), null, state.component43(), state.component44(), null,
        state.component46(), state.component47(), Balcony.NO_BALCONY.key
    ).also {
        createObjectState = it
    }

    private fun clearCottageFirstStage(state: CreateObjectState) =
        state.copy(
            EstateType.LAND_COTTAGES, state.component2(), defaultCity, null, null,
            state.component6(), state.component7(), state.component8(), state.component9(), state.component10(),
            null, state.component12(), null, state.component14(), state.component15(),
            state.component16(), state.component17(), state.component18(), null, null,
            state.component21(), state.component22(), state.component23(), state.component24(), state.component25(),
            state.component26(), state.component27(), state.component28(), state.component29(), state.component30(),
            state.component31(), state.component32(), state.component33(), state.component34(), state.component35(),
            state.component36(), state.component37(), state.component38(), state.component39(), state.component40(),
            state.component41(), state.component42(), state.component43(), state.component44(), state.component45(),
            state.component46(), state.component47(), state.component48(), state.component49(), state.component50(),
            state.component51(), null, null
        ).also { createObjectState = it }

    private fun clearCottageSecondStage(state: CreateObjectState) =
        state.copy(
            state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
            null, null, state.component8(), state.component9(), state.component10(),
            state.component11(), state.component12(), state.component13(), state.component14(), state.component15(),
            state.component16(), state.component17(), state.component18(), state.component19(), state.component20(),
            state.component21(), state.component22(), state.component23(), state.component24(), state.component25(),
            state.component26(), state.component27(), state.component28(), state.component29(), state.component30(),
            state.component31(), state.component32(), state.component33(), state.component34(), state.component35(),
            state.component36(), state.component37(), state.component38(), state.component39(), state.component40(),
            state.component41(), state.component42(), state.component43(), state.component44(), state.component45(),
            state.component46(), state.component47(), state.component48(), state.component49(), state.component50(),
            state.component51(), state.component52(), state.component53(), null, null
        ).also { createObjectState = it }

    private fun clearCommercialFirstStage(state: CreateObjectState) =
        state.copy(
            EstateType.OFFICE, state.component2(), defaultCity, null, null,
            state.component6(), state.component7(), state.component8(), state.component9(), state.component10(),
            null, state.component12(), state.component13(), state.component14(), state.component15(),
            state.component16(), state.component17(), state.component18(), null, null,
            state.component21(), null, state.component23(), state.component24(), state.component25(),
            state.component26(), state.component27(), state.component28(), state.component29(), state.component30(),
            state.component31(), state.component32(), state.component33(), state.component34(), state.component35(),
            state.component36(), state.component37(), state.component38(), state.component39(), state.component40(),
            state.component41(), state.component42(), state.component43(), state.component44(), state.component45(),
            state.component46(), state.component47(), state.component48(), state.component49(), state.component50(),
            state.component51(), state.component52(), state.component53(), state.component54(), state.component55(),
            state.component56(), state.component57(), state.component58(), state.component59(), state.component60(),
            state.component61(), state.component62(), state.component63(), null, false
        ).also { createObjectState = it }

    private fun clearCommercialSecondStage(state: CreateObjectState) =
        state.copy(
            state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
            state.component6(), null, state.component8(), state.component9(), state.component10(),
            state.component11(), state.component12(), state.component13(), state.component14(), state.component15(),
            state.component16(), state.component17(), state.component18(), state.component19(), state.component20(),
            state.component21(), state.component22(), null, null, null,
            null, state.component27(), state.component28(), state.component29(), state.component30(),
            state.component31(), state.component32(), state.component33(), state.component34(), state.component35(),
            state.component36(), state.component37(), state.component38(), state.component39(), state.component40(),
            state.component41(), state.component42(), state.component43(), state.component44(), state.component45(),
            state.component46(), state.component47(), state.component48(), state.component49(), state.component50(),
            state.component51(), state.component52(), state.component53(), state.component54(), state.component55(),
            state.component56(), state.component57(), state.component58(), state.component59(), state.component60(),
            state.component61(), null
        ).also { createObjectState = it }

    /**
     * Flags go back to false and the date to DEFAULT_DATE instead of null, so the third stage
     * always restarts with concrete defaults.
     */
    private fun clearThirdStage(state: CreateObjectState) =
        state.copy(
            state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
            state.component6(), state.component7(), null, null, null,
            state.component11(), state.component12(), state.component13(), false, DEFAULT_DATE,
            false, null, null, state.component19(), state.component20(),
            state.component21(), state.component22(), state.component23(), state.component24(), state.component25(),
            state.component26(), state.component27(), state.component28(), state.component29(), state.component30(),
            state.component31(), state.component32(), state.component33(), state.component34(), state.component35(),
            state.component36(), state.component37(), state.component38(), state.component39(), state.component40(),
            state.component41(), state.component42(), state.component43(), state.component44(), state.component45(),
            state.component46(), state.component47(), state.component48(), state.component49(), state.component50(),
            false
        ).also { createObjectState = it }

    /**
     * Keeps the current value only when the share type matches and its info-close flag is true; a
     * null flag counts as false through "== true". In every other case the caller drops the value.
     */
    private fun getWallWithCheckOnAutofill(state: CreateObjectState): Wall? = when {
        state.sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key && state.isInfoCloseSharedProperty == true && state.wallSharedProperty != null -> state.wall
        state.sharedPropertyKey == SharedPropertyType.FLATS.key && state.isInfoClose == true && state.wall != null -> state.wall
        else -> null
    }

    private fun getFloorsCountWithCheckOnAutofill(state: CreateObjectState): Int? = when {
        state.sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key && state.isInfoCloseSharedProperty == true && state.floorsCountSharedProperty != null -> state.floorsCount
        state.sharedPropertyKey == SharedPropertyType.FLATS.key && state.isInfoClose == true && state.floorsCount != null -> state.floorsCount
        else -> null
    }

    private fun getSeriesWithCheckOnAutofill(state: CreateObjectState): SeriesSelector? = when {
        state.sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key && state.isInfoCloseSharedProperty == true && state.seriesSharedProperty != null -> state.series
        state.sharedPropertyKey == SharedPropertyType.FLATS.key && state.isInfoClose == true && state.series != null -> state.series
        else -> null
    }

    /**
     * The request is built from createObjectState at subscription time, so a retry sends whatever
     * the state holds then.
     */
    fun createObject() {
        bindSubscriptionAsync(
            createObjectsInteractor
                .create(
                    when (estateClass) {
                        // GARAGES, COTTAGES and COMMERCIAL get their own mappers; every other
                        // class, not only FLATS, is sent as a flat.
                        EstateClass.GARAGES -> createObjectState.toCreateGarage(ticketId)
                        EstateClass.COTTAGES -> createObjectState.toCreateCottage(ticketId)
                        // Only the commercial mapper needs resourceManager.
                        EstateClass.COMMERCIAL -> createObjectState.toCreateCommercial(ticketId, resourceManager)
                        else -> createObjectState.toCreateFlat(ticketId)
                    }
                )
                .sendMetrics(
                    TicketAnalyticEvent.CREATE_OBJECT_METRICS_START_LOADING,
                    TicketAnalyticEvent.CREATE_OBJECT_METRICS_ERROR_LOADING
                ),
            {
                // The loader is finished first so it does not stay over the screen once the dialog
                // exits.
                loaderOverlayInteractor.finishLoading()
                sendSuccessCreatingEvents()
                // The same result code is broadcast when the object already exists, so listeners
                // treat both outcomes alike.
                ResultBroadcasters.sendResult(775, 0)
                dialogRouter.exit()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        when {
                            // Status-specific texts apply only to a flat sale; every other
                            // combination shows the generic message with the new id.
                            estateClass == EstateClass.FLATS && tenantAction == TenantAction.SALE ->
                                when (it.status) {
                                    EstateStatus.ACTIVE -> resourceManager.getString(R.string.create_object_success_with_status)
                                    EstateStatus.PREPARED -> resourceManager.getString(R.string.create_object_prepared)
                                    EstateStatus.DELETED -> resourceManager.getString(R.string.create_object_deleted)
                                    else -> resourceManager.getString(R.string.create_object_success, it.id)
                                }
                            else -> resourceManager.getString(R.string.create_object_success, it.id)
                        }
                    )
                )
                // Runs last, after the snackbar text has been built from the response.
                clearState()
            },
            {
                loaderOverlayInteractor.finishLoading()
                sendErrorCreatingEvents(it)
                // Retry calls createObject again, which starts a fresh request and loader.
                showError(it) { createObject() }
            },
            {
                // Clears any alert left by a previous failure before the loader is shown.
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Resets the in-memory state and the stored state; the stored state is keyed by ticketTypeId,
     * not ticketId.
     */
    private fun clearState() {
        applyDefaultState()
        createObjectsInteractor.clearStateById(ticketTypeId)
    }

    private fun showError(throwable: Throwable, retryAction: () -> Unit) {
        // Cancel only hides the alert; the state and the dialog stay as they are.
        val cancelAction: () -> Unit = { viewState.fillAlert(AlertUi.Empty) }
        when {
            // Checked first: an existing object is handled like a success (broadcast, exit, clear)
            // and no alert is shown, even though the error analytics were already sent.
            throwable is ObjectAlreadyCreatedException -> {
                ResultBroadcasters.sendResult(775, 0)
                dialogRouter.exit()
                clearState()
            }
            // Network failures must be tested before the HTTP branch so they get the network
            // alert.
            throwable.isNetworkError() -> {
                viewState.fillAlert(AlertUi.NetworkError(retryAction, cancelAction))
            }
            // Only server-side HTTP errors get the service alert; other HTTP errors fall to the
            // simple alert.
            throwable is HttpError && throwable.isServerError() -> {
                viewState.fillAlert(AlertUi.ServiceError(retryAction, cancelAction))
            }
            else -> {
                viewState.fillAlert(AlertUi.SimpleError(retryAction, cancelAction))
            }
        }
    }

    private fun sendSuccessCreatingEvents() {
        // The conversion event is sent for every class and action.
        AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_OBJECT)
        when (estateClass) {
            EstateClass.GARAGES -> TicketAnalyticEvent.TICKET_OBJECT_GAR_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_GAR_ADD_SUCCESS
            EstateClass.COTTAGES -> TicketAnalyticEvent.TICKET_OBJECT_COT_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_COT_ADD_SUCCESS
            EstateClass.COMMERCIAL -> TicketAnalyticEvent.TICKET_OBJECT_COM_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_COM_ADD_SUCCESS
            else -> TicketAnalyticEvent.TICKET_OBJECT_FL_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_FL_ADD_SUCCESS
        }.let {
            // Each pair is (sale, rent); any action other than SALE is reported as rent.
            AnalyticsInteractor.sendEvent(if (tenantAction != TenantAction.SALE) it.second else it.first)
        }
    }

    private fun sendErrorCreatingEvents(throwable: Throwable) {
        // The generic error is always reported, so an existing object yields three reports:
        // generic, already-has-object and the per-class one.
        AnalyticsInteractor.reportError(TicketAnalyticEvent.TICKET_CREATE_ERROR, throwable)
        if (throwable is ObjectAlreadyCreatedException) {
            AnalyticsInteractor.reportError(TicketAnalyticEvent.TICKET_ALREADY_HAS_OBJECT_ERROR, throwable)
        }
        when (estateClass) {
            EstateClass.GARAGES -> TicketAnalyticEvent.TICKET_OBJECT_GAR_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_GAR_ADD_ERROR
            EstateClass.COTTAGES -> TicketAnalyticEvent.TICKET_OBJECT_COT_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_COT_ADD_ERROR
            EstateClass.COMMERCIAL -> TicketAnalyticEvent.TICKET_OBJECT_COM_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_COM_ADD_ERROR
            else -> TicketAnalyticEvent.TICKET_OBJECT_FL_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_FL_ADD_ERROR
        }.let {
            // Same rule as on success: the pair is (sale, rent) and any action other than SALE
            // picks rent.
            AnalyticsInteractor.reportError(if (tenantAction != TenantAction.SALE) it.second else it.first, throwable)
        }
    }

    /**
     * Not cancelable and has a single button, so the user must acknowledge it before continuing.
     */
    private fun showIncorrectHouseNumberFormatDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = R.string.create_object_incorrect_address_new,
                leftButtonText = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * The lookup uses only the street id; other Street fields are not sent.
     */
    private fun getByStreetAndHouseNumber(street: Street, houseNumber: String): Single<DefinitionObject> =
        definitionObjectInteractor.getByStreetIdAndHouseNumber(street.id, houseNumber)

    /**
     * Not cancelable, like the incorrect house number dialog.
     */
    private fun showEditingDenyDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = R.string.create_object_parameters_editing_is_denied,
                leftButtonText = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }
}
