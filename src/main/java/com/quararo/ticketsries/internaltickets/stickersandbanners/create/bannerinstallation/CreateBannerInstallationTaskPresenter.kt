/*
 * Runs the screen for creating a banner installation task. It keeps one immutable
 * BannerInstallationTaskState, and most user actions copy that state and pass the copy to
 * acceptState, which rebuilds the whole list of screen elements through BannerInstallationFactory
 * and sends it to the view. Results from pickers and sub-screens come back through
 * ResultBroadcasters listeners registered under numeric ids. Each listener is removed after use or
 * in onDestroy. fieldsWithErrors links three places: validation in onCreateButtonClick fills it,
 * the factory reads it when building the list, and the selection and picker handlers drop a key
 * once that field is filled. Creation validates the state first and only then calls the
 * interactor, with a loading overlay, analytics events, and a retryable alert on failure.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation

import androidx.documentfile.provider.DocumentFile
import com.talmetec.sendToAnalytic
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.getCurrentTime
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.getFormatAsPrice
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.string.trimSpaces
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.photoslider.PhotoSliderFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PairTextFieldsDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoSliderDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.models.data.errors.SpaceException
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentState
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.BannerInstallationTaskState
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.BannerPhoto
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.BannerSubsidy
import com.veltario.models.mnemonic.banner.BannerFinding
import com.veltario.models.mnemonic.banner.BannerServiceType
import com.veltario.models.mnemonic.banner.BannerSubsidyReason
import com.veltario.models.mnemonic.banner.ObjectKeysFinding
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.IsFromObject
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.StickingAnalyticsEvent
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.factory.BannerInstallationFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.factory.BannerInstallationKeys
import com.quararo.ticketsries.navigation.TicketScreens
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import network.HttpError

/**
 * ticketId and objectId are read once to seed the initial state. isFromObject only decides which
 * analytics event is sent after a creation attempt.
 */
class CreateBannerInstallationTaskPresenter(
    @TicketId
    private val ticketId: PrimitiveWrapper<Long>,
    @EstateObjectId
    private val objectId: PrimitiveWrapper<Long>,
    @IsFromObject
    val isFromObject: PrimitiveWrapper<Boolean>,
    private val bannersInteractor: StickersAndBannersInteractor,
    private val fileHelper: FileHelper,
    private val ticketInteractor: TicketInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val activityCommandExecutor: ActivityCommandExecutor,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<CreateBannerInstallationTaskView>(),
    CellDelegate.Listener,
    SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener,
    PairTextFieldsDelegate.Listener,
    SquareBoxPhotoSliderDelegate.Listener {

    /**
     * The same list object goes to every new factory, so the factory sees the current error keys.
     * onCreateButtonClick replaces it with a fresh list on each attempt. Text edits and clearing a
     * value never touch it, so an error mark stays until a selector or picker fills the field or
     * the next create attempt recomputes the list.
     */
    private var fieldsWithErrors: MutableList<ScreenElementKey> = mutableListOf()

    /**
     * This is the single source of truth for the form. It is always replaced by a copy and never
     * changed in place, and every replacement goes through acceptState.
     */
    internal var taskState: BannerInstallationTaskState =
        BannerInstallationTaskState(ticketId.value, objectId.value)

    /**
     * Starts empty and is filled asynchronously by getCurrencySymbol. Lists and prices built
     * before that finishes use the empty symbol.
     */
    private var currencySymbol: String = String.empty()

    init {
        // The create button is visible only while the keyboard is closed. distinctUntilChanged
        // skips emissions equal to the previous one, so the view is not told the same thing twice.
        KeyboardInfoHolder.observe().distinctUntilChanged()
            .bindSubscription({ viewState.changeCreateButtonVisibility(!it.isOpen) })
        getCurrencySymbol()
        // Draws the initial form right away, before the currency symbol has loaded.
        acceptState(taskState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listeners registered by onMakingBannerTaskClick, onTimeClick, onDateClick and
        // photoChanged, so a result that is still pending cannot reach this presenter after it is
        // destroyed.
        ResultBroadcasters.removeResultListener(2848)
        ResultBroadcasters.removeResultListener(3010)
        ResultBroadcasters.removeResultListener(1116)
        ResultBroadcasters.removeResultListener(1138)
    }

    /**
     * Cells without a key are ignored. Each selector opens on the current value, or on the first
     * enum constant when nothing is chosen yet. onSelectedValueByType later takes a chosen value
     * together with a key and clears that key's error.
     */
    override fun onCellClick(item: CellElement) {
        val key = item.key ?: return
        when (key) {
            BannerInstallationKeys.ServiceType -> {
                viewState.showSingleSelectorByType(
                    BannerInstallationSheetTypes.ServiceTypeSheet,
                    key,
                    taskState.serviceType
                )
            }
            BannerInstallationKeys.BannerFinding -> {
                viewState.showSingleSelectorByType(
                    BannerInstallationSheetTypes.BannerFindingSheet,
                    key,
                    taskState.bannerFinding ?: BannerFinding.values().first()
                )
            }
            BannerInstallationKeys.ObjectKeysFinding -> {
                viewState.showSingleSelectorByType(
                    BannerInstallationSheetTypes.ObjectKeysFindingSheet,
                    key,
                    taskState.objectKeysFinding ?: ObjectKeysFinding.values().first()
                )
            }
            // When the subsidy switch is off, the subsidy is null and the selector still opens on
            // the first reason. A reason picked then is dropped, because taskState.subsidy?.copy
            // in onSelectedValueByType gives null.
            BannerInstallationKeys.SubsidyReason -> {
                viewState.showSingleSelectorByType(
                    BannerInstallationSheetTypes.SubsidyReasonSheet,
                    key,
                    taskState.subsidy?.reason ?: BannerSubsidyReason.values().first()
                )
            }
            BannerInstallationKeys.MakingBannerTask -> {
                onMakingBannerTaskClick()
            }
        }
    }

    /**
     * For SubsidySum, text that toFloatOrNull cannot parse, such as an empty field, stores a null
     * sum. While subsidy is null the typed sum is discarded. Other keys just re-render the
     * unchanged state.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        val state = when (key) {
            BannerInstallationKeys.SubsidySum -> taskState.copy(
                subsidy = taskState.subsidy?.copy(
                    sum = text.trimSpaces().toFloatOrNull()
                )
            )
            BannerInstallationKeys.Comment -> taskState.copy(taskDescription = text)
            else -> taskState
        }
        acceptState(state)
    }

    /**
     * Turning CompanySubsidy on always creates a fresh BannerSubsidy, and turning it off sets it
     * to null. Switching off and on again therefore loses any sum or reason entered before.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        val newState = when (key) {
            BannerInstallationKeys.Autotower -> taskState.copy(isNeedAutotower = state)
            BannerInstallationKeys.CompanySubsidy -> {
                taskState.copy(
                    hasCompanySubsidy = state,
                    subsidy = if (state) BannerSubsidy() else null
                )
            }
            else -> taskState
        }
        acceptState(newState)
    }

    /**
     * The first right-hand item clears the field's value. For MakingBannerTask it also hides the
     * price fetched when that task was chosen. No error key is added here; errors come back only
     * on the next create attempt.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        val newState = when (item.key) {
            BannerInstallationKeys.MakingBannerTask -> {
                viewState.hidePrice()
                taskState.copy(makingBannerTaskId = null, makingBannerTaskDescription = null)
            }
            BannerInstallationKeys.BannerFinding -> {
                taskState.copy(bannerFinding = null)
            }
            BannerInstallationKeys.ObjectKeysFinding -> {
                taskState.copy(objectKeysFinding = null)
            }
            BannerInstallationKeys.SubsidyReason -> {
                taskState.copy(subsidy = taskState.subsidy?.copy(reason = null))
            }
            else -> taskState
        }
        acceptState(newState)
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        // Only the photo title cell reacts to the second right-hand item; it opens the
        // camera-or-gallery chooser.
        if (item.key == BannerInstallationKeys.BannerPhotoTitle) {
            viewState.showPhotoUploadSelector()
        }
    }

    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        // The start field of the pair edits the desired date and the end field edits the desired
        // time.
        if (isStartField) {
            onDateClick()
        } else {
            onTimeClick()
        }
    }

    /**
     * The slider receives uploaded links in the same order as bannerPhotos, so a slider index
     * matches a list index. Photos still loading or failed contribute their empty link.
     */
    override fun onPhotoClickListener(key: ScreenElementKey, index: Int) {
        val photos = taskState.bannerPhotos.map { it.uploadedPhotoLink }
        val screenArguments = PhotoSliderFragment.Arguments(
            photosUrls = photos,
            selectedPosition = index,
            zoomable = true,
            isDownloadable = false,
            isDeletable = true
        )
        dialogRouter.forward(TicketScreens.PhotoSliderScreen(screenArguments))
        // Dropping any earlier deletion listener before photoChanged adds a new one means repeated
        // slider openings do not stack listeners.
        ResultBroadcasters.removeResultListener(2848)
        photoChanged()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Validation runs inside fromCallable, so a failed check arrives in onError as
     * TaskStateHasErrorsException and is not treated as a network error. onSubscribe clears any
     * alert and starts the overlay before validation, so even a validation failure briefly shows
     * the loader; both outcomes finish it. Retry calls this method again, which re-validates. On
     * success the router exits twice, the results 4895 and 2124 are broadcast with 0, and a
     * snackbar confirms creation.
     */
    fun onCreateButtonClick() {
        viewState.clearFocus()
        val completable = Single.fromCallable {
            // The task is sent only when every required field is filled
            fieldsWithErrors = taskState.getFieldsWithError().toMutableList()
            if (fieldsWithErrors.isNotEmpty()) {
                throw TaskStateHasErrorsException()
            }
        }.flatMapCompletable {
            bannersInteractor.createBannerInstallationTask(taskState)
        }
        completable.bindSubscriptionAsync(
            onComplete = {
                val event = if (isFromObject.value) {
                    StickingAnalyticsEvent.OBJECTS_ADV_CREATE_BANNER_INST_SUCCESS
                } else {
                    StickingAnalyticsEvent.INST_ADV_CREATE_BANNER_INST_SUCCESS
                }
                event.sendToAnalytic()
                overlayInteractor.finishLoading()
                dialogRouter.exit()
                dialogRouter.exit()
                ResultBroadcasters.sendResult(4895, 0)
                ResultBroadcasters.sendResult(2124, 0)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        text = R.string.edit_creating_success
                    )
                )
            },
            onError = {
                val event = if (isFromObject.value) {
                    StickingAnalyticsEvent.OBJECTS_ADV_CREATE_BANNER_INST_ERROR
                } else {
                    StickingAnalyticsEvent.INST_ADV_CREATE_BANNER_INST_ERROR
                }
                event.sendToAnalytic()
                overlayInteractor.finishLoading()
                showError(it, ::onCreateButtonClick)
            },
            onSubscribe = {
                onCloseAlert()
                overlayInteractor.startLoading()
            }
        )
    }

    fun onSelectedValueByType(selectedItem: SpaceMnemonic, key: ScreenElementKey) {
        // The key is removed before the rebuild, so the new list no longer marks this field.
        // Unknown mnemonic types leave the state as is but still re-render.
        fieldsWithErrors.remove(key)
        val newState = when (selectedItem) {
            is BannerServiceType -> taskState.copy(serviceType = selectedItem)
            is BannerFinding -> taskState.copy(bannerFinding = selectedItem)
            is ObjectKeysFinding -> taskState.copy(objectKeysFinding = selectedItem)
            is BannerSubsidyReason -> taskState.copy(
                subsidy = taskState.subsidy?.copy(reason = selectedItem)
            )
            else -> taskState
        }
        acceptState(newState)
    }

    fun onGetFromCamera() {
        viewState.onGetFromCamera()
    }

    fun onGetFromGallery() {
        viewState.onGetFromGallery()
    }

    /**
     * The positive button opens the app settings screen. callback is handed to that settings
     * command and is not called here.
     */
    fun showPhotoDialog(messageRes: Int, callback: () -> Unit) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.shared_need_permissions,
                messageRes = messageRes,
                positiveButtonRes = R.string.shared_ok,
                negativeButtonRes = R.string.shared_cancel,
                positiveListener = ResultListener {
                    activityCommandExecutor.execute(createOpenSettingsCommand(callback))
                }
            )
        )
    }

    /**
     * concatMapSingle uploads photos one at a time in list order. Each photo is tracked by its URI
     * string: a LOADING entry appears on subscribe and is later replaced by UPLOAD with the
     * returned link, or by ERROR. An upload error ends the whole stream, so later photos in the
     * same batch are not uploaded.
     */
    fun onPhotosReceived(photos: List<DocumentFile>) {
        val observable = Observable.fromIterable(photos).concatMapSingle { photo ->
            val uriString = photo.uri.toString()
            val uploadFile = fileHelper.createFileUpload(photo.uri)
            bannersInteractor.uploadPhoto(uploadFile)
                .doOnSubscribe { setBannerPhotoWithState(uriString, AttachmentState.LOADING) }
                .doOnError { setBannerPhotoWithState(uriString, AttachmentState.ERROR) }
                .doOnSuccess { setBannerPhotoWithState(uriString, AttachmentState.UPLOAD, it) }
        }
        observable.bindSubscriptionAsync({})
    }

    /**
     * Every call rebuilds all items from scratch. With isWithBind, which the date and time pickers
     * use, the view receives setDataWithBind and no scroll happens. Otherwise the scroll target is
     * the first item in list order whose key is in fieldsWithErrors. For example, with errors on
     * DesiredDate and ServiceType, where the factory places ServiceType first, the view scrolls to
     * ServiceType. There is no scroll unless scrollToError is set and at least one such item
     * exists.
     */
    private fun acceptState(
        state: BannerInstallationTaskState,
        isWithBind: Boolean = false,
        scrollToError: Boolean = false
    ) {
        taskState = state
        val items = BannerInstallationFactory(resourceManager, fieldsWithErrors, currencySymbol).create(taskState)
        if (isWithBind) {
            viewState.setDataWithBind(items)
        } else {
            val errorTosScroll = items.filter { it.key in fieldsWithErrors }
            val errorKey = if (scrollToError && errorTosScroll.isNotEmpty()) {
                errorTosScroll.first().key
            } else {
                null
            }
            viewState.setDataWithoutBind(items)
            errorKey?.let(viewState::scrollToError)
        }
    }

    /**
     * A validation failure only re-renders with the error fields highlighted and scrolls to the
     * first one. A SpaceException shows a non-cancelable dialog with that error type's message.
     * Any other error shows the alert with the given retry.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        when (error) {
            is TaskStateHasErrorsException -> {
                acceptState(
                    state = taskState,
                    scrollToError = true
                )
            }
            is SpaceException -> {
                dialogRouter.showDialog(
                    DialogFragment.Arguments(
                        messageRes = error.errorType.messageRes,
                        positiveButtonRes = R.string.shared_understandably,
                        isCancelable = false
                    )
                )
            }
            else -> showAlert(error, retryAction)
        }
    }

    private fun showAlert(error: Throwable, retryAction: () -> Unit) {
        viewState.fillAlert(
            when {
                // Network errors are checked before HTTP server errors, so the order decides which
                // alert appears. Every variant retries with retryAction and closes through
                // onCloseAlert.
                error.isNetworkError() -> AlertUi.NetworkError(
                    onButtonClick = retryAction,
                    onCloseClick = ::onCloseAlert
                )
                error is HttpError && error.isServerError() -> AlertUi.ServiceError(
                    onButtonClick = retryAction,
                    onCloseClick = ::onCloseAlert
                )
                else -> AlertUi.SimpleError(
                    onButtonClick = retryAction,
                    onCloseClick = ::onCloseAlert
                )
            }
        )
    }

    private fun onCloseAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * The picker opens on the stored date, or today when none is set, and today is also passed as
     * the second argument. A result that is not a Date sets desiredDate to null. The listener
     * removes itself after the first result.
     */
    private fun onDateClick() {
        val today = Date()
        val date = taskState.desiredDate ?: today
        viewState.showDatePicker(date, today)
        ResultBroadcasters.setResultListener(1138) { date ->
            fieldsWithErrors.remove(BannerInstallationKeys.DesiredDate)
            acceptState((taskState.copy(desiredDate = date as? Date)), true)
            ResultBroadcasters.removeResultListener(1138)
        }
    }

    /**
     * desiredTime is kept as an hour-to-minute Pair and converted to Time for the picker and back.
     * A result that is not a Time is ignored, but the listener is still removed.
     */
    private fun onTimeClick() {
        val time = taskState.desiredTime ?: getCurrentTime()
        val serverTime = Time(time.first, time.second)

        viewState.showTimePicker(serverTime)
        ResultBroadcasters.setResultListener(1116) { time ->
            if (time is Time) {
                fieldsWithErrors.remove(BannerInstallationKeys.DesiredTime)
                acceptState((taskState.copy(desiredTime = time.hour to time.minute)), true)
            }
            ResultBroadcasters.removeResultListener(1116)
        }
    }

    /**
     * The listener is registered before navigating so the chosen task is caught when the screen
     * returns it. The current selection is passed, or 0 when none. The state takes the chosen task
     * only after its price request succeeds; on failure the previous selection stays, and retry
     * repeats the price request.
     */
    private fun onMakingBannerTaskClick() {
        ResultBroadcasters.setResultListener(3010) { task ->
            if (task is InternalTaskPreviewUi) {
                fieldsWithErrors.remove(BannerInstallationKeys.MakingBannerTask)
                getPriceForBannersInstallation(task.taskId) {
                    acceptState(
                        taskState.copy(
                            makingBannerTaskId = task.taskId,
                            makingBannerTaskDescription = task.subtitle
                        )
                    )
                }
            }
            ResultBroadcasters.removeResultListener(3010)
        }
        dialogRouter.forward(
            TicketScreens.MakingBannerTasksScreen(
                ticketId.value,
                taskState.makingBannerTaskId.orZero()
            )
        )
    }

    /**
     * The state update runs before the price is shown. A null or zero price hides the price row.
     * Any other price is formatted and joined with currencySymbol through the shared_two_item
     * string. Retry calls this method again with the same task id and callback.
     */
    private fun getPriceForBannersInstallation(taskId: Long, onSuccessListener: () -> Unit) {
        bannersInteractor.getPriceForBannersInstallation(taskId).bindSubscriptionAsync(
            onSuccess = {
                overlayInteractor.finishLoading()
                onSuccessListener.invoke()
                if (it.isNotNullOrZero()) {
                    viewState.setPrice(
                        resourceManager.getString(
                            R.string.shared_two_item,
                            it.getFormatAsPrice(),
                            currencySymbol
                        )
                    )
                } else {
                    viewState.hidePrice()
                }
            },
            onError = {
                overlayInteractor.finishLoading()
                showError(it, retryAction = {
                    getPriceForBannersInstallation(taskId, onSuccessListener)
                })
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                overlayInteractor.startLoading()
            }
        )
    }

    private fun photoChanged() {
        // The slider reports the index of the photo deleted there
        ResultBroadcasters.addResultListener(2848) {
            // Removing index 1 from photos [a, b, c] leaves [a, c].
            val photos = taskState.bannerPhotos.filterIndexed { position, _ -> position != it as Int }
            acceptState(taskState.copy(bannerPhotos = photos))
        }
    }

    /**
     * An entry matches by local URI only while it has no uploaded link. For example, the LOADING
     * call adds an entry, and the success call replaces it with UPLOAD and the link. After that
     * the URI no longer matches, so uploading the same file again adds a new entry. A failed entry
     * keeps an empty link and is reused by a later attempt with the same URI.
     */
    private fun setBannerPhotoWithState(
        uriString: String,
        state: AttachmentState,
        uploadedPhotoLink: String = String.empty()
    ) {
        val photo = taskState.bannerPhotos.firstOrNull {
            it.localLink == uriString && it.uploadedPhotoLink.isEmpty()
        }
        val list = taskState.bannerPhotos.toMutableList()
        if (photo == null) {
            list.add(BannerPhoto(uriString, state))
        } else {
            val index = list.indexOf(photo)
            list[index] = photo.copy(state = state, uploadedPhotoLink = uploadedPhotoLink)
        }
        acceptState(taskState.copy(bannerPhotos = list))
    }

    /**
     * Uses the ticket's city, or the application city when the ticket has no address or city. A
     * currency without a symbol falls back to the default currency's symbol, or empty. The list is
     * not re-rendered here, so the symbol first shows on the next acceptState.
     */
    private fun getCurrencySymbol() {
        ticketInteractor.getTicketFromCache(ticketId.value)
            .map {
                currenciesInteractor.getCurrencyByCityId(
                    it.address?.cityId ?: applicationCityInteractor.getCityId()
                )
            }
            .bindSubscriptionAsync(
                onSuccess = {
                    currencySymbol = it.symbol ?: DEFAULT_SPACE_CURRENCY.symbol.orEmpty()
                }
            )
    }

    /**
     * The four empty overrides below are required by the listener interfaces. The pair fields act
     * only through onPairTextFieldsClickListener, and text fields only through
     * afterTextChangeListener.
     */
    override fun afterPairTextChangeListener(key: ScreenElementKey, items: Pair<String?, String?>) {
    }

    override fun onPairFocusChangeListener(key: ScreenElementKey, isStartField: Boolean) {
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
    }

    /**
     * Thrown only to carry a validation failure through the Rx chain to showError.
     */
    private class TaskStateHasErrorsException : RuntimeException()
}
