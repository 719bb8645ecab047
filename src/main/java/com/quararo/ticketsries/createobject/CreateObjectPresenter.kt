/*
 * Drives a three-stage form that creates an object for one ticket. It reads the ticket from cache,
 * restores a saved draft, fetches field definitions from the network and then shows one stage's
 * fields at a time. Input from the cell, text, switcher, segment and selector callbacks is written
 * into selectedValues. Changes to keys listed in keysForUpdating recompute which conditional
 * fields stay visible, and most changes end in showUi rebuilding the screen through
 * CreateObjectFactory. Saving on the first stage resolves the address and the general-plan flag,
 * and saving on the third validates every stage, sends the request, then opens a duplicates screen
 * or closes with a snackbar.
 */
package com.quararo.ticketsries.createobject

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.core.models.data.coordinates.LatLng
import com.core.models.data.createobject.exceptions.ObjectAlreadyCreatedException
import com.core.models.data.currency.CurrencySpace
import com.core.models.data.mockup.DEFAULT_CITY_LOCATION
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.addresses.AddressByOffice
import com.veltario.models.data.addresses.AddressFilter
import com.veltario.models.data.catalog.search.Catalog
import com.veltario.models.data.`object`.create.CreatedObject
import com.veltario.models.data.`object`.create.fields.CreateObjectFields
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.space.create.CreateObjectsInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.R.string
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField
import com.quararo.ticketsries.createobject.extensions.convertToUiFields
import com.quararo.ticketsries.createobject.extensions.getFieldsWithError
import com.quararo.ticketsries.createobject.extensions.getFirstSelectorValue
import com.quararo.ticketsries.createobject.extensions.mapNotNullToChangesMap
import com.quararo.ticketsries.createobject.extensions.toSavingStateValue
import com.quararo.ticketsries.createobject.extensions.toSelectedValuesMap
import com.quararo.ticketsries.createobject.factory.CreateObjectFactory
import com.quararo.ticketsries.navigation.TicketNavigator
import com.dorroro.address.business.AddressInteractor
import com.dorroro.address.business.AddressNotFoundException
import com.dorroro.address.data.AddressData
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.SelectorScreen
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.selector.simpleselector.SimpleSelectorScreen
import com.fenritro.spacescreens.addressbyoffice.AddressByOfficeParams
import com.fenritro.spacescreens.searchByCatalog.SearchByCatalogParams
import com.core.stuffs.numbers.orZero
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.boolean_.toLong
import com.core.stuffs.string.trimSpaces
import com.core.stuffs.android.throwable.isNetworkError
import com.talmetec.sendToAnalytic

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import java.util.Date

import network.HttpError

/**
 * The wrapped ticket id is unwrapped once into ticketId. The presenter implements the delegate and
 * placeholder listener interfaces itself, so it is passed as the listener, for example to the
 * error placeholders built in loadFields.
 */
class CreateObjectPresenter(
    @TicketId
    id: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val resources: ResourceManager,
    private val createObjectsInteractor: CreateObjectsInteractor,
    private val ticketInteractor: TicketInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val addressInteractor: AddressInteractor,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val ticketNavigator: TicketNavigator
) : RxMvpPresenter<CreateObjectView>(),
    SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener,
    CellDelegate.Listener,
    PlaceholderView.Listener,
    ButtonDelegate.Listener,
    SegmentedControlSwitcherDelegate.Listener {

    /**
     * Holds the last full address from the map picker or from the stage-two lookup.
     * selectAddressOnMap reuses its coordinates when the typed street and house still match it.
     */
    private var currentAddressData: AddressData? = null

    /**
     * Becomes true only in the success branch of loadFields. Until then the keyboard observer
     * keeps the save button hidden and saveStateToCache writes nothing, so a half-built map cannot
     * replace a stored draft.
     */
    private var stateIsLoaded: Boolean = false
    /**
     * Comes from the cached ticket. When it is null, getAddress and onAddressClick fall back to
     * the profile's workAddressId.
     */
    private var ticketOfficeId: Long? = null

    private val ticketId: Long = id.value
    /**
     * Stays at the default city location until the ticket loads, and is the fallback map centre
     * whenever an address has no coordinates.
     */
    private var officeCoordinates: LatLng = DEFAULT_CITY_LOCATION
    /**
     * Its symbol goes into convertToUiFields. It must be set before the network fields are mapped,
     * and loadFields sets it in the ticket step, which runs before that mapping.
     */
    private var currency: CurrencySpace = DEFAULT_SPACE_CURRENCY

    /**
     * Keys of fields drawn as erroneous. hasErrorFieldsByStage replaces the whole list,
     * createObject appends to it, and edits to a field remove that field's key.
     */
    private var fieldsWithError: MutableList<ScreenElementKey> = mutableListOf()
    /**
     * Keys whose value can change which other fields are visible. The set is filled from the
     * second half of each convertToUiFields result, and WITH_GP is added at runtime. updateFields
     * ignores any key not in this set.
     */
    private var keysForUpdating: MutableSet<ScreenElementKey> = mutableSetOf()
    /**
     * Baseline values derived from the ticket: object type, object class, ticket type, office and
     * currency. Every reset copies these back into selectedValues.
     */
    private var originalsValues: MutableMap<ScreenElementKey, SelectedValue> = mutableMapOf()

    /**
     * The user's current input keyed by field. It feeds rendering, validation, the saved draft and
     * the create request.
     */
    private var selectedValues: MutableMap<ScreenElementKey, SelectedValue> = mutableMapOf()
    /**
     * The full field list per stage as received from the network, before any conditions apply. It
     * is kept so conditions can be reapplied from scratch after each relevant change.
     */
    private var uiFieldsWithoutConditions: Map<StageType, List<CreateObjectUiField>> = mapOf()

    /**
     * The fields currently visible per stage, that is uiFieldsWithoutConditions filtered by
     * changeFieldsByConditions against selectedValues.
     */
    private var uiFieldsByStages: Map<StageType, List<CreateObjectUiField>> = mapOf()
    private var currentStageType: StageType = StageType.FIRST

    /**
     * Gives an empty list when the current stage has no entry, so lookups by key simply find
     * nothing.
     */
    private val currentUiFields: List<CreateObjectUiField>
        get() = uiFieldsByStages[currentStageType].orEmpty()

    /**
     * Result of the street selector opened in onAddressClick. Any result that is not a String is
     * ignored.
     */
    private val onAddressSelected: ResultListener = ResultListener { newAddress ->
        (newAddress as? String)?.let {
            onAddressSelected(it)
        }
    }

    /**
     * Result of the catalog selector opened in showSelectorScreen. Results without a Catalog or
     * without a key are dropped. Otherwise the chosen ids and a display name are stored under the
     * catalog key.
     */
    private val onCatalogSelected: ResultListener = ResultListener { catalog ->
        (catalog as? Catalog)?.let { nonNullCatalog ->
            nonNullCatalog.key?.let { catalogKey ->
                fieldsWithError.remove(StringScreenElementKey(catalogKey))
                val values = nonNullCatalog.values.map { it.id }
                val screenName = when {
                    // Example: three chosen values give shared_selected_item formatted with 3, one
                    // value gives that value's title, and no values give a null name.
                    values.size > 1 -> resources.getString(string.shared_selected_item, values.size)
                    else -> nonNullCatalog.values.firstOrNull()?.title
                }
                selectedValues[StringScreenElementKey(catalogKey)] = SelectedValue.SelectorValue(
                    value = values,
                    valueName = screenName,
                    isMultiSelect = nonNullCatalog.isMultiSelect
                )

                // A new object type resets the whole form: errors are cleared and setObjectType
                // rebuilds selectedValues from originalsValues. This also replaces the entry just
                // written above, and only the first chosen value is used as the type.
                if (catalogKey == FieldKey.OBJECTS_TYPE.key.value) {
                    fieldsWithError.clear()
                    val selectedSelectorValue = nonNullCatalog.values.firstOrNull()
                    setObjectType(
                        selectedSelectorValue?.id.orZero(),
                        selectedSelectorValue?.title.orEmpty()
                    )
                }
                // Runs the condition recalculation for the key, then redraws with bind so added or
                // removed fields appear.
                updateFields(StringScreenElementKey(catalogKey))
                showUi(isWithBind = true, scrollToError = false)
            }
        }
    }

    /**
     * Extension on the request map. For each stage it collects visible, required, non-ignored
     * fields whose key string is absent from the map, and drops stages with nothing missing. The
     * check is containsKey, so a key present with a null value counts as filled here. Example: if
     * only "area" on the second stage is missing, the result is {SECOND: [area]}.
     */
    private fun Map<String, Any?>.validateRequiredFields(): Map<StageType, List<StringScreenElementKey>> =
        uiFieldsByStages.mapNotNull { entry ->
            entry.value
                .filterNot { it.key in ignoreKeyFields }
                .filter { it.required && !containsKey(it.key.value) }
                .takeIf { it.isNotEmpty() }?.let { fields ->
                    entry.key to fields.map { it.key }
                }
        }.toMap()

    /**
     * loadFields starts asynchronously here, so the keyboard subscription and the result listeners
     * are set up while the data is still loading.
     */
    init {
        loadFields()

        val keyboardInfoObservable = KeyboardInfoHolder.observe().distinctUntilChanged()

        // Shows the save button only while the keyboard is closed and loading has succeeded.
        // distinctUntilChanged limits updates to real keyboard state changes.
        bindSubscription(keyboardInfoObservable, {
            viewState.changeSaveButtonVisibility(!it.isOpen && stateIsLoaded)
        })

        // Both listeners are registered in init, before any selector that returns results to them
        // can be opened.
        registerResult(onCatalogSelected)
        registerResult(onAddressSelected)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The date listener (set in onSelectDateClick) and the address listener (set for the map
        // picker) are removed here so neither outlives the presenter.
        ResultBroadcasters.removeResultListener(CHOOSE_DATE_REQUEST_CODE)
        ResultBroadcasters.removeResultListener(ADDRESS_REQUEST_CODE)
    }

    /**
     * true is stored as 1 and false as 0. A null key stores nothing, but the screen is still
     * redrawn.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        val switcherValue = SelectedValue.SwitcherValue(value = state.toLong())
        key?.let { eventKey ->
            selectedValues[eventKey] = switcherValue
            updateFields(eventKey)
        }
        showUi(false, false)
    }

    /**
     * Some text field keys carry a "_with_input" suffix, which is stripped to find the field in
     * the current stage. A key that is not a StringScreenElementKey makes the cast throw, and text
     * for a field not on the current stage is dropped.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        val modifiedKey = StringScreenElementKey((key as StringScreenElementKey).value.removeSuffix("_with_input"))
        val field = currentUiFields.firstOrNull { it.key == modifiedKey }
        field?.let { nonNullField ->
            selectedValues[modifiedKey] = when (nonNullField) {
                is CreateObjectUiField.NumRoomsField -> SelectedValue.SegmentValue(value = text.toIntOrNull())
                is CreateObjectUiField.TextFieldInput -> {
                    when (nonNullField.inputType) {
                        // Plain text inputs keep inner spacing and are trimmed only at the ends,
                        // for example "  Main st  " becomes "Main st". Other input types go
                        // through trimSpaces instead.
                        InputType.TEXT -> SelectedValue.TextValue(text.trim())
                        else -> SelectedValue.TextValue(text.trimSpaces())
                    }
                }
                else -> SelectedValue.TextValue(text.trimSpaces())
            }
            // The room count field is not redrawn on each keystroke. Its redraw happens in
            // onTextFocusDroppedChangeListener when focus leaves it.
            if (nonNullField !is CreateObjectUiField.NumRoomsField) {
                showUi(false, false)
            }
        }
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        // Focusing a field removes its error highlight at once, before any new value is typed.
        fieldsWithError.remove(key)
        showUi(false, false)
    }

    override fun onTextFocusDroppedChangeListener(key: ScreenElementKey) {
        val modifiedKey = StringScreenElementKey((key as StringScreenElementKey).value.removeSuffix("_with_input"))
        val field = currentUiFields.firstOrNull { it.key == modifiedKey }
        field?.let { nonNullField ->
            if (nonNullField is CreateObjectUiField.NumRoomsField) {
                showUi(false, false)
            }
        }
    }

    override fun onSegmentChanged(item: BaseSegmentItem, key: ScreenElementKey?) {
        // Stores the segment item's id. With a null key nothing is stored and nothing is redrawn,
        // but focus is still cleared.
        val switcherValue = SelectedValue.SegmentValue(item.id)
        fieldsWithError.remove(key)
        key?.let { nonNullKey ->
            selectedValues[nonNullKey] = switcherValue
            showUi(false, false)
        }

        viewState.clearFocus()
    }

    override fun onCellClick(item: CellElement) {
        // The address cell is matched before the stage lookup because it opens the street selector
        // rather than a catalog. Any other cell opens a catalog selector or a simple list
        // depending on the field type, and other field types do nothing.
        if (item.key == FieldKey.ADDRESS.key) {
            onAddressClick()
        } else {
            val field = currentUiFields.firstOrNull { it.key == item.key }
            if (field != null) {
                when (field) {
                    is CreateObjectUiField.SelectField -> showSelectorScreen(field, item)
                    is CreateObjectUiField.SimpleSelectField -> showSimpleSelect(field)
                    else -> {}
                }
            }
        }
        viewState.clearFocus()
    }

    /**
     * Clearing through the cell's right icon removes the value. For the object type it resets the
     * whole form to originalsValues, and for any key that has an original value it restores that
     * value instead of leaving the field empty.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        item.key?.let { key ->
            selectedValues.remove(key)
            if (key == FieldKey.OBJECTS_TYPE.key) {
                fieldsWithError.clear()
                selectedValues = originalsValues.toMutableMap()
            } else if (originalsValues.containsKey(key)) {
                originalsValues[key]?.let { selectedValues[key] = it }
            }
            updateFields(key)
            showUi(true, false)
        }
    }

    override fun onRightItemClickListener(key: ScreenElementKey) {
        val field = currentUiFields.firstOrNull { it.key == key }
        // The icon tap passes isClickByIcon true, so onSelectDateClick clears a date that is
        // already set and opens the picker only when the field is empty.
        if (field != null && field is CreateObjectUiField.DateField) onSelectDateClick(key, true)
    }

    /**
     * Called with the id picked in the simple list. The id is looked up among the current stage's
     * simple-select fields, so an id not found there is stored as an empty value list with a null
     * name.
     */
    fun onSelectedValue(selectedItem: Long, key: ScreenElementKey) {
        val values = currentUiFields.filterIsInstance<CreateObjectUiField.SimpleSelectField>()
        val realValue = values.firstOrNull { it.key == key }?.values?.find {
            it.value == selectedItem
        }

        val realSelectorValue = SelectedValue.SelectorValue(
            value = listOfNotNull(realValue?.value),
            valueName = realValue?.title,
            isMultiSelect = values.firstOrNull { it.key == key }?.multiselect
        )

        selectedValues[key] = realSelectorValue
        fieldsWithError.remove(key)
        updateFields(key)
        showUi(false, false)
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        val field = currentUiFields.firstOrNull { it.key == key }
        // A tap on the date text always opens the picker, even when a date is already set.
        if (field != null && field is CreateObjectUiField.DateField) onSelectDateClick(key, false)
    }

    override fun onButtonClickListener(key: ScreenElementKey) {
        // One-shot listener: it removes itself after the first map result, and onDestroy removes
        // it if no result ever arrives.
        ResultBroadcasters.setResultListener(ADDRESS_REQUEST_CODE) {
            onMapAddressSelected(it as? AddressData)
            ResultBroadcasters.removeResultListener(ADDRESS_REQUEST_CODE)
        }
        viewState.clearFocus()
        selectAddressOnMap()
    }


    override fun onStubErrorActionClick() {
        // The error placeholder's retry reruns the whole load chain, from the ticket cache onward.
        loadFields()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        // Back on the first stage closes the screen. On later stages it steps one stage back with
        // the backward transition (isNext false).
        when (currentStageType) {
            StageType.FIRST -> dialogRouter.exit()
            StageType.SECOND -> showFirstStage(false)
            StageType.THIRD -> showSecondStage(false)
            else -> Unit
        }
    }

    fun onSaveButtonClick() {
        // Only the current stage is validated here. Fields on other stages are checked again in
        // createObject through validateRequiredFields.
        if (hasErrorFieldsByStage()) {
            return
        }
        when (currentStageType) {
            StageType.FIRST -> showSecondStageWithLoadingAddress()
            StageType.SECOND -> showThirdStage()
            StageType.THIRD -> createObject()
            else -> Unit
        }
    }

    /**
     * Clearing the first stage restores originalsValues, which also drops input made on later
     * stages. Clearing the second or third stage removes only that stage's visible keys.
     */
    fun onClearClick() {
        when (currentStageType) {
            StageType.FIRST -> {
                sendToAnalytic(TicketAnalyticEvent.TICKET_OBJECT_CLEAR_1)
                selectedValues = originalsValues.toMutableMap()
            }
            StageType.SECOND -> {
                sendToAnalytic(TicketAnalyticEvent.TICKET_OBJECT_CLEAR_2)
                currentUiFields.forEach { field ->
                    selectedValues.remove(field.key)
                }
            }
            StageType.THIRD -> {
                sendToAnalytic(TicketAnalyticEvent.TICKET_OBJECT_CLEAR_3)
                currentUiFields.forEach { field ->
                    selectedValues.remove(field.key)
                }
            }
            else -> Unit
        }
        // Conditions are reapplied to the reduced values, and switcher defaults are then refilled
        // for the current stage.
        uiFieldsByStages = uiFieldsWithoutConditions.changeFieldsByConditions(selectedValues)

        setDefaultValuesSwitchers()
        fieldsWithError.clear()
        viewState.clearFocus()
        showUi(true, false)
    }

    fun saveStateToCache() {
        if (stateIsLoaded) {
            // Stores the draft converted by toSavingStateValue under the ticket id.
            // getStateByTicketId reads it back on the next load.
            createObjectsInteractor.putState(selectedValues.toSavingStateValue(), ticketId)
        }
    }

    private fun loadFields() {
        // The order matters. The ticket step sets the office, currency, coordinates and
        // originalsValues. The draft is then converted against those originals. Finally the
        // network fields are mapped with the currency symbol and filtered by the restored values.
        val loadingSingle = ticketInteractor
            .getTicketFromCache(ticketId)
            .doOnSuccess {
                ticketOfficeId = it.officeId
                currency = currenciesInteractor.getCurrencyById(it.currencyId)
                officeCoordinates = it.officeCoordinates ?: DEFAULT_CITY_LOCATION
                setOriginalsValues(it)
            }
            .flatMap { getStateByTicketId() }
            .flatMap {
                createObjectsInteractor.getCreatingFieldsFromNetwork(ticketId)
                    .map { mapUiFieldsWithoutConditions(it) }
                    .doOnSuccess { uiFieldsWithoutConditions = it }
                    .map { it.changeFieldsByConditions(selectedValues) }
            }

        // On success the first stage is shown with the forward transition. On failure a network or
        // service placeholder is shown with this presenter as listener, so its retry reaches
        // onStubErrorActionClick. The clear button stays hidden while loading.
        bindSubscriptionAsync(
            single = loadingSingle,
            onSuccess = {
                uiFieldsByStages = it
                stateIsLoaded = true

                viewState.changeSaveButtonVisibility(true)
                viewState.changeClearButtonVisibility(true)

                showFirstStage(true)
            },
            onError = {
                stateIsLoaded = false
                val errorData = if (it.isNetworkError()) {
                    PlaceholderUiData.NetworkError(this)
                } else {
                    PlaceholderUiData.ServiceError(this)
                }
                viewState.showError(errorData)
            },
            onSubscribe = { viewState.changeClearButtonVisibility(false) }
        )
    }

    /**
     * Builds elements only for the current stage. Scrolling applies only on the unbound update
     * path and only when a field with an error is present. Example: with errors on "floor" and
     * "area" in that element order, the view scrolls to "floor".
     */
    private fun showUi(isWithBind: Boolean = false, scrollToError: Boolean = false) {
        CreateObjectFactory(selectedValues, fieldsWithError, originalsValues)
            .create(currentUiFields)
            .let { screenElements ->
                val elementsWithErrors = screenElements.filter { it.key in fieldsWithError }
                val scrollToElement = if (scrollToError && elementsWithErrors.isNotEmpty()) {
                    elementsWithErrors.firstOrNull()?.key
                } else {
                    null
                }
                if (isWithBind) {
                    viewState.update(screenElements, currentStageType)
                } else {
                    viewState.updateWithoutBind(screenElements, currentStageType)
                    scrollToElement?.let { viewState.scrollToPosition(currentStageType, it) }
                }
            }
    }

    /**
     * Fields that were visible before the change but are hidden after it lose their values and
     * errors. Because removing a value can hide further fields, the process repeats.
     */
    private fun updateFields(key: ScreenElementKey) {
        if (key in keysForUpdating) {
            fieldsWithError.remove(key)
            var currentFields = uiFieldsWithoutConditions.changeFieldsByConditions(selectedValues)
            // The first comparison is against what is on screen now. Later passes compare each
            // recomputation with the one before it.
            var notRelevantFields = uiFieldsByStages.values.flatten() - currentFields.values.flatten().toSet()
            // Сбрасываем значения скрытых условиями полей, пока набор полей не перестанет меняться
            while (notRelevantFields.isNotEmpty()) {
                // Example: clearing field A hides field B, so B's value is removed. If B
                // controlled C, the next pass hides and clears C, and a pass that hides nothing
                // ends the loop.
                val previousFields = uiFieldsWithoutConditions.changeFieldsByConditions(selectedValues)
                notRelevantFields.forEach {
                    selectedValues.remove(it.key)
                    fieldsWithError.remove(it.key)
                }
                currentFields = uiFieldsWithoutConditions.changeFieldsByConditions(selectedValues)
                notRelevantFields = previousFields.values.flatten() - currentFields.values.flatten().toSet()
            }

            uiFieldsByStages = currentFields
            // Switchers that became visible without a value get 0 before the next redraw.
            setDefaultValuesSwitchers()
        }
    }

    private fun getStateByTicketId(): Single<Unit> {
        return createObjectsInteractor.getStateByTicketId(id = ticketId).map {
            // The draft replaces selectedValues wholesale, with originalsValues passed to the
            // conversion. The Single yields Unit so the chain can continue into the network fetch.
            selectedValues = it.toSelectedValuesMap(originalsValues).toMutableMap()
        }
    }

    private fun setOriginalsValues(ticketDetail: TicketDetail) {
        // A ticket without an estate type is treated as FLAT, and the object class is always
        // derived from the chosen type. Ids are stored as text values.
        val type = ticketDetail.estateType ?: ObjectType.FLAT
        originalsValues[FieldKey.OBJECTS_TYPE.key] = SelectedValue.SelectorValue(
            value = listOfNotNull(type.id),
            valueName = resources.getString(type.res),
            isMultiSelect = false
        )
        originalsValues[FieldKey.OBJECTS_CLASS.key] = SelectedValue.TextValue(type.objectClass.id.toString())
        originalsValues[FieldKey.TICKETS_TYPE_ID.key] = SelectedValue.TextValue(ticketDetail.type.id.toString())
        originalsValues[FieldKey.OFFICE_ID.key] = SelectedValue.TextValue(ticketDetail.officeId.toString())
        originalsValues[FieldKey.CURRENCY_ID.key] = SelectedValue.TextValue(ticketDetail.currencyId.toString())
    }

    /**
     * The local map shadows the property of the same name. Each entry's position in the list
     * selects its stage through StageType.getByKey, so the first entry becomes stage key 0. Keys
     * that trigger updates are added to keysForUpdating as a side effect.
     */
    private fun mapUiFieldsWithoutConditions(fields: List<CreateObjectFields>): Map<StageType, List<CreateObjectUiField>> {
        val uiFieldsByStages = mutableMapOf<StageType, List<CreateObjectUiField>>()
        fields.forEach { createObjectFields ->
            createObjectFields.convertToUiFields(resources, currency.symbol.orEmpty())
                .let {
                    keysForUpdating.addAll(it.second.map { field -> StringScreenElementKey(field) })
                    uiFieldsByStages[StageType.getByKey(fields.indexOf(createObjectFields))] = it.first
                }
        }
        return uiFieldsByStages
    }

    private fun hasErrorFieldsByStage(): Boolean {
        // Replaces the error list with the current stage's fields that getFieldsWithError reports
        // for the current values. If any are found, the screen scrolls to the first one and a
        // non-cancelable dialog explains the problem.
        fieldsWithError = currentUiFields.getFieldsWithError(selectedValues)
        return if (fieldsWithError.isNotEmpty()) {
            showUi(false, true)
            viewState.clearFocus()
            showEmptyFieldsDialog()
            true
        } else {
            false
        }
    }

    internal fun showSecondStageWithLoadingAddress() {
        // Two lookups run in parallel: one with the flat (and land) numbers and one at house
        // level. The general-plan check uses the house-level address id, and its result is stored
        // in WITH_GP as 1 or 0. If either lookup fails, the whole step fails.
        val showSecondStageSingle = Singles.zip(getAddress(), getAddress(withFlat = false))
            .flatMap { addressWithFlat ->
                createObjectsInteractor.checkGeneralPlans(addressId = addressWithFlat.second.id)
                    .map {
                        selectedValues[FieldKey.WITH_GP.key] = SelectedValue.SwitcherValue(value = it.toLong())
                        addressWithFlat.first
                    }
            }

        // On success the address entry keeps its typed display name but takes the flat-level id,
        // which createObject later sends as the address id.
        bindSubscriptionAsync(
            single = showSecondStageSingle,
            onSubscribe = { loaderOverlayInteractor.startLoading() },
            onSuccess = { addressData ->
                val addressSelectorValue = selectedValues.getSelectorValue(FieldKey.ADDRESS.key)
                selectedValues[FieldKey.ADDRESS.key] = SelectedValue.SelectorValue(
                    value = listOf(addressData.id),
                    valueName = addressSelectorValue?.valueName,
                    isMultiSelect = addressSelectorValue?.isMultiSelect
                )

                if (selectedValues.containsKey(FieldKey.WITH_GP.key)) {
                    // Adding WITH_GP to keysForUpdating lets fields conditioned on the
                    // general-plan flag appear or disappear before the second stage is shown.
                    keysForUpdating.add(FieldKey.WITH_GP.key)
                    updateFields(FieldKey.WITH_GP.key)
                }

                currentAddressData = addressData.toAddressData()

                closeAlert()
                loaderOverlayInteractor.finishLoading()
                showSecondStage(true)
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) { showSecondStageWithLoadingAddress() }
            }
        )
    }

    internal fun createObject() {
        // Ignored keys are dropped before conversion. The object type and address are then added
        // by their request keys, using the first selector value of each.
        val dataWithoutIgnoreFields = selectedValues.filterKeys { it !in ignoreKeyFields }

        dataWithoutIgnoreFields.mapNotNullToChangesMap()
            .apply {
                put(FieldKeyByRequest.TYPE.key, selectedValues.getFirstSelectorValue(FieldKey.OBJECTS_TYPE))
                put(FieldKeyByRequest.ADDRESS_ID.key, selectedValues.getFirstSelectorValue(FieldKey.ADDRESS))
            }.let { updates ->
                val errorFields = updates.validateRequiredFields()
                // Only the first stage with missing fields is reopened, following the iteration
                // order of uiFieldsByStages, and its keys are marked as errors. The analytics
                // event still lists every missing key across all stages, for example "area,
                // floor".
                errorFields.entries.firstOrNull()?.let { entry ->
                    when (entry.key) {
                        StageType.FIRST -> showFirstStage(false)
                        StageType.SECOND -> showSecondStage(false)
                        else -> showThirdStage()
                    }

                    fieldsWithError.addAll(entry.value)
                    showUi(true, false)
                    showEmptyFieldsDialog()
                    AnalyticsInteractor.sendEvent(
                        TicketAnalyticEvent.OBJECT_FIELD_UPDATE_ERROR,
                        mapOf(
                            "ticketId" to ticketId,
                            "lostFields" to errorFields.values.flatten().joinToString(
                                transform = { it.value }
                            )
                        )
                    )
                    // Returns from createObject itself, so no request is sent while required
                    // fields are missing.
                    return
                }

                // Null values are filtered out before the cast to a non-null map is used for the
                // request.
                val createObjectSingle = createObjectsInteractor.createObject(ticketId, updates.filterValues { it != null } as Map<String, Any>)

                // The loader starts and any alert closes when the request begins. On error,
                // analytics are reported and an alert offers to retry createObject.
                bindSubscriptionAsync(
                    single = createObjectSingle,
                    onSubscribe = {
                        loaderOverlayInteractor.startLoading()
                        closeAlert()
                    },
                    onSuccess = { it?.let { created -> handleCreatingSuccess(created) } },
                    onError = {
                        loaderOverlayInteractor.finishLoading()
                        sendErrorCreatingEvents(it)
                        showError(it) { createObject() }
                    }
                )
            }
    }

    private fun getAddress(withFlat: Boolean = true): Single<AddressByOffice> {
        // Starts from the street name at city bound. Flats and garages add the house number and,
        // when withFlat is true, the box number. Cottages and offices also add the land number
        // when withFlat is true. Other classes search by street only.
        val officeId = ticketOfficeId ?: profileInteractor.getFromCache().workAddressId
        var addressFilter = AddressFilter(
            officeId = officeId,
            value = selectedValues.getSelectorValue(FieldKey.ADDRESS.key)?.valueName,
            fromBound = AddressFilter.Boundary.CITY
        )
        val objectType = ObjectType.get(
            selectedValues.getSelectorValue(FieldKey.OBJECTS_TYPE.key)?.value?.firstOrNull().orZero()
        )
        when (objectType.objectClass) {
            ObjectClass.FLATS, ObjectClass.GARAGES -> {
                addressFilter = addressFilter.copy(
                    valueHouse = getSelectedValue(FieldKey.HOUSE_NUMBER),
                    valueFlat = if (withFlat) getSelectedValue(FieldKey.BOX_NUMBER) else null
                )
            }
            ObjectClass.COTTAGES, ObjectClass.OFFICES -> {
                addressFilter = addressFilter.copy(
                    valueHouse = getSelectedValue(FieldKey.HOUSE_NUMBER),
                    valueFlat = if (withFlat) getSelectedValue(FieldKey.BOX_NUMBER) else null,
                    valueLand = if (withFlat) getSelectedValue(FieldKey.LAND_NUMBER) else null
                )
            }
            else -> Unit
        }

        return addressInteractor.getAddressByOfficeId(
            objectType = objectType,
            addressFilter = addressFilter
        )
    }

    private fun getSelectedValue(key: FieldKey) = selectedValues.getStringValue(key.key)

    internal fun handleCreatingSuccess(createdObject: CreatedObject) {
        closeAlert()
        loaderOverlayInteractor.finishLoading()

        // A null or zero object id means no id was assigned, so the response is checked for
        // duplicate handling first.
        if (createdObject.objectId.isNullOrZero()) {
            handleUnidentifiedObjectCreation(createdObject)
        } else {
            handleIdentifiedObjectCreation(createdObject)
        }
    }

    private fun handleUnidentifiedObjectCreation(createdObject: CreatedObject) {
        when {
            // Duplicates that need no change open the list of double ids. Duplicates that need a
            // change open the first double, and nothing opens if there are no doubles. Any other
            // action is handled as a normal creation.
            createdObject.actionType in ActionWithObjectAfterCheck.duplicatesTypesWithoutChange -> {
                sendToAnalytic(TicketAnalyticEvent.TICKETS_OBJECT_FIND_DOUBLES)
                ticketNavigator.forwardToObjectDoubles(createdObject.doubles.map { it.id })
            }
            createdObject.actionType in ActionWithObjectAfterCheck.duplicatesTypesWithChange -> {
                val objectType = ObjectType.get(selectedValues.getSelectorValue(FieldKey.OBJECTS_TYPE.key)?.value?.firstOrNull().orZero())
                createdObject.doubles.firstOrNull()?.let {
                    ticketNavigator.forwardToChangingObjectDuplicateScreen(
                        objectTypeId = objectType.id,
                        actionType = createdObject.actionType,
                        fullDoubleObject = it
                    )
                }
            }
            else -> handleIdentifiedObjectCreation(createdObject)
        }
    }

    private fun handleIdentifiedObjectCreation(createdObject: CreatedObject) {
        // Reports analytics, broadcasts the created result code with 0, closes the screen, shows
        // the id in a snackbar and drops the stored draft.
        sendSuccessCreatingEvents(createdObject.status)
        ResultBroadcasters.sendResult(RESULT_CODE_OBJECT_CREATED, 0)
        dialogRouter.exit()
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                text = resources.getString(string.shared_object_created_with_id, createdObject.objectId)
            )
        )
        clearState()
    }

    /**
     * Resets the in-memory values to the ticket baseline and deletes the draft stored for this
     * ticket, so the next open starts fresh.
     */
    private fun clearState() {
        selectedValues = originalsValues
        createObjectsInteractor.clearStateById(ticketId = ticketId)
    }

    private fun onAddressClick() {
        val addressName = selectedValues.getSelectorValue(FieldKey.ADDRESS.key)?.valueName.orEmpty()

        // Opens the street selector from city to street bound with the current name preselected.
        // Its result returns through onAddressSelected.
        dialogRouter.forward(
            SimpleSelectorScreen(
                AddressByOfficeParams(
                    officeId = ticketOfficeId ?: profileInteractor.getFromCache().workAddressId,
                    fromBound = AddressFilter.Boundary.CITY,
                    toBound = AddressFilter.Boundary.STREET,
                    titleRes = string.shared_city_locality_street,
                    selectedValue = SimpleSelectorItem(addressName),
                    resultCode = getResultCodeByListener(onAddressSelected)
                )
            )
        )
        viewState.clearFocus()
    }

    private fun onAddressSelected(newAddress: String?) {
        // Only the street name is stored, with a null id. The real address id is resolved in
        // showSecondStageWithLoadingAddress.
        selectedValues[FieldKey.ADDRESS.key] = SelectedValue.SelectorValue(value = null, valueName = newAddress, isMultiSelect = false)
        fieldsWithError.remove(FieldKey.ADDRESS.key)
        updateFields(FieldKey.ADDRESS.key)
        showUi(false, false)
    }

    private fun onMapAddressSelected(addressData: AddressData?) {
        // Takes the street name and house number from the map result, and keeps the full data for
        // coordinate reuse. A null result stores null for both.
        onAddressSelected(addressData?.addressToStreet)

        currentAddressData = addressData
        selectedValues[FieldKey.HOUSE_NUMBER.key] = SelectedValue.TextValue(addressData?.houseNumber)
        fieldsWithError.removeAll(listOf(FieldKey.ADDRESS.key, FieldKey.HOUSE_NUMBER.key))
        showUi(true, false)
    }

    internal fun selectAddressOnMap() {
        val addressName = selectedValues.getSelectorValue(FieldKey.ADDRESS.key)?.valueName
        // Picks the map centre. With no street it uses the office coordinates. When
        // compareParamsWithAddressData accepts the typed street and house against
        // currentAddressData, it reuses that data's coordinates. Otherwise it looks the address
        // up, falling back to the office coordinates if the result has none.
        val singleResult = when {
            addressName.isNullOrEmpty() -> Single.just(officeCoordinates)
            compareParamsWithAddressData(addressName, currentAddressData, getSelectedValue(FieldKey.HOUSE_NUMBER)) -> {
                val coordinates = currentAddressData?.coordinates ?: officeCoordinates
                Single.just(coordinates)
            }
            else -> getAddress().map { it.coordinates ?: officeCoordinates }
        }

        bindSubscriptionAsync(
            single = singleResult,
            onSubscribe = { loaderOverlayInteractor.startLoading() },
            onSuccess = {
                loaderOverlayInteractor.finishLoading()
                ticketNavigator.forwardToAddressSelectionMapScreen(it)
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                if (it is AddressNotFoundException) {
                    // An unknown address still opens the map, centred on the office, instead of
                    // showing an error.
                    ticketNavigator.forwardToAddressSelectionMapScreen(coordinates = officeCoordinates)
                } else {
                    showError(it) { selectAddressOnMap() }
                }
            }
        )
    }

    private fun showEmptyFieldsDialog() {
        // Non-cancelable, so the user must confirm before going back to the highlighted fields.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageTextResId = string.shared_empty_necessary_fields,
                confirmTextResId = string.shared_understandably,
                isCancelable = false
            )
        )
    }

    private fun showError(error: Throwable, listener: () -> Unit) {
        // An unknown address gets a dialog without retry. Network errors get the network alert,
        // and all other errors get the service alert. The listener reruns the failed action, and
        // closeAlert dismisses the alert.
        when (error) {
            is AddressNotFoundException -> {
                showAddressNotFoundDialog(error)
            }

            else -> {
                val alertUi = when {
                    error.isNetworkError() -> AlertUi.NetworkError(listener, ::closeAlert)
                    error is HttpError && error.isServerError() -> AlertUi.ServiceError(listener, ::closeAlert)
                    else -> AlertUi.ServiceError(listener, ::closeAlert)
                }
                viewState.fillAlert(alertUi)
            }
        }
    }

    private fun showAddressNotFoundDialog(error: AddressNotFoundException) {
        AnalyticsInteractor.reportError(TicketAnalyticEvent.TICKET_CREATE_ADDRESS_NOT_FOUND, error)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleTextResId = string.shared_address_not_found,
                messageTextResId = string.shared_try_to_enter_differently,
                confirmTextResId = string.shared_understandably,
                isCancelable = false
            )
        )
    }

    internal fun closeAlert() {
        // Filling the alert with AlertUi.Empty is how every alert is dismissed.
        viewState.fillAlert(AlertUi.Empty)
    }

    private fun showFirstStage(isNext: Boolean) {
        showStage(
            isNext = isNext,
            stageType = StageType.FIRST,
            stringResId = string.shared_main_information
        )
    }

    private fun showSecondStage(isNext: Boolean) {
        showStage(
            isNext = isNext,
            stageType = StageType.SECOND,
            stringResId = string.shared_about_object
        )
    }

    private fun showThirdStage() {
        showStage(
            isNext = false,
            stageType = StageType.THIRD,
            stringResId = string.shared_about_deal
        )
    }

    /**
     * The stage is set before rendering so currentUiFields points at the new stage's fields.
     * Switcher defaults are filled before the redraw so toggles show off and their 0 values reach
     * the request.
     */
    private fun showStage(isNext: Boolean, stageType: StageType, stringResId: Int) {
        currentStageType = stageType
        setDefaultValuesSwitchers()
        showUi(true, false)

        // The step number is the stage key plus one, so key 1 gives step 2 together with the stage
        // name.
        val title = resources.getString(
            string.shared_steps,
            stageType.key + 1,
            resources.getString(stringResId)
        )

        when (stageType) {
            StageType.FIRST -> viewState.showFirstStage(isNext, title)
            StageType.SECOND -> viewState.showSecondStage(isNext, title)
            else -> viewState.showThirdStage(title)
        }
    }

    private fun showSelectorScreen(field: CreateObjectUiField.SelectField, item: CellElement) {
        // The selector opens only when the field has a catalog name or inline values. A tap on a
        // field with neither does nothing.
        val hasData = field.catalogName.isNotNullOrEmpty() || !field.values.isNullOrEmpty()

        if (hasData) {
            dialogRouter.forward(
                SelectorScreen(
                    params = SearchByCatalogParams(
                        catalogName = field.catalogName,
                        title = ((item.firstText as? TextValue.Text)?.text ?: String()).toString(),
                        choiceMode = if (field.multiselect) ChoiceMode.MULTI else ChoiceMode.SINGLE_WITH_EXIT,
                        withSearch = field.search,
                        key = field.key.value,
                        values = field.values,
                        forWhat = "createObject",
                        selectedIds = selectedValues.getSelectorValue(field.key)?.value ?: emptyList(),
                        resultCode = getResultCodeByListener(onCatalogSelected)
                    )
                )
            )
        }
    }

    /**
     * Only switchers on the current stage that have no value get 0. Existing values are left
     * untouched.
     */
    private fun setDefaultValuesSwitchers() {
        currentUiFields.filterIsInstance<CreateObjectUiField.SwitcherField>().forEach { switcher ->
            if (!selectedValues.containsKey(switcher.key)) {
                selectedValues[switcher.key] = SelectedValue.SwitcherValue(value = 0)
            }
        }
    }

    private fun showSimpleSelect(field: CreateObjectUiField.SimpleSelectField) {
        val items = field.values.map { simpleSelectValue ->
            simpleSelectValue.toSheetSelectorParamsItem()
        }
        // The preselected id is converted to Int, and 0 is passed when nothing is selected.
        viewState.showSingleSelectorByType(
            field.title to items,
            field.key,
            selectedValues.getSelectorValue(field.key)?.value?.firstOrNull().orZero().toInt()
        )
    }

    private fun setObjectType(objectTypeId: Long, objectTypeName: String) {
        val objectType = ObjectType.get(objectTypeId)
        // Rebuilding from originalsValues discards every other input, including the address. The
        // object class is rederived from the new type.
        selectedValues = originalsValues.toMutableMap().apply {
            this[FieldKey.OBJECTS_TYPE.key] = SelectedValue.SelectorValue(
                value = listOfNotNull(objectType.id),
                valueName = objectTypeName,
                isMultiSelect = false
            )
            this[FieldKey.OBJECTS_CLASS.key] = SelectedValue.TextValue(objectType.objectClass.id.toString())
        }
    }

    private fun onSelectDateClick(key: ScreenElementKey, isClickByIcon: Boolean) {
        val date = selectedValues.getDateValue(key)
        // The one-shot listener is registered before the branch below decides anything. A chosen
        // Date is stored and redrawn, and any result removes the listener.
        ResultBroadcasters.setResultListener(CHOOSE_DATE_REQUEST_CODE) {
            (it as? Date)?.let { chosenDate ->
                selectedValues[key] = SelectedValue.DateValue(chosenDate)
                showUi(false, false)
            }
            ResultBroadcasters.removeResultListener(CHOOSE_DATE_REQUEST_CODE)
        }
        // Tapping the icon while a date is set clears the date. Otherwise the picker opens at the
        // stored date, or at the current time when there is none.
        if (isClickByIcon && date?.value != null) {
            selectedValues[key] = SelectedValue.DateValue(null)
            showUi(false, false)
        } else {
            viewState.showDatePicker(date?.value ?: Date(), Date())
        }
    }

    private fun sendSuccessCreatingEvents(status: Long) {
        if (status == TicketStatus.ACTIVE.id) {
            sendToAnalytic(TicketAnalyticEvent.TICKET_OBJECT_CREATE_ACTIVE)
        }
        // The class and ticket type are parsed from the stored text, and unparseable or missing
        // text becomes 0. Example: GARAGES with a SELL ticket sends TICKET_OBJECT_GAR_ADD_SUCCESS,
        // and GARAGES with any other ticket type sends the rent variant. Unlisted classes use the
        // flat events.
        val objectClass = ObjectClass.get(getSelectedValue(FieldKey.OBJECTS_CLASS)?.toLongOrNull().orZero())
        val ticketType = TicketType.get(selectedValues.getStringValue(FieldKey.TICKETS_TYPE_ID.key)?.toLongOrNull().orZero())
        AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_OBJECT)
        val (sellEvent, rentEvent) = when (objectClass) {
            ObjectClass.GARAGES -> TicketAnalyticEvent.TICKET_OBJECT_GAR_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_GAR_ADD_SUCCESS
            ObjectClass.COTTAGES -> TicketAnalyticEvent.TICKET_OBJECT_COT_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_COT_ADD_SUCCESS
            ObjectClass.OFFICES -> TicketAnalyticEvent.TICKET_OBJECT_COM_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_COM_ADD_SUCCESS
            else -> TicketAnalyticEvent.TICKET_OBJECT_FL_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_FL_ADD_SUCCESS
        }
        sendToAnalytic(
            when (ticketType) {
                TicketType.SELL -> sellEvent
                else -> rentEvent
            }
        )
    }

    private fun sendErrorCreatingEvents(e: Throwable) {
        val objectClass = ObjectClass.get(getSelectedValue(FieldKey.OBJECTS_CLASS)?.toLongOrNull().orZero())
        val ticketType = TicketType.get(selectedValues.getStringValue(FieldKey.TICKETS_TYPE_ID.key)?.toLongOrNull().orZero())
        // Every failure is reported as a general creation error, and an already-created object
        // also gets its own report. Then the class and ticket-type specific error is chosen the
        // same way as in sendSuccessCreatingEvents.
        AnalyticsInteractor.reportError(TicketAnalyticEvent.TICKET_CREATE_ERROR, e)
        if (e is ObjectAlreadyCreatedException) {
            AnalyticsInteractor.reportError(TicketAnalyticEvent.TICKET_ALREADY_HAS_OBJECT_ERROR, e)
        }
        val (sellEvent, rentEvent) = when (objectClass) {
            ObjectClass.GARAGES -> TicketAnalyticEvent.TICKET_OBJECT_GAR_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_GAR_ADD_ERROR
            ObjectClass.COTTAGES -> TicketAnalyticEvent.TICKET_OBJECT_COT_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_COT_ADD_ERROR
            ObjectClass.OFFICES -> TicketAnalyticEvent.TICKET_OBJECT_COM_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_COM_ADD_ERROR
            else -> TicketAnalyticEvent.TICKET_OBJECT_FL_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_FL_ADD_ERROR
        }
        AnalyticsInteractor.reportError(
            when (ticketType) {
                TicketType.SELL -> sellEvent
                else -> rentEvent
            },
            e
        )
    }

    /**
     * The date and address codes key the one-shot ResultBroadcasters listeners, and
     * RESULT_CODE_OBJECT_CREATED is broadcast after a successful creation.
     */
    companion object {
        private const val CHOOSE_DATE_REQUEST_CODE = 1138
        private const val ADDRESS_REQUEST_CODE = 1062023
        private const val RESULT_CODE_OBJECT_CREATED = 25012024
    }
}
