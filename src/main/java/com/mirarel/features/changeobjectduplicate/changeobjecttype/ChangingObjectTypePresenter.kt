/*
 * Plugs the change-type behaviour into ChangeObjectDuplicatePresenter. It unwraps the injected
 * FullDoubleObject and passes it to the base constructor. It then overrides the base hooks with
 * type-specific values: the snackbar text, the task type sent to ObjectInteractor and the
 * analytics events. A create click logs an event and then hands control to the base onCreate.
 */
package com.mirarel.features.changeobjectduplicate.changeobjecttype

import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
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

@InjectViewState
class ChangingObjectTypePresenter(
        schedulers: SchedulersProvider,
        private val dialogRouter: DialogRouter,
        @DoubleTicketInfo fullDoubleObject: PrimitiveWrapper<FullDoubleObject>,
        private val objectInteractor: ObjectInteractor,
        private val resourceManager: ResourceManager,
        private val phoneNumberFormatter: PhoneNumberFormatter,
        private val stubFacade: StubFacade,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val snackBarInteractor: SnackBarV2Interactor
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
    override val snackBarRes: Int = R.string.shared_task_created_for_changing_type

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared, so
     * snackBarRes is already set when initial() runs.
     */
    init {
        initial()
    }

    override fun onCreateClick() {
        // The event is sent before onCreate, so the click is recorded whether or not the task is
        // created.
        TicketAnalyticEvent.TICKETS_OBJECT_CREATE_TASK_TYPE.sendToAnalytic()
        onCreate()
    }

    /**
     * ticketId, objectId and reason are passed through unchanged. Only the task type is fixed
     * here, to YES_FULL_DOUBLE_CHANGE_TYPE.
     */
    override fun createTask(ticketId: Long, objectId: Long, reason: String): Completable =
            objectInteractor.createObjectTask(
                    type = ActionWithObjectAfterCheck.YES_FULL_DOUBLE_CHANGE_TYPE,
                    objectId = objectId,
                    ticketId = ticketId,
                    reason = reason
            )

    override fun sendSuccessAnalytics() {
        TicketAnalyticEvent.TICKETS_OBJECT_CREATE_TASK_TYPE_SUCCESS.sendToAnalytic()
    }

    override fun sendErrorAnalytics() {
        TicketAnalyticEvent.TICKETS_OBJECT_CREATE_TASK_TYPE_ERROR.sendToAnalytic()
    }
}
