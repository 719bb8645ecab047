/*
 * Specializes ChangeObjectDuplicatePresenter for requesting a change of the responsible person on
 * a full duplicate object. The duplicate data is unwrapped from the DoubleTicketInfo-qualified
 * wrapper and passed to the base class. The overridden members then supply this flow's snackbar
 * text, its task request and its success and error analytics. Click handlers send their analytics
 * event first, then delegate to onCreate or to the view state.
 */
package com.mirarel.features.changeobjectduplicate.changeresponsibleobject

import com.talmetec.sendToAnalytic
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.mirarel.R
import com.mirarel.di.DoubleTicketInfo
import com.mirarel.features.changeobjectduplicate.ChangeObjectDuplicatePresenter
import io.reactivex.Completable

class ChangingResponsibleObjectPresenter(
    schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    @DoubleTicketInfo fullDoubleObject: PrimitiveWrapper<FullDoubleObject>,
    private val objectInteractor: ObjectInteractor,
    resourceManager: ResourceManager,
    phoneNumberFormatter: PhoneNumberFormatter,
    stubFacade: StubFacade,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    snackBarInteractor: SnackBarV2Interactor
) : ChangeObjectDuplicatePresenter(
    schedulers,
    dialogRouter,
    objectInteractor,
    resourceManager,
    phoneNumberFormatter,
    stubFacade,
    loaderOverlayInteractor,
    snackBarInteractor,
    fullDoubleObject.value
) {
    /**
     * String resource the base class uses for the snackbar shown for this task type.
     */
    override val snackBarRes: Int = R.string.shared_task_created_for_changing_responsible

    /**
     * Runs the base setup once per instance, after the base constructor has already received the
     * duplicate object.
     */
    init {
        initial()
    }

    /**
     * Records the tap event before starting the shared create flow, so the tap is logged even if
     * creation later fails.
     */
    override fun onCreateClick() {
        TicketAnalyticEvent.TICKETS_OBJECT_CREATE_TASK_RIELTOR.sendToAnalytic()
        onCreate()
    }

    /**
     * Builds the request with the YES_FULL_DOUBLE_CHANGE_RESPONSIBLE action. The interactor takes
     * objectId before ticketId, which is the reverse of this method's own parameter order.
     */
    override fun createTask(ticketId: Long, objectId: Long, reason: String): Completable =
        objectInteractor.createObjectTask(
            ActionWithObjectAfterCheck.YES_FULL_DOUBLE_CHANGE_RESPONSIBLE,
            objectId,
            ticketId,
            reason
        )

    override fun sendSuccessAnalytics() {
        TicketAnalyticEvent.TICKETS_OBJECT_CREATE_TASK_RIELTOR_SUCCESS.sendToAnalytic()
    }

    override fun sendErrorAnalytics() {
        TicketAnalyticEvent.TICKETS_OBJECT_CREATE_TASK_RIELTOR_ERROR.sendToAnalytic()
    }

    /**
     * Logs the call event, then hands the phone string to the view state without reformatting it.
     */
    fun callToSpecialist(phone: String) {
        TicketAnalyticEvent.TICKETS_OBJECT_FIND_DOUBLES_CALL.sendToAnalytic()
        viewState.callToSpecialist(phone)
    }
}
