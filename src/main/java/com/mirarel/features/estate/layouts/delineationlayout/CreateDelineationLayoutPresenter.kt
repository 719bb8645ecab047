/*
 * Drives a screen where the user picks one delineation service for a ticket and then creates the
 * delineation. On construction it loads the service list; on success it stores the list and pushes
 * the first id into the selectedId relay. That relay's emissions are the only path that rebuilds
 * the element list shown by the view. Radio clicks push new ids into the same relay. The create
 * button sends the current id with the ticket id, then either reports success or shows an alert
 * with retry. Load failures show a placeholder instead.
 */
package com.mirarel.features.estate.layouts.delineationlayout

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.errors.SpaceErrorType
import com.veltario.models.data.errors.SpaceException
import com.veltario.models.data.estate.delineationlayout.DelineationService
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.space.estate.layouts.delineationlayout.DelineationLayoutInteractor
import com.quararo.ticketsries.analytic.DelineationTicketAnalyticEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.di.TicketId

class CreateDelineationLayoutPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val delineationLayoutInteractor: DelineationLayoutInteractor,
    private val dialogRouter: DialogRouter,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<CreateDelineationLayoutView>(),
    PlaceholderView.Listener,
    RadioCellDelegate.Listener {

    /**
     * Unwrapped once; every create request uses this plain value.
     */
    private val ticketId: Long = ticketId.value
    /**
     * Last list returned by load, from which configureServices rebuilds the radio cells on each
     * selection; load assigns it before pushing the id, so the rebuilt list sees the new services.
     */
    private var allServices: List<DelineationService> = emptyList()
    /**
     * Holds the checked service id, starting at -1. A relay replays its latest value and never
     * emits errors, so failures elsewhere cannot end the selection stream.
     */
    private val selectedId: BehaviorRelay<Long> = BehaviorRelay.createDefault(-1L)

    init {
        load()
        // skip(1) drops the -1 the relay replays on subscription, so nothing is drawn until a load
        // or a click supplies an id; each later id rebuilds the whole list and sends it to
        // showData.
        bindSubscriptionAsync(
            selectedId.hide().skip(1)
                .map {
                    configureElements(it)
                },
            viewState::showData
        )
    }

    override fun onStubErrorActionClick() {
        load()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Every click re-emits, even on the already checked cell, and the list is rebuilt with just
     * that id checked.
     */
    override fun onRadioClickListener(item: RadioCellElement) {
        selectedId.accept(item.id)
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    /**
     * Sends whatever id the relay holds: -1 if no load has succeeded, 0 if the loaded list was
     * empty. showError retries by calling this method again, so each retry also logs the create
     * event again.
     */
    fun onCreateClick() {
        AnalyticsInteractor.sendEvent(DelineationTicketAnalyticEvent.PLANS_LIST_CREATE_TICKET)

        // Both the success and error branches end the overlay that the last lambda starts.
        bindSubscriptionAsync(
            delineationLayoutInteractor.createDelineation(ticketId, selectedId.value),
            {
                overlayInteractor.finishLoading()
                ticketCreated()
            },
            { throwable ->
                overlayInteractor.finishLoading()
                // A ticket that already passed auto delineation counts as created
                if (throwable == SpaceException(SpaceErrorType.TASK_PASSED_AUTO_DELINEATION)) {
                    ticketCreated()
                } else {
                    showError(throwable, this::onCreateClick)
                }
            },
            { overlayInteractor.startLoading() }
        )
    }

    /**
     * Called from init and from the placeholder's error action; it shows the loader first. A
     * network error gives the network placeholder, and any other error gives the service one. Both
     * placeholders take this presenter as listener, so their actions come back to the two stub
     * methods above.
     */
    private fun load() {
        bindSubscriptionAsync(
            delineationLayoutInteractor.getDelineationServiceType(),
            { services ->
                allServices = services
                // Example: an empty list gives a null id, orZero turns it into 0, and the screen
                // shows the banner and headline with no radio cells.
                selectedId.accept(services.firstOrNull()?.id.orZero())
            },
            { throwable ->
                viewState.showPlaceholder(
                    if (throwable.isNetworkError()) {
                        PlaceholderUiData.NetworkError(this)
                    } else {
                        PlaceholderUiData.ServiceError(this)
                    }
                )
            },
            { viewState.showLoader() }
        )
    }

    /**
     * Order: success analytics, then broadcast true under the result code, then close the dialog,
     * then show the snackbar.
     */
    private fun ticketCreated() {
        AnalyticsInteractor.sendEvent(DelineationTicketAnalyticEvent.PLANS_LIST_CREATE_TICKET_SUC)

        ResultBroadcasters.sendResult(DELINEATION_TICKET_CREATED_RESULT_CODE, true)

        dialogRouter.exit()
        snackBarInteractor.showSnackbarV2(
            SnackbarData(textRes = R.string.edit_layouts_ticket_created)
        )
    }

    /**
     * Fixed header of spacing, warning banner, spacing and headline, followed by one radio cell
     * per service; typed List<Any> because the view takes mixed element types.
     */
    private fun configureElements(selectedId: Long): List<Any> {
        return mutableListOf<Any>().apply {
            add(SpacingElement(dimenRes = R.dimen.spacing_h, backgroundColorRes = ColorDesc.bgContainer))
            add(
                BannerAdditionalElement.Warning(
                    text = TextValue.TextRes(R.string.delineation_creating_ticket_info),
                    icon = R.drawable.ic_warning,
                    iconTint = ColorDesc.bannerAdditionalIconWarning
                )
            )
            add(SpacingElement())
            add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.estate_type_service)
                )
            )
            addAll(configureServices(selectedId))
        }
    }

    /**
     * A cell is checked when its id equals selectedId, so an id missing from the list leaves every
     * cell unchecked, and duplicate ids would check several.
     */
    private fun configureServices(selectedId: Long): List<RadioCellElement> {
        return allServices.map { provider ->
            RadioCellElement(
                id = provider.id,
                firstText = provider.title,
                isChecked = provider.id == selectedId
            )
        }
    }

    private fun showError(throwable: Throwable, retry: () -> Unit) {
        AnalyticsInteractor.sendEvent(DelineationTicketAnalyticEvent.PLANS_LIST_CREATE_TICKET_ER)

        // Network errors are tested before server errors; anything else gets the simple alert.
        // Every variant retries through the given callback and clears itself on close by filling
        // AlertUi.Empty.
        val alertUi = when {
            throwable.isNetworkError() -> AlertUi.NetworkError(
                onButtonClick = retry,
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
            throwable.isServerError() -> AlertUi.ServiceError(
                onButtonClick = retry,
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
            else -> AlertUi.SimpleError(
                onButtonClick = retry,
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
        }
        viewState.fillAlert(alertUi)
    }

    companion object {
        /**
         * Key under which ticketCreated broadcasts its true result.
         */
        private const val DELINEATION_TICKET_CREATED_RESULT_CODE = 14072023
    }
}
