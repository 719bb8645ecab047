/*
 * Drives the form for ordering a banner on a ticket. The whole form is held in one immutable
 * BannerOrderTaskState: each user event builds a copy and hands it to acceptState, which stores it
 * and rebuilds the screen list through BannerOrderFactory. At start the screen loads the ticket's
 * currency and country together with the size and price catalog, and the type, material and size
 * choices are all read from that catalog. A price is fetched once type, material, size and a
 * non-zero count are all set; until then the price shows as zero. The create action validates the
 * state first, flagging fields and scrolling to the first one, and only then submits. Banner
 * photos come from a device upload or from a layouts screen, whose answer arrives through
 * ResultBroadcasters listeners, as photo deletion does; both are removed in onDestroy.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder

import androidx.documentfile.provider.DocumentFile
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.country.DEFAULT_COUNTRY_SPACE
import com.core.models.data.currency.CommonCurrency
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.getFormatAsPrice
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.talmetec.sendToAnalytic
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.photoslider.PhotoSliderFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ThemeButtonSliderDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.errors.SpaceException
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentState
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.BannerPhoto
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSizeAndPrice
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create.BannerOrderTaskState
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create.getBannerColor
import com.veltario.models.data.ticket.client.PhonesParams
import com.veltario.models.mnemonic.banner.BannerOrderMaterial
import com.veltario.models.mnemonic.banner.BannerOrderType
import com.veltario.models.mnemonic.banner.BannerOrientation
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.IsFromObject
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.StickingAnalyticsEvent
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.dataspace.ticket.edit.phones.CreatePhoneState
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.colors.BackgroundColorsPull
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.colors.TextColorsPull
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory.BannerOrderFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory.BannerOrderKeys
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.countryphone.CountryPhoneParams
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import network.HttpError

/**
 * Implements the listener interfaces of the screen element delegates, so taps, text edits, slider
 * picks and switches in the rendered list all arrive here as callbacks keyed by BannerOrderKeys.
 */
@InjectViewState
class CreateBannerOrderTaskPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @EstateObjectId private val objectId: PrimitiveWrapper<Long>,
    @IsFromObject val isFromObject: PrimitiveWrapper<Boolean>,
    private val bannersInteractor: StickersAndBannersInteractor,
    private val ticketInteractor: TicketInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val countriesInteractor: CountriesInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val fileHelper: FileHelper,
    private val officeInteractor: OfficeSpaceInteractor,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade
) : RxMvpPresenter<CreateBannerOrderTaskView>(),
    CellDelegate.Listener,
    RadioCellDelegate.Listener,
    TextFieldDelegate.Listener,
    ThemeButtonSliderDelegate.Listener,
    SwitcherCellDelegate.Listener,
    SquareBoxPhotoDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * Starts with the first entry of each color list marked selected and the first value of each
     * palette enum stored as the choice. onThemeButtonClickListener keeps this pairing of list
     * index and enum index.
     */
    private var taskState = BannerOrderTaskState(
        ticketId.value,
        objectId.value,
        backgroundColors = getBannerColor(BackgroundColorsPull.values()).mapIndexed { index, bannerColor ->
            bannerColor.copy(isSelected = index == 0)
        },
        selectedBackgroundColor = BackgroundColorsPull.values().first(),
        textColors = getBannerColor(TextColorsPull.values()).mapIndexed { index, bannerColor ->
            bannerColor.copy(isSelected = index == 0)
        },
        selectedTextColor = TextColorsPull.values().first()
    )
    /**
     * Keys of fields shown as invalid. Validation in onCreateButtonClick replaces the whole list,
     * and the list shrinks as the user touches those fields. Every acceptState passes it to
     * BannerOrderFactory and uses it to decide where to scroll.
     */
    private var fieldsWithErrors = mutableListOf<ScreenElementKey>()
    /**
     * Size and price catalog, empty until getPriceAndSize succeeds. The type, material and size
     * options and the size sent with a price request are all taken from it.
     */
    private var bannerSizeAndPrices = listOf<BannerSizeAndPrice>()

    /**
     * Takes the first id from a List result of the country selector and ignores anything else,
     * including an empty list.
     */
    private val onCountrySelected = ResultListener { (it as? List<Long>)?.firstOrNull()?.let { onCountrySelected(it) } }

    /**
     * Placeholder office until getPrice stores the ticket's office, which price requests then use.
     */
    private var officeId: Long = FAKE_OFFICE_ID
    /**
     * Empty until the initial load succeeds, so a price text built before then carries no symbol.
     */
    private var currencySymbol: String = String.empty()

    /**
     * Raw text of the count field; the pipeline in init debounces it before it reaches the state.
     */
    private val countRelay = BehaviorRelay.create<String>()

    init {
        loadCreateBannerInfo()

        // Hides the create button while the keyboard is open; distinctUntilChanged skips repeated
        // reports of the same keyboard state.
        KeyboardInfoHolder.observe().distinctUntilChanged().bindSubscription {
            viewState.changeCreateButtonVisibility(!it.isOpen)
        }

        // Typing 1, 12, 120 within half a second gives one update, with 120. Blank text is
        // dropped, so clearing the field keeps the previous count. Non-numeric text becomes a null
        // count, and updatePriceIfNeed then resets the price to zero. Results move back to the
        // main scheduler before they touch state and view.
        countRelay.hide()
            .debounce(500, TimeUnit.MILLISECONDS, schedulers.io())
            .filter { it.isNotBlank() }
            .map { it.toLongOrNull() }
            .observeOn(schedulers.main())
            .bindSubscription { count ->
                taskState.copy(totalCount = count).also {
                    it.acceptState()
                    it.updatePriceIfNeed()
                }
            }

        // Registered here so that getResultCodeByListener can give the country selector a result
        // code that leads back to this listener.
        registerResult(onCountrySelected)
    }

    override fun onRadioClickListener(item: RadioCellElement) {
        taskState.run {
            // Two radio keys set the orientation; every other radio element is treated as a size
            // row, and its id becomes the selected size.
            when (item.key) {
                BannerOrderKeys.HorizontalOrientation -> copy(orientation = BannerOrientation.HORIZONTAL)
                BannerOrderKeys.VerticalOrientation -> copy(orientation = BannerOrientation.VERTICAL)
                else -> copy(selectedSizeAndPriceId = item.id)
            }.also {
                it.acceptState()
                // `this` is still the state before the click. The price is checked after the new
                // state is accepted, so a reset to zero is not overwritten.
                if (selectedSizeAndPriceId != it.selectedSizeAndPriceId) {
                    it.updatePriceIfNeed()
                }
            }
        }
    }

    /**
     * The slider index both marks the chosen color and indexes the palette enum, so the slider
     * order must match the enum order, and an index beyond the enum throws. Any other slider key
     * leaves the state unchanged but still re-renders.
     */
    override fun onThemeButtonClickListener(sliderKey: ScreenElementKey, index: Int) {
        taskState.run {
            when (sliderKey) {
                BannerOrderKeys.BackgroundColorsSlider -> copy(
                    backgroundColors = backgroundColors.mapIndexed { colorIndex, bannerColor ->
                        bannerColor.copy(isSelected = colorIndex == index)
                    },
                    selectedBackgroundColor = BackgroundColorsPull.values()[index]
                )
                BannerOrderKeys.TextColorsSlider -> copy(
                    textColors = textColors.mapIndexed { colorIndex, bannerColor ->
                        bannerColor.copy(isSelected = colorIndex == index)
                    },
                    selectedTextColor = TextColorsPull.values()[index]
                )
                else -> this
            }
        }.acceptState()
    }

    /**
     * Picking a type clears the material, so a material has to be chosen again, and drops the type
     * error flag. No price request is made here.
     */
    fun onBannerTypeSelected(selectedType: BannerOrderType) {
        taskState.run {
            fieldsWithErrors.remove(BannerOrderKeys.Type)
            copy(type = selectedType, material = null).acceptState()
        }
    }

    fun onBannerMaterialSelected(selectedMaterial: BannerOrderMaterial) {
        taskState.run {
            // The size before this change, compared below to decide whether a new price is needed.
            val currentSelectedSize = selectedSizeAndPriceId
            fieldsWithErrors.remove(BannerOrderKeys.Material)

            // Clearing the size lets checkSelectedSize pick the first catalog size. If the old
            // size was 7 and the first possible size is 7 again, no price request is made; if it
            // becomes 9, one is made.
            copy(material = selectedMaterial, selectedSizeAndPriceId = null)
                .checkSelectedSize()
                .also {
                    it.acceptState()
                    if (currentSelectedSize != it.selectedSizeAndPriceId) {
                        it.updatePriceIfNeed()
                    }
                }
        }
    }

    override fun onCellClick(item: CellElement) {
        taskState.run {
            when (item.key) {
                BannerOrderKeys.Type -> {
                    when {
                        else -> {
                            // Options come from the catalog. The current type is preselected,
                            // otherwise the first option; with no type and no options an
                            // IllegalStateException is thrown.
                            val possibleTypes = getPossibleTypes(bannerSizeAndPrice = bannerSizeAndPrices)
                            viewState.showTypeDialogSelector(
                                options = possibleTypes,
                                currentType = type ?: possibleTypes.firstOrNull()
                                ?: throw IllegalStateException()
                            )
                        }
                    }
                }
                BannerOrderKeys.Material -> {
                    when {
                        else -> {
                            // Uses the same preselection rule as the type dialog, applied to
                            // materials.
                            val possibleMaterials = getPossibleMaterials(bannerSizeAndPrice = bannerSizeAndPrices)
                            viewState.showMaterialDialogSelector(
                                options = possibleMaterials,
                                currentType = material ?: possibleMaterials.firstOrNull()
                                ?: throw IllegalStateException()
                            )
                        }
                    }
                }
                BannerOrderKeys.CountryCode -> {
                    // Opens the country selector with the current country preselected, or id 0
                    // when it has none. The answer comes back to onCountrySelected.
                    dialogRouter.forward(
                        SelectorScreen(
                            CountryPhoneParams(
                                selectedIds = listOfNotNull(taskState.country.idFromCatalog.orZero()),
                                resultCode = getResultCodeByListener(onCountrySelected)
                            )
                        )
                    )
                }
            }
        }
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        taskState.run {
            when (key) {
                // Count text goes through the debounced relay, while text and phone are copied
                // into the state at once; any other key is ignored.
                BannerOrderKeys.Count -> { countRelay.accept(text) }
                BannerOrderKeys.Text -> { copy(primaryText = text).acceptState() }
                BannerOrderKeys.PhoneNumber -> { copy(phoneNumber = text).acceptState() }
            }
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) { }

    override fun onCellRightItemFirstClick(item: CellElement) {
        taskState.run {
            when (item.key) {
                // Clearing type or material also clears the size, so updatePriceIfNeed below
                // resets the price to zero. Any other key keeps the state, and updatePriceIfNeed
                // then fetches the price again if the order is complete.
                BannerOrderKeys.Type -> copy(type = null, selectedSizeAndPriceId = null)
                BannerOrderKeys.Material -> copy(material = null, selectedSizeAndPriceId = null)
                else -> this
            }.also {
                it.acceptState()
                it.updatePriceIfNeed()
            }
        }
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        // Focusing the phone field clears both the phone flag and the invalid-phone flag; any
        // other field clears only its own key. The re-render below then hides the error.
        when (key) {
            is BannerOrderKeys.PhoneNumber -> fieldsWithErrors.removeAll(
                listOf(
                    BannerOrderKeys.PhoneNumber,
                    BannerOrderKeys.InvalidPhoneNumber
                )
            )
            else -> fieldsWithErrors.remove(key)
        }

        taskState.acceptState()
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        // The key is ignored, so every switcher on the screen sets isOwnLayout.
        taskState.copy(isOwnLayout = state).acceptState()
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        // Only the layout cell's second action opens the upload choice.
        if (item.key == BannerOrderKeys.BannerLayout) viewState.showPhotoUploadSelector()
    }

    override fun onItemClick(item: SquareBoxPhotoElement) {
        // Opens the slider on the tapped photo alone, starting at index 0, without zoom limits and
        // without deletion.
        dialogRouter.forward(
            TicketScreens.PhotoSliderScreen(
                PhotoSliderFragment.Arguments(
                    listOf(item.uri.toString()),
                    0,
                    zoomable = true,
                    header = resourceManager.getString(R.string.banners_layout),
                    isDeletable = false
                )
            )
        )
        // Clears any delete handler left from an earlier tap before photoChanged registers a new
        // one.
        ResultBroadcasters.removeResultListener(ON_DELETE_PHOTO)
        photoChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both result listeners this presenter sets, one for photo deletion and one for
        // the layouts screen.
        ResultBroadcasters.removeResultListener(ON_DELETE_PHOTO)
        ResultBroadcasters.removeResultListener(GET_BANNER_PHOTO_FROM_PORTFOLIO)
    }

    override fun onStubErrorActionClick() {
        // A retry from the load error placeholder repeats the whole initial load.
        loadCreateBannerInfo()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onCreateButtonClick() {
        viewState.clearFocus()

        // Validation runs inside the Single, so a validation failure takes the same onError path
        // as a failed request. The private exception tells showError to re-render and scroll
        // instead of showing an alert. The list is reassigned, so factories built afterwards see
        // the new flags.
        Single.fromCallable {
            fieldsWithErrors = taskState.getFieldsWithError(phoneNumberFormatter).toMutableList()
            if (fieldsWithErrors.isNotEmpty()) throw BannerOrderTaskHasErrorsException()
        }
            .flatMapCompletable {
                // On success the analytics event that matches isFromObject is sent, all dialogs
                // are closed, two results are broadcast and a snackbar confirms. On failure the
                // retry repeats the whole click, validation included.
                bannersInteractor.createBannerOrderTask(taskState = taskState)
            }
            .bindSubscriptionAsync(
                onComplete = {
                    if (isFromObject.value) StickingAnalyticsEvent.OBJECTS_ADV_CREATE_BANNER_SUCCESS.sendToAnalytic()
                    else StickingAnalyticsEvent.INST_ADV_CREATE_BANNER_SUCCESS.sendToAnalytic()

                    overlayInteractor.finishLoading()
                    dialogRouter.closeAll()

                    ResultBroadcasters.sendResult(RESULT_SENT_BANNER_ORDER, 0)
                    ResultBroadcasters.sendResult(RESULT_UPDATE_TICKET_DETAILS, 0)
                    snackBarInteractor.showSnackbarV2(SnackbarData(info = R.string.edit_creating_success))
                },
                onError = { error ->
                    if (isFromObject.value) StickingAnalyticsEvent.OBJECTS_ADV_CREATE_BANNER_ERROR.sendToAnalytic()
                    else StickingAnalyticsEvent.INST_ADV_CREATE_BANNER_ERROR.sendToAnalytic()
                    overlayInteractor.finishLoading()
                    showError(error) { onCreateButtonClick() }
                },
                onSubscribe = { onCloseAlert(); overlayInteractor.startLoading() }
            )
    }

    fun onGetFromCamera() {
        viewState.onGetFromCamera()
    }

    fun onGetFromGallery() {
        viewState.onGetFromGallery()
    }

    fun onGetBannersLayouts() {
        // The listener is set before navigating so that the layouts screen's result is caught. A
        // SquareBoxPhotoElement result fills the photo, using its uri as both local and uploaded
        // link and its id as the layout id; any other result is ignored.
        ResultBroadcasters.setResultListener(GET_BANNER_PHOTO_FROM_PORTFOLIO) {
            val squareBoxPhotoElement = if (it is SquareBoxPhotoElement) it else null
            squareBoxPhotoElement?.let {
                setBannerPhotoWithState(
                    localLink = squareBoxPhotoElement.uri.toString(),
                    state = AttachmentState.UPLOAD,
                    uploadedPhotoLink = squareBoxPhotoElement.uri.toString(),
                    layoutId = squareBoxPhotoElement.id
                )
            }
        }
        dialogRouter.forward(TicketScreens.BannerOrderLayoutsTaskScreen(ticketId = ticketId.value))
    }

    fun showPhotoDialog(messageRes: Int, callback: () -> Unit) {
        // Asks for permissions. The OK button runs an activity command that opens the settings and
        // is given the callback.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = R.string.shared_need_permissions,
                textRes = messageRes,
                primaryBtnRes = R.string.shared_ok,
                primaryBtnListener = ResultListener {
                    activityCommandExecutor.execute(createOpenSettingsCommand(callback))
                },
                secondaryBtnRes = R.string.shared_cancel
            )
        )
    }

    fun onPhotoReceived(photo: DocumentFile) {
        // Builds the upload file from the picked uri; the uri string is kept separately as the
        // local link for display.
        val file = fileHelper.createFileUpload(photo.uri)
        val uploadingPhotoUri = photo.uri.toString()

        // On success the returned link is stored with the local uri and no layout id. A retry
        // after a failure reruns this method from the start, building the upload file again.
        bannersInteractor.uploadPhoto(file).bindSubscriptionAsync(
            {
                overlayInteractor.finishLoading()
                setBannerPhotoWithState(
                    localLink = uploadingPhotoUri,
                    state = AttachmentState.UPLOAD,
                    uploadedPhotoLink = it
                )
            },
            {
                overlayInteractor.finishLoading()
                showError(it) { onPhotoReceived(photo) }
            },
            onSubscribe = { onCloseAlert(); overlayInteractor.startLoading() }
        )
    }

    private fun setBannerPhotoWithState(
        localLink: String,
        state: AttachmentState,
        uploadedPhotoLink: String = String.empty(),
        layoutId: Long? = null
    ) {
        // Replaces the photo and the layout id together, so a device photo, which passes no
        // layoutId, clears any layout chosen before.
        taskState
            .copy(
                layoutId = layoutId,
                bannerPhoto = BannerPhoto(
                    localLink = localLink,
                    state = state,
                    uploadedPhotoLink = uploadedPhotoLink
                )
            )
            .acceptState()
    }

    private fun BannerOrderTaskState.acceptState(
        isWithBind: Boolean = false,
        scrollToError: Boolean = false
    ) {
        // Stored first, so the factory and every later event work from this state.
        taskState = this
        // Each call builds a new factory, which picks up the current error list and catalog.
        val factory = BannerOrderFactory(
            resourceManager,
            fieldsWithErrors,
            bannerSizeAndPrices
        )
        val items = factory.create(this)
        if (isWithBind) {
            viewState.setDataWithBind(items)
        } else {
            // Rendered elements that are flagged, in list order. The phone field also counts when
            // only InvalidPhoneNumber is flagged.
            val hasErrors = items.filter {
                fieldsWithErrors.contains(it.key) || it.checkPhoneNumberOnErrors()
            }
            // Scrolls only when asked to, and only to the first flagged element in list order.
            // With Type and PhoneNumber flagged and the type cell placed above the phone field,
            // the view scrolls to the type cell.
            val isNeedToScroll = scrollToError && hasErrors.isNotEmpty()
            val firstErrorElementKey = if (isNeedToScroll) hasErrors.firstOrNull()?.key else null

            viewState.setDataWithoutBind(items)

            firstErrorElementKey?.let {
                viewState.scrollToError(it)
            }
        }
    }

    private fun ScreenElement.checkPhoneNumberOnErrors(): Boolean {
        // Maps the InvalidPhoneNumber flag onto the phone field element, so it counts as an error
        // for scrolling.
        return this.key == BannerOrderKeys.PhoneNumber && fieldsWithErrors.contains(BannerOrderKeys.InvalidPhoneNumber)
    }

    private fun showError(error: Throwable, retryAction: () -> Unit) {
        // A validation failure re-renders and scrolls. A SpaceException shows a dialog with the
        // message of its error type and no retry. Anything else goes to the alert, which offers a
        // retry.
        when (error) {
            is BannerOrderTaskHasErrorsException -> {
                taskState.acceptState(scrollToError = true)
            }
            is SpaceException -> {
                dialogRouter.showDialog(
                    DialogFragment.Arguments(
                        textRes = error.errorType.messageRes,
                        primaryBtnRes = R.string.shared_understandably
                    )
                )
            }
            else -> {
                showAlert(error, retryAction)
            }
        }
    }

    private fun showAlert(error: Throwable, retryAction: () -> Unit) {
        // Network errors are checked before HTTP server errors; each alert gets the retry action
        // and onCloseAlert.
        val alertData = when {
            error.isNetworkError() -> AlertUi.NetworkError(retryAction, ::onCloseAlert)
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(retryAction, ::onCloseAlert)
            else -> AlertUi.SimpleError(retryAction, ::onCloseAlert)
        }

        viewState.fillAlert(alertData)
    }

    private fun showError(error: Throwable) {
        // Used by the initial load. It fills the full-screen placeholder with this presenter as
        // listener, and the presenter's onStubErrorActionClick reloads.
        val errorData = when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
            error is HttpError && error.isServerError() -> PlaceholderUiData.ServiceError(this)
            else -> PlaceholderUiData.SimpleError(this)
        }

        viewState.fillPlaceholder(errorData)
    }

    private fun onCloseAlert() {
        // AlertUi.Empty hides the alert. This runs before each new request and from the alert's
        // close action.
        viewState.fillAlert(AlertUi.Empty)
    }

    @Suppress("ReturnCount")
    private fun BannerOrderTaskState.checkSelectedSize(): BannerOrderTaskState {
        val possibleSizes = getPossibleSizes(bannerSizeAndPrices)

        // Keeps a size already selected, and does nothing when the catalog offers no size for this
        // state. Otherwise the first possible size is picked: sizes with ids 4 and 6 give 4.
        if (possibleSizes.isEmpty() || selectedSizeAndPriceId != null) return this

        return copy(selectedSizeAndPriceId = possibleSizes.firstOrNull()?.id)
    }

    // Without a complete order the price of the current state is reset to zero
    private fun BannerOrderTaskState.updatePriceIfNeed() {
        // A null or zero count also counts as incomplete. The zero price is shown with the loaded
        // currency symbol.
        if (type == null ||
            material == null ||
            selectedSizeAndPriceId == null ||
            !totalCount.isNotNullOrZero()
        ) copy(commonPrice = 0f).acceptState().also {
            viewState.setPrice(resourceManager.getString(R.string.shared_two_item, 0f.getFormatAsPrice(), currencySymbol))
        } else {
            updatePrice()
        }
    }

    private fun BannerOrderTaskState.updatePrice() {
        // Sends this state, the office stored by getPrice and the catalog entry of the selected
        // size. On failure doOnError shows the alert first and onErrorReturn turns the error into
        // 0, so onSuccess still runs and shows a zero price. onSuccess copies the price into
        // taskState rather than this, so edits made during the request are kept.
        bannersInteractor.getBannerPriceOrderTask(
            taskState = this,
            officeId = officeId,
            bannerSize = getSelectedSize(
                bannerSizeAndPrice = bannerSizeAndPrices
            )
        )
            .doOnError { updatePriceError(this, it) }
            .onErrorReturn { 0f }
            .bindSubscriptionAsync(
                onSuccess = {
                    overlayInteractor.finishLoading()
                    taskState.copy(commonPrice = it).acceptState()
                    viewState.setPrice(resourceManager.getString(R.string.shared_two_item, it.getFormatAsPrice(), currencySymbol))
                },
                onSubscribe = { overlayInteractor.startLoading() }
            )
    }

    /**
     * The retry closes the alert and requests again with the state captured at the failure, not
     * the current one.
     */
    private fun updatePriceError(state: BannerOrderTaskState, error: Throwable) {
        overlayInteractor.finishLoading()
        viewState.clearFocus()
        showError(error) {
            onCloseAlert()
            state.updatePrice()
        }
    }

    private fun loadCreateBannerInfo() {
        // getPrice and getPriceAndSize are zipped, so the screen fills only after both succeed.
        // The catalog is kept by doOnSuccess and only the currency pair goes on. The symbol falls
        // back to the default currency, and the phone field starts with the country code for the
        // loaded ISO code.
        getPrice()
            .zipWith(getPriceAndSize()) { price, _ -> price }
            .bindSubscriptionAsync(
                onSuccess = {
                    val (commonCurrency, isoCode) = it
                    currencySymbol = commonCurrency.symbol ?: DEFAULT_SPACE_CURRENCY.symbol.orEmpty()
                    viewState.setPrice(resourceManager.getString(R.string.shared_two_item, 0f.getFormatAsPrice(), currencySymbol))
                    viewState.changeCreateButtonVisibility(true)
                    taskState.copy(phoneNumber = phoneNumberFormatter.getCountryCodeByIsoCode(isoCode)).acceptState()
                },
                onError = ::showError,
                onSubscribe = { viewState.showLoader() }
            )
    }

    private fun getPrice(): Single<Pair<CommonCurrency, String>> {
        // Reads the cached ticket and maps its office to a catalog country, or to
        // DEFAULT_COUNTRY_SPACE. The ticket's office id is stored as a side effect.
        return ticketInteractor.getTicketFromCache(ticketId.value)
            .flatMap { ticket ->
                officeInteractor.getCountryId(ticket.officeId)
                    .map { countriesInteractor.getCountryByIdFromCatalog(it) ?: DEFAULT_COUNTRY_SPACE }
                    .map { it to ticket }
            }
            .map { (countrySpace, ticket) ->
                officeId = ticket.officeId
                // The city in the ticket's address is preferred; without an address, the
                // application city picks the currency.
                val cityId = ticket.address?.cityId ?: applicationCityInteractor.getCityId()
                // A country without an ISO code gives an empty string.
                currenciesInteractor.getCurrencyByCityId(cityId) to countrySpace.countryIsoCode.orEmpty()
            }
    }

    private fun getPriceAndSize(): Single<List<BannerSizeAndPrice>> {
        // Stores the catalog as a side effect, so later choices and price requests can read it.
        return bannersInteractor.getBannerSizeAndPrice(ticketId = ticketId.value)
            .doOnSuccess { bannerSizeAndPrices = it }
    }

    private fun onCountrySelected(countryId: Long) {
        // Order matters: the country is stored first because internalCountryCode reads it from
        // taskState. The phone number is then replaced by the new country's code, which drops any
        // digits typed before.
        onCountryPhoneUpdated(countryId)
        onPhoneUpdated(CreatePhoneState.phoneWithValue(internalCountryCode))
    }

    private fun onCountryPhoneUpdated(countryId: Long) {
        fieldsWithErrors.remove(BannerOrderKeys.CountryCode)
        taskState
            .copy(country = countriesInteractor.getCountryByIdFromCatalog(countryId) ?: DEFAULT_COUNTRY_SPACE)
            .acceptState()
    }

    private fun onPhoneUpdated(contact: PhonesParams) {
        taskState.copy(phoneNumber = contact.value).acceptState()
    }

    /**
     * Computed on each read from the country in the current state.
     */
    private val internalCountryCode: String get() = phoneNumberFormatter.getCountryCodeByIsoCode(
        taskState.country.countryIsoCode
    )

    // Deleting the photo in the slider drops the chosen layout and photo
    private fun photoChanged() {
        ResultBroadcasters.addResultListener(ON_DELETE_PHOTO) {
            taskState.copy(layoutId = null, bannerPhoto = null).acceptState()
        }
    }

    /**
     * Marks a validation failure so that showError can tell it apart from a failed request.
     */
    private class BannerOrderTaskHasErrorsException : RuntimeException()

    companion object {
        private const val FAKE_OFFICE_ID = 1L

        // Result codes exchanged through ResultBroadcasters
        private const val ON_DELETE_PHOTO = 2848
        private const val GET_BANNER_PHOTO_FROM_PORTFOLIO = 11062024
        private const val RESULT_SENT_BANNER_ORDER = 4895
        private const val RESULT_UPDATE_TICKET_DETAILS = 2124
    }
}
