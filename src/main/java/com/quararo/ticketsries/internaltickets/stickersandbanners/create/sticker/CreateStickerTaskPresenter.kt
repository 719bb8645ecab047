/*
 * Runs the sticker task creation form. It keeps one StickerTaskState, and each view callback
 * copies it, changes it and hands it to acceptState. acceptState rebuilds the element list through
 * the factory that matches the service type and pushes that list to the view. At construction the
 * presenter loads the user's office and the declaration types, then listens to the keyboard, the
 * layout holder and the districts holder. Edits that can change the price go through
 * checkIfNeedCalculatePrice, which feeds a relay whose switchMapSingle fetches the price and shows
 * it with the office currency symbol. Creating the task validates first: flagged fields are
 * highlighted and the view scrolls to them, and only a clean state is sent, after which results
 * are broadcast to other screens.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import androidx.documentfile.provider.DocumentFile
import com.talmetec.sendToAnalytic
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.formatAsPrice
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.string.trimSpaces
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.photoslider.PhotoSliderFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PairTextFieldsDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.errors.SpaceException
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentState
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.create.DistrictForCreatingTask
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.create.StickerSubsidy
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.create.StickerTaskState
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout.StickingLayoutItem
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.price.StickerPriceParams
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.stickingdeclaration.StickingDeclaration
import com.veltario.models.data.offices.OfficeSpace
import com.veltario.models.mnemonic.sticker.PrintFormat
import com.veltario.models.mnemonic.sticker.ProductionOption
import com.veltario.models.mnemonic.sticker.StickerServiceType
import com.veltario.models.mnemonic.sticker.StickerSubsidyReason
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.IsFromObject
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.StickingAnalyticsEvent
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.CreateAndStickingScreenFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.CreateStickerScreenFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.StickingScreenFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerFactoryParams
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerTaskOptions
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import network.HttpError
import java.util.Date

/**
 * Implements the listener interfaces of the form delegates and the placeholder, so every cell,
 * switch, text field, photo and stub callback from the view ends up in this presenter.
 */
class CreateStickerTaskPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @EstateObjectId private val objectId: PrimitiveWrapper<Long>,
    @IsFromObject val isFromObject: PrimitiveWrapper<Boolean>,

    private val districtsHolder: DistrictsHolder,
    private val stickersInteractor: StickersAndBannersInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val officeInteractor: OfficeSpaceInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val fileHelper: FileHelper,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val layoutItemHolder: StickingLayoutItemHolder,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<CreateStickerTaskView>(), CellDelegate.Listener, SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener, SquareBoxPhotoDelegate.Listener,
    PairTextFieldsDelegate.Listener, PlaceholderView.Listener {
    /**
     * Taken once at construction. It is the fallback date for the picker, the district filter and
     * each district's sticking date, and it is also the second argument of showDatePicker.
     */
    private val currentDate = Date()

    /**
     * Stays null until the office load succeeds. While it is null or zero,
     * checkIfNeedCalculatePrice always accepts false, so the price shown stays 0.
     */
    private var officeId: Long? = null

    /**
     * The single source of form data. Handlers replace it with copies and then render it through
     * acceptState.
     */
    private var taskState = StickerTaskState(
        ticketId = ticketId.value,
        objectId = objectId.value
    )
    /**
     * Passed to the screen factories. Only currencySymbol is set here, after the office loads.
     */
    private var options = StickerTaskOptions()

    /**
     * Keys flagged by the last validation in onCreateButtonClick. Handlers remove a key once its
     * field is edited, so the factories stop marking it.
     */
    private var fieldsWithError = mutableListOf<ScreenElementKey>()
    /**
     * Empty until initializeProfileAndOfficeData succeeds. While it is empty, tapping the
     * declaration type cell does nothing.
     */
    private var stickingDeclarationTypes = listOf<StickingDeclaration>()
    /**
     * Accepting true starts a price request in subscribeToPriceCalculationNeed; accepting false
     * shows a price of 0.
     */
    private val needCalculatePrice = BehaviorRelay.create<Boolean>()

    /**
     * BehaviorRelay replays its latest value, so a price check accepted before
     * subscribeToPriceCalculationNeed subscribes is still delivered.
     */
    init {
        observeKeyboardChanges()
        initializeProfileAndOfficeData()
        subscribeToPriceCalculationNeed()
        observeLayoutItemChanges()
        observeDistrictChanges()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // The placeholder's retry repeats the whole office and declaration load.
        initializeProfileAndOfficeData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the layout and date listeners so they cannot fire into this presenter after it is
        // destroyed.
        ResultBroadcasters.removeResultListener(2848)
        ResultBroadcasters.removeResultListener(1138)
    }


    /**
     * Opens the selector for the tapped cell and preselects the current value, or a default when
     * the field is empty.
     */
    override fun onCellClick(item: CellElement) {
        val state = taskState

        when (val key = item.key) {
            StickerKeys.ServiceType -> {
                viewState.showSingleSelectorByType(
                    CreateStickerTaskSheetTypes.ServiceTypeSheet, key, state.serviceType
                )
            }
            StickerKeys.DeclarationType -> {
                // The current declaration type is preselected; if none is chosen, the first loaded
                // type is.
                val name = stickingDeclarationTypes.firstOrNull()?.name
                name?.let {
                    viewState.showDeclarationTypeSelector(
                        state.declarationType?.name ?: it,
                        stickingDeclarationTypes.map { item -> item.name }
                    )
                }
            }
            StickerKeys.ProductionOption -> {
                viewState.showSingleSelectorByType(
                    CreateStickerTaskSheetTypes.ProductionOptionSheet, key,
                    state.productionOption ?: ProductionOption.values().first()
                )
            }
            StickerKeys.SubsidyReason -> {
                viewState.showSingleSelectorByType(
                    CreateStickerTaskSheetTypes.SubsidyReasonSheet, key,
                    state.subsidy?.reason ?: StickerSubsidyReason.values().first()
                )
            }
            StickerKeys.PrintFormat -> {
                viewState.showPrintFormatSelector(
                    PrintFormat.values().indexOf(state.printFormat ?: PrintFormat.A4)
                )
            }
            StickerKeys.District -> {
                onDistrictClick()
            }
            StickerKeys.StickingLayoutTitle -> onUploadLayoutClick()
        }
    }

    /**
     * Clears the value of the tapped cell. The first when builds the cleared state; the second
     * checks the old taskState, so the price is recalculated only if a price-relevant value was
     * actually set before.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        var state = taskState
        when (item.key) {
            StickerKeys.PrintFormat -> state = state.copy(printFormat = null)
            StickerKeys.SubsidyReason -> {
                state = state.copy(subsidy = state.subsidy?.copy(reason = null))
            }
            StickerKeys.DeclarationType -> {
                state = state.copy(declarationType = null)
            }
            StickerKeys.ProductionOption -> {
                state = state.copy(productionOption = null)
            }
            StickerKeys.District -> {
                // The holder is emptied as well, but observeDistrictChanges ignores empty lists,
                // so the districts and the count are reset directly in the state.
                districtsHolder.set(listOf())
                state = state.copy(districts = emptyList(), totalStickersCount = 0)
            }
        }

        when (item.key) {
            StickerKeys.PrintFormat -> {
                // After clearing, printFormat is null, so the check accepts false and the shown
                // price drops to 0.
                if (taskState.printFormat != null) checkIfNeedCalculatePrice(state)
            }
            StickerKeys.ProductionOption -> {
                if (taskState.productionOption != null) checkIfNeedCalculatePrice(state)
            }
            StickerKeys.District -> {
                // Recalculates only when a count existed before. The new count is 0, so the check
                // accepts false and the price becomes 0.
                if (taskState.totalStickersCount != 0L) {
                    checkIfNeedCalculatePrice(state)
                }
            }
        }
        acceptState(state)
    }

    fun onDeclarationTypeSelected(value: String) {
        val state = taskState
        // value must be one of the names given to showDeclarationTypeSelector; for any other
        // value, first throws NoSuchElementException.
        val declaration = stickingDeclarationTypes.first { it.name == value }
        acceptState(
            state.copy(
                declarationType = declaration,
                // The chosen layout only stays valid for the same declaration type
                layoutItem = if (state.declarationType?.id == declaration.id) state.layoutItem else null
            )
        )
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        // Only the layout cell's second right item is handled here; every other key gets the
        // default behaviour.
        if (item.key == StickerKeys.StickingLayoutTitle) {
            viewState.showLayoutUploadSelector()
        } else {
            super.onCellRightItemSecondClick(item)
        }
    }

    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        when (key) {
            StickerKeys.StickingDate -> onDateFieldClick(isStartField)
        }
    }


    /**
     * Writes the typed text into the matching field. Only a change in the sticker count can
     * trigger a new price.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        var state = taskState

        when (key) {
            StickerKeys.TotalStickersCountTF ->
                state = state.copy(totalStickersCount = text.toLongOrNull().orZero())
            StickerKeys.SubsidySum ->
                state = state.copy(subsidy = state.subsidy?.copy(sum = text.trimSpaces().toFloatOrNull()))
            StickerKeys.TaskDescription -> state = state.copy(taskDescription = text)
        }
        // Compares the text with the old count, so retyping the same number sends no new price
        // request.
        if (key == StickerKeys.TotalStickersCountTF
            && taskState.totalStickersCount != text.toLongOrNull().orZero()
        ) {
            checkIfNeedCalculatePrice(state)
        }

        acceptState(state)
    }

    override fun afterPairTextChangeListener(key: ScreenElementKey, items: Pair<String?, String?>) {

    }

    /**
     * Leaving a field removes its error mark and re-renders the form.
     */
    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        fieldsWithError.remove(key)
        acceptState(taskState)
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        var taskState = this.taskState
        when (key) {
            StickerKeys.AnyStickingDistrict -> {
                taskState = taskState.copy(isAnyDistrict = state)
            }
            StickerKeys.CompanySubsidy -> {
                // Turning the switch on starts a fresh empty subsidy and turning it off drops it,
                // so the reason and sum reset on every toggle.
                val subsidy = StickerSubsidy()
                taskState = taskState.copy(
                    hasCompanySubsidy = state,
                    subsidy = if (state) subsidy else null
                )
            }
        }
        acceptState(taskState)
    }

    /**
     * Validation runs inside the Single. A failure therefore reaches onError as
     * StickerTaskHasErrorsException, and showError turns it into highlighted fields instead of an
     * alert.
     */
    fun onCreateButtonClick() {
        viewState.clearFocus()

        val subscription = Single.fromCallable {
            // Rebuilds the error list from scratch on every attempt, replacing what edits have
            // removed since the last try.
            fieldsWithError = taskState.getFieldsWithError().toMutableList()
            if (fieldsWithError.isNotEmpty()) throw StickerTaskHasErrorsException()
        }.flatMapCompletable {
            stickersInteractor.createStickerTask(taskState)
        }

        bindSubscriptionAsync(
            completable = subscription,
            onComplete = {
                if (isFromObject.value) {
                    // The analytics event depends on whether the screen was opened from an object;
                    // success and failure each have their own pair of events.
                    StickingAnalyticsEvent.OBJECTS_ADV_CREATE_STICKING_SUCCESS
                } else {
                    StickingAnalyticsEvent.INST_ADV_CREATE_STICKING_SUCCESS
                }.sendToAnalytic()
                overlayInteractor.finishLoading()
                dialogRouter.closeAll()
                // Let the related screens refresh their data
                ResultBroadcasters.sendResult(4895, 0)
                ResultBroadcasters.sendResult(2124, 0)
                ResultBroadcasters.sendResult(8952, 0)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(message = R.string.edit_creating_success)
                )
            },
            onError = {
                if (isFromObject.value) {
                    StickingAnalyticsEvent.OBJECTS_ADV_CREATE_STICKING_ERROR
                } else {
                    StickingAnalyticsEvent.INST_ADV_CREATE_STICKING_ERROR
                }.sendToAnalytic()
                overlayInteractor.finishLoading()
                showError(

                    error = it,
                    retryAction = ::onCreateButtonClick
                )
            },
            onSubscribe = {
                onCloseAlert()
                overlayInteractor.startLoading()
            }
        )
    }

    /**
     * Stores a value picked in a single selector. Only service type and production option changes
     * can trigger a price request.
     */
    fun onSelectedValueByType(selectedItem: SpaceMnemonic, key: ScreenElementKey) {
        var state = taskState
        fieldsWithError.remove(key)
        when {
            selectedItem is StickerServiceType -> state = state.copy(serviceType = selectedItem)
            selectedItem is ProductionOption -> {
                // Picking a different production option drops the chosen layout.
                // onUploadLayoutClick opens the layout list using the production option id.
                state = state.copy(
                    productionOption = selectedItem,
                    layoutItem = if (
                        taskState.productionOption?.id == selectedItem.id
                    ) state.layoutItem else null
                )
            }
            selectedItem is StickerSubsidyReason -> {
                state = state.copy(
                    subsidy = state.subsidy?.copy(
                        reason = selectedItem
                    )
                )
            }
        }
        when {
            selectedItem is StickerServiceType -> {
                // Compares with the old state, so picking the same value again does not
                // recalculate. A new service type also changes which factory getElements uses.
                if (taskState.serviceType != selectedItem) {
                    checkIfNeedCalculatePrice(state)
                }
            }
            selectedItem is ProductionOption -> {
                if (taskState.productionOption != selectedItem) {
                    checkIfNeedCalculatePrice(state)
                }
            }
        }
        acceptState(state)
    }

    override fun onItemClick(item: SquareBoxPhotoElement) {
        // Opens the slider on this single photo, with deleting and downloading enabled.
        dialogRouter.forward(
            TicketScreens.PhotoSliderScreen(
                PhotoSliderFragment.Arguments(
                    photosUrls = listOf(item.uri.toString()),
                    selectedPosition = 0,
                    zoomable = true,
                    isDeletable = true,
                    isDownloadable = true,
                    header = resourceManager.getString(R.string.stickers_template_ads)
                )
            )
        )
        // When a result is later sent on key 2848, the listener that layoutChanged adds sets
        // layoutItem to null.
        ResultBroadcasters.removeResultListener(2848)
        layoutChanged()
    }


    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Recalculates only when the picked format differs from the current one.
     */
    fun printFormatChanged(newPrintFormat: PrintFormat) {
        fieldsWithError.remove(StickerKeys.PrintFormat)
        val state = taskState.copy(
            printFormat = newPrintFormat
        )
        if (taskState.printFormat != newPrintFormat) {
            checkIfNeedCalculatePrice(state)
        }
        acceptState(state)
    }


    /**
     * isWithBind selects setDataWithBind, used after the initial load. Scrolling happens only on
     * the other path, only when scrollToError is set and only when a flagged key is among the
     * rendered elements.
     */
    private fun acceptState(
        newState: StickerTaskState,
        isWithBind: Boolean = false,
        scrollToError: Boolean = false
    ) {
        taskState = newState
        val elements = getElements(newState)
        if (isWithBind) {
            viewState.setDataWithBind(elements)
        } else {
            // Error keys missing from the element list, such as fields the current factory does
            // not build, do not trigger a scroll.
            val isHasError = fieldsWithError.any { error -> elements.any { it.key == error } }
            val keyToScroll = if (scrollToError && isHasError) {
                // Takes elements in list order, so the view scrolls to the topmost flagged field.
                elements.firstOrNull { fieldsWithError.contains(it.key) }?.key
            } else {
                null
            }
            viewState.setDataWithoutBind(elements)

            if (keyToScroll != null) viewState.scrollToError(keyToScroll)
        }
    }

    private fun getElements(state: StickerTaskState): List<ScreenElement> {
        val params = StickerFactoryParams(state, fieldsWithError, options, resourceManager)
        // A null service type, or any other type, falls back to the combined create-and-stick
        // screen.
        return when (state.serviceType) {
            StickerServiceType.ONLY_STICKING -> StickingScreenFactory(params).create()
            StickerServiceType.ONLY_CREATE -> CreateStickerScreenFactory(params).create()
            else -> CreateAndStickingScreenFactory(params).create()
        }
    }

    /**
     * Reads the current taskState when called, which is why checkIfNeedCalculatePrice assigns
     * taskState before it accepts a value.
     */
    private fun getStickerPrice() = with(taskState) {
        stickersInteractor.getStickerPrice(
            StickerPriceParams(
                ticketId = ticketId,
                officeId = officeId.orZero(),
                serviceType = serviceType,
                productionOption = productionOption.takeIf {
                    // The production option is sent only when the service includes creating the
                    // stickers. A missing print format is sent as A4.
                    taskState.serviceType != StickerServiceType.ONLY_STICKING
                },
                printFormat = printFormat ?: PrintFormat.A4,
                totalStickersCount = totalStickersCount
            )
        )
    }

    /**
     * Example: office loaded, print format A4, 100 stickers, service ONLY_CREATE and no production
     * option gives false, so the price shows 0. Picking an option makes the result true.
     */
    private fun checkIfNeedCalculatePrice(state: StickerTaskState) {
        // Must run before accept: the relay runs switchMapSingle synchronously, and
        // getStickerPrice builds its params from taskState.
        taskState = state
        val isTaskSupportCalculatePrice = officeId.isNotNullOrZero() &&
                state.printFormat != null &&
                state.totalStickersCount.isNotNullOrZero()

        val isValidProductionTaskState = (state.serviceType != StickerServiceType.ONLY_STICKING &&
                state.productionOption != null) ||
                state.serviceType == StickerServiceType.ONLY_STICKING

        val needCalculate = isTaskSupportCalculatePrice && isValidProductionTaskState
        needCalculatePrice.accept(needCalculate)
    }

    private fun onDateFieldClick(isStartDate: Boolean) {

        // Each tap registers a new listener that captures which field was tapped. The listener
        // removes itself after the first result.
        ResultBroadcasters.setResultListener(1138) {
            updateStateWithNewDate(it as Date, isStartDate)
            ResultBroadcasters.removeResultListener(1138)
        }

        // For the start field: start date, else end date, else today. For the end field: end date,
        // else today.
        val date = when {
            isStartDate -> taskState.stickingStartDate
            else -> null
        } ?: taskState.stickingEndDate

        viewState.showDatePicker(date.orCurrentDate(), currentDate)
    }

    /**
     * Changing either date clears the chosen districts and the sticker count. Districts are picked
     * for the date range that onDistrictClick passes as a filter.
     */
    private fun updateStateWithNewDate(newValue: Date, isStartDate: Boolean) {
        val (startDate, endDate) = getUpdatedDates(newValue, isStartDate)

        val key = if (isStartDate) {
            StickerKeys.StickingDateStart
        } else {
            StickerKeys.StickingDateEnd
        }
        fieldsWithError.remove(key)

        val newState = taskState.copy(
            stickingStartDate = startDate,
            stickingEndDate = endDate,
            districts = emptyList(),
            totalStickersCount = 0
        )
        // The new count is 0, so when a price was possible the check accepts false and the price
        // returns to 0.
        if (taskState.totalStickersCount != 0L) {
            checkIfNeedCalculatePrice(newState)
        }
        acceptState(newState)

        // Runs after the state update; observeDistrictChanges skips the empty list, so it does not
        // re-render again.
        districtsHolder.set(listOf())
    }

    // Swaps the dates when the new value would put the start after the end
    private fun getUpdatedDates(
        newValue: Date,
        isStartDate: Boolean
    ): Pair<Date?, Date?> {
        val state = taskState
        return if (isStartDate) {
            // Example: end on the 10th and a new start on the 15th gives start on the 10th and end
            // on the 15th.
            if (state.stickingEndDate != null && newValue > state.stickingEndDate!!) {
                Pair(state.stickingEndDate, newValue)
            } else {
                Pair(newValue, state.stickingEndDate)
            }
        } else {
            // Example: start on the 10th and a new end on the 5th gives start on the 5th and end
            // on the 10th.
            if (state.stickingStartDate != null && newValue < state.stickingStartDate!!) {
                Pair(newValue, state.stickingStartDate)
            } else {
                Pair(state.stickingStartDate, newValue)
            }
        }
    }

    private fun layoutChanged() {
        ResultBroadcasters.addResultListener(2848) {
            acceptState(taskState.copy(layoutItem = null))
        }
    }

    fun getLayoutFromCamera() {
        viewState.getLayoutFromCamera()
    }

    fun getLayoutFromGallery() {
        viewState.getLayoutFromGallery()
    }

    /**
     * Asks for a missing permission. OK runs an activity command that opens the settings and
     * receives callback.
     */
    fun showPhotoDialog(messageRes: Int, callback: () -> Unit) {
        dialogRouter showDialog DialogFragment.Arguments(
            titleRes = R.string.shared_need_permissions,
            messageRes = messageRes,
            okRes = R.string.shared_ok,
            cancelRes = R.string.shared_cancel,
            listener = ResultListener {
                activityCommandExecutor.execute(createOpenSettingsCommand(callback))
            }
        )
    }

    /**
     * Each upload stage goes to layoutItemHolder, and observeLayoutItemChanges copies it into the
     * state: LOADING on subscribe, UPLOAD with the returned link on success, ERROR on failure.
     */
    fun onPhotoReceived(photo: DocumentFile) {
        val file = fileHelper.createFileUpload(photo.uri)
        val uriString = photo.uri.toString()

        bindSubscriptionAsync(
            single = stickersInteractor.uploadPhoto(file),
            onSuccess = {
                setLayoutItemWithState(uriString, AttachmentState.UPLOAD, it)
            },
            onError = {
                setLayoutItemWithState(uriString, AttachmentState.ERROR)
            },
            onSubscribe = {
                setLayoutItemWithState(uriString, AttachmentState.LOADING)
            }
        )
    }

    /**
     * A missing layout, declaration type or production option is sent as id 0.
     */
    fun onUploadLayoutClick() {
        taskState.run {
            dialogRouter.forward(
                TicketScreens.StickingLayoutsScreen(
                    taskId = ticketId,
                    layoutId = layoutItem?.id.orZero(),
                    declarationTypeId = declarationType?.id.orZero(),
                    productionOptionId = productionOption?.id.orZero()
                )
            )
        }
    }

    /**
     * Items built here always carry id 0 and the local uri. uploadedPhotoLink stays empty unless
     * the upload succeeded.
     */
    private fun setLayoutItemWithState(
        uriString: String,
        state: AttachmentState,
        uploadedPhotoLink: String = String.empty()
    ) {
        val layoutItem = StickingLayoutItem(
            id = 0,
            localLink = uriString,
            state = state,
            uploadedPhotoLink = uploadedPhotoLink
        )
        layoutItemHolder.set(layoutItem)
    }

    /**
     * Sends one or two dates formatted as yyyy-MM-dd: the start date (or today) and the end date
     * only if it is set.
     */
    private fun onDistrictClick() {
        val defaultDate = taskState.stickingStartDate.orCurrentDate()
        dialogRouter.forward(
            TicketScreens.StickingDistrictScreen(
                districtsFilterInitialData = listOfNotNull(
                    defaultDate,
                    taskState.stickingEndDate
                ).map { it.convertBySDF("yyyy-MM-dd") }.toCollection(ArrayList())
            )
        )
    }

    /**
     * Validation failures re-render the form with a scroll to the first error. A SpaceException
     * shows a non-cancelable dialog with its own message. Anything else fills the alert with a
     * retry.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        if (error is StickerTaskHasErrorsException) {
            acceptState(taskState, scrollToError = true)
            // An extra dialog appears only when the layout field is flagged and the upload ended
            // in ERROR; its OK button reopens the upload selector.
            val layoutItemError = fieldsWithError.contains(StickerKeys.StickingLayoutHint) &&
                    taskState.layoutItem?.state == AttachmentState.ERROR
            if (layoutItemError) {
                showLayoutItemWithErrorDialog()
            }
            return
        }

        if (error is SpaceException) {
            dialogRouter showDialog DialogFragment.Arguments(
                messageRes = error.errorType.messageRes,
                okRes = R.string.shared_understandably,
                isCancelable = false
            )
            return
        }

        val alertUi = getAlertUiForError(error, retryAction)
        viewState.fillAlert(alertUi)
    }

    private fun getAlertUiForError(error: Throwable, retryAction: () -> Unit): AlertUi {
        // Network errors are checked first, then HTTP server errors; everything else becomes a
        // plain error. Each variant gets the same retry and close actions.
        return if (error.isNetworkError()) {
            AlertUi.NetworkError(retryAction, ::onCloseAlert)
        } else if (error is HttpError && error.isServerError()) {
            AlertUi.ServiceError(retryAction, ::onCloseAlert)
        } else {
            AlertUi.SimpleError(retryAction, ::onCloseAlert)
        }
    }

    private fun onCloseAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    private fun showLayoutItemWithErrorDialog() {
        dialogRouter showDialog DialogFragment.Arguments(
            messageRes = R.string.shared_error_layout_item,
            okRes = R.string.shared_reload,
            cancelRes = R.string.shared_cancel,
            listener = ResultListener {
                viewState.showLayoutUploadSelector()
            }
        )
    }

    private fun Date?.orCurrentDate(): Date {
        return this ?: currentDate
    }

    private fun observeKeyboardChanges() {
        // The create button is hidden while the keyboard is open; distinctUntilChanged skips
        // repeated states.
        bindSubscription(KeyboardInfoHolder.observe().distinctUntilChanged()) {
            viewState.changeCreateButtonVisibility(!it.isOpen)
        }
    }

    private fun initializeProfileAndOfficeData() {
        // Looks up the office from the cached profile's work address, then the declaration types
        // for the ticket; both requests must succeed. On failure only the placeholder is shown,
        // and its retry calls this method again.
        val subscription = officeInteractor.singleGetById(profileInteractor.getFromCache().workAddressId)
            .flatMap<Pair<OfficeSpace, List<StickingDeclaration>>> { space ->
                stickersInteractor.getStickingDeclarationType(ticketId.value)
                    .map { space to it }
            }

        bindSubscriptionAsync(
            single = subscription,
            onSuccess = {
                officeId = it.first.officeId
                stickingDeclarationTypes = it.second
                val currencySymbol = currenciesInteractor.getCurrencyById(it.first.currencyId).symbol
                currencySymbol?.let { symbol ->
                    options = options.copy(currencySymbol = symbol)
                }
                acceptState(taskState, isWithBind = true)
                checkIfNeedCalculatePrice(taskState)
                viewState.setVisibilityPriceBanner(true)
            },
            onError = ::handleLoadingError,
            onSubscribe = { viewState.showLoader() }
        )
    }

    private fun subscribeToPriceCalculationNeed() {
        // switchMapSingle starts one request per accepted value and drops the previous one. A
        // failed request becomes 0f so the error never ends the relay subscription and later
        // checks still work.
        val subscription = needCalculatePrice.hide()
            .switchMapSingle { needCalculate ->
                if (needCalculate) {
                    // The overlay loader shows during the request. It is hidden on success, when a
                    // newer value disposes the request, and in handleLoadingPriceError on failure.
                    getStickerPrice()
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .doOnSubscribe { overlayInteractor.startLoading() }
                        .doOnSuccess { overlayInteractor.finishLoading() }
                        .doOnDispose { overlayInteractor.finishLoading() }
                        .onErrorResumeNext {
                            handleLoadingPriceError()
                            Single.just(0f)
                        }
                } else {
                    Single.just(0f)
                }
            }

        // Every emitted value is formatted with the current currency symbol, including the 0f from
        // the false branch or from a failure.
        bindSubscriptionAsync(
            observable = subscription,
            onNext = {
                viewState.setPrice(
                    resourceManager.getString(
                        R.string.shared_two_item,
                        it.formatAsPrice,
                        options.currencySymbol
                    )
                )
            }
        )
    }

    /**
     * Hides the loader, clears focus and shows an alert. The alert's retry closes it and repeats
     * the check with the current state.
     */
    private fun handleLoadingPriceError() {
        overlayInteractor.finishLoading()
        viewState.clearFocus()
        viewState.fillAlert(
            AlertUi.CostCalculationError(
                {
                    onCloseAlert()
                    checkIfNeedCalculatePrice(taskState)
                },
                ::onCloseAlert
            )
        )
    }

    private fun observeLayoutItemChanges() {
        // Every holder emission replaces layoutItem and clears the layout error, whether it is an
        // upload stage or a null from the layout screen.
        bindSubscriptionAsync(layoutItemHolder.observe(), onNext = {
            fieldsWithError.remove(StickerKeys.StickingLayoutHint)
            acceptState(taskState.copy(layoutItem = it))
        })
    }

    private fun observeDistrictChanges() {
        bindSubscriptionAsync(
            observable = districtsHolder.observe(),
            onNext = { districts ->
                if (districts.isNotEmpty()) {
                    fieldsWithError.remove(StickerKeys.District)
                    // A null count adds 0. For example, districts with 30 and null stickers give a
                    // total of 30.
                    val total: Long = districts.sumOf { it.stickerCount.orZero() }

                    val newState = taskState.copy(
                        districts = districts.map {
                            DistrictForCreatingTask(
                                districtId = it.districtId.orZero(),
                                stickerCount = it.stickerCount.orZero(),
                                stickingDate = taskState.stickingStartDate.orCurrentDate()
                                    .convertBySDF("yyyy-MM-dd")
                            )
                        },
                        totalStickersCount = total
                    )

                    if (taskState.totalStickersCount != total) {
                        checkIfNeedCalculatePrice(newState)
                    }
                    acceptState(newState)
                }
            }
        )
    }

    /**
     * Marks a failed validation; showError checks for it.
     */
    private class StickerTaskHasErrorsException : RuntimeException()

    /**
     * The placeholder gets this presenter as its listener, so its buttons call onStubActionClick
     * and onStubErrorActionClick.
     */
    private fun handleLoadingError(error: Throwable) {
        viewState.setVisibilityPriceBanner(false)
        viewState.fillPlaceholder(
            if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(this)
            } else {
                PlaceholderUiData.ServiceError(this)
            }
        )
    }

    companion object
}
