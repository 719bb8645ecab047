/*
 * Drives a form for editing a ticket's online-contract client data. It seeds its state from
 * OnlineContractHolder, keeps current edits in selectedValues next to a baseline in
 * originalsSelectedValues, and turns the field description in clientInfoFields into
 * clientUiFields. Each view callback writes a value, rebuilds the UI fields when the edited field
 * is flagged needUpdateFields, then renders through update and OnlineContractClientInfoFactory.
 * Changing a country refetches the field set from the interactor. Selector screens return results
 * through the registered ResultListeners. Saving validates, builds a changes map with a
 * "fieldsToDelete" list, sends it and writes the final state back to the holder before exiting.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.boolean_.toLong
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.contractclientfields.ClientFields
import com.veltario.models.data.contractclientfields.fieldsdomains.entity.FieldEntity
import com.veltario.models.data.dadata.banks.Bank
import com.veltario.models.data.dadata.companies.Company
import com.veltario.models.data.regions.Region
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.OnlineContractAnalyticEvent.*
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor
import com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractHolder
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.FieldKey.*
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.canBeClearedBankAndCompanyFields
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.clearValuesByKeys
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.convertToUiFields
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.getFieldsWithError
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.getSelectedValues
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.isFieldCleared
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.mapNotNullToChangesMap
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.merge
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.putAllIfAbsentCompat
import com.talmetec.sendToAnalytic
import com.fenritro.selector.SelectorScreen
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.selector.simpleselector.SimpleSelectorScreen
import com.fenritro.spacescreens.citizenship.CitizenshipParams
import com.fenritro.spacescreens.countrycompany.CountryCompanyParams
import com.fenritro.spacescreens.dadata.banks.BanksParams
import com.fenritro.spacescreens.dadata.companies.CompaniesParams
import com.fenritro.spacescreens.region.RegionParams

import java.util.Date

import network.HttpError

/**
 * Serves as the listener for every delegate type the form renders (segments, text fields,
 * switchers, cells) and for the error placeholder. Each edit callback follows the same order:
 * store the value, optionally regenerate the field list, then re-render.
 */
class OnlineContractClientInfoPresenter(
    override val schedulers: SchedulersProvider,
    @TicketId ticketId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val countriesInteractor: CountriesInteractor,
    private val onlineContractInteractor: OnlineContractInteractor,
    private val onlineContractHolder: OnlineContractHolder,
    private val stubFacade: StubFacade,
) : RxMvpPresenter<OnlineContractClientInfoView>(), PlaceholderView.Listener,
    SegmentedControlSwitcherDelegate.Listener,
    TextFieldDelegate.Listener, SwitcherCellDelegate.Listener, CellDelegate.Listener {

    /**
     * Set to false when a country-based refetch starts and to true only after displayFields
     * renders. The keyboard subscription reads it, so the bottom button stays hidden while fields
     * are loading.
     */
    private var stateIsLoaded: Boolean = false

    private val ticketId = ticketId.value

    /**
     * Server-side description of the form. convertToUiFields combines it with selectedValues to
     * produce clientUiFields, so it must be replaced before the UI fields are regenerated.
     */
    private var clientInfoFields: ClientFields = ClientFields(null, emptyList())
    /**
     * Keys drawn as errors by the factory. It is seeded from emptyRequiredFields or recomputed by
     * hasErrorFields, loses a key on focus change or company selection, and is emptied by
     * onClearClick.
     */
    private var fieldsWithError: MutableList<ScreenElementKey> = arrayListOf()
    private var clientUiFields: List<ClientUiField> = emptyList()
    /**
     * Baseline values used for resets, for clearing, for detecting deleted fields on save, and by
     * the factory. A refetch adds keys that are missing here from the current values, but never
     * overwrites existing ones.
     */
    private var originalsSelectedValues: MutableMap<ScreenElementKey, SelectedValue> = LinkedHashMap()
    /**
     * Current value of every field, keyed by screen element key. initSelectedValues and
     * onClearClick replace the whole map, so code must not keep a reference to an older instance.
     */
    private var selectedValues: MutableMap<ScreenElementKey, SelectedValue> = LinkedHashMap()
    /**
     * Extra data for select fields (company INN and address text, bank BIK) that is not part of
     * the displayed value. It is used only to prefill the company and bank selector screens.
     */
    private var fieldEntities: MutableMap<ScreenElementKey, FieldEntity> = LinkedHashMap()

    /**
     * Takes the first element of a list result as the chosen catalog id. A result that is not a
     * list, or an empty list, changes nothing.
     */
    private val onCitizenshipSelected = ResultListener { result ->
        ((result as? List<*>)?.firstOrNull() as Long?)?.let { onCitizenshipSelected(it) }
    }

    private val onCountryCompanySelected = ResultListener { result ->
        ((result as? List<*>)?.firstOrNull() as Long?)?.let { onCountryCompanySelected(it) }
    }

    /**
     * Only a Company result is handled; any other result type is ignored.
     */
    private val onCompanySelected = ResultListener { result ->
        (result as? Company)?.let { onCompanySelected(it) }
    }

    private val onBankSelected = ResultListener { result ->
        (result as? Bank)?.let { onBankSelected(it) }
    }

    private val onRegionSelected = ResultListener { result ->
        (result as? Region)?.let { onRegionSelected(it) }
    }

    /**
     * registerResults runs first so the listeners are registered before any selector screen can be
     * opened.
     */
    init {
        registerResults()
        val contract = onlineContractHolder.get()
        // When the contract still needs client info, its empty required fields are marked up
        // front, so the first render scrolls to one of them.
        if (contract.needToFillClientInfoFields) {
            fieldsWithError = contract.emptyRequiredFields
        }
        clientInfoFields = contract.clientData.clientInfoFields
        originalsSelectedValues = contract.clientData.values

        // toMutableMap builds a new map, so editing selectedValues does not change the map held in
        // originalsSelectedValues.
        initSelectedValues(originalsSelectedValues.toMutableMap())
        clientUiFields = contract.clientData.clientUiFields
        // Reads clientUiFields, so it must come after the assignment above.
        initEntitiesFromUiFields()
        displayFields(contract.clientData.clientUiFields)
        // The button is visible only when the keyboard is closed and the fields have finished
        // loading. distinctUntilChanged skips repeated keyboard states.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription {
                viewState.changeButtonVisibility(!it.isOpen && stateIsLoaded)
            }
    }

    /**
     * Delegates the placeholder's primary action to the stub facade.
     */
    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // The error placeholder's retry repeats the country-based field fetch with the currently
        // selected country ids.
        updateFieldsByCountyId()
    }

    override fun onDestroy() {
        // Drops the date-picker listener on code 1138 that onSelectDateClick may have left
        // registered.
        super.onDestroy()
        ResultBroadcasters.removeResultListener(1138)
    }

    override fun onSegmentChanged(item: BaseSegmentItem, key: ScreenElementKey?) {
        // Stores the segment's id as the value. Events that carry no key are ignored.
        val switcherValue = SelectedValue.SegmentValue(item.id)
        if (key != null) {
            selectedValues[key] = switcherValue
            updateUiFieldsIfNeed(key)
            update(clientUiFields)
        }
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        // Every text change is stored. The re-render uses the non-binding path, so fields are
        // updated without a full rebind.
        selectedValues[key] = SelectedValue.TextValue(text)
        updateUiFieldsIfNeed(key)
        update(clientUiFields)
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        // Gaining or losing focus removes the error mark from that one field only.
        fieldsWithError.remove(key)
        update(clientUiFields)
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        // Only fields whose stored value is a DateValue open the picker. Any other value type
        // makes the click a no-op.
        val selectedValue = selectedValues[key]
        if (selectedValue is SelectedValue.DateValue) {
            onSelectDateClick(key to selectedValue.date, false)
        }
    }

    override fun onRightItemClickListener(key: ScreenElementKey) {
        // Same as a field click, but flagged as an icon click. An icon click on a field that
        // already has a date clears the date instead of opening the picker.
        val selectedValue = selectedValues[key]
        if (selectedValue is SelectedValue.DateValue) {
            onSelectDateClick(key to selectedValue.date, true)
        }
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        // The checked state is stored as a Long through toLong.
        val switcherValue = SelectedValue.SwitcherValue(state.toLong())
        if (key != null) {
            selectedValues[key] = switcherValue
            updateUiFieldsIfNeed(key)
            update(clientUiFields)
        }
    }

    override fun onCellClick(item: CellElement) {
        // The five keys below open dedicated selector screens. Every other key opens a
        // single-choice sheet.
        val key = item.key ?: return
        when (key) {
            CITIZENSHIP.key -> {
                onCitizenshipClick()
            }
            COMPANY_COUNTRY.key -> {
                onCountryCompanyClick()
            }
            COMPANY_ID.key -> {
                onCompanyClick()
            }
            BANK_ID.key -> {
                onBankClick()
            }
            LEGAL_ADDRESS_REGION_ID.key -> {
                onRegionClick()
            }
            else -> {
                // The sheet opens only if getSelectorValue yields a value for the key and a
                // SimpleSelectField with that key exists. Otherwise the click does nothing.
                val selectorValue = selectedValues.getSelectorValue(key) ?: return

                val simpleSelectFields = clientUiFields
                    .filterIsInstance<ClientUiField.SimpleSelectField>()
                    .firstOrNull { it.key == item.key } ?: return

                // The preselected item is the first stored id converted to Int, or 0 when there is
                // none. For example, ids [3] preselect 3.
                viewState.showSingleSelectorByType(
                    simpleSelectFields.title to simpleSelectFields.values.map { it.toSheetSelectorParamsItem() },
                    key,
                    selectorValue.ids?.firstOrNull()?.toInt().orZero()
                )
            }
        }
    }

    /**
     * Handles the cell's clear icon. Countries reset to their default, bank and company are
     * cleared by passing null, and every other key goes through resetOtherField.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        val key = item.key ?: return

        when (key) {
            CITIZENSHIP.key, COMPANY_COUNTRY.key -> {
                resetCountry(key)
            }
            BANK_ID.key -> {
                // Passing null also empties the bank's name, BIK and correspondent account values.
                onBankSelected(null)
            }
            COMPANY_ID.key -> {
                onCompanySelected(null)
            }
            else -> {
                resetOtherField(key)
            }
        }
    }

    /**
     * Restores values for the displayed keys using the originals. clearValuesByKeys reports
     * whether a refetch is needed. If it is, the fields are reloaded by country; otherwise they
     * are rebuilt locally and fully rebound.
     */
    fun onClearClick() {
        viewState.clearFocus()
        fieldsWithError.clear()
        selectedValues.clearValuesByKeys(clientUiFields.map { it.key }, originalsSelectedValues).let { (values, needUpdate) ->
            selectedValues = values
            if (needUpdate) updateFieldsByCountyId() else {
                clientUiFields = clientInfoFields.convertToUiFields(values)
                update(clientUiFields, true)
            }
        }
    }

    fun onSelectedValue(selectedItem: Long, key: ScreenElementKey) {
        // Looks up the chosen option among the field's values by its numeric value. If nothing
        // matches, an empty SelectorValue with a null title is stored.
        val value = clientUiFields
            .filterIsInstance<ClientUiField.SimpleSelectField>()
            .firstOrNull { it.key == key }
            ?.values?.firstOrNull { it.value == selectedItem }

        val selectorValue = SelectedValue.SelectorValue(listOfNotNull(value?.value), value?.title)
        selectedValues[key] = selectorValue
        updateUiFieldsIfNeed(key)
        update(clientUiFields)
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun save() {
        // The analytics event is sent before validation, so attempts that fail validation are also
        // counted.
        sendToAnalytic(TICKET_ONLINE_SAVE_CLIENT)
        if (hasErrorFields()) return
        // Only keys of the fields currently displayed are sent; values held for hidden fields are
        // left out.
        val updatedFields = clientUiFields
            .map { it.key }
            .let { keys -> selectedValues.filterKeys { it in keys } }
            .toMutableMap()
        val changesMap = updatedFields.mapNotNullToChangesMap()
        // Adds the keys the user cleared under the "fieldsToDelete" entry, next to the changed
        // values.
        changesMap["fieldsToDelete"] = findClearedFieldKeys(updatedFields)
        saveClientInfo(changesMap)
    }

    private fun findClearedFieldKeys(fieldValues: Map<ScreenElementKey, SelectedValue>): List<String> {
        // A key counts as cleared only if canBeClearedBankAndCompanyFields allows it and its
        // original value reports isFieldCleared against the new value. A key with no original
        // value is never included, because null == true is false.
        return fieldValues.filter { (key, value) ->
            fieldValues.canBeClearedBankAndCompanyFields(key) &&
                originalsSelectedValues[key]?.isFieldCleared(value) == true
        }.keys.mapNotNull { (it as? StringScreenElementKey)?.value }
    }

    private fun saveClientInfo(updatedFields: Map<String, Any?>) {
        // sendMetrics attaches the start and error analytics events. On subscribe, any earlier
        // alert is closed and the loader is shown. Both the completion and error handlers hide the
        // loader again.
        onlineContractInteractor
            .saveClientInfo(ticketId, updatedFields)
            .sendMetrics(
                activatorEvent = TICKET_ONLINE_CONTRACT_SAVE_START,
                errorEvent = TICKET_ONLINE_CONTRACT_SAVE_ERROR
            )
            .bindSubscriptionAsync(
                onComplete = ::handleSaveComplete,
                onError = ::handleSavingError,
                onSubscribe = {
                    closeAlert()
                    loaderOverlayInteractor.startLoading()
                },
            )
    }

    private fun handleSaveComplete() {
        sendToAnalytic(TICKET_ONLINE_SAVE_CLIENT_SUC)
        loaderOverlayInteractor.finishLoading()

        // Writes the edited fields, UI fields and values back to the holder with
        // needToFillClientInfoFields set to false, so reopening the screen does not pre-mark
        // errors.
        onlineContractHolder.modify {
            it.copy(
                needToFillClientInfoFields = false,
                clientData = ClientData(
                    clientInfoFields = this@OnlineContractClientInfoPresenter.clientInfoFields,
                    clientUiFields = this@OnlineContractClientInfoPresenter.clientUiFields,
                    values = this@OnlineContractClientInfoPresenter.selectedValues
                )
            )
        }
        // Broadcasts true on result code 7122023 before leaving the screen.
        ResultBroadcasters.sendResult(
            7122023,
            true
        )
        dialogRouter.exit()
    }

    private fun handleSavingError(error: Throwable) {
        sendToAnalytic(TICKET_ONLINE_SAVE_CLIENT_ERR)
        loaderOverlayInteractor.finishLoading()
        // Both alert types retry through save, which runs validation and analytics again. Their
        // second action closes the alert.
        val type = if (error.isNetworkError()) {
            AlertUi.NetworkError(::save, { closeAlert() })
        } else {
            AlertUi.ServiceError(::save, { closeAlert() })
        }
        viewState.fillAlert(type)
    }

    private fun findField(
        fields: List<ClientUiField>,
        key: ScreenElementKey,
    ): ClientUiField? {
        // Returns the first field whose key matches, or null.
        return fields.find { it.key == key }
    }

    private fun updateUiFieldsIfNeed(key: ScreenElementKey) {
        val field = findField(clientUiFields, key)
        // Only fields flagged needUpdateFields trigger a full regeneration from clientInfoFields.
        // Unknown keys and unflagged fields leave clientUiFields as it is.
        if (field?.needUpdateFields == true) {
            clientUiFields = clientInfoFields.convertToUiFields(selectedValues)
        }
    }

    private fun resetOtherField(key: ScreenElementKey) {
        val originValue = originalsSelectedValues[key]
        val field = findField(clientUiFields, key)

        // Chooses the reset value by field type. Any other field type gets an empty SelectorValue.
        val newSelectedValue = when (field) {
            is ClientUiField.SelectField -> {
                resetSelectField(field)
            }
            is ClientUiField.SimpleSelectField -> {
                resetSimpleSelectField(field, originValue)
            }
            else -> {
                SelectedValue.SelectorValue(null, null)
            }
        }

        selectedValues[key] = newSelectedValue
        updateUiFieldsIfNeed(key)

        update(clientUiFields)
    }

    private fun resetCountry(key: ScreenElementKey) {
        val field = findField(clientUiFields, key)
        // Does nothing if no field has this key. The default id is null when the field is not a
        // SelectField or has no default entity, and null clears the country and triggers a
        // refetch.
        field?.let {
            val field0 = field as? ClientUiField.SelectField
            val defaultId = field0?.defaultEntity?.idFromCatalog
            when (key) {
                CITIZENSHIP.key -> onCitizenshipSelected(defaultId)
                COMPANY_COUNTRY.key -> onCountryCompanySelected(defaultId)
            }
        }
    }

    private fun resetSelectField(field: ClientUiField.SelectField): SelectedValue.SelectorValue {
        // A required field falls back to its default entity's catalog id and name. An optional
        // field, or a required one without a default, is emptied.
        val newSelectedValue = if (field.required) {
            field.defaultEntity?.let {
                SelectedValue.SelectorValue(listOf(it.idFromCatalog), it.name)
            } ?: SelectedValue.SelectorValue(null, null)
        } else SelectedValue.SelectorValue(null, null)

        return newSelectedValue
    }

    private fun resetSimpleSelectField(field: ClientUiField.SimpleSelectField, originValue: Any?): SelectedValue.SelectorValue {
        val newSelectedValue =
            if (field.required && originValue is SelectedValue.SelectorValue)
                originValue
            else SelectedValue.SelectorValue(null, null)

        return newSelectedValue
    }

    private fun onSelectDateClick(
        value: Pair<ScreenElementKey, Date?>,
        isClickByIcon: Boolean,
    ) {
        val dateValue = selectedValues.getDateValue(value.first)

        // A one-shot listener is registered before the branch below. It stores only Date results
        // and unregisters itself after any result.
        ResultBroadcasters.setResultListener(1138) {
            val date = it as? Date
            if (date != null) {
                selectedValues[value.first] = SelectedValue.DateValue(date)
                update(clientUiFields)
            }
            ResultBroadcasters.removeResultListener(1138)
        }

        // An icon click on a set date clears it. Otherwise the picker opens at the stored date, or
        // at the current time when none is stored.
        if (isClickByIcon && dateValue?.date != null) {
            selectedValues[value.first] = SelectedValue.DateValue(null)
            update(clientUiFields)
        } else viewState.showDatePicker(value.second ?: Date())
    }

    /**
     * Each selector receives the currently selected ids and the result code for its registered
     * listener, so the chosen value returns through that listener.
     */
    private fun onCitizenshipClick() {
        dialogRouter.forward(
            SelectorScreen(
                CitizenshipParams(
                    selectedIds = selectedValues.getSelectorValue(CITIZENSHIP.key)?.ids.orEmpty(),
                    resultCode = getResultCodeByListener(onCitizenshipSelected)
                )
            )
        )
    }

    private fun onCountryCompanyClick() {
        dialogRouter.forward(
            SelectorScreen(
                CountryCompanyParams(
                    selectedIds = selectedValues.getSelectorValue(
                        COMPANY_COUNTRY.key
                    )?.ids.orEmpty(),
                    resultCode = getResultCodeByListener(onCountryCompanySelected)
                )
            )
        )
    }

    /**
     * Prefills the company search with the stored name and, when available, the entity's INN and
     * legal address text.
     */
    private fun onCompanyClick() {
        dialogRouter.forward(
            SimpleSelectorScreen(
                CompaniesParams(
                    selectedValue = SimpleSelectorItem(
                        text = selectedValues.getSelectorValue(COMPANY_ID.key)?.valueName.orEmpty(),
                        subText = (fieldEntities[COMPANY_ID.key] as? FieldEntity.CompanyEntity)?.inn,
                        secondText = (fieldEntities[COMPANY_ID.key] as? FieldEntity.CompanyEntity)?.legalAddressText,
                    ),
                    resultCode = getResultCodeByListener(onCompanySelected)
                )
            )
        )
    }

    private fun onBankClick() {
        dialogRouter.forward(
            SimpleSelectorScreen(
                BanksParams(
                    selectedValue = SimpleSelectorItem(
                        text = selectedValues.getSelectorValue(BANK_ID.key)?.valueName.orEmpty(),
                        subText = (fieldEntities[BANK_ID.key] as? FieldEntity.BankEntity)?.bik,
                    ),
                    resultCode = getResultCodeByListener(onBankSelected)
                )
            )
        )
    }

    private fun onRegionClick() {
        dialogRouter.forward(
            SelectorScreen(
                RegionParams(
                    selectedIds = selectedValues.getSelectorValue(LEGAL_ADDRESS_REGION_ID.key)?.ids.orEmpty(),
                    resultCode = getResultCodeByListener(onRegionSelected)
                )
            )
        )
    }

    private fun onCitizenshipSelected(countryIdFromCatalog: Long?) {
        // A null id or an unknown catalog id stores empty ids and a null name. The fields are then
        // refetched because the set of fields depends on the country.
        val country = countryIdFromCatalog?.let(
            countriesInteractor::getCountryByIdFromCatalog
        )
        selectedValues[CITIZENSHIP.key] = SelectedValue.SelectorValue(
            listOfNotNull(country?.idFromCatalog),
            country?.name
        )
        updateFieldsByCountyId()
    }

    private fun onCountryCompanySelected(countryIdFromCatalog: Long?) {
        val country = countryIdFromCatalog?.let(
            countriesInteractor::getCountryByIdFromCatalog
        )
        selectedValues[COMPANY_COUNTRY.key] = SelectedValue.SelectorValue(
            listOfNotNull(country?.idFromCatalog),
            country?.name
        )
        updateFieldsByCountyId()
    }

    private fun onCompanySelected(company: Company?) {
        // Selecting a company removes its error mark and records its INN and address as the
        // company entity, even when company is null.
        fieldsWithError.remove(COMPANY_ID.key)

        fieldEntities[COMPANY_ID.key] = FieldEntity.CompanyEntity(company?.inn, company?.dadataAddress)

        fillCompanyFields(company)
        // Also applies the company's bank. onBankSelected re-renders with a rebind before the
        // render below.
        onBankSelected(company?.bank)

        updateUiFieldsIfNeed(COMPANY_ID.key)
        update(clientUiFields)
    }

    private fun fillCompanyFields(company: Company?) {
        // Overwrites all nine company keys at once. A null company sets each of them to a value
        // with null content.
        val valuesMap: Map<ScreenElementKey, SelectedValue> = mapOf(
            COMPANY_ID.key to SelectedValue.SelectorValue(
                listOfNotNull(company?.companyId),
                company?.name
            ),
            COMPANY_NAME.key to SelectedValue.TextValue(company?.name),
            COMPANY_INN.key to SelectedValue.TextValue(company?.inn),
            COMPANY_OKPO.key to SelectedValue.TextValue(company?.okpo),
            COMPANY_OKVED.key to SelectedValue.TextValue(company?.okved),
            COMPANY_OGRN.key to SelectedValue.TextValue(company?.ogrn),
            COMPANY_KPP.key to SelectedValue.TextValue(company?.kpp),
            COMPANY_LEGAL_ADDRESS.key to SelectedValue.TextValue(company?.dadataAddress),
            COMPANY_LEGAL_ADDRESS_POSTAL_CODE.key to SelectedValue.TextValue(company?.legalAddressPostalCode),
        )
        selectedValues.putAll(valuesMap)
    }

    private fun onBankSelected(bank: Bank?) {
        // Records the BIK, overwrites the four bank keys, and re-renders with hasNewFields so the
        // rows are rebound.
        val fillFieldEntity = FieldEntity.BankEntity(bik = bank?.bik)
        fieldEntities[BANK_ID.key] = fillFieldEntity
        fillBankFields(bank)
        updateUiFieldsIfNeed(BANK_ID.key)

        update(clientUiFields, hasNewFields = true)
    }

    private fun fillBankFields(bank: Bank?) {
        val valuesMap: Map<ScreenElementKey, SelectedValue> = mapOf(
            BANK_ID.key to SelectedValue.SelectorValue(
                listOfNotNull(bank?.id),
                bank?.name
            ),
            BANK_NAME.key to SelectedValue.TextValue(bank?.name),
            BANK_BIK.key to SelectedValue.TextValue(bank?.bik),
            BANK_CORRESPONDENT_ACCOUNT.key to SelectedValue.TextValue(bank?.correspondentAccount),
        )

        selectedValues.putAll(valuesMap)
    }

    private fun onRegionSelected(region: Region) {
        // Stores the region id and title. Unlike the other selections, it does not check whether
        // the field list needs regenerating.
        val regionValue = SelectedValue.SelectorValue(listOfNotNull(region.id), region.title)
        selectedValues[LEGAL_ADDRESS_REGION_ID.key] = regionValue
        update(clientUiFields)
    }

    /** Получить подсказки для полей анкеты по id-страны клиента/организации
     * */
    private fun updateFieldsByCountyId() {
        // Marks the form as not loaded, which keeps the button hidden until displayFields
        // finishes.
        stateIsLoaded = false
        onlineContractInteractor
            .getClientInfoFields(
                ticketId = ticketId,
                countryId = selectedValues.getSelectorValue(CITIZENSHIP.key)?.ids?.firstOrNull(),
                companyCountryId = selectedValues.getSelectorValue(COMPANY_COUNTRY.key)?.ids?.firstOrNull()
            )
            .map {
                // Replaces the field description, then builds new values by merging the server's
                // values with current edits. Missing keys are added to the originals, and UI
                // fields are produced from the result.
                clientInfoFields = it
                initSelectedValues(it.fields.getSelectedValues().merge(selectedValues))
                originalsSelectedValues.putAllIfAbsentCompat(selectedValues)
                clientInfoFields.convertToUiFields(selectedValues)
            }
            .bindSubscriptionAsync(onSuccess = {
                viewState.changeResetButtonVisibility(isVisible = true)
                displayFields(it)
            }, onError = ::handleUpdatingError, onSubscribe = {
                viewState.showLoader()
                viewState.changeButtonVisibility(isVisible = false)
            })
    }

    /**
     * Hides the reset button and shows a placeholder. Network errors, server HttpErrors and
     * everything else each get their own variant. The presenter is the placeholder's listener, so
     * retry goes to onStubErrorActionClick.
     */
    private fun handleUpdatingError(error: Throwable) {
        viewState.changeResetButtonVisibility(isVisible = false)
        val placeholderData = when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
            error is HttpError && error.isServerError() -> PlaceholderUiData.ServiceError(this)
            else -> PlaceholderUiData.SimpleError(this)
        }
        viewState.showPlaceholder(placeholderData)
    }

    private fun closeAlert() {
        // Rendering AlertUi.Empty is how an open alert is dismissed.
        viewState.fillAlert(AlertUi.Empty)
    }

    private fun update(
        fields: List<ClientUiField>,
        hasNewFields: Boolean = false,
        needScrollToError: Boolean = false,
    ) {
        // Whatever list is passed in becomes the current UI fields. Elements are built from the
        // current values, error keys and originals.
        clientUiFields = fields
        val viewElements = OnlineContractClientInfoFactory(
            selectedValues,
            fieldsWithError,
            originalsSelectedValues
        ).create(fields)

        // Takes the first rendered element whose key is in fieldsWithError, and only when
        // needScrollToError is set. For example, elements [A, B, C] with errors {C, A} scroll to
        // A.
        val needScrollToKey = if (needScrollToError && viewElements.mapNotNullTo(ArrayList()) {
                if (fieldsWithError.contains(it.key)) it.key
                else null
            }.isNotEmpty()) viewElements.mapNotNullTo(ArrayList()) {
            if (fieldsWithError.contains(it.key)) it.key
            else null
        }.firstOrNull() else null

        // hasNewFields selects a full rebind. The scroll call exists only in the non-binding
        // branch, which hasErrorFields uses.
        if (hasNewFields) {
            viewState.showDataWithBind(viewElements)
        } else {
            viewState.showDataWithoutBind(viewElements)
            needScrollToKey?.let {
                viewState.scrollToPosition(it)
            }
        }
    }

    private fun initSelectedValues(
        selectedValuesMap: MutableMap<ScreenElementKey, SelectedValue>,
    ) {
        // Replaces the map reference rather than copying entries into the old map.
        selectedValues = selectedValuesMap
    }

    private fun initEntitiesFromUiFields() {
        // Maps each SelectField key to its entity and skips fields without one. If a key repeats,
        // the last entity wins through toMap.
        fieldEntities = clientUiFields
            .filterIsInstance<ClientUiField.SelectField>()
            .mapNotNullTo(ArrayList<Pair<ScreenElementKey, FieldEntity>>()) { selectField ->
                (selectField.entity)?.let { selectField.key to it }
            }
            .toMap()
            .toMutableMap()
    }

    private fun displayFields(fields: List<ClientUiField>) {
        clientUiFields = fields
        // A scroll to the first error is requested whenever any error keys exist. The form is
        // marked loaded only after rendering.
        update(
            fields,
            hasNewFields = true,
            needScrollToError = !fieldsWithError.isEmpty()
        )
        stateIsLoaded = true
    }

    private fun hasErrorFields(): Boolean {
        // Recomputes error keys from the current values and replaces the stored list. When errors
        // exist, focus is cleared and the form re-renders with a scroll to the first error.
        val fieldsWithError = clientUiFields.getFieldsWithError(selectedValues)
        this.fieldsWithError = fieldsWithError.toMutableList()
        return fieldsWithError.isNotEmpty().also {
            if (it) {
                viewState.clearFocus()
                update(clientUiFields, needScrollToError = true)
            }
        }
    }

    /**
     * Registers all five selector listeners. The click handlers later pass getResultCodeByListener
     * for these same objects as the screens' result codes.
     */
    private fun registerResults() {
        registerResult(onCitizenshipSelected)
        registerResult(onCountryCompanySelected)
        registerResult(onCompanySelected)
        registerResult(onBankSelected)
        registerResult(onRegionSelected)
    }
}
