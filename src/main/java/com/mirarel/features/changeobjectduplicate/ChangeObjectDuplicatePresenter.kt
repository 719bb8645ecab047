/*
 * Drives a screen that shows the injected ticket and submits a task with a reason for it, leaving
 * the task itself, analytics and the snackbar text to subclasses. Loading converts the ticket to
 * UI form, adds the preview of the object fetched by the ticket's id, and shows the result; load
 * failures become a placeholder whose retry reloads. Submitting needs a non-empty reason stored
 * earlier through setReason, plus the object id captured while loading. Success closes all dialogs
 * and shows a snackbar, while failure shows an alert whose retry calls onCreate again.
 */
package com.mirarel.features.changeobjectduplicate

import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.`object`.ObjectInteractor
import io.reactivex.Completable
import io.reactivex.Single

abstract class ChangeObjectDuplicatePresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val objectInteractor: ObjectInteractor,
    private val resourceManager: ResourceManager,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val stubFacade: StubFacade,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val doubleTicketInfo: FullDoubleObject,
) : RxMvpPresenter<ChangeObjectDuplicateView>(), PlaceholderView.Listener {

    /**
     * Set only inside loadData's success mapping, so if onCreate runs before loading succeeds it
     * is still null and orZero sends zero.
     */
    private var objectId: Long? = null
    private var reason: String? = null

    /**
     * Subclasses call this to start the screen: the create button hides whenever the keyboard is
     * open, then the first load begins.
     */
    protected fun initial() {
        bindSubscription(KeyboardInfoHolder.observe()) {
            viewState.changeCreateButtonVisibility(!it.isOpen)
        }
        loadData()
    }

    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun setReason(text: String?) {
        reason = text
    }

    protected fun onCreate() {
        // A null or empty reason shows a validation error and returns without sending any request.
        val reason = this.reason?.takeIf { it.isNotEmpty() } ?: return viewState.showReasonError()
        // On subscribe, any alert from an earlier failed attempt is cleared before the overlay
        // loader starts; success stops the loader, closes every dialog, then shows the subclass's
        // snackbar text.
        bindSubscriptionAsync(
            completable = createTask(doubleTicketInfo.id, objectId.orZero(), reason),
            onComplete = {
                sendSuccessAnalytics()
                loaderOverlayInteractor.finishLoading()
                dialogRouter.closeAll()
                showSnackBar()
            },
            onError = {
                handleCreatingError(it)
            },
            onSubscribe = {
                closeAlert()
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    private fun loadData() {
        val source = Single.just(doubleTicketInfo)
            .map { it.toUi(resourceManager, phoneNumberFormatter) }
            .flatMap { ticketInfo ->
                objectInteractor.getById(ticketInfo.id)
                    .map {
                        // Stored as a side effect of the mapping so onCreate can later pass it to
                        // createTask.
                        objectId = it.objectId
                        ticketInfo.copy(
                            objectPreviewUi = it.toPreviewUi(resourceManager),
                            doubleObjectType = it.type
                        )
                    }
            }
        bindSubscriptionAsync(
            single = source,
            onSuccess = viewState::showData,
            onError = ::handleLoadingError,
            onSubscribe = { viewState.showLoader() }
        )
    }

    fun handleLoadingError(throwable: Throwable) {
        // Network failures get a network placeholder and every other failure a service
        // placeholder; both use this presenter as listener, so their error action reloads through
        // onStubErrorActionClick.
        val placeholderUiData = if (throwable.isNetworkError()) {
            PlaceholderUiData.NetworkError(this)
        } else {
            PlaceholderUiData.ServiceError(this)
        }
        viewState.showPlaceholder(placeholderUiData)
    }

    protected fun handleCreatingError(throwable: Throwable) {
        sendErrorAnalytics()
        loaderOverlayInteractor.finishLoading()
        // Network errors are checked before server errors; each alert retries by running onCreate
        // again with the current reason and dismisses through closeAlert.
        val alertUi = when {
            throwable.isNetworkError() -> AlertUi.NetworkError(::onCreate, ::closeAlert)
            throwable.isServerError() -> AlertUi.ServiceError(::onCreate, ::closeAlert)
            else -> AlertUi.SimpleError(::onCreate, ::closeAlert)
        }
        viewState.fillAlert(alertUi)
    }

    private fun showSnackBar() {
        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = snackBarRes))
    }

    fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    abstract val snackBarRes: Int
    abstract fun sendSuccessAnalytics()
    abstract fun sendErrorAnalytics()
    /**
     * ticketId comes from the injected ticket, and objectId from the loaded object, or zero if
     * none was stored.
     */
    abstract fun createTask(ticketId: Long, objectId: Long, reason: String): Completable
    abstract fun onCreateClick()
}
