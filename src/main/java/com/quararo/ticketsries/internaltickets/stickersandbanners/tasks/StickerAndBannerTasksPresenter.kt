/*
 * Loads the ticket's internal tasks from the BY_OBJECTS tab, maps each one to a preview model with
 * the resource manager, and reports loading, empty, list or error states through the view state.
 * Loading starts in init and runs again on a stub retry or when the create dialog reports a
 * result. Task clicks choose a destination screen from the task type. The create flow registers a
 * result listener under CREATE_TASK_RESULT_ID before it opens the types dialog, and that listener
 * is removed when it fires or when the presenter is destroyed.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.tasks

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.FragmentScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi
import com.veltario.models.data.internaltickets.InternalTaskTab
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor
import com.quararo.ticketsries.internaltickets.list.InternalTicketsListDelegate
import com.quararo.ticketsries.navigation.TicketScreens.BannerInstallationTaskScreen
import com.quararo.ticketsries.navigation.TicketScreens.BannerOrderTaskScreen
import com.quararo.ticketsries.navigation.TicketScreens.StickerAndBannerTypesScreen
import com.quararo.ticketsries.navigation.TicketScreens.StickerTaskScreen
import javax.inject.Inject

@InjectViewState
class StickerAndBannerTasksPresenter
/**
 * Two PrimitiveWrapper<Long> values are injected, and only their qualifiers TicketId and
 * EstateObjectId tell them apart.
 */
@Inject constructor(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @EstateObjectId private val objectId: PrimitiveWrapper<Long>,
    private val internalTicketsInteractor: InternalTicketsInteractor,
    private val stubFacade: StubFacade,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<StickerAndBannerTasksView>(),
    InternalTicketsListDelegate.Listener,
    PlaceholderView.Listener {

    companion object {
        /**
         * The same key is used to register the listener in onCreateClick and to remove it in the
         * listener and in onDestroy, so all three must use this one constant.
         */
        private const val CREATE_TASK_RESULT_ID = 2124
    }

    init {
        // Loading starts as soon as the presenter is built, so the loader command is already
        // queued for replay when a view attaches later.
        loadTasks()
    }

    private fun loadTasks() {
        // The loader appears when the subscription starts, and then exactly one outcome follows:
        // the empty placeholder, the task list, or the error placeholder with the Throwable passed
        // to the view.
        bindSubscriptionAsync(
            internalTicketsInteractor.getInternalTasks(ticketId.value, InternalTaskTab.BY_OBJECTS)
                .map { tasks -> tasks.map { task -> task.toPreviewUi(resourceManager) } },
            onSuccess = {
                if (it.isEmpty()) {
                    // An empty result gets its own placeholder instead of an empty list.
                    viewState.showEmptyPlaceholder()
                } else {
                    viewState.showTasks(it)
                }
            },
            onError = viewState::showPlaceholder,
            onSubscribe = { viewState.showLoader() },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener here means a create result that arrives after destruction cannot
        // call loadTasks on this presenter.
        ResultBroadcasters.removeResultListener(CREATE_TASK_RESULT_ID)
    }

    override fun onTicketClick(task: InternalTaskPreviewUi) {
        // The three sticker types share one screen that takes the status. BANNER_ORDER opens a
        // screen without a status. Install and deinstall share a screen where isInstallation is
        // true only for BANNER_INSTALL. Any other type gives null.
        val fragmentScreen: FragmentScreen? = when (task.type) {
            InternalTaskType.STICKING,
            InternalTaskType.CREATE_AND_STICKING,
            InternalTaskType.CREATE -> StickerTaskScreen(task.taskId, task.status, false)
            InternalTaskType.BANNER_ORDER -> BannerOrderTaskScreen(task.taskId, false)
            InternalTaskType.BANNER_INSTALL,
            InternalTaskType.BANNER_DEINSTALL -> BannerInstallationTaskScreen(
                task.taskId,
                task.status,
                isInstallation = task.type == InternalTaskType.BANNER_INSTALL,
                false
            )
            else -> null
        }
        // When the screen is null, the click does nothing.
        fragmentScreen?.run {
            fragmentRouter.forward(this)
        }
    }

    override fun onCopyTicketId(ticketId: Long) {
        // The parameter shadows the injected ticketId property, so the clicked value is copied as
        // decimal text, for example 42 becomes "42". A confirmation snackbar follows.
        viewState.copyToClipBoard(ticketId.toString())
        val data = SnackbarData(
            titleRes = R.string.documents_successfully_copied_to_clipboard
        )
        snackBarInteractor.showSnackbarV2(data)
    }

    // Retrying from the error stub runs the whole load again, including the loader.
    override fun onStubErrorActionClick() {
        loadTasks()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    @Suppress("unused")
    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onCreateClick() {
        // The listener is registered before the dialog opens so that its result is not missed. It
        // removes itself after reloading, so it runs once per create flow.
        ResultBroadcasters.setResultListener(CREATE_TASK_RESULT_ID) {
            loadTasks()
            ResultBroadcasters.removeResultListener(CREATE_TASK_RESULT_ID)
        }
        // The dialog receives the plain values of both wrapped ids.
        dialogRouter.forward(
            StickerAndBannerTypesScreen(
                ticketId = ticketId.value,
                objectId = objectId.value
            )
        )
    }
}
