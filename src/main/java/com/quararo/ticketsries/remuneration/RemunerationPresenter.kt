/*
 * Drives the reward form of a ticket. On construction it registers result listeners for the date
 * picker and the selector screens, then loads the cached form together with the server's
 * pre-check. Every answer or edit goes through update or updateSilently, which replace the
 * immutable state with a modified copy. showState turns that state into list elements through the
 * factory for the ticket type and pushes the button flags to the view. The listeners registered on
 * result codes are removed in onDestroy.
 */
package com.quararo.ticketsries.remuneration

import com.arellomobile.mvp.InjectViewState
import com.core.models.data.control.RewardSegments
import com.core.models.data.specialist.ShortContact
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.PlacementGarage
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.selector.SelectorScreen
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.selector.simpleselector.SimpleSelectorScreen
import com.fenritro.spacescreens.addressbyoffice.AddressByOfficeParams
import com.fenritro.spacescreens.agency.AgencyParams
import com.fenritro.spacescreens.bank.BankParams
import com.fenritro.spacescreens.people.ContactParams
import com.fenritro.spacescreens.people.ReturnType
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PairTextFieldsDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.agencies.Agency
import com.veltario.models.data.bank.Bank
import com.veltario.models.data.phonebook.user.User
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.remuneration.RemunerationState
import com.veltario.models.mnemonic.ticket.PeriodType
import com.veltario.models.mnemonic.ticket.PurposeOfThePurchaseType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.core.stuffs.contorls.BaseSegmentItem
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.businessspace.remuneration.RemunerationInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys
import com.quararo.ticketsries.remuneration.adapter.formatted
import com.quararo.ticketsries.remuneration.factory.BuyOrSellRewardFactory
import com.quararo.ticketsries.remuneration.factory.LeaseRewardFactory
import com.quararo.ticketsries.remuneration.factory.RentRewardFactory
import com.veltario.models.data.addresses.AddressFilter
import io.reactivex.rxkotlin.Singles
import java.util.Date

/**
 * The reward (remuneration) form of a ticket: the state is kept per ticket in the local cache
 * (RemunerationInteractor), every edit rebuilds the list from the layout factory of the ticket's
 * type, and the create action sends the deal and reward task once the state has no field errors.
 */
@InjectViewState
class RemunerationPresenter(
    @TicketTypeId private val ticketTypeIdWrapper: PrimitiveWrapper<Long>,
    @TicketId private val ticketIdWrapper: PrimitiveWrapper<Long>,
    private val remunerationInteractor: RemunerationInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<RemunerationView>(),
    TextFieldDelegate.Listener,
    PairTextFieldsDelegate.Listener,
    SwitcherCellDelegate.Listener,
    SegmentedControlSwitcherDelegate.Listener,
    CellDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * Both ids are read once from the injected wrappers. ticketId keys the cache, the pre-check,
     * the create call and the parent of the ticket picker.
     */
    private val ticketId = ticketIdWrapper.value
    private val ticketType = TicketType[ticketTypeIdWrapper.value]

    /**
     * This is a placeholder until loadState succeeds. Edits made before then apply to it and are
     * overwritten by the cached state.
     */
    private var state = RemunerationState(ticketType = ticketType)

    /**
     * Filled by the create action; from then on each edit re-validates, so the marks follow the
     * fields as they are fixed.
     */
    private var fieldsWithErrors: List<ScreenElementKey> = emptyList()
    /**
     * Set by onCreateActionClick and reset by onClearClick. While it is true, showState recomputes
     * fieldsWithErrors on every rebuild.
     */
    private var isValidationShown = false

    /**
     * The date field the open date picker was opened for.
     */
    private var dateKey: ScreenElementKey? = null

    init {
        // A date that arrives while dateKey is still null is ignored, and so is a result that is
        // not a Date.
        ResultBroadcasters.setResultListener(DATE_RESULT_CODE) { date ->
            (date as? Date)?.let { selected -> dateKey?.let { setDate(it, selected) } }
        }
        // The agency selector returns a list. Only its first Agency is used, and a list with no
        // Agency changes nothing.
        ResultBroadcasters.setResultListener(AGENCY_RESULT_CODE) { result ->
            (result as? List<*>)?.filterIsInstance<Agency>()?.firstOrNull()?.let { update(RemunerationKeys.Agency) { copy(agency = it) } }
        }
        ResultBroadcasters.setResultListener(BANK_RESULT_CODE) { result ->
            (result as? Bank)?.let { update(RemunerationKeys.Bank) { copy(bank = it) } }
        }
        // Only the user's id and full name are kept in the state.
        ResultBroadcasters.setResultListener(TRANSMITTED_FROM_RESULT_CODE) { result ->
            (result as? User)?.let { update(RemunerationKeys.TransmittedFrom) { copy(transmittedFrom = ShortContact(it.id, it.fullName)) } }
        }
        ResultBroadcasters.setResultListener(TRANSMITTED_WHO_RESULT_CODE) { result ->
            (result as? User)?.let { update(RemunerationKeys.TransmittedWho) { copy(transmittedWho = ShortContact(it.id, it.fullName)) } }
        }
        ResultBroadcasters.setResultListener(ADDRESS_RESULT_CODE) { result ->
            (result as? String)?.let { update(RemunerationKeys.Address) { copy(address = it) } }
        }
        // Runs after all listeners are registered, so loading starts as soon as the presenter is
        // built.
        loadState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // PICK_TICKET_RESULT_CODE is included because its listener stays registered while the
        // ticket picker is open and has not answered.
        listOf(
            DATE_RESULT_CODE, AGENCY_RESULT_CODE, BANK_RESULT_CODE, TRANSMITTED_FROM_RESULT_CODE,
            TRANSMITTED_WHO_RESULT_CODE, ADDRESS_RESULT_CODE, PICK_TICKET_RESULT_CODE
        ).forEach(ResultBroadcasters::removeResultListener)
    }

    // region load and show

    /**
     * The cached state (or a new one for the ticket type) with the server's check before a reward:
     * a failed check shows its text in the error banner.
     */
    private fun loadState() {
        // zip waits for both calls and fails if either one does. A failed pre-check therefore ends
        // in showError even when the cached state loaded, and the stub's retry calls loadState
        // again.
        bindSubscriptionAsync(
            single = Singles.zip(
                remunerationInteractor.getStateById(ticketId, ticketType),
                remunerationInteractor.checkBeforeCreateReward(ticketId)
            ),
            onSuccess = { (cached, check) ->
                state = cached.copy(
                    ticketType = ticketType,
                    errorTextBanner = if (check.hasError()) check.getTitle(resourceManager) else null
                )
                showState(withBind = false)
            },
            onError = viewState::showError,
            onSubscribe = { viewState.showLoader() }
        )
    }

    private fun showState(withBind: Boolean) {
        // Before the first create attempt no field is marked. After it, the marks are recomputed
        // from the current state on every rebuild.
        if (isValidationShown) fieldsWithErrors = state.getFieldsWithError(isNewBuilding = false)
        // RENT and RENT_OUT have their own layouts; every other ticket type uses the buy-or-sell
        // layout.
        val elements = when (ticketType) {
            TicketType.RENT -> RentRewardFactory(resourceManager, state, fieldsWithErrors)
            TicketType.RENT_OUT -> LeaseRewardFactory(resourceManager, state, fieldsWithErrors)
            else -> BuyOrSellRewardFactory(resourceManager, state, fieldsWithErrors)
        }.create().formatted()
        if (withBind) viewState.setDataWithBind(elements) else viewState.setData(elements)
        viewState.changeButtonVisibility(true)
        // Creation is impossible while the server's check reports an error.
        viewState.changeButtonEnabled(state.errorTextBanner.isNullOrBlank())
        // The clear button shows only when the state differs from a fresh state for this ticket
        // type. The banner is copied into that fresh state, so a pre-check error alone does not
        // count as an edit, and an untouched or just cleared form hides the button.
        viewState.changeClearButtonVisibility(state != RemunerationState(ticketType = ticketType, errorTextBanner = state.errorTextBanner))
    }

    /**
     * Text edits change only the state: the field already shows what was typed, so the list is not
     * rebuilt unless the field's error mark has to change.
     */
    private fun updateSilently(key: ScreenElementKey, change: RemunerationState.() -> RemunerationState) {
        // The state changes first, so the check below compares the field's error before the edit
        // (fieldsWithErrors) with its error after it (recomputed).
        state = state.change()
        // Example: LastName is marked and the user types a letter, so LastName drops out of the
        // new error list. Its membership differs, so the list is rebuilt, which also refreshes
        // fieldsWithErrors. Further letters leave the membership unchanged and skip the rebuild.
        if (isValidationShown && (key in fieldsWithErrors) != (key in state.getFieldsWithError(isNewBuilding = false))) {
            showState(withBind = true)
        }
    }

    private fun update(key: ScreenElementKey?, change: RemunerationState.() -> RemunerationState) {
        // Unlike updateSilently, this always rebuilds, because selectors, switches and dates
        // change what the cells show.
        state = state.change()
        showState(withBind = true)
        // Focus is cleared after every non-text change, so no text field keeps it.
        viewState.clearFocus()
    }

    // endregion

    // region fragment actions

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun saveStateToCache() {
        // Stores the state under ticketId, the id that loadState reads with.
        remunerationInteractor.putState(state, ticketId)
    }

    fun onClearClick() {
        // Drops the cached form as well as the in-memory one, so loadState also finds no filled
        // form afterwards.
        remunerationInteractor.clearStateById(ticketId)
        // The banner is kept because it comes from the server's pre-check, not from the user's
        // input.
        state = RemunerationState(ticketType = ticketType, errorTextBanner = state.errorTextBanner)
        isValidationShown = false
        fieldsWithErrors = emptyList()
        showState(withBind = true)
    }

    /**
     * With field errors, marks them and scrolls to the first; else sends the deal and reward task,
     * drops the cached form and closes the screen.
     */
    fun onCreateActionClick() {
        // From here on, showState marks errors whether or not this attempt goes through.
        isValidationShown = true
        fieldsWithErrors = state.getFieldsWithError(isNewBuilding = false)
        if (fieldsWithErrors.isNotEmpty()) {
            showState(withBind = true)
            // Scrolls to the first key in the order that getFieldsWithError returns.
            viewState.scrollToPosition(fieldsWithErrors.first())
            return
        }
        // onSubscribe disables the button while the request runs, and onError enables it again. On
        // success the cached form is dropped, the reward-created result is broadcast, a snackbar
        // is shown and the screen closes.
        bindSubscriptionAsync(
            completable = remunerationInteractor.createDealAndRewardTask(ticketId, state, false),
            onComplete = {
                remunerationInteractor.clearStateById(ticketId)
                ResultBroadcasters.sendResult(REWARD_CREATED_RESULT_CODE, true)
                snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.ticket_creating))
                fragmentRouter.exit()
            },
            onError = { error ->
                viewState.changeButtonEnabled(true)
                viewState.fillAlert(
                    if (error.isNetworkError()) {
                        // Both alerts retry the same way: the alert is cleared and
                        // onCreateActionClick runs again, which validates the state anew before
                        // sending.
                        AlertUi.NetworkError(
                            onButtonClick = {
                                viewState.fillAlert(AlertUi.Empty)
                                onCreateActionClick()
                            },
                            onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                        )
                    } else {
                        // Any failure that is not a network error ends here, with the same retry
                        // and close actions.
                        AlertUi.ServiceError(
                            onButtonClick = {
                                viewState.fillAlert(AlertUi.Empty)
                                onCreateActionClick()
                            },
                            onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                        )
                    }
                )
            },
            onSubscribe = { viewState.changeButtonEnabled(false) }
        )
    }

    /**
     * The answer of a sheet opened by showSingleSelectorByType.
     */
    fun onSelectedValueByType(value: SpaceMnemonic, key: ScreenElementKey) {
        // The sheet answers with a SpaceMnemonic. A value of the wrong type for its key, or a key
        // not listed here, is ignored.
        when (key) {
            // Picking the type that is already set again changes nothing, so its object fields are
            // kept.
            RemunerationKeys.Type -> (value as? ObjectType)?.let {
                // Another object type has other object fields: they start empty.
                if (it != state.objectType) update(key) { clearTypeObjectsFields().copy(objectType = it) }
            }
            RemunerationKeys.PlacementGarage -> (value as? PlacementGarage)?.let { update(key) { copy(placementGarage = it) } }
            RemunerationKeys.RentingPeriod -> (value as? PeriodType)?.let { update(key) { copy(period = it) } }
            RemunerationKeys.Purpose -> (value as? PurposeOfThePurchaseType)?.let { update(key) { copy(purpose = it) } }
        }
    }

    // endregion

    // region list listeners

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        // Text fields report every change. Most only update the state silently, and keys not
        // listed here are ignored.
        when (key) {
            RemunerationKeys.FirstName -> updateSilently(key) { copy(firstName = text) }
            RemunerationKeys.MiddleName -> updateSilently(key) { copy(middleName = text) }
            RemunerationKeys.LastName -> updateSilently(key) { copy(lastName = text) }
            // A numeric field stores null when its text has no digits, for example after it is
            // emptied.
            RemunerationKeys.RoomsCount -> updateSilently(key) { copy(roomsCount = text.toLongValue()) }
            RemunerationKeys.Floor -> updateSilently(key) { copy(floor = text.toLongValue()) }
            // Both keys write the same flatNumber, which the address pair below also writes for
            // flats.
            RemunerationKeys.FlatNumber, RemunerationKeys.Flat -> updateSilently(key) { copy(flatNumber = text) }
            RemunerationKeys.FlatNumberSite -> updateSilently(key) { copy(flatNumberSite = text.toLongValue()) }
            RemunerationKeys.EntranceNumber -> updateSilently(key) { copy(entranceNumber = text.toLongValue()) }
            RemunerationKeys.TotalArea -> updateSilently(key) { copy(totalArea = text.toFloatValue()) }
            RemunerationKeys.LandArea -> updateSilently(key) { copy(landArea = text.toFloatValue()) }
            RemunerationKeys.Square -> updateSilently(key) { copy(square = text.toFloatValue()) }
            RemunerationKeys.HouseSquare -> updateSilently(key) { copy(houseSquare = text.toFloatValue()) }
            RemunerationKeys.LandSquare -> updateSilently(key) { copy(landSquare = text.toFloatValue()) }
            RemunerationKeys.Storeys -> updateSilently(key) { copy(storeys = text.toLongValue()) }
            RemunerationKeys.CountFloors -> updateSilently(key) { copy(countFloors = text.toLongValue()) }
            RemunerationKeys.House -> updateSilently(key) { copy(house = text) }
            RemunerationKeys.Land -> updateSilently(key) { copy(land = text) }
            RemunerationKeys.MainContractNumber -> updateSilently(key) { copy(mainContractNumber = text) }
            RemunerationKeys.AmountCredit -> updateSilently(key) { copy(amountCredit = text.toLongValue()) }
            RemunerationKeys.AmountOwn -> updateSilently(key) { copy(amountOwn = text.toLongValue()) }
            RemunerationKeys.PercentageEmployer -> updateSilently(key) { copy(percentageEmployer = text.toFloatValue()) }
            RemunerationKeys.PercentageLandlord -> updateSilently(key) { copy(percentageLandlord = text.toFloatValue()) }
            RemunerationKeys.CostByContract -> updateSilently(key) { copy(costByContract = text.toLongValue()) }
            RemunerationKeys.ActualCost -> updateSilently(key) { copy(actualCost = text.toLongValue()) }
            RemunerationKeys.TransferPercentage -> updateSilently(key) { copy(transferPercentage = text.toFloatValue()) }
            RemunerationKeys.TransferAmount -> updateSilently(key) { copy(transferAmount = text.toLongValue()) }
            RemunerationKeys.Comment -> updateSilently(key) { copy(comment = text) }
            // The commission's hint shows its share of the rent, so the list is rebuilt for rent
            // and commission.
            RemunerationKeys.Rent -> {
                // Unlike update, focus is not cleared here, so the field being typed into keeps
                // it.
                state = state.copy(rent = text.toLongValue())
                showState(withBind = false)
            }
            RemunerationKeys.Commission -> {
                state = state.copy(commission = text.toLongValue())
                showState(withBind = false)
            }
        }
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        // Tapping a date field opens the picker; taps on other fields are ignored.
        if (key in dateKeys) showDatePicker(key)
    }

    /**
     * A date field's icon clears a set date and opens the picker for an empty one.
     */
    override fun onRightItemClickListener(key: ScreenElementKey) {
        if (key !in dateKeys) return
        // Example: tapping the icon of a set deposit date clears it to null. The next tap on the
        // icon opens the picker at the current date.
        if (state.getDate(key) != null) setDate(key, null) else showDatePicker(key)
    }

    override fun afterPairTextChangeListener(key: ScreenElementKey, items: Pair<String?, String?>) {
        if (key != RemunerationKeys.AdditionalFieldsAddress) return
        // The meaning of the second value depends on the object class: plot for cottages, room for
        // offices, box for garages and flat otherwise.
        val (house, second) = items
        updateSilently(key) {
            // With no object type chosen yet, objectType is null and the else branch stores the
            // second value as the flat number.
            when (objectType?.objectClass) {
                ObjectClass.COTTAGES -> copy(houseNumber = house, plotNumber = second)
                ObjectClass.OFFICES -> copy(houseNumber = house, numberRoom = second)
                ObjectClass.GARAGES -> copy(houseNumber = house, boxNumber = second)
                else -> copy(houseNumber = house, flatNumber = second)
            }
        }
    }

    /**
     * The Boolean parameter shadows the state property, so inside each lambda state is the switch
     * value, not the form.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        when (key) {
            RemunerationKeys.Proportion -> update(key) { copy(isProportion = state) }
            RemunerationKeys.Studio -> update(key) { copy(isStudio = state) }
            RemunerationKeys.Compensation -> update(key) { copy(isCompensation = state) }
            RemunerationKeys.Mortgage -> update(key) { copy(isMortgage = state) }
            RemunerationKeys.MortgageWithUs -> update(key) {
                // Turning mortgage-with-us off also drops the linked mortgage ticket; turning it
                // on keeps any ticket already set.
                copy(isMortgageWithUs = state, mortgageTicket = mortgageTicket.takeIf { state })
            }
        }
    }

    override fun onSegmentChanged(item: BaseSegmentItem, key: ScreenElementKey?) {
        // Ignores other keys, other segment kinds and a tap on the reward type already selected,
        // so none of them triggers a rebuild.
        if (key == RemunerationKeys.TypeReward && item is RewardSegments && item != state.typeAgency) {
            update(key) { copy(typeAgency = item) }
        }
    }

    override fun onCellClick(item: CellElement) {
        when (val key = item.key) {
            // With no type chosen, the sheet preselects objectTypes.first(), which comes from
            // FLATS, the class listed first.
            RemunerationKeys.Type -> viewState.showSingleSelectorByType(
                RemunerationSheetTypes.Type, RemunerationKeys.Type, objectTypes, state.objectType ?: objectTypes.first()
            )
            RemunerationKeys.PlacementGarage -> PlacementGarage.values().toList().let { options ->
                viewState.showSingleSelectorByType(
                    RemunerationSheetTypes.PlacementGarage, RemunerationKeys.PlacementGarage, options, state.placementGarage ?: options.first()
                )
            }
            RemunerationKeys.RentingPeriod -> PeriodType.values().toList().let { options ->
                viewState.showSingleSelectorByType(RemunerationSheetTypes.Period, RemunerationKeys.RentingPeriod, options, state.period ?: options.first())
            }
            RemunerationKeys.Purpose -> PurposeOfThePurchaseType.getRemunerationTypes().let { options ->
                viewState.showSingleSelectorByType(RemunerationSheetTypes.Purpose, RemunerationKeys.Purpose, options, state.purpose ?: options.first())
            }
            // The agency list is limited to the city of the cached profile, and the current
            // agency, if any, is passed as selected.
            RemunerationKeys.Agency -> dialogRouter.forward(
                SelectorScreen(
                    AgencyParams(
                        cityId = profileInteractor.getFromCache().cityId,
                        returnType = ConfigurationParams.ReturnType.VALUE,
                        titleRes = R.string.shared_agency,
                        selectedIds = listOfNotNull(state.agency?.id),
                        resultCode = AGENCY_RESULT_CODE
                    )
                )
            )
            RemunerationKeys.Bank -> dialogRouter.forward(
                SelectorScreen(BankParams(selectedIds = listOfNotNull(state.bank?.id), resultCode = BANK_RESULT_CODE))
            )
            // Both contact fields use one selector and differ only in the result code, which
            // routes the answer to the right field.
            RemunerationKeys.TransmittedFrom -> openContactSelector(state.transmittedFrom, TRANSMITTED_FROM_RESULT_CODE)
            RemunerationKeys.TransmittedWho -> openContactSelector(state.transmittedWho, TRANSMITTED_WHO_RESULT_CODE)
            RemunerationKeys.Address -> dialogRouter.forward(
                SimpleSelectorScreen(
                    AddressByOfficeParams(
                        officeId = profileInteractor.getFromCache().workAddressId,
                        fromBound = AddressFilter.Boundary.CITY,
                        toBound = AddressFilter.Boundary.STREET,
                        titleRes = R.string.shared_city_locality_street,
                        selectedValue = SimpleSelectorItem(state.address.orEmpty()),
                        resultCode = ADDRESS_RESULT_CODE
                    )
                )
            )
            // The picked ticket comes back through the callback given to openTicketPicker, not
            // through a listener set in init.
            RemunerationKeys.Ticket -> openTicketPicker(state.relatedTicket, isMortgage = false) {
                update(RemunerationKeys.Ticket) { copy(relatedTicket = it) }
            }
            RemunerationKeys.MortgageTicket -> openTicketPicker(state.mortgageTicket, isMortgage = true) {
                update(RemunerationKeys.MortgageTicket) { copy(mortgageTicket = it) }
            }
        }
        // Runs after every cell click, including clicks on keys not handled above.
        viewState.clearFocus()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // The stub's error action repeats the whole load, pre-check included.
        loadState()
    }

    // endregion

    // region helpers

    private fun openContactSelector(selected: ShortContact?, resultCode: Int) {
        // Only the current contact's id is passed as selected, and the list is empty when no
        // contact is set.
        dialogRouter.forward(
            SelectorScreen(
                ContactParams(
                    returnType = ReturnType.USER,
                    choiceMode = ChoiceMode.SINGLE_WITH_EXIT,
                    selectedIds = listOfNotNull(selected?.id),
                    resultCode = resultCode
                )
            )
        )
    }

    /**
     * The reward ticket picker answers on its fixed code with the chosen ShortTicket.
     */
    private fun openTicketPicker(selected: ShortTicket?, isMortgage: Boolean, onPicked: (ShortTicket) -> Unit) {
        // The listener is set again on each opening with this call's onPicked. It removes itself
        // after the first answer, even one that is not a ShortTicket, and onDestroy removes it if
        // no answer came.
        ResultBroadcasters.setResultListener(PICK_TICKET_RESULT_CODE) { result ->
            (result as? ShortTicket)?.let(onPicked)
            ResultBroadcasters.removeResultListener(PICK_TICKET_RESULT_CODE)
        }
        dialogRouter.forward(
            TicketScreens.PickTicketScreen(
                selectedTicketId = selected?.id ?: 0L,
                parentTicketId = ticketId,
                isReward = true,
                isMortgage = isMortgage
            )
        )
    }

    private fun showDatePicker(key: ScreenElementKey) {
        // Remembers the field so the DATE_RESULT_CODE listener knows where to put the answer.
        // Opening the picker for another field overwrites it.
        dateKey = key
        viewState.clearFocus()
        // The picker opens at the field's date or, when the field is empty, at the current date.
        viewState.showDatePicker(state.getDate(key) ?: Date())
    }

    private fun setDate(key: ScreenElementKey, date: Date?) {
        // A key without a date field leaves the state unchanged, yet update still rebuilds the
        // list.
        update(key) {
            when (key) {
                RemunerationKeys.DepositDate -> copy(deposit = date)
                RemunerationKeys.LoanAgreementDate -> copy(loanAgreement = date)
                RemunerationKeys.EndRegistrationActualDate -> copy(endRegistrationActual = date)
                RemunerationKeys.BusyBeforeDate -> copy(busyBefore = date)
                RemunerationKeys.RegistrationChamberDate -> copy(registrationChamber = date)
                RemunerationKeys.TransactionRegistrationChamberDate -> copy(transactionRegistrationChamber = date)
                RemunerationKeys.MainContractDate -> copy(mainContract = date)
                RemunerationKeys.RegistrationEndDate -> copy(registrationEnd = date)
                RemunerationKeys.SettlementDeveloperDate -> copy(settlementDeveloper = date)
                else -> this
            }
        }
    }

    /**
     * This is the read side of setDate, and both when blocks cover the same keys as dateKeys.
     */
    private fun RemunerationState.getDate(key: ScreenElementKey): Date? = when (key) {
        RemunerationKeys.DepositDate -> deposit
        RemunerationKeys.LoanAgreementDate -> loanAgreement
        RemunerationKeys.EndRegistrationActualDate -> endRegistrationActual
        RemunerationKeys.BusyBeforeDate -> busyBefore
        RemunerationKeys.RegistrationChamberDate -> registrationChamber
        RemunerationKeys.TransactionRegistrationChamberDate -> transactionRegistrationChamber
        RemunerationKeys.MainContractDate -> mainContract
        RemunerationKeys.RegistrationEndDate -> registrationEnd
        RemunerationKeys.SettlementDeveloperDate -> settlementDeveloper
        else -> null
    }

    /**
     * Price fields come formatted ("1 500 000"): only the digits count.
     */
    private fun String.toLongValue(): Long? = filter(Char::isDigit).toLongOrNull()

    /**
     * Accepts a comma as the decimal point: "45,5" becomes "45.5" and then 45.5f. Other characters
     * are dropped, and text with two points, such as "1.2.3", gives null.
     */
    private fun String.toFloatValue(): Float? = replace(',', '.').filter { it.isDigit() || it == '.' }.toFloatOrNull()

    /**
     * This is a getter, so the list is rebuilt on each access. Its order sets the order of the
     * sheet and its default choice.
     */
    private val objectTypes: List<ObjectType>
        get() = listOf(ObjectClass.FLATS, ObjectClass.COTTAGES, ObjectClass.OFFICES, ObjectClass.GARAGES)
            .flatMap { ObjectType.getByObjectClass(it) }

    // endregion

    companion object {
        /**
         * The keys whose tap and right icon open the date picker.
         */
        private val dateKeys = listOf(
            RemunerationKeys.DepositDate, RemunerationKeys.LoanAgreementDate, RemunerationKeys.EndRegistrationActualDate,
            RemunerationKeys.BusyBeforeDate, RemunerationKeys.RegistrationChamberDate,
            RemunerationKeys.TransactionRegistrationChamberDate, RemunerationKeys.MainContractDate,
            RemunerationKeys.RegistrationEndDate, RemunerationKeys.SettlementDeveloperDate
        )

        // The date picker (coreandroid DatePickerDialog) and the reward ticket picker answer on
        // these fixed codes; 2493 makes the ticket card reload.
        private const val DATE_RESULT_CODE = 1138
        private const val PICK_TICKET_RESULT_CODE = 8604
        private const val REWARD_CREATED_RESULT_CODE = 2493
        /**
         * Codes handed to the selector screens. Each answer comes back on the code its screen was
         * opened with, so every field's code must differ from the others in this object.
         */
        private const val AGENCY_RESULT_CODE = 4107
        private const val BANK_RESULT_CODE = 4108
        private const val TRANSMITTED_FROM_RESULT_CODE = 4109
        private const val TRANSMITTED_WHO_RESULT_CODE = 4110
        private const val ADDRESS_RESULT_CODE = 4111
    }
}
