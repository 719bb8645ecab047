/*
 * Drives the screen that lists the juristic tasks of one lawyer ticket. On creation it records an
 * analytics event, loads the tasks and binds a relay whose latest list the view renders. Loaded
 * tasks pass through access analytics and are mapped to preview items plus a status text.
 * Notifying a task then rewrites only that item in the relay, with no reload. A load error shows a
 * placeholder, while a failed notification shows an alert whose retry repeats the same request.
 */
package com.quararo.ticketsries.internaltickets.lawyer

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.juristic.JuristicTaskPreviewUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.LawyerTicketId
import com.quararo.ticketsries.LawyerTicketStatus
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor
import com.quararo.ticketsries.internaltickets.lawyer.delegates.JuristicTasksDelegate
import com.quararo.ticketsries.internaltickets.lawyer.delegates.UnavailableJuristicTasksDelegate
import com.quararo.ticketsries.navigation.TicketScreens.ContractTicketScreen
import com.jakewharton.rxrelay2.BehaviorRelay
import network.HttpError

class JuristicTasksPresenter(
    @LawyerTicketId lawyerTicketId: PrimitiveWrapper<Long>,
    @LawyerTicketStatus lawyerTicketStatus: PrimitiveWrapper<String>,
    private val fragmentRouter: FragmentRouter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val juristicTicketInteractor: JuristicTicketInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    private val resources: ResourceManager,
    override val schedulers: SchedulersProvider,
) : RxMvpPresenter<JuristicTasksView>(),
    JuristicTasksDelegate.Listener,
    UnavailableJuristicTasksDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * Each wrapper is unwrapped once at construction. The id keys the task request and navigation,
     * and a non-empty status overrides the status derived from the tasks.
     */
    private val lawyerTicketId = lawyerTicketId.value
    private val lawyerTicketStatus = lawyerTicketStatus.value

    /**
     * Keeps the last task list so onNotifyClick can read and rewrite it. It holds no value until a
     * load succeeds, so onNotifyClick expects a load to have succeeded first.
     */
    private val tasksRelay: BehaviorRelay<List<Any>> = BehaviorRelay.create()

    init {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_OPEN_CONTRACT)
        // Loading starts before the relay is bound. A BehaviorRelay replays its latest value, so a
        // list accepted in between still reaches the view.
        loadData()

        // hide() exposes only an Observable, so nothing downstream can push into the relay.
        tasksRelay.hide().bindSubscriptionAsync(
            onNext = viewState::showLawyerTasks
        )
    }

    /**
     * A retry from the error stub reloads the whole list, the same as onRetryClick.
     */
    override fun onStubErrorActionClick() = onRetryClick()

    override fun onStubActionClick() = stubFacade.onActionClick()

    override fun onContractClick(id: Long) {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_OPEN_TASK)
        // The screen receives both the ticket id and the tapped task's id.
        fragmentRouter.forward(ContractTicketScreen(lawyerTicketId, id))
    }

    override fun onCallClick() {
        viewState.showCallDialog()
    }

    override fun onNotifyClick(id: Long, type: InternalTaskType) {
        // The request is picked by task type. Only JURISTIC_AUDIT goes to notifyAuditor; every
        // other type, including JURISTIC_SUPPORT, goes to notifySEB.
        val completable =
            when(type) {
                InternalTaskType.JURISTIC_AUDIT -> {
                    juristicTicketInteractor.notifyAuditor(id)
                        .doOnSubscribe {
                            AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CONTRACT_NOTIFY_AUD)
                        }
                        .doOnComplete {
                            AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_AUD_SEND_SUC)
                            snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.lawyer_ticket_revision_notice_sent_auditor))
                        }
                        .doOnError {
                            AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_AUD_SEND_ER)
                        }
                }
                else -> {
                    juristicTicketInteractor.notifySEB(id)
                        .doOnSubscribe {
                            AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CONTRACT_NOTIFY_SB)
                        }
                        .doOnComplete {
                            snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.lawyer_ticket_revision_notice_sent_seb))
                            AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_SB_SEND_SUC)
                        }
                        .doOnError {
                            AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_SB_SEND_ER)
                        }
                }
            }

        // On subscribe, any open alert is closed before the loader starts, so a retry replaces the
        // alert. Both outcomes finish the loader.
        completable.bindSubscriptionAsync(
            onComplete = {
                loaderOverlayInteractor.finishLoading()

                tasksRelay.accept(
                    tasksRelay.value!!.map {
                        if(it is JuristicTaskPreviewUi && it.id == id)
                            it.copy(
                                status = InternalTaskStatus.IN_QUEUE,
                            )
                        else
                            it
                    },
                )
            },
            onError = { error ->
                loaderOverlayInteractor.finishLoading()
                showError(error) { onNotifyClick(id, type) }
            },
            onSubscribe = {
                onCloseAlert()
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onRetryClick() {
        loadData()
    }

    private fun loadData() {
        val dataSingle = juristicTicketInteractor.getInternalTasks(lawyerTicketId)
            .doOnSuccess { juristicTasks ->
                val notAvailableTasks = juristicTasks.filter { !it.isAccessible }

                if (notAvailableTasks.any { it.type == InternalTaskType.JURISTIC_AUDIT }) {
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CONTRACT_AUD_ACCESS_ER)
                }
                if (notAvailableTasks.any { it.type == InternalTaskType.JURISTIC_SEB }) {
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CONTRACT_SB_ACCESS_ER)
                }
                if (notAvailableTasks.any { it.type == InternalTaskType.JURISTIC_SUPPORT }) {
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_CONTRACT_JUR_ACCESS_ER)
                }
            }
            .map { tasks ->
                // Without a given ticket status, the status of the first accessible task is shown
                tasks.map { it.toPreviewUi(resources) } to
                        (lawyerTicketStatus.takeIf { it.isNotNullOrEmpty() }
                            ?: tasks.find { it.isAccessible }
                                ?.status
                                ?.let { resources.getString(it.res) }
                            ?: "")
            }
            .sendMetrics(
                activatorEvent = InternalTicketAnalyticEvent.INT_TICKET_JURISTIC_OPEN_START,
                errorEvent = InternalTicketAnalyticEvent.INT_TICKET_JURISTIC_OPEN_ERROR
            )

        // The pair holds the preview list and the status text. If the ticket status is empty and
        // no task is accessible, the text is the empty string. Each load or retry shows progress
        // first, and a failure hands the error to the placeholder.
        dataSingle.bindSubscriptionAsync(
            onSuccess = { (tasks, status) ->
                tasksRelay.accept(tasks)
                viewState.showStatus(status)
            },
            onError = viewState::showPlaceholder,
            onSubscribe = { viewState.showProgress() }
        )
    }

    private fun showError(error: Throwable, retryAction:() -> Unit) {
        // Errors are checked in order: network errors first, then an HttpError whose isServerError
        // is true, then everything else as a simple error. Every variant gets the same retry
        // action and onCloseAlert as its close handler.
        val alert = if(error.isNetworkError())
            AlertUi.NetworkError(retryAction, ::onCloseAlert)
        else if(error is HttpError && error.isServerError())
            AlertUi.ServiceError(retryAction, ::onCloseAlert)
        else
            AlertUi.SimpleError(retryAction, ::onCloseAlert)

        viewState.fillAlert(alert)
    }

    private fun onCloseAlert() {
        // Sending AlertUi.Empty clears the alert. This is also the close action of every alert
        // built in showError.
        viewState.fillAlert(AlertUi.Empty)
    }

}
