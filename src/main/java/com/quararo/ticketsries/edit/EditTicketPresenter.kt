/*
 * Runs one screen that either creates a ticket in two stages or edits an existing one, depending
 * on whether the injected ticket id is zero. Every user action, selector result and network
 * response ends by copying a new CreateTicketState into the createTicketState relay and calling
 * accept, which rebuilds the whole element list through a factory chosen by the create flag and
 * the current stage. Validation writes flags into the separate error relay and scrolls to the
 * topmost failing element, using adapter positions the view reports through savePosition. Demand
 * fields are a second, optional layer: their definitions are loaded into uiDemandFields, user
 * picks live in selectedDemandValues and are folded into the state's demand map only when the
 * ticket is submitted.
 */
package com.quararo.ticketsries.edit

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.talmetec.sendToAnalytic
import com.core.models.data.country.CountrySpace
import com.core.models.data.country.DEFAULT_COUNTRY_SPACE
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.isBuyOrRent
import com.core.models.space.mnemonics.ticket.oppositeType
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.string.trimSpaces
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orZero
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.analytic.sendMetrics
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.formatted
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.duplicateticket.BaseDuplicatesDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.address.components.AddressComponent
import com.veltario.models.data.address.components.AddressRequiredComponent
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.street.Street
import com.veltario.models.data.catalog.search.Catalog
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.dealsmembers.DealsMembers
import com.veltario.models.data.offices.OfficeSpace
import com.veltario.models.data.ticket.client.PhonesParams
import com.veltario.models.data.ticket.demands.TicketDemandFieldsParams
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedSpecialist
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.dealsmembers.DealsMembersInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.analytic.InterregionalAnalyticEvent
import com.quararo.ticketsries.business.analytics.EditAnalyticsEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.dataspace.ticket.edit.CreateTicketState
import com.quararo.ticketsries.dataspace.ticket.edit.EditTicket
import com.quararo.ticketsries.dataspace.ticket.edit.EditTicketErrorState
import com.quararo.ticketsries.dataspace.ticket.edit.toClearFirstStage
import com.quararo.ticketsries.dataspace.ticket.edit.toClearSecondStage
import com.quararo.ticketsries.dataspace.ticket.edit.toEditTicket
import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicateState
import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.isNeedFillName
import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.toDuplicateState
import com.quararo.ticketsries.dataspace.ticket.edit.phones.CreatePhoneState
import com.quararo.ticketsries.edit.adapter.EditTicketFactory
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.AdditionalPhone
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Comment
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.CountryCode
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.DealMember
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.DemandButton
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Email
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.EstateCity
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.EstateClass
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.EstateType
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.FirstName
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Interregional
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.IsNewBuilding
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Patronymic
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Phone
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.RecommendedRealtor
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Source
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Surname
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.TicketCity
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.TicketName
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.TicketType as TicketTypeKey
import com.quararo.ticketsries.edit.createdemand.CreateDemandFactory
import com.quararo.ticketsries.edit.createdemand.CreateDemandUiField
import com.quararo.ticketsries.edit.createdemand.FieldKey
import com.quararo.ticketsries.edit.createdemand.getFieldsWithError
import com.quararo.ticketsries.edit.createdemand.convertToUiFields
import com.quararo.ticketsries.edit.createdemand.mapNotNullToChangesMap
import com.quararo.ticketsries.edit.factory.BaseEditTicketFactory
import com.quararo.ticketsries.edit.factory.CreateTicketFirstStageFactory
import com.quararo.ticketsries.edit.factory.CreateTicketSecondStageFactory
import com.quararo.ticketsries.edit.phones.EditPhoneTicketParams
import com.quararo.ticketsries.edit.sources.SourcesDetailParams
import com.quararo.ticketsries.navigation.TicketScreens.DetailedTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.EditPhoneTicketScreen
import com.dorroro.profile.core.data.email.Email as ProfileEmail
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.screens.address.office.OfficeParams
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.address.addresscomponent.AddressComponentsParams
import com.fenritro.spacescreens.address.streets.StreetsParams
import com.fenritro.spacescreens.countryphone.CountryPhoneParams
import com.fenritro.spacescreens.objecttype.ObjectTypeParams
import com.fenritro.spacescreens.regionaloffice.RegionalOfficeParams
import com.fenritro.spacescreens.regionalrealtor.RecommendedRealtorParams
import com.fenritro.spacescreens.searchByCatalog.SearchByCatalogParams

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

/**
 * Mediates between the view and the ticket, catalog, office and profile interactors, and is also
 * the listener for every cell, text field, switch, range, segment, duplicate card and placeholder
 * element the factories produce. The id wrapper decides the mode: zero means create, any other
 * value is the ticket loaded and edited. Almost all mutable state is held in the fields below and
 * in the two relays; callbacks are expected to update the relay first and then call accept so the
 * view always reflects the relay's latest value.
 */
class EditTicketPresenter(
    @TicketId
    id: PrimitiveWrapper<Long>,
    @TicketTypeId
    ticketTypeId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val contactFilterInteractor: ContactFilterInteractor,
    private val ticketInteractor: TicketInteractor,
    private val countriesInteractor: CountriesInteractor,
    private val searchHistoryInteractor: SearchHistoryInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val officeInteractor: OfficeSpaceInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val dealsMembersInteractor: DealsMembersInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val resourceManager: ResourceManager,
) : RxMvpPresenter<EditTicketView>(), TextFieldDelegate.Listener,
    SwitcherCellDelegate.Listener, CellDelegate.Listener, PlaceholderView.Listener, BaseDuplicatesDelegate.Listener,
    ButtonDelegate.Listener, RangeFieldDelegate.Listener, SegmentedControlSwitcherDelegate.Listener {

    /**
     * Single source of truth for the form; most handlers read value!!, which relies on the relay
     * always having a value since it is created with a default.
     */
    private val createTicketState = BehaviorRelay.createDefault(CreateTicketState.getDefaultFirstState())
    /**
     * Per-field error flags read by the element factories; cleared by clearErrorState and set
     * field by field by the validation methods.
     */
    private val createTicketErrorState = BehaviorRelay.createDefault(EditTicketErrorState.DEFAULT_ERROR_STATE)
    /**
     * Snapshot of an edited ticket's fields as loaded, keyed by the literal strings written in
     * saveTicketFields; validation and change analytics must use exactly the same keys.
     */
    private val originalFieldsValues = mutableMapOf<String, String?>()
    /**
     * True while a loading or duplicate-search error is shown; combined with keyboard state in
     * init to hide the bottom button.
     */
    private val isShowError = BehaviorRelay.createDefault(false)

    /**
     * Set once in init when the ticket id is zero; selects the create factories, the two-stage
     * flow, duplicate checks and create analytics.
     */
    private var isCreateTicketAction = false
    private val ticketId: Long = id.value
    private var originTicketType: TicketType = TicketType.get(ticketTypeId.value)
    private var duplicateDisposable: Disposable? = null
    /**
     * Adapter position of each rendered element, filled by savePosition; validation only scrolls
     * to fields whose position has been recorded here.
     */
    private val elements = mutableMapOf<ScreenElementKey, Int>()
    /**
     * Must be set before accept is called, because getTicketElements picks the factory and adds
     * duplicate or demand elements based on it.
     */
    private var currentStageType: EditTicketStage = EditTicketStage.STAGE_FIRST
    /**
     * Realtor list returned with the last estate-office search; handed to the realtor selector and
     * emptied when that search fails.
     */
    private var realtorsForSelect: List<RecommendedSpecialist> = emptyList()
    /**
     * Default demand selections derived from the ticket itself (class, office, type); restored
     * when the user resets a demand field.
     */
    private val originalsDemandValues = mutableMapOf<ScreenElementKey, SelectedValue>()
    /**
     * The user's current demand picks per field key; turned into the state's demand map only in
     * makeTicket.
     */
    private val selectedDemandValues = mutableMapOf<ScreenElementKey, SelectedValue>()
    /**
     * Demand field definitions from the last loadDemandFields call; null or empty means no demand
     * cells can be built or clicked.
     */
    private var uiDemandFields: List<CreateDemandUiField>? = emptyList()
    /**
     * Demand fields currently shown as invalid; entries are removed as soon as the user focuses or
     * changes the matching field.
     */
    private val fieldsWithError = mutableListOf<ScreenElementKey>()

    /**
     * The selector result is cast unchecked; anything other than a list, or an empty list, is
     * ignored, and only the first id is used. The same pattern is used by the other list-based
     * listeners below.
     */
    private val onEstateTypeSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { id ->
            onEstateTypeSelected(id)
        }
    }

    /**
     * Receives the phone created in the phone editor opened by createAdditionalPhone and delegates
     * to the same-named private method.
     */
    private val onPhoneAdded = ResultListener { result ->
        (result as? PhonesParams)?.let {
            onPhoneAdded(it)
        }
    }

    /**
     * Receives edits from the phone editor opened by onPhoneEditClick.
     */
    private val onPhoneUpdated = ResultListener { result ->
        (result as? PhonesParams)?.let {
            onPhoneUpdated(it)
        }
    }
    /**
     * Which duplicate client cards are expanded, keyed by client id; read when duplicate elements
     * are built and reset after each new duplicate search.
     */
    private val expandedMap: MutableMap<Long, Boolean> = mutableMapOf()
    private val onTicketOfficeSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { id ->
            onTicketOfficeSelected(id)
        }
    }
    /**
     * The regional-office selector returns a whole OfficeSpace rather than ids, so it goes
     * straight to onCitySelected, which also reloads realtors.
     */
    private val onEstateOfficeSelected = ResultListener { result ->
        (result as? OfficeSpace)?.let {
            onCitySelected(it)
        }
    }

    /**
     * A realtor picked by hand replaces any recommended one and is never marked immutable.
     */
    private val onRealtorSelected = ResultListener { result ->
        (result as? RecommendedSpecialist)?.let {
            accept(createTicketState.value!!.copy(recommendedRealtor = it, immutableRealtor = false))
        }
    }

    private val onSourceSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { id ->
            onSourceSelected(id)
        }
    }

    private val onCountrySelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { id ->
            onCountrySelected(id)
        }
    }

    private val onCatalogSelected = ResultListener { result ->
        (result as? Catalog)?.let {
            onCatalogSelected(it)
        }
    }

    /**
     * District and street selectors return full lists, because the title shown in the cell depends
     * on how many items were chosen.
     */
    private val onDistrictsSelected = ResultListener { result ->
        (result as? List<AddressComponent>)?.let {
            onDistrictsSelected(it)
        }
    }

    private val onStreetsSelected = ResultListener { result ->
        (result as? List<Street>)?.let {
            onStreetsSelected(it)
        }
    }

    init {
        // Zero id means a new ticket: the screen starts on the first stage with empty state, and
        // the user's work office and its country are loaded asynchronously.
        if (ticketId == 0L) {
            isCreateTicketAction = true
            viewState.configureMainComponents(true)
            viewState.setTopbarItem()
            val user = profileInteractor.getFromCache()
            // Office and country arrive together through withCountry; the callback copies from the
            // relay's value at that moment so fields set synchronously below are kept.
            officeInteractor.singleGetById(user.workAddressId)
                .withCountry { officeId }
                .bindSubscriptionAsync({ (country, office) ->
                    createTicketState.accept(createTicketState.value!!.copy(country = country, ticketOffice = office))
                    accept(createTicketState.value!!)
                })

            // Ticket type comes from the injected type id and the user's offices from the cached
            // profile; the offices are required later by onTicketOfficeClick.
            createTicketState.accept(
                createTicketState.value!!.copy(
                    ticketType = originTicketType,
                    userOffices = user.officesIds
                )
            )
            viewState.showContent()
            // True marks this as the forward transition to stage one when the view is told to show
            // it.
            showFirstStage(true)
        } else {
            viewState.configureMainComponents(false)
            // Editing: the form stays empty until loadTicket succeeds and fills the state.
            loadTicket()
        }
        // Every listener passed later to getResultCodeByListener is registered here.
        registerResult(onEstateTypeSelected)
        registerResult(onEstateOfficeSelected)
        registerResult(onRealtorSelected)
        registerResult(onTicketOfficeSelected)
        registerResult(onSourceSelected)
        registerResult(onPhoneAdded)
        registerResult(onPhoneUpdated)
        registerResult(onCountrySelected)
        registerResult(onCatalogSelected)
        registerResult(onDistrictsSelected)
        registerResult(onStreetsSelected)

        // The bottom button is visible only when no error is shown and the keyboard is closed;
        // distinctUntilChanged skips repeated keyboard events.
        val keyboardU = KeyboardInfoHolder.observe().distinctUntilChanged()
        Observable.combineLatest(
            keyboardU,
            isShowError,
            BiFunction<KeyboardInfoHolder.Info, Boolean, Boolean> { info, isError -> !isError && !info.isOpen }
        ).bindSubscription({ isShowButton ->
            viewState.changeButtonVisibility(isShowButton)
        })
    }

    /**
     * Runs on each phone edit during creation. A phone whose trimmed length is in range and which
     * the formatter accepts starts a duplicate search and clears phone errors; a phone whose
     * length is out of range resets the duplicate state to Await so stage two stays blocked. A
     * number of valid length that fails the format check leaves the state unchanged.
     */
    private fun checkDuplicatesPhone(phoneNumber: String) {
        val phoneValue = phoneNumber.trimSpaces()

        // Length is checked on the trimmed text but validity and the search use the text as typed.
        if (phoneValue.length in PhoneNumberFormatter.PHONE_LENGTH_RANGE && phoneNumberFormatter.isValidPhoneNumber(phoneNumber)) {
            searchDuplicates(phoneNumber)
            createTicketErrorState.value!!.let {
                createTicketErrorState.accept(
                    it.copy(phoneErrorState = it.phoneErrorState.copy(hasEmptyError = false, hasFormatError = false))
                )
            }
        } else if (phoneValue.length !in PhoneNumberFormatter.PHONE_LENGTH_RANGE) {
            createTicketState.accept(createTicketState.value!!.copy(duplicateState = DuplicateState.Await))
            accept(createTicketState.value!!)
        }
    }

    /**
     * Gate from stage one to stage two of creation. The first phone must be present, of valid
     * length and format, and its duplicate search must have finished; a name is required only when
     * the duplicate state asks for one. Failing checks set error flags and record the element's
     * saved position; the list is sorted so the view scrolls to the topmost failing field, and the
     * form is re-rendered to show the errors instead of advancing.
     */
    private fun forwardToSecondStage() {
        val listWithError = mutableListOf<Int>()
        createTicketState.value!!.let { state ->

            val phoneState = state.phoneState.phoneList.firstOrNull()?.value?.trimSpaces()

            val phoneIsValid =
                phoneState != null && phoneNumberFormatter.isValidPhoneNumber(phoneState)

            // orZero turns a missing phone into length zero, which is outside the allowed range.
            val isInValidPhoneLength =
                phoneState?.length.orZero() !in PhoneNumberFormatter.PHONE_LENGTH_RANGE

            // check phone value: empty, awaiting duplicates, invalid or of wrong length
            if (phoneState.isNullOrEmpty() || state.duplicateState == DuplicateState.Await || !phoneIsValid || isInValidPhoneLength) {
                createTicketErrorState.value!!.let {
                    createTicketErrorState.accept(
                        it.copy(
                            phoneErrorState = it.phoneErrorState.copy(
                                hasEmptyError = true,
                                hasFormatError = !phoneIsValid || isInValidPhoneLength
                            )
                        )
                    )
                }
                // Phone(0) is the key of the first phone element; without a saved position the
                // error is still flagged but no scroll target is added.
                elements[Phone(0)]?.let { listWithError.add(it) }
            }

            // check client name
            if (state.duplicateState.isNeedFillName() && state.firstName.isNullOrBlank()) {
                createTicketErrorState.value!!.let {
                    createTicketErrorState.accept(
                        it.copy(
                            nameHasError = true
                        )
                    )
                }
                elements[FirstName]?.let { listWithError.add(it) }
            }

            if (listWithError.isNotEmpty()) {
                listWithError.sort()
                listWithError.firstOrNull()?.let {
                    viewState.scrollToPosition(it, currentStageType)
                }
                accept(createTicketState.value!!)
            } else {
                showSecondStage()
            }
        }
    }

    /**
     * Checks the fields before submit and returns true only when no failing field has a known
     * position. Creation checks the estate office for interregional tickets and a too-short ticket
     * name; editing checks email, a required first name, and that patronymic, surname and ticket
     * name are not cleared if they had values when loaded. Demand errors are recomputed from the
     * visible fields, but only the first of them found in the position map adds a scroll target.
     */
    private fun isValidateFields(): Boolean {
        val listWithError = mutableListOf<Int>()
        createTicketState.value!!.let { state ->
            //check for createTicket screen
            if (isCreateTicketAction) {
                if (state.isInterregional && state.estateOffice == null) {
                    createTicketErrorState.value!!.let {
                        createTicketErrorState.accept(
                            it.copy(estateOfficeHasError = true)
                        )
                    }
                    elements[EstateCity]?.let { listWithError.add(it) }
                }
                // A blank name is allowed on creation; a non-blank one must have at least three
                // characters, so "ab" fails and "abc" passes.
                if (state.ticketName.isNotNullOrBlank() && state.ticketName!!.length < 3) {
                    createTicketErrorState.value!!.let {
                        createTicketErrorState.accept(
                            it.copy(ticketNameHasError = true)
                        )
                    }
                    elements[TicketName]?.let { listWithError.add(it) }
                }


            }
            //check for editTicket screen
            else {
                // An empty email is accepted; a non-empty one must pass ProfileEmail validation.
                if (state.email.value.isNotNullOrBlank() && !validateEmail(state.email.value)) {
                    createTicketErrorState.value!!.let {
                        createTicketErrorState.accept(
                            it.copy(emailHasError = true)
                        )
                    }
                    elements[Email]?.let { listWithError.add(it) }
                }

                if (state.firstName.isNullOrBlank()) {
                    createTicketErrorState.value!!.let {
                        createTicketErrorState.accept(
                            it.copy(nameHasError = true)
                        )
                    }
                    elements[FirstName]?.let { listWithError.add(it) }
                }

                // Clearing a field is an error only if it had a value when loaded: a patronymic
                // that was empty may stay empty, one that was set may not be removed.
                if (state.patronymic.isNullOrBlank() && originalFieldsValues["PATRONYMIC"].isNotNullOrBlank()) {
                    createTicketErrorState.value!!.let {
                        createTicketErrorState.accept(
                            it.copy(patronymicHasError = true)
                        )
                    }
                    elements[Patronymic]?.let { listWithError.add(it) }
                }

                if (state.lastName.isNullOrBlank() && originalFieldsValues["LAST_NAME"].isNotNullOrBlank()) {
                    createTicketErrorState.value!!.let {
                        createTicketErrorState.accept(it.copy(lastNameHasError = true))
                    }
                    elements[Surname]?.let { listWithError.add(it) }
                }

                // Two ways to fail: clearing a name that existed, or entering one shorter than
                // three characters.
                if ((state.ticketName.isNullOrBlank() && originalFieldsValues["TICKET_NAME"].isNotNullOrBlank()) || (state.ticketName.isNotNullOrBlank() && state.ticketName!!.length < 3)) {
                    createTicketErrorState.value!!.let {
                        createTicketErrorState.accept(
                            it.copy(ticketNameHasError = true)
                        )
                    }
                    elements[TicketName]?.let { listWithError.add(it) }
                }
            }
            if (state.isCreateTicketWithDemand) {
                // Errors are recomputed against the fields visible for the current selections and
                // replace the previous error list entirely.
                val changedFields = uiDemandFields?.changeFieldsByConditions(selectedDemandValues)
                    ?.getFieldsWithError(selectedDemandValues)
                fieldsWithError.clear()
                fieldsWithError.addAll(changedFields.orEmpty())
            }
            // Iterates the position map in insertion order and takes the first key that has an
            // error, so at most one demand field becomes a scroll target.
            val listOfValid = elements.filter {
                it.key in fieldsWithError
            }.keys.firstOrNull()
            elements[listOfValid]?.let {
                listWithError.add(it)
            }

            if (listWithError.isNotEmpty()) {
                listWithError.sort()
                listWithError.firstOrNull()?.let {
                    viewState.scrollToPosition(it, currentStageType)
                }
                accept(createTicketState.value!!)
            }

            // Error flags may have been set above even for fields without a recorded position;
            // only recorded positions decide the result.
            return listWithError.isEmpty()
        }
    }

    /**
     * Submit path for the final stage of creation and for editing. Errors are cleared first so
     * validation starts from a clean flag set, and nothing is sent if validation fails. With a
     * demand attached, the opposite of the ticket's type is stored under the create-type key and
     * all picks are converted into the state's demand map before the EditTicket is built from the
     * state.
     */
    private fun makeTicket() {
        clearErrorState()
        viewState.clearFocus()
        AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_CREATE_TICKET)
        if (!isValidateFields()) return
        if (createTicketState.value!!.isCreateTicketWithDemand) {
            // The selection uses the ticket type's opposite, not the ticket type itself, with an
            // empty title and multiselect off.
            selectedDemandValues[FieldKey.TICKET_TYPE_FOR_CREATE.key] = SelectedValue.SelectorValue(
                listOfNotNull(createTicketState.value!!.ticketType.oppositeType.id),
                String.empty(),
                false
            )
            createTicketState.accept(
                createTicketState.value!!.copy(
                    demand = selectedDemandValues.mapNotNullToChangesMap()
                )
            )
        }
        val ticket = createTicketState.value!!.toEditTicket(
            ticketId = ticketId,
            userId = profileInteractor.getFromCache().id,
            isCreateState = isCreateTicketAction
        )

        if (isCreateTicketAction) {
            createTicket(ticket)
        } else {
            editTicket(ticket)
        }
    }

    /**
     * Looks up existing clients for the phone. Any earlier search still running is disposed and
     * its loader stopped, so only the latest number's result reaches the state. The third callback
     * stores the new subscription and starts the loader before the request runs. On failure the
     * duplicate state becomes Error, which forwardToSecondStage does not treat as Await, and an
     * alert offers a retry of the same phone.
     */
    internal fun searchDuplicates(phone: String) {
        duplicateDisposable?.run {
            dispose()
            loaderOverlayInteractor.finishLoading()
        }
        ticketInteractor.searchDuplicates(phone)
            .map { it.toDuplicateState() }
            .bindSubscriptionAsync({
                loaderOverlayInteractor.finishLoading()
                closeAlert()
                isShowError.accept(false)
                // New results mean new client cards, so previously expanded cards are forgotten.
                expandedMap.clear()
                createTicketState.accept(createTicketState.value!!.copy(duplicateState = it))
                accept(createTicketState.value!!)
                viewState.showContent()
                viewState.setTopbarItem()
            }, {
                loaderOverlayInteractor.finishLoading()
                createTicketState.accept(createTicketState.value!!.copy(duplicateState = DuplicateState.Error))
                accept(createTicketState.value!!)
                // Showing the error also hides the bottom button through the combined stream set
                // up in init.
                isShowError.accept(true)
                when {
                    it.isNetworkError() -> {
                        val action = AlertUi.NetworkError(
                            { searchDuplicates(phone) },
                            { closeAlert() },
                            false
                        )
                        viewState.fillAlert(action)
                    }

                    else -> {
                        viewState.fillAlert(
                            AlertUi.SimpleError(
                                { searchDuplicates(phone) },
                                { closeAlert() },
                                false
                            )
                        )
                    }
                }

            }, {
                duplicateDisposable = it
                loaderOverlayInteractor.startLoading()
            })
    }

    private fun changeTicketType() {
        viewState.showOperationTypeSelector(createTicketState.value!!.ticketType)
    }

    private fun changeEstateClass() {
        viewState.showEstateClassSelector(createTicketState.value!!.estateClass)
    }

    /**
     * Opens the object-type selector with the current type preselected; the choice returns through
     * onEstateTypeSelected.
     */
    private fun changeEstateType() {
        dialogRouter.forward(
            SelectorScreen(
                ObjectTypeParams(
                    selectedIds = listOf(createTicketState.value!!.estateType.id),
                    resultCode = getResultCodeByListener(onEstateTypeSelected)
                )
            )
        )
    }

    /**
     * Does nothing until the user's office list has been stored in the state during init; the
     * selector offers only those offices.
     */
    private fun onTicketOfficeClick() {
        createTicketState.value!!.userOffices?.run {
            dialogRouter.forward(
                SelectorScreen(
                    OfficeParams(
                        listOfNotNull(
                            createTicketState.value!!.ticketOffice?.officeId
                        ),
                        getResultCodeByListener(onTicketOfficeSelected),
                        userOffices = this
                    )
                )
            )
        }
    }

    /**
     * Resets the error flags and the interactor's state; the form values stay as they are.
     */
    private fun clearErrorState() {
        createTicketErrorState.accept(EditTicketErrorState.DEFAULT_ERROR_STATE)
        ticketInteractor.clearState()
    }

    /**
     * Resets the form to the default first-stage state; called after a successful creation.
     */
    private fun clearState() {
        createTicketState.accept(CreateTicketState.getDefaultFirstState())
        ticketInteractor.clearState()
    }

    internal fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearErrorState()
        ResultBroadcasters.removeResultListener(120)
    }

    /**
     * Passes the ticket office as the current office so the regional selector can relate to it;
     * with no ticket office zero is sent.
     */
    private fun onEstateOfficeClick() {
        createTicketState.value!!.run {
            dialogRouter.forward(
                SelectorScreen(
                    RegionalOfficeParams(
                        selectedIds = listOfNotNull(
                            estateOffice?.officeId
                        ),
                        resultCode = getResultCodeByListener(onEstateOfficeSelected),
                        returnType = ConfigurationParams.ReturnType.VALUE,
                        currentOfficeId = ticketOffice?.officeId.orZero()
                    )
                )
            )
        }
    }

    /**
     * Besides the current realtor, passes the list from the last estate-office search and the
     * office, type and new-building flag so the selector can load matching realtors.
     */
    private fun onRealtorClick() {
        createTicketState.value!!.run {
            dialogRouter.forward(
                SelectorScreen(
                    RecommendedRealtorParams(
                        selectedIds = listOfNotNull(
                            recommendedRealtor?.id
                        ),
                        resultCode = getResultCodeByListener(onRealtorSelected),
                        returnType = ConfigurationParams.ReturnType.VALUE,
                        realtorsForSelect = realtorsForSelect,
                        ticketOfficeId = estateOffice?.officeId.orZero(),
                        ticketTypeId = ticketType.id,
                        isNewBuilding = isNewBuilding
                    )
                )
            )
        }
    }

    /**
     * Sources depend on the ticket office, so the selector is not opened until one is chosen.
     */
    private fun onSourceClick() {
        createTicketState.value!!.run {
            ticketOffice?.let {
                dialogRouter.forward(
                    SelectorScreen(
                        SourcesDetailParams(
                            selectedIds = listOfNotNull(
                                source?.id
                            ),
                            resultCode = getResultCodeByListener(onSourceSelected),
                            officeId = it.officeId
                        )
                    )
                )
            }
        }
    }

    /**
     * The current country is preselected by its catalog id, or zero when no country is set.
     */
    private fun onCountryClick() {
        dialogRouter.forward(
            SelectorScreen(
                CountryPhoneParams(
                    selectedIds = listOf(
                        createTicketState.value!!.country?.idFromCatalog.orZero()
                    ),
                    resultCode = getResultCodeByListener(onCountrySelected)
                )
            )
        )
    }


    /**
     * Called when a regional office is picked. Clears the office error, then searches for a
     * recommended realtor matching ticket type, chosen office and new-building flag. The result
     * sets the office together with the realtor and its immutable flag; on failure the office is
     * still set but without a realtor. Both branches copy from the state read when this method
     * started.
     */
    private fun onCitySelected(office: OfficeSpace): Boolean {
        createTicketState.value!!.run {
            createTicketErrorState.value!!.let {
                createTicketErrorState.accept(
                    it.copy(estateOfficeHasError = false)
                )
            }
            return contactFilterInteractor.searchRecommendedRealtor(
                ticketTypeId = ticketType.id,
                estateOfficeId = office.officeId,
                isNewBuilding = isNewBuilding
            ).bindSubscriptionAsync({ specialists ->
                realtorsForSelect = specialists.realtorsForSelect
                accept(
                    copy(
                        estateOffice = office,
                        recommendedRealtor = specialists.realtor,
                        immutableRealtor = specialists.immutableRealtor
                    )
                )
            }, {
                realtorsForSelect = emptyList()
                accept(
                    copy(
                        estateOffice = office,
                        recommendedRealtor = null,
                        immutableRealtor = false
                    )
                )
            })
        }

    }

    /**
     * An id missing from the catalog falls back to DEFAULT_COUNTRY_SPACE, so the state never holds
     * a null country after this call.
     */
    private fun onCountryPhoneUpdated(countryId: Long) {
        createTicketState.accept(
            createTicketState.value!!.copy(
                country = countriesInteractor.getCountryByIdFromCatalog(countryId)
                    ?: DEFAULT_COUNTRY_SPACE
            )
        )
        accept(createTicketState.value!!)
    }

    private fun onEstateTypeSelected(id: Long) {
        createTicketState.let { createTicketState ->
            createTicketState.accept(
                createTicketState.value!!.copy(
                    estateType = ObjectType[id]
                )
            )
            accept(createTicketState.value!!)
        }
    }

    private fun onInterregionalChange(isChecked: Boolean) {
        createTicketState.let { createTicketState ->
            createTicketState.accept(
                createTicketState.value!!.copy(
                    isInterregional = isChecked
                )
            )
            accept(createTicketState.value!!)
        }
    }

    private fun onIsNewBuildingChange(isChecked: Boolean) {
        createTicketState.let { createTicketState ->
            createTicketState.accept(
                createTicketState.value!!.copy(
                    isNewBuilding = isChecked
                )
            )
            accept(createTicketState.value!!)
        }
    }

    /**
     * The code is derived from the country stored in the state, so the country must be updated
     * before calling this.
     */
    private fun getCountryCodeByIsoCode(): String {
        return phoneNumberFormatter.getCountryCodeByIsoCode(createTicketState.value!!.country?.countryIsoCode)
    }

    /**
     * Opens the phone editor for the phone at index; a null index or unknown index does nothing.
     * Deleting is allowed only when more than one phone exists, and the editor receives all
     * current phones joined by commas.
     */
    private fun onPhoneEditClick(index: Int?) {
        createTicketState.value!!.let { editTicketState ->

            val fullNumbers = editTicketState.getActualPhoneList
            index?.let {
                editTicketState.phoneState.getPhoneByIndex(index)?.let { phoneById ->

                    val id = phoneById.id
                    val phone = phoneById.value
                    val resultListener = getResultCodeByListener(onPhoneUpdated)
                    val isCanEdit = phoneById.isCanEdit.orFalse()
                    val isPrimary = phoneById.isPrimary
                    val isCanDelete = fullNumbers.size > 1
                    dialogRouter.forward(
                        EditPhoneTicketScreen(
                            EditPhoneTicketParams(
                                phoneId = id,
                                phoneValue = phone,
                                resultCode = resultListener,
                                isCreate = false,
                                isCanEdit = isCanEdit,
                                isPrimary = isPrimary,
                                isNotSinglePhone = isCanDelete,
                                phoneList = fullNumbers.joinToString(",") { AdditionalPhoneFormatter(it) },
                                country = editTicketState.country ?: DEFAULT_COUNTRY_SPACE
                            )
                        )
                    )
                }

            }
        }
    }

    /**
     * Standard way to change the form: store the state, then rebuild and send the full element
     * list for the current stage.
     */
    private fun accept(ticketState: CreateTicketState) {
        createTicketState.accept(ticketState)
        viewState.setData(getTicketElements(ticketState), currentStageType)
    }

    /**
     * Same as accept but calls the view's setDataWithBind; used after values are reset or reseeded
     * in bulk.
     */
    private fun acceptWithBind(ticketState: CreateTicketState) {
        createTicketState.accept(ticketState)
        viewState.setDataWithBind(getTicketElements(ticketState), currentStageType)
    }

    /**
     * Picks the factory: creation uses the first- or second-stage factory, editing uses the single
     * edit factory, each reading the current error flags. Extra elements are then spliced in by
     * position. For example, factory output [A, B, C] with phone elements [P] becomes [A, P, B,
     * C], and duplicates [D] then give [A, P, D, B, C]. Demand elements are appended last.
     */
    private fun getTicketElements(ticketState: CreateTicketState): List<ScreenElement> {
        val factory: EditTicketFactory = when {
            isCreateTicketAction -> {
                when (currentStageType) {
                    EditTicketStage.STAGE_FIRST -> {
                        CreateTicketFirstStageFactory(ticketState, createTicketErrorState.value!!)
                    }

                    else -> CreateTicketSecondStageFactory(ticketState, createTicketErrorState.value!!)
                }
            }

            else -> {
                BaseEditTicketFactory(
                    ticketState = ticketState,
                    errorState = createTicketErrorState.value!!
                )
            }
        }
        val elements: MutableList<ScreenElement> = factory.create().toMutableList()

        ticketState.phoneState.elements?.let {
            // Index one requires the factory to produce at least one element; index two below
            // needs at least two after this insert.
            elements.addAll(1, it)
        }

        // The relay and ticketState hold the same state here because both callers store it before
        // building elements. Duplicates are shown only on stage one of a new ticket.
        if (!ticketState.isEditTicket && createTicketState.value!!.duplicateState is DuplicateState.Exist && currentStageType == EditTicketStage.STAGE_FIRST) {
            ticketState.duplicateState.getElements(expandedMap, resourceManager)?.let {
                elements.addAll(2, it)
            }
        }

        if (ticketState.isCreateTicketWithDemand && currentStageType == EditTicketStage.STAGE_SECOND) {
            elements.addAll(getDemandElements(ticketState))
        }

        // formatted is applied to the whole combined list, so inserted and appended elements are
        // formatted together.
        return elements.formatted()
    }

    /**
     * Builds demand cells from the fields visible for the current picks, with errors, originals
     * and selections. If two elements share a key only the first one is kept.
     */
    private fun getDemandElements(ticketState: CreateTicketState): List<ScreenElement> {
        val demandElements = mutableListOf<ScreenElement>()
        uiDemandFields?.let { fields ->
            demandElements.addAll(
                CreateDemandFactory(
                    ticketState = ticketState,
                    selectedValues = selectedDemandValues,
                    fieldsWithError = fieldsWithError,
                    originalValues = originalsDemandValues
                ).create(fields.changeFieldsByConditions(selectedDemandValues))
            )
        }
        return demandElements.distinctBy { it.key }
    }

    /**
     * Sends the new ticket. The third callback starts the loader when the request subscribes. On
     * success analytics are sent while the state still describes the ticket, then the screen
     * exits, a result is broadcast, the new ticket's detail screen opens, and only then is the
     * form reset. On failure a retry alert resends the same EditTicket object, not a rebuilt one.
     */
    internal fun createTicket(ticket: EditTicket) {
        ticketInteractor.createTicket(ticket)
            .sendMetrics(
                activatorEvent = EditAnalyticsEvent.TICKET_CREATE_METRICS_START,
                errorEvent = EditAnalyticsEvent.TICKET_CREATE_METRICS_ERROR
            )
            .bindSubscriptionAsync({ id ->
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_CREATE_SUCCESS)
                AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_TICKET)
                if (createTicketState.value!!.isInterregional) {
                    AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_NEW_REGIONAL)
                }
                if (createTicketState.value!!.isCreateTicketWithDemand) {
                    EditAnalyticsEvent.TICKET_NEW_CREATE_WITH_DEMAND_SUCCESS.sendToAnalytic()
                }
                sendChangedFieldsEvents(ticket)
                loaderOverlayInteractor.finishLoading()
                fragmentRouter.exit()
                ResultBroadcasters.sendResult(776, 0)
                fragmentRouter.forward(DetailedTicketScreen(id, true))
                clearState()
            }, {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_CREATE_ERROR)
                if (createTicketState.value!!.isCreateTicketWithDemand) {
                    AnalyticsInteractor.reportError(EditAnalyticsEvent.TICKET_NEW_CREATE_WITH_DEMAND_ERROR, it)
                }
                loaderOverlayInteractor.finishLoading()
                when {
                    it.isNetworkError() -> {
                        val action = AlertUi.NetworkError(
                            { createTicket(ticket) },
                            { closeAlert() }
                        )
                        viewState.fillAlert(action)
                    }

                    else -> {
                        viewState.fillAlert(
                            AlertUi.SimpleError(
                                { createTicket(ticket) },
                                { closeAlert() }
                            )
                        )
                    }
                }

            }, {
                loaderOverlayInteractor.startLoading()
            })
    }

    /**
     * Loads the ticket being edited together with the country of its office. On success the loaded
     * values are saved as originals before anything else, so later validation and analytics
     * compare against them. The state is rendered, stage one is set, and the country is applied
     * and rendered again. On failure the error view is shown and the bottom button hidden.
     */
    private fun loadTicket() {
        ticketInteractor.getMyTicketById(ticketId)
            .withCountry { officeId }
            .map { (country, ticketDetail) ->
                country to ticketDetail.toEditTicket(phoneNumberFormatter, dealsMembersInteractor)
            }
            .bindSubscriptionAsync({ (country, editTicket) ->
                saveTicketFields(editTicket)
                isShowError.accept(false)
                viewState.showContent()
                accept(editTicket.toTicketState())
                showFirstStage(false)
                createTicketState.accept(
                    createTicketState.value!!.copy(
                        country = country
                    )
                )
                accept(createTicketState.value!!)
            }, {
                isShowError.accept(true)
                viewState.showTicketError(it)
            }, {
                viewState.showLoader()
            })
    }

    /**
     * Loads demand field definitions for the current ticket type and office. The state read before
     * the request is reused in the callback: the currency symbol comes from its office, and demand
     * mode is switched on by copying it. Only the first converted field list is kept, and
     * setOriginalValues runs before the final render to seed defaults from the form.
     */
    private fun loadDemandFields() {
        val state = createTicketState.value!!
        searchHistoryInteractor.getDemandFields(
            TicketDemandFieldsParams(
                ticketsTypeId = state.ticketType.id,
                officeId = state.ticketOffice?.officeId.orZero(),
            )
        ).bindSubscriptionAsync({
            loaderOverlayInteractor.finishLoading()
            val currencySymbol = currenciesInteractor.getCurrencyById(state.ticketOffice?.currencyId)
                .symbol.toString()
            uiDemandFields = it.map { createField ->
                createField.convertToUiFields(resourceManager, currencySymbol).first
            }.firstOrNull()
            setOriginalValues()
            accept(
                state.copy(
                    isCreateTicketWithDemand = true,
                )
            )
        }, {
            loaderOverlayInteractor.finishLoading()
            isShowError.accept(true)
            viewState.showTicketError(it)
        }, {
            loaderOverlayInteractor.startLoading()
        })

    }

    /**
     * Keys must match those read by isValidateFields and sendChangedFieldsEvents. Ids are stored
     * as strings and compared later with toLongOrNull. A null ticket leaves the map empty.
     */
    private fun saveTicketFields(ticket: EditTicket?) {
        originalFieldsValues.clear()
        ticket?.let {
            originalFieldsValues["EMAIL"] = it.email?.value
            originalFieldsValues["NAME"] = it.firstName
            originalFieldsValues["PATRONYMIC"] = it.patronymic
            originalFieldsValues["LAST_NAME"] = it.lastName
            originalFieldsValues["TICKET_NAME"] = it.ticketName
            originalFieldsValues["TYPE_OPERATION"] = it.ticketType.id.toString()
            originalFieldsValues["ESTATE_TYPE"] = it.estateType.id.toString()
            originalFieldsValues["ESTATE_CLASS"] = it.estateClass.id.toString()
        }

    }

    /**
     * Saves an edited ticket. Unlike createTicket, the loader starts directly here. On success the
     * previous screen is notified via a broadcast result, this screen exits and a success snackbar
     * is shown; on failure a retry alert resends the same EditTicket.
     */
    internal fun editTicket(ticket: EditTicket) {
        loaderOverlayInteractor.startLoading()
        ticketInteractor.edit(ticket)
            .sendMetrics(
                EditAnalyticsEvent.TICKET_EDIT_METRICS_START,
                EditAnalyticsEvent.TICKET_EDIT_METRICS_ERROR
            )
            .bindSubscriptionAsync({
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_SAVE)
                sendChangedFieldsEvents(ticket)
                closeAlert()
                loaderOverlayInteractor.finishLoading()
                ResultBroadcasters.sendResult(776, 0)
                fragmentRouter.exit()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        textRes = R.string.edit_success
                    )
                )
            }, {
                loaderOverlayInteractor.finishLoading()
                when {
                    it.isNetworkError() -> {
                        val action = AlertUi.NetworkError(
                            { editTicket(ticket) },
                            { closeAlert() }
                        )
                        viewState.fillAlert(action)
                    }

                    else -> {
                        viewState.fillAlert(
                            AlertUi.SimpleError(
                                { editTicket(ticket) },
                                { closeAlert() }
                            )
                        )
                    }
                }
            })
    }

    /**
     * Opens the phone editor for a new phone with a freshly allocated id from the phone state.
     * isNotSinglePhone is true as soon as one phone exists, because the new phone will be a second
     * one.
     */
    private fun createAdditionalPhone() {
        val fullNumbers = createTicketState.value!!.getActualPhoneList
        dialogRouter.forward(
            EditPhoneTicketScreen(
                EditPhoneTicketParams(
                    phoneId = createTicketState.value!!.phoneState.createNewPhoneId(),
                    phoneValue = String.empty(),
                    resultCode = getResultCodeByListener(onPhoneAdded),
                    isCreate = true,
                    isCanEdit = true,
                    isPrimary = false,
                    isNotSinglePhone = fullNumbers.size >= 1,
                    phoneList = fullNumbers.joinToString(",") { AdditionalPhoneFormatter(it) },
                    country = createTicketState.value!!.country ?: DEFAULT_COUNTRY_SPACE
                )
            )
        )
    }

    /**
     * Deal members depend on the ticket's office; without an office id no selector is shown. The
     * current member's title, or an empty string, is passed as the preselection.
     */
    private fun onDealMemberClick() {
        createTicketState.value!!.let { editTicketState ->
            editTicketState.officeId?.run {
                dealsMembersInteractor.getByOfficeId(this)
                    .bindSubscriptionAsync({
                        viewState.showDealMemberSelector(editTicketState.dealMember?.title.orEmpty(), it)
                    })
            }
        }
    }

    private fun onPhoneClick(phone: String) {
        viewState.tryToCall(phone)
    }

    private fun onViberClick(link: String) {
        viewState.tryOpenLink(link)
    }

    private fun onWhatsAppClick(link: String) {
        viewState.tryOpenLink(link)
    }

    private fun onTelegramClick(link: String) {
        viewState.tryOpenLink(link)
    }

    /**
     * The phone list is changed in place on the current state object, which is then stored again
     * and rendered; no copy is made.
     */
    private fun onPhoneAdded(contact: PhonesParams) {
        createTicketState.value!!.let {
            it.phoneState.addPhone(contact)
            createTicketState.accept(it)
            accept(createTicketState.value!!)
        }
    }

    private fun onPhoneUpdated(contact: PhonesParams) {
        createTicketState.value!!.let {
            it.phoneState.updatePhone(contact)
            createTicketState.accept(it)
            accept(createTicketState.value!!)
        }
    }

    /**
     * Builds a messenger deep link with the phone inserted unchanged; used only by
     * onSpecialistClick.
     */
    private fun generateViberLink(phone: String): String {
        return "viber://add?number=$phone"
    }

    private fun generateWhatsappLink(phone: String): String {
        return "https://wa.me/$phone"
    }

    private fun generateTelegramLink(phone: String): String {
        return "https://t.me/$phone"
    }

    /**
     * Null never passes; other values are checked by ProfileEmail.
     */
    private fun validateEmail(email: String?): Boolean {
        return email != null && ProfileEmail(email).isValid()
    }

    /**
     * Sends one analytics event per changed field after a successful save. For creation a field
     * counts when it differs from the empty string and the type when it differs from the type the
     * screen was opened with. For editing each field is compared with the value saved when the
     * ticket was loaded; type, estate type and estate class are compared by numeric id.
     */
    private fun sendChangedFieldsEvents(ticket: EditTicket) {
        if (isCreateTicketAction) {
            if (ticket.ticketType != originTicketType) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_TYPE_TICKET)
            }

            if (ticket.ticketName != String.empty()) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_HEAD)
            }

            if (ticket.firstName != String.empty()) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_NAME)
            }

            if (ticket.patronymic != String.empty()) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_MIDDLE_NAME)
            }

            if (ticket.lastName != String.empty()) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_SURNAME)
            }
            if (ticket.comment != String.empty()) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_NEW_COMMENT)
            }

        } else {
            if (ticket.ticketType != originTicketType) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_TYPE_TICKET)
            }

            if (originalFieldsValues["EMAIL"] != ticket.email?.value) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_EMAIL)
            }
            if (originalFieldsValues["NAME"] != ticket.firstName) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_NAME)
            }
            if (originalFieldsValues["PATRONYMIC"] != ticket.patronymic) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_MIDDLE_NAME)
            }
            if (originalFieldsValues["LAST_NAME"] != ticket.lastName) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_SURNAME)
            }
            if (originalFieldsValues["TICKET_NAME"] != ticket.ticketName) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_HEAD)
            }

            if (originalFieldsValues["TYPE_OPERATION"]?.toLongOrNull() != ticket.ticketType.id) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_TYPE_OPERATION)
            }
            if (originalFieldsValues["ESTATE_TYPE"]?.toLongOrNull() != ticket.estateType.id) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_TYPE_PROPERTY)
            }
            if (originalFieldsValues["ESTATE_CLASS"]?.toLongOrNull() != ticket.estateClass.id) {
                AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKET_EDIT_CLASS_PROPERTY)
            }

        }
    }

    /**
     * Toggles the demand block: turning it on loads the field definitions first, turning it off
     * hides it and drops pending demand errors. Selections already made stay in
     * selectedDemandValues.
     */
    private fun onAddDemandClick() {
        if (!createTicketState.value!!.isCreateTicketWithDemand) {
            EditAnalyticsEvent.TICKET_NEW_ADD_DEMAND.sendToAnalytic()
            loadDemandFields()
        } else {
            accept(
                createTicketState.value!!.copy(
                    isCreateTicketWithDemand = false,
                )
            )
            fieldsWithError.clear()
        }
    }

    /**
     * Looks up the full source by id before storing it; if the lookup fails the previous source
     * stays.
     */
    private fun onSourceSelected(sourceId: Long) {
        ticketInteractor.getSourcesById(sourceId)
            .bindSubscriptionAsync({
                createTicketState.accept(
                    createTicketState.value!!.copy(
                        source = it
                    )
                )
                accept(createTicketState.value!!)
            })
    }

    /**
     * The estate office and realtor depend on the ticket office, so they are cleared on every
     * selection, even when the same office is chosen again. A different office is then loaded, its
     * error flag cleared, and for buy or rent tickets with demand on the demand fields are
     * reloaded for the new office.
     */
    private fun onTicketOfficeSelected(officeId: Long) {
        accept(
            createTicketState.value!!.copy(
                estateOffice = null,
                recommendedRealtor = null,
                immutableRealtor = false
            )
        )
        if (createTicketState.value!!.ticketOffice?.officeId != officeId) {
            officeInteractor.singleGetById(officeId)
                .bindSubscriptionAsync({
                    createTicketErrorState.accept(
                        createTicketErrorState.value!!.copy(ticketOfficeHasError = false)
                    )
                    accept(
                        createTicketState.value!!.copy(
                            ticketOffice = it
                        )
                    )
                    if (createTicketState.value!!.isCreateTicketWithDemand && createTicketState.value!!.ticketType.isBuyOrRent) {
                        loadDemandFields()
                    }
                })
        }
    }

    /**
     * Extends any Single whose value has an office id: resolves that office's country id, maps it
     * through the catalog with DEFAULT_COUNTRY_SPACE as fallback, and emits the country paired
     * with the original value.
     */
    private fun <T : Any> Single<T>.withCountry(
        toOfficeId: T.() -> Long,
    ): Single<Pair<CountrySpace, T>> {
        return flatMap { editTicket ->
            officeInteractor.getCountryId(editTicket.toOfficeId()).map {
                countriesInteractor.getCountryByIdFromCatalog(it) ?: DEFAULT_COUNTRY_SPACE
            }.map { it to editTicket }


        }
    }

    /**
     * Seeds default demand selections for class, office and ticket type from the current form,
     * drops any demand map already built, and makes the current picks equal to these defaults. Any
     * other demand picks are lost, so calling this after the user changed the class or the fields
     * resets the demand block.
     */
    private fun setOriginalValues() {
        originalsDemandValues[FieldKey.OBJECT_CLASS.key] = SelectedValue.SelectorValue(
            listOfNotNull(createTicketState.value!!.estateClass.id),
            String.empty(),
            false
        )
        originalsDemandValues[FieldKey.TICKET_OFFICE.key] = SelectedValue.SelectorValue(
            listOfNotNull(createTicketState.value!!.ticketOffice?.officeId),
            String.empty(),
            false
        )
        originalsDemandValues[FieldKey.TICKET_TYPE.key] = SelectedValue.SelectorValue(
            listOfNotNull(createTicketState.value!!.ticketType.id),
            String.empty(),
            false
        )
        createTicketState.accept(
            createTicketState.value!!.copy(
                demand = null,
            )
        )
        selectedDemandValues.clear()
        selectedDemandValues.putAll(originalsDemandValues)
        acceptWithBind(createTicketState.value!!)
    }

    /**
     * Each of these lookups reapplies the field conditions to the current picks, so only fields
     * that are visible now can be found.
     */
    private fun getBooleanSimpleSelectField(key: ScreenElementKey?): CreateDemandUiField.BooleanSimpleSelectField? {
        val simpleSelectFields = uiDemandFields ?: return null
        val withChangedFields = simpleSelectFields.changeFieldsByConditions(selectedDemandValues)
        return withChangedFields?.find {
            it.key == key && it is CreateDemandUiField.BooleanSimpleSelectField
        } as? CreateDemandUiField.BooleanSimpleSelectField?
    }

    private fun getSegmentControlField(key: ScreenElementKey?): CreateDemandUiField.SegmentedControlField? {
        val simpleSelectFields = uiDemandFields ?: return null
        val withChangedFields = simpleSelectFields.changeFieldsByConditions(selectedDemandValues)
        return withChangedFields?.find {
            it.key == key && it is CreateDemandUiField.SegmentedControlField
        } as? CreateDemandUiField.SegmentedControlField?
    }

    private fun getSimpleSelectField(key: ScreenElementKey?): CreateDemandUiField.SimpleSelectField? {
        val simpleSelectFields = uiDemandFields ?: return null
        val withChangedFields = simpleSelectFields.changeFieldsByConditions(selectedDemandValues)
        return withChangedFields?.find {
            it.key == key && it is CreateDemandUiField.SimpleSelectField
        } as? CreateDemandUiField.SimpleSelectField?
    }

    /**
     * Opens a single or multiple choice sheet for a simple select field. With no pick yet, the
     * multiple sheet gets the id list [0] and the single sheet gets id 0. The form is re-rendered
     * even when no field is found.
     */
    private fun showSimpleSelect(item: CellElement) {
        getSimpleSelectField(item.key)?.let { field ->
            val selectValues = field.values
                .map { value -> value.toSheetSelectorParamsItem() }
            if (field.multiselect) {
                viewState.showMultiSimpleSelectorByType(
                    type = field.title to selectValues,
                    key = field.key,
                    selectedIds = selectedDemandValues.getSelectorValue(field.key)?.value ?: listOf(0L)
                )
            } else {
                viewState.showSingleSimpleSelectorByType(
                    type = field.title to selectValues,
                    key = field.key,
                    selectedId = selectedDemandValues.getSelectorValue(field.key)?.value?.firstOrNull().orZero()
                        .toInt()
                )
            }
        }
        accept(createTicketState.value!!)
    }

    /**
     * Sheet items use their list index as id, and the view returns that index to
     * onSelectedBooleanSimpleSelectValue, so the value order must not change between opening and
     * selecting.
     */
    private fun showBooleanSimpleSelect(item: CellElement) {
        getBooleanSimpleSelectField(item.key)?.let { field ->
            val selectValues = field.values
                .mapIndexed { index, value ->
                    SheetSelectorParamsItem(
                        id = index.toLong(),
                        text = value.title
                    )
                }
            viewState.showBooleanSimpleSelectorByType(
                type = field.title to selectValues,
                key = field.key,
                selectedName = selectedDemandValues.getBooleanSelectorValue(field.key)?.valueName.orEmpty()
            )
        }
        accept(createTicketState.value!!)
    }

    /**
     * Districts and streets have their own selectors; any other select field opens the catalog
     * search only when it has a catalog name or inline values. The cell's first text is used as
     * the title when it is plain text.
     */
    private fun showSelectorScreen(selectField: CreateDemandUiField.SelectField, item: CellElement) {
        when (item.key) {
            FieldKey.DISTRICT_IDS.key -> showDistrictScreen(selectField.key)
            FieldKey.STREET_IDS.key -> showStreetsScreen(selectField.key)
            else -> {
                if (selectField.catalogName.isNotNullOrEmpty() || !selectField.values.isNullOrEmpty()) {
                    dialogRouter.forward(
                        SelectorScreen(
                            SearchByCatalogParams(
                                selectField.catalogName,
                                ((item.firstText as? TextValue.Text)?.text ?: String())
                                    .toString(),
                                if (selectField.multiselect) ChoiceMode.MULTI else ChoiceMode.SINGLE_WITH_EXIT,
                                selectField.search,
                                key = selectField.key.value,
                                values = selectField.values,
                                resultCode = getResultCodeByListener(onCatalogSelected),
                                selectedIds = selectedDemandValues.getSelectorValue(selectField.key)?.value.orEmpty()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Districts are searched within the ticket office's city and office; a missing office sends
     * zeros.
     */
    private fun showDistrictScreen(key: StringScreenElementKey) {
        dialogRouter.forward(
            SelectorScreen(
                AddressComponentsParams(
                    createTicketState.value!!.ticketOffice?.cityId.orZero(),
                    AddressRequiredComponent.DISTRICTS,
                    GetAddressComponents(
                        offices = listOf(createTicketState.value!!.ticketOffice?.officeId.orZero()),
                    ),
                    emptyList(),
                    com.fenritro.R.string.shared_district,
                    selectedDemandValues.getSelectorValue(key)?.value.orEmpty(),
                    getResultCodeByListener(onDistrictsSelected)
                )
            )
        )
    }

    /**
     * Streets are restricted to the ticket office and to the districts currently picked, so the
     * street list narrows as districts are chosen.
     */
    private fun showStreetsScreen(key: StringScreenElementKey) {
        val officeId = listOf(createTicketState.value!!.ticketOffice?.officeId.orZero())
        val districtIds = selectedDemandValues.getSelectorValue(FieldKey.DISTRICT_IDS.key)?.value.orEmpty()

        dialogRouter.forward(
            SelectorScreen(
                StreetsParams(
                    GetAddressComponents(
                        offices = officeId,
                        districts = districtIds,
                    ),
                    emptyList(),
                    selectedDemandValues.getSelectorValue(key)?.value.orEmpty(),
                    getResultCodeByListener(onStreetsSelected)
                )
            )
        )
    }

    /**
     * Streets depend on districts, so any street pick is discarded when districts change. Titles
     * follow generateTitle: three districts give the counted string, one gives its name.
     */
    private fun onDistrictsSelected(districts: List<AddressComponent>) {
        val districtIds = districts.map { it.id }
        val title = districts.generateTitle { this?.name }

        selectedDemandValues.remove(FieldKey.STREET_IDS.key)
        selectedDemandValues[FieldKey.DISTRICT_IDS.key] = SelectedValue.SelectorValue(districtIds, title, true)
        accept(createTicketState.value!!)
    }

    private fun onStreetsSelected(streets: List<Street>) {
        val streetsIds = streets.map { it.id }
        val title = streets.generateTitle { this?.title }

        selectedDemandValues[FieldKey.STREET_IDS.key] = SelectedValue.SelectorValue(streetsIds, title, true)
        accept(createTicketState.value!!)
    }

    /**
     * A catalog without a key cannot be matched to a field and is ignored. Picking a value clears
     * that field's error.
     */
    private fun onCatalogSelected(catalog: Catalog) {
        catalog.key?.let {
            fieldsWithError.remove(StringScreenElementKey(it))
            val catalogIds = catalog.values.map { value -> value.id }
            val title = catalog.values.generateTitle { this?.title }

            selectedDemandValues[StringScreenElementKey(it)] = SelectedValue.SelectorValue(
                catalogIds,
                title,
                catalog.isMultiSelect
            )

            accept(createTicketState.value!!)
        }
    }

    /**
     * Stores the item whose value equals selectedItem; if none matches, an empty selection with a
     * null title is stored.
     */
    fun onSelectedSimpleSelectValue(selectedItem: Long, key: ScreenElementKey) {
        val field = getSimpleSelectField(key)
        val value = field?.values
            ?.find {
                it.value == selectedItem
            }
        val selectedValue = SelectedValue.SelectorValue(
            listOfNotNull(value?.value),
            value?.title,
            field?.multiselect,
        )
        selectedDemandValues[key] = selectedValue
        fieldsWithError.remove(key)
        accept(createTicketState.value!!)
    }

    /**
     * Two or more picks get the counted title, for example "3 selected" style text for three
     * items; one pick uses that item's title, none gives null.
     */
    fun onSelectedSimpleSelectValues(selectedItems: List<Long>, key: ScreenElementKey) {
        val field = getSimpleSelectField(key)
        val title = if (selectedItems.size > 1) {
            resourceManager.getString(R.string.shared_selected_item, selectedItems.size)
        } else {
            field?.values
                ?.find { it.value == selectedItems.firstOrNull() }
                ?.title
        }
        val selectedValue = SelectedValue.SelectorValue(
            selectedItems,
            title,
            field?.multiselect,
        )
        selectedDemandValues[key] = selectedValue
        fieldsWithError.remove(key)
        accept(createTicketState.value!!)
    }

    /**
     * index is the sheet position from showBooleanSimpleSelect; List.get throws if it is outside
     * the field's values. A null index stores an empty boolean value.
     */
    fun onSelectedBooleanSimpleSelectValue(index: Int?, key: ScreenElementKey) {
        val field = getBooleanSimpleSelectField(key)
        val selectedValue = index?.let { id -> field?.values?.get(id) }
        val selectedBooleanValue = SelectedValue.SelectorBooleanValue(
            selectedValue?.value,
            selectedValue?.title,
        )
        selectedDemandValues[key] = selectedBooleanValue
        fieldsWithError.remove(key)
        accept(createTicketState.value!!)
    }

    /**
     * Order matters: the country must be stored first because the phone is then reset to the new
     * country's code.
     */
    private fun onCountrySelected(countryId: Long) {
        onCountryPhoneUpdated(countryId)
        onPhoneUpdated(CreatePhoneState.phoneWithValue(getCountryCodeByIsoCode()))
    }

    /**
     * Compares the typed number, stripped by the formatter and of a leading "+", with the country
     * code also without "+". For a code "+44", typing text that clears to "4420" keeps the text as
     * typed, while "20" is replaced by "44". Duplicate checks run only when creating.
     */
    private fun onPhoneNumberChanged(text: String) {
        val phone = phoneNumberFormatter.clear(text).removePrefix("+")
        val defCode = getCountryCodeByIsoCode().removePrefix("+")

        val countryCode = if (phone.startsWith(defCode) && phone.isNotBlank()) {
            text
        } else {
            defCode
        }
        onPhoneUpdated(CreatePhoneState.phoneWithValue(countryCode))
        if (isCreateTicketAction) {
            checkDuplicatesPhone(text)
        }
    }

    /**
     * Always consumes back. Stage one of creation exits, editing asks for confirmation, stage two
     * of creation returns to stage one.
     */
    fun onBackClick(): Boolean {
        when {
            currentStageType == EditTicketStage.STAGE_FIRST && isCreateTicketAction -> {
                fragmentRouter.exit()
            }
            !isCreateTicketAction -> showExitDialog()
            else -> {
                showFirstStage(false)
            }
        }
        return true
    }

    /**
     * Exits only when the user confirms; cancel keeps the screen and its unsaved changes.
     */
    private fun showExitDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = resourceManager.getString(R.string.edit_ticket_changes_not_saved),
                message = resourceManager.getString(R.string.edit_ticket_exit_are_you_shure),
                buttonPositiveRes = R.string.shared_exit,
                buttonNegativeRes = R.string.shared_cancel,
                positiveCallback = {
                    fragmentRouter.exit()
                }
            )
        )
    }

    /**
     * The stage is set before accept so the stage-one factory is used. The step title is shown
     * only in creation; isNext tells the view whether this is a forward move.
     */
    private fun showFirstStage(isNext: Boolean) {
        currentStageType = EditTicketStage.STAGE_FIRST
        closeAlert()
        accept(createTicketState.value!!)
        if (isCreateTicketAction) {
            viewState.showCreateFirstStage(
                isNext,
                resourceManager.getString(
                    R.string.shared_two_steps,
                    "1",
                    resourceManager.getString(R.string.create_ticket_client_data)
                )
            )
        }
    }

    /**
     * Stage is switched before rendering so the second-stage factory and demand elements are used.
     */
    private fun showSecondStage() {
        currentStageType = EditTicketStage.STAGE_SECOND
        accept(createTicketState.value!!)
        closeAlert()
        viewState.showCreateSecondStage(
            resourceManager.getString(
                R.string.shared_two_steps,
                "2",
                resourceManager.getString(R.string.create_ticket_data)
            )
        )
    }

    /**
     * In creation the first save only advances to stage two; the ticket is submitted from stage
     * two or, when editing, directly.
     */
    fun onSaveClick() {
        if (currentStageType == EditTicketStage.STAGE_FIRST && isCreateTicketAction) {
            forwardToSecondStage()
        } else {
            makeTicket()
        }
    }

    /**
     * Only the four listed contact kinds have actions; other kinds are ignored.
     */
    fun onContactSelected(contact: ClientContactsItem) {
        when (contact) {
            is ClientContactsItem.Viber -> onViberClick(link = contact.link)
            is ClientContactsItem.Whatsapp -> onWhatsAppClick(link = contact.link)
            is ClientContactsItem.Telegram -> onTelegramClick(link = contact.link)
            is ClientContactsItem.Phone -> onPhoneClick(phone = contact.phone)
            else -> Unit
        }
    }

    fun onDealMemberSelected(dealMember: DealsMembers) {
        createTicketState.accept(
            createTicketState.value!!.copy(dealMember = dealMember)
        )
        accept(createTicketState.value!!)
    }

    /**
     * Changing the class reseeds demand defaults, which also resets every demand pick to those
     * defaults.
     */
    fun onEstateClassSelected(estateClass: ObjectClass) {
        createTicketState.accept(
            createTicketState.value!!.copy(
                estateClass = estateClass
            )
        )
        setOriginalValues()
        accept(createTicketState.value!!)
    }

    /**
     * A new type invalidates the estate office and realtor. Demand fields are reloaded for buy or
     * rent types when demand is on; for other types demand mode is turned off, leaving its picks
     * in memory.
     */
    fun onOperationTypeSelected(ticketType: TicketType) {
        createTicketState.accept(
            createTicketState.value!!.copy(
                ticketType = ticketType
            )
        )
        accept(
            createTicketState.value!!.copy(
                estateOffice = null,
                recommendedRealtor = null,
                immutableRealtor = false
            )
        )
        accept(createTicketState.value!!)
        if (createTicketState.value!!.isCreateTicketWithDemand && ticketType.isBuyOrRent) {
            loadDemandFields()
        } else {
            accept(createTicketState.value!!.copy(isCreateTicketWithDemand = false))
        }
    }

    /**
     * Clears only the fields of the stage on screen, along with all error flags and demand errors,
     * then re-renders with bind.
     */
    fun onClearClick() {
        clearErrorState()
        fieldsWithError.clear()

        createTicketState.accept(
            when (currentStageType) {
                EditTicketStage.STAGE_FIRST -> {
                    createTicketState.value!!
                        .toClearFirstStage(phoneNumberFormatter)
                }

                EditTicketStage.STAGE_SECOND -> {
                    createTicketState.value!!
                        .toClearSecondStage()
                }
            }
        )
        acceptWithBind(createTicketState.value!!)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The placeholder's retry reloads the ticket; it is reached from the error shown by
     * loadTicket.
     */
    override fun onStubErrorActionClick() {
        loadTicket()
    }

    /**
     * Each keystroke copies the text into the state and re-renders. Phone keys carry an index, so
     * they are matched by type in a second branch and go through onPhoneNumberChanged.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            FirstName -> {
                accept(createTicketState.value!!.copy(firstName = text))
            }

            Surname -> {
                accept(createTicketState.value!!.copy(lastName = text))
            }

            Patronymic -> {
                accept(createTicketState.value!!.copy(patronymic = text))
            }

            Comment -> {
                accept(createTicketState.value!!.copy(comment = text))
            }

            TicketName -> {
                accept(createTicketState.value!!.copy(ticketName = text))
            }

            Email -> {
                accept(createTicketState.value!!.copy(email = createTicketState.value!!.email.copy(value = text)))
            }
        }

        when (key) {
            is Phone -> {
                onPhoneNumberChanged(text)
            }
        }
    }

    /**
     * Positions arrive as elements are bound; validation scrolls to these values.
     */
    override fun savePosition(key: ScreenElementKey, position: Int) {
        elements[key] = position
    }

    /**
     * Focusing a field clears its error flag and re-renders; phone focus clears both phone flags.
     * The key is removed from demand errors for any field.
     */
    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        when (key) {
            FirstName -> {
                createTicketErrorState.value!!.let {
                    createTicketErrorState.accept(
                        it.copy(
                            nameHasError = false
                        )
                    )
                }
                accept(createTicketState.value!!)
            }

            Email -> {
                createTicketErrorState.value!!.let {
                    createTicketErrorState.accept(
                        it.copy(
                            emailHasError = false
                        )
                    )
                }
                accept(createTicketState.value!!)
            }

            TicketName -> {
                createTicketErrorState.value!!.let {
                    createTicketErrorState.accept(
                        it.copy(
                            ticketNameHasError = false
                        )
                    )
                }
                accept(createTicketState.value!!)
            }

            is Phone -> {
                createTicketErrorState.value!!.let {
                    createTicketErrorState.accept(
                        it.copy(
                            phoneErrorState = it.phoneErrorState.copy(
                                hasEmptyError = false,
                                hasFormatError = false
                            )
                        )
                    )
                }
                accept(createTicketState.value!!)
            }
        }
        fieldsWithError.remove(key)
    }

    /**
     * The duplicate state is changed in place on the current state object and then stored again
     * and rendered.
     */
    override fun onDuplicatesSelect(clientId: Long) {
        createTicketState.value!!.let {

            it.duplicateState.setSelected(clientId)
            createTicketState.accept(it)
            accept(createTicketState.value!!)
        }
    }

    /**
     * Fixed form keys are handled first; any other key is looked up among the currently visible
     * demand fields and opens the selector that fits the field type.
     */
    override fun onCellClick(item: CellElement) {
        when (item.key) {
            TicketTypeKey -> changeTicketType()
            EstateClass -> changeEstateClass()
            DealMember -> onDealMemberClick()
            CountryCode -> onCountryClick()
            AdditionalPhone -> createAdditionalPhone()
            is Phone -> onPhoneEditClick((item.key as? Phone)?.index)
            EstateType -> changeEstateType()
            TicketCity -> onTicketOfficeClick()
            EstateCity -> onEstateOfficeClick()
            RecommendedRealtor -> onRealtorClick()
            Source -> onSourceClick()
            else -> {
                uiDemandFields?.changeFieldsByConditions(selectedDemandValues)?.find { it.key == item.key }
                    ?.let { uiField ->
                        when (uiField) {
                            is CreateDemandUiField.SelectField -> showSelectorScreen(uiField, item)
                            is CreateDemandUiField.SimpleSelectField -> showSimpleSelect(item)
                            is CreateDemandUiField.BooleanSimpleSelectField -> showBooleanSimpleSelect(item)
                            else -> Unit
                        }
                    }
            }
        }
    }

    /**
     * The right-side action resets a demand field: it goes back to its default if one exists,
     * otherwise its pick is removed.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        item.key?.let { screenElementKey ->
            selectedDemandValues.remove(screenElementKey)
            if (originalsDemandValues.containsKey(screenElementKey)) {
                originalsDemandValues[screenElementKey]?.let { selectedDemandValues[screenElementKey] = it }
            }
            accept(createTicketState.value!!)
        }
    }

    override fun onRightItemClickListener(key: ScreenElementKey) {}

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {}

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        when (key) {
            Interregional -> {
                onInterregionalChange(state)
            }

            IsNewBuilding -> {
                onIsNewBuildingChange(state)
            }
        }
    }

    /**
     * Toggles the tapped segment id in the field's picks: with picks [1, 3], tapping 3 leaves [1]
     * and tapping 2 gives [1, 3, 2]. A null key stores nothing, but focus is still cleared.
     */
    override fun onSegmentChanged(item: BaseSegmentItem, key: ScreenElementKey?) {
        val field = getSegmentControlField(key)
        val values = selectedDemandValues[key]?.getValuesByType()?.toMutableList() ?: mutableListOf()
        val toggleReportValues = values.contains(item.id).orFalse()
        val itemId = item.id
        if (toggleReportValues) values.remove(itemId) else values.add(itemId)
        val selectedValue = SelectedValue.SegmentValue(
            values,
            field?.multiselect,
        )

        fieldsWithError.remove(key)
        key?.let {
            selectedDemandValues[it] = selectedValue
            accept(createTicketState.value!!)
        }
        viewState.clearFocus()
    }

    override fun onButtonClickListener(key: ScreenElementKey) {
        when (key) {
            DemandButton -> onAddDemandClick()
        }
    }

    /**
     * Remembers the card's state so rebuilt duplicate elements keep it.
     */
    override fun onExpandClick(clientId: Long, isExpand: Boolean) {
        expandedMap[clientId] = isExpand
        accept(createTicketState.value!!)
    }

    /**
     * Offers three messenger links and a call option for the specialist's phone.
     */
    override fun onSpecialistClick(phone: String) {
        val contacts = mutableListOf<ClientContactsItem>().apply {
            phone?.let {
                add(ClientContactsItem.Viber(generateViberLink(it), false))
                add(ClientContactsItem.Whatsapp(generateWhatsappLink(it), false))
                add(ClientContactsItem.Telegram(generateTelegramLink(it), false))
                add(ClientContactsItem.Phone(phone = it))
            }
        }
        viewState.openContacts(contacts)
    }

    override fun onRangeFocusChange(key: ScreenElementKey, isStartField: Boolean) {
        fieldsWithError.remove(key)
    }

    /**
     * Range changes are stored as they arrive; the range error is cleared separately on focus.
     */
    override fun onRangeLongChanged(key: ScreenElementKey, range: Range<Long>) {
        selectedDemandValues[key] = SelectedValue.NumberRangeValue(range)
        accept(createTicketState.value!!)
    }

    /**
     * More than one item gives the counted string, one item gives its own title, and an empty list
     * passes null to singleItemTitle.
     */
    private fun <T> List<T>.generateTitle(singleItemTitle: T?.() -> String?): String? {
        return if (size > 1) {
            resourceManager.getString(R.string.shared_selected_item, size)
        } else {
            firstOrNull().singleItemTitle()
        }
    }

    companion object
}
