/*
 * Runs the old ticket editor's form. A single CreateTicketState holds everything entered, and each
 * handler builds a changed copy and hands it to render, which stores it and rebuilds the list
 * through a ScreenFactory chosen by mode, tab and ticket type. In create mode (ticket id 0) the
 * form starts from the cached unfinished form or the defaults, merged with the passed contacts,
 * and the required fields for its type are loaded; otherwise the ticket is loaded and mapped into
 * the same state. Selector screens report back through the ResultListeners registered in init, and
 * the public on...Selected methods store picked mnemonics. onSaveClick validates into
 * fieldsWithError, which render passes to the factory and the handlers shrink as fields are fixed.
 * Only a form without errors is created or edited through TicketInteractor, after which the change
 * is broadcast and the editor closes.
 */
package com.quararo.ticketsries.editold

import com.core.models.data.country.DEFAULT_COUNTRY_SPACE
import com.core.models.data.filter.District
import com.core.models.data.filter.Tract
import com.core.models.data.ticket.ries.requiredfields.mnemonics.RequiredFieldsValues
import com.core.models.mnemonics.Mnemonic
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.convertBySDFOrNull
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TintButtonCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellTinySubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.ticket.client.PhonesParams
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.interregionalcity.InterregionalCityInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.UserContacts
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.edit.CreateTicketState
import com.quararo.ticketsries.data.ticket.edit.EditTicket
import com.quararo.ticketsries.data.ticket.edit.EditTicketPhone
import com.quararo.ticketsries.data.ticket.edit.TicketPhone
import com.quararo.ticketsries.edit.phones.EditPhoneTicketParams
import com.quararo.ticketsries.editold.EditTicketFragment.UserContactsArguments
import com.quararo.ticketsries.editold.adapter.EditAdditionalInfoKeys
import com.quararo.ticketsries.editold.adapter.EditTicketFactoryParams
import com.quararo.ticketsries.editold.adapter.EditTicketKeys
import com.quararo.ticketsries.editold.factory.BaseCreateTicketFactory
import com.quararo.ticketsries.editold.factory.BaseEditTicketFactory
import com.quararo.ticketsries.editold.factory.BuyCottagesTicketFactory
import com.quararo.ticketsries.editold.factory.BuyFlatTicketFactory
import com.quararo.ticketsries.editold.factory.EditAdditionalInfoFactory
import com.quararo.ticketsries.editold.mnemonics.OrganizationalForm
import com.quararo.ticketsries.editold.mnemonics.PaymentSource
import com.quararo.ticketsries.editold.mnemonics.PositionInCompany
import com.quararo.ticketsries.editold.mnemonics.PurchaseDate
import com.quararo.ticketsries.editold.mnemonics.PurposePurchase
import com.quararo.ticketsries.editold.mnemonics.ReadinessDeal
import com.quararo.ticketsries.navigation.TicketScreens.DetailedTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.EditPhoneTicketScreen
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile
import com.fenritro.screens.address.district.DistrictsParams
import com.fenritro.screens.address.interregionalcity.InterregionalCityParams
import com.fenritro.screens.address.trakt.TractsParams
import com.fenritro.screens.metro.MetroStationsParams
import com.fenritro.selector.SelectorScreen
import java.util.Date

/**
 * The ticket editor of the old screens (editold): creates a ticket (id 0) from the client's
 * contacts and the fields its type requires in the user's city, or edits an existing ticket's
 * client data, with a second tab for the client's passport / organization data.
 */
class EditTicketPresenter(
    @TicketId
    id: PrimitiveWrapper<Long>,
    @TicketTypeId
    ticketTypeId: PrimitiveWrapper<Long>,
    @UserContacts
    private val userContacts: UserContactsArguments,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val ticketInteractor: TicketInteractor,
    private val profileRepository: ProfileRepository<CommonProfile>,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val interregionalCityInteractor: InterregionalCityInteractor,
    private val metroStationInteractor: MetroStationInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val resourceManager: ResourceManager,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
) : RxMvpPresenter<EditTicketView>(), TextFieldDelegate.Listener, RangeFieldDelegate.Listener,
    SwitcherCellDelegate.Listener, CellTinySubheadDelegate.Listener, TintButtonCellDelegate.Listener,
    CellDelegate.Listener {

    private val ticketId: Long = id.value
    /**
     * This one flag picks the factories, the phone validation, the back behaviour, caching and
     * whether the save creates or edits.
     */
    private val isCreateTicketAction = ticketId == 0L
    /**
     * The type the screen was opened for; null (id 0 or unknown) keeps the state's own type.
     */
    private val openedTicketType: TicketName? = TicketName.find(ticketTypeId.value)
    /**
     * Only a starting value: init replaces it with the cached form in create mode, and
     * loadTicket's render replaces it in edit mode.
     */
    private var ticketState: CreateTicketState = CreateTicketState.DEFAULT_STATE.let { state ->
        openedTicketType?.let { state.copy(ticketType = it) } ?: state
    }
    /**
     * Set only by loadRequiredFields, which runs only in create mode, so editing validates and
     * builds with an empty list; onClearClick keeps the list because the type is unchanged.
     */
    private var requiredFields: List<RequiredFieldsValues> = emptyList()
    /**
     * onSaveClick replaces the whole list, and each handler removes the key its field fixes.
     * Removal goes by key equality, so Phone(0) matches only the phone at index 0.
     */
    private var fieldsWithError: MutableList<ScreenElementKey> = mutableListOf()
    /**
     * createScreenFactory ignores this in create mode, so the tab matters only when an existing
     * ticket is edited.
     */
    private var isTotalInfoTab = true
    /** Set once the new ticket is created: its form is not cached again when the screen pauses. */
    private var isTicketCreated = false

    /**
     * Only the first picked id is used and is fetched as a city before it is stored; a non-list
     * result or an empty list leaves the state unchanged.
     */
    private val onEstateCitySelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { cityId ->
            interregionalCityInteractor.getById(cityId).bindSubscriptionAsync({ city ->
                fieldsWithError.remove(EditTicketKeys.EstateCity)
                // ticketState is read when the city arrives, so edits made while it loaded are
                // kept.
                render(ticketState.copy(estateCity = city), withBind = true)
            })
        }
    }

    /**
     * The picked ids replace the districts wholesale; an empty pick clears them.
     */
    private val onDistrictsSelected = ResultListener { result ->
        (result as? List<Long>)?.let { ids ->
            fieldsWithError.remove(EditTicketKeys.District)
            render(ticketState.copy(districts = ids.map { District(it) }), withBind = true)
        }
    }

    /**
     * The districts already chosen are not touched here, although the district selector is opened
     * with these directions.
     */
    private val onDirectionsSelected = ResultListener { result ->
        (result as? List<Long>)?.let { ids ->
            fieldsWithError.remove(EditTicketKeys.Direction)
            render(ticketState.copy(directions = ids.map { Tract(it) }), withBind = true)
        }
    }

    /**
     * Unlike the estate city, stations are resolved from the ids at once through getByIds.
     */
    private val onMetroSelected = ResultListener { result ->
        (result as? List<Long>)?.let { ids ->
            fieldsWithError.remove(EditTicketKeys.Metro)
            render(ticketState.copy(metroStations = metroStationInteractor.getByIds(ids)), withBind = true)
        }
    }

    /**
     * Each result appends one phone with no id and isSavingPhone set; null phoneNumbers counts as
     * an empty list.
     */
    private val onPhoneAdded = ResultListener { result ->
        (result as? PhonesParams)?.let { phone ->
            render(
                ticketState.copy(
                    phoneNumbers = ticketState.phoneNumbers.orEmpty() +
                        TicketPhone(phone = EditTicketPhone(null, phone.value), isSavingPhone = true)
                ),
                withBind = true
            )
        }
    }

    init {
        // The view learns the mode before anything is rendered; the selector listeners are
        // registered once here, before any click handler can open a selector.
        viewState.configureMainComponents(isCreateTicketAction)
        registerResult(onEstateCitySelected)
        registerResult(onDistrictsSelected)
        registerResult(onDirectionsSelected)
        registerResult(onMetroSelected)
        registerResult(onPhoneAdded)

        // The save button shows only while the keyboard is closed.
        KeyboardInfoHolder.observe().distinctUntilChanged().bindSubscription({ info ->
            viewState.changeButtonVisibility(!info.isOpen)
        })

        if (isCreateTicketAction) {
            // A ticket left unfinished is taken up again.
            val cachedState = ticketInteractor.getState()
            // A cached form wins over the defaults, but the type the screen was opened with still
            // replaces the cached type; the passed contacts are applied last, so they overwrite
            // the cached names and, when present, the phones.
            ticketState = (cachedState?.let { state -> openedTicketType?.let { state.copy(ticketType = it) } ?: state } ?: ticketState)
                .withUserContacts(userContacts)
            // The fields depend on the final ticket type, so they are fetched only after the cache
            // merge.
            loadRequiredFields()
        } else {
            loadTicket()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a date-picker listener still pending if the screen closes before a date is
        // picked; the listener otherwise removes itself.
        ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
    }

    private fun loadRequiredFields() {
        // Fields are fetched for the state's type in the user's city, and the loader is shown when
        // the request starts.
        ticketInteractor.getRequiredFieldsByTicketType(ticketState.ticketType.longId(), applicationCityInteractor.getCityId())
            .bindSubscriptionAsync({ fields ->
                requiredFields = fields
                render(ticketState, withBind = true)
            }, {
                // Without the list the form still offers the client's contacts.
                requiredFields = emptyList()
                render(ticketState, withBind = true)
            }, {
                viewState.showLoader()
            })
    }

    private fun loadTicket() {
        // The realtor id comes from the cached profile; on failure the alert's retry runs
        // loadTicket again.
        ticketInteractor.loadById(ticketId)
            .map { it.toEditTicket(profileRepository.getFromCache().id).toTicketState() }
            .bindSubscriptionAsync({ state ->
                closeAlert()
                // The tabs are shown only for a loaded client with a client type.
                if (state.clientType != null) {
                    viewState.showTabs(R.string.shared_data_clients)
                    viewState.makeTabSelected(isTotalInfoTab)
                }
                render(state, withBind = true)
            }, { error ->
                viewState.fillAlert(errorAlert(error) { loadTicket() })
            }, {
                viewState.showLoader()
            })
    }

    /**
     * Chat contacts replace the email and phones only when present, while UserContacts overwrite
     * all three name fields even with null. A phone given replaces the whole list with one phone
     * that has no id.
     */
    private fun CreateTicketState.withUserContacts(contacts: UserContactsArguments): CreateTicketState = when (contacts) {
        is UserContactsArguments.UserContactsFromChat -> {
            // ФИО: surname, name, patronymic; a single word is taken as the name.
            val parts = contacts.fio.trim().split(Regex("\\s+"))
            // Worked: "A B C" gives last name A, first name B and patronymic C; "A B" gives
            // patronymic null through ifEmpty; "A B C D" gives patronymic "C D"; a blank fio
            // splits to one empty word, so the first name is "" and the last name null.
            copy(
                firstName = if (parts.size == 1) parts[0] else parts.getOrNull(1),
                lastName = if (parts.size == 1) null else parts[0],
                patronymic = parts.drop(2).joinToString(" ").ifEmpty { null },
                email = contacts.email ?: email,
                phoneNumbers = contacts.phone?.let { listOf(TicketPhone(EditTicketPhone(null, it))) } ?: phoneNumbers,
            )
        }
        is UserContactsArguments.UserContacts -> copy(
            firstName = contacts.firstName,
            lastName = contacts.lastName,
            patronymic = contacts.patronymic,
            phoneNumbers = contacts.phone?.let { listOf(TicketPhone(EditTicketPhone(null, it))) } ?: phoneNumbers,
        )
        // No contacts keeps the state as it is, including any cached names and phones.
        UserContactsArguments.ContactsNotSent -> this
    }

    /**
     * Branch order matters: in edit mode the tab picks the factory, and only in create mode does
     * the ticket type choose, with any type other than BUY_FLAT or BUY_COTTAGE going to
     * BaseCreateTicketFactory.
     */
    private fun createScreenFactory(params: EditTicketFactoryParams): ScreenFactory = when {
        !isCreateTicketAction && !isTotalInfoTab -> EditAdditionalInfoFactory(params)
        !isCreateTicketAction -> BaseEditTicketFactory(params)
        params.ticketState.ticketType == TicketName.BUY_FLAT -> BuyFlatTicketFactory(params)
        params.ticketState.ticketType == TicketName.BUY_COTTAGE -> BuyCottagesTicketFactory(params)
        else -> BaseCreateTicketFactory(params)
    }

    /**
     * Typed text is stored without a rebind, so the field being typed in keeps its cursor; every
     * other change rebuilds the list.
     */
    private fun render(state: CreateTicketState, withBind: Boolean) {
        // ticketState is stored before building, so the state and the list shown stay in step;
        // every change in this presenter comes through here.
        ticketState = state
        // A fresh factory is made on each render from the current errors and required fields.
        val elements = createScreenFactory(
            EditTicketFactoryParams(state, fieldsWithError, requiredFields, resourceManager)
        ).create()
        if (withBind) viewState.setDataWithBind(elements) else viewState.setDataWithoutBind(elements)
    }

    /**
     * Returns true in both cases. Create mode exits at once, while edit mode exits only from the
     * dialog's positive button.
     */
    fun onBack(): Boolean {
        if (isCreateTicketAction) {
            fragmentRouter.exit()
        } else {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    title = resourceManager.getString(R.string.edit_ticket_changes_not_saved),
                    message = resourceManager.getString(R.string.edit_ticket_exit_are_you_shure),
                    buttonPositiveRes = R.string.shared_exit,
                    buttonNegativeRes = R.string.shared_cancel,
                    positiveCallback = { fragmentRouter.exit() }
                )
            )
        }
        return true
    }

    /**
     * Only a ticket being created is kept: the next creation starts from it.
     */
    fun saveStateToCache() {
        // Once creation succeeded, isTicketCreated stops the finished form from being written back
        // over the cleared cache.
        if (isCreateTicketAction && !isTicketCreated) ticketInteractor.putState(ticketState)
    }

    fun onClearClick() {
        // Clearing also drops the cached form; only the ticket type survives, so requiredFields
        // stay valid.
        fieldsWithError.clear()
        ticketInteractor.clearState()
        render(CreateTicketState.DEFAULT_STATE.copy(ticketType = ticketState.ticketType), withBind = true)
    }

    fun onTabChanged(isTotalInfoTab: Boolean) {
        this.isTotalInfoTab = isTotalInfoTab
        viewState.makeTabSelected(isTotalInfoTab)
        viewState.clearFocus()
        // The state carries the fields of both tabs, so switching only swaps the factory and loses
        // nothing typed.
        render(ticketState, withBind = true)
    }

    fun onSaveClick() {
        viewState.clearFocus()
        // Phone errors go into a copy, phones, which is rendered only when validation fails; the
        // save itself sends ticketState's phones.
        val phones = ticketState.phoneNumbers.orEmpty().mapIndexed { index, phone ->
            // The main phone of a new ticket is required and must be a possible number.
            if (isCreateTicketAction && index == 0) {
                val number = phone.phone.phoneNumber
                // The two errors never coincide: a blank number sets phoneHasEmptyError, and only
                // a non-blank number that fails isValidPhoneNumber gets phoneError.
                phone.copy(
                    phoneHasEmptyError = number.isBlank(),
                    phoneError = R.string.edit_incorrect_phone_number.takeIf {
                        number.isNotBlank() && !phoneNumberFormatter.isValidPhoneNumber(number)
                    }
                )
            } else {
                phone
            }
        }
        // The list of the state's other errors, to which the phone error is prepended below.
        val errors = ticketState.getFieldsWithError(isCreateTicketAction, requiredFields)
        phones.firstOrNull()?.takeIf { it.phoneHasEmptyError || it.phoneError != null }?.let {
            // Put at position 0, so a phone error is the first one scrolled to.
            errors.add(0, EditTicketKeys.Phone(0))
        }
        // Earlier errors are discarded; a key fixed since the last save and not reported now
        // disappears.
        fieldsWithError = errors
        if (errors.isNotEmpty()) {
            // Only here do the phone errors reach the state, so they show in the rebuilt list.
            render(ticketState.copy(phoneNumbers = phones), withBind = true)
            if (!isCreateTicketAction) {
                // An additional-info error is shown on its own tab.
                val isAdditionalError = errors.first() is EditAdditionalInfoKeys
                // Worked: with an additional-info error first and the total tab shown, true ==
                // true switches to the additional tab; with a base error first on the additional
                // tab, false == false switches to the total tab; in the other two cases the tab is
                // already right.
                if (isAdditionalError == isTotalInfoTab) onTabChanged(!isAdditionalError)
            }
            // Called after any tab switch so that the list scrolled is the one holding the error.
            viewState.scrollToError(errors.first())
            return
        }
        // Only the EditTicketPhone part of each phone is sent, from ticketState, which carries no
        // validation flags.
        val editTicket = ticketState.toEditTicket(
            realtorId = profileRepository.getFromCache().id,
            cityId = applicationCityInteractor.getCityId(),
            phoneNumbers = ticketState.phoneNumbers?.map { it.phone },
            requiredFields = requiredFields,
            isCreateTicket = isCreateTicketAction,
        )
        if (isCreateTicketAction) createTicket(editTicket) else editTicket(editTicket)
    }

    private fun createTicket(editTicket: EditTicket) {
        // The comment is passed alongside the EditTicket; retry resends the EditTicket captured at
        // save time, not later edits.
        ticketInteractor.createWithComment(editTicket, ticketState.comment)
            .bindSubscriptionAsync({ id ->
                loaderOverlayInteractor.finishLoading()
                // Set before the cache is cleared and the screen left, so a later saveStateToCache
                // call stores nothing.
                isTicketCreated = true
                ticketInteractor.clearState()
                // 0 is sent under TICKETS_CHANGED_RESULT_CODE so the ticket lists reload; then the
                // editor is left and the new ticket's details are opened with the returned id.
                ResultBroadcasters.sendResult(TICKETS_CHANGED_RESULT_CODE, 0)
                fragmentRouter.exit()
                fragmentRouter.forward(DetailedTicketScreen(id, true))
            }, { error ->
                loaderOverlayInteractor.finishLoading()
                viewState.fillAlert(errorAlert(error) { createTicket(editTicket) })
            }, {
                loaderOverlayInteractor.startLoading()
            })
    }

    private fun editTicket(editTicket: EditTicket) {
        // On success the alert is closed, the change is broadcast and the editor is left with a
        // success snackbar; on failure the form stays as it was and an alert offers to retry the
        // same EditTicket.
        ticketInteractor.edit(editTicket, ticketId)
            .bindSubscriptionAsync({
                loaderOverlayInteractor.finishLoading()
                closeAlert()
                ResultBroadcasters.sendResult(TICKETS_CHANGED_RESULT_CODE, 0)
                fragmentRouter.exit()
                snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.edit_success))
            }, { error ->
                loaderOverlayInteractor.finishLoading()
                viewState.fillAlert(errorAlert(error) { editTicket(editTicket) })
            }, {
                loaderOverlayInteractor.startLoading()
            })
    }

    /**
     * Both kinds get the same retry and a close action that empties the alert; only isNetworkError
     * picks the kind.
     */
    private fun errorAlert(error: Throwable, retry: () -> Unit): AlertUi =
        if (error.isNetworkError()) {
            AlertUi.NetworkError({ retry() }, { closeAlert() })
        } else {
            AlertUi.SimpleError({ retry() }, { closeAlert() })
        }

    private fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    fun onPaymentSourcesSelected(items: List<Mnemonic>) {
        fieldsWithError.remove(EditTicketKeys.PaymentSource)
        // Only the PaymentSource items of the picked mnemonics are kept; an empty pick stores an
        // empty list.
        render(ticketState.copy(paymentSource = items.filterIsInstance<PaymentSource>()), withBind = true)
    }

    fun onPurchaseDateSelected(item: PurchaseDate) {
        fieldsWithError.remove(EditTicketKeys.PurchaseDate)
        render(ticketState.copy(purchaseDate = item), withBind = true)
    }

    fun onPurposePurchaseSelected(item: PurposePurchase) {
        fieldsWithError.remove(EditTicketKeys.PurposePurchase)
        render(ticketState.copy(purposePurchase = item), withBind = true)
    }

    fun onReadinessDealSelected(item: ReadinessDeal) {
        fieldsWithError.remove(EditTicketKeys.ReadinessDeal)
        render(ticketState.copy(readinessDeal = item), withBind = true)
    }

    fun onPositionInCompanySelected(item: PositionInCompany) {
        // Position and organizational form have no error keys to clear here, unlike the four
        // mnemonics above.
        render(ticketState.copy(positionInCompany = item), withBind = true)
    }

    fun onOrganizationalFormSelected(item: OrganizationalForm) {
        render(ticketState.copy(organizationalForm = item), withBind = true)
    }

    /**
     * Typed text is stored without clearing its error, because focusing the field already did.
     * Keys not listed leave the state unchanged but still re-render without a bind.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        val state = ticketState
        val newState = when (key) {
            is EditTicketKeys.Phone -> state.copy(
                phoneNumbers = state.phoneNumbers?.mapIndexed { index, phone ->
                    if (index == key.index) {
                        // The rebuilt phone keeps its id, delete flag and isSavingPhone, while its
                        // error flags take the TicketPhone defaults.
                        TicketPhone(EditTicketPhone(phone.phone.id, text, phone.phone.delete), isSavingPhone = phone.isSavingPhone)
                    } else {
                        phone
                    }
                }
            )
            EditTicketKeys.Email -> state.copy(email = text)
            EditTicketKeys.FirstName -> state.copy(firstName = text)
            EditTicketKeys.Patronymic -> state.copy(patronymic = text)
            EditTicketKeys.Surname -> state.copy(lastName = text)
            EditTicketKeys.TicketName -> state.copy(ticketName = text)
            EditTicketKeys.Comment -> state.copy(comment = text)
            EditTicketKeys.RoomSize -> state.copy(roomSize = text)
            EditTicketKeys.FloorCount -> state.copy(floorCount = text)
            EditTicketKeys.AreaTotal -> state.copy(totalArea = text)
            EditAdditionalInfoKeys.PassportSeries -> state.copy(passportSeries = text)
            EditAdditionalInfoKeys.PassportNumber -> state.copy(passportNumber = text)
            EditAdditionalInfoKeys.PassportIssuedBy -> state.copy(passportIssuedBy = text)
            EditAdditionalInfoKeys.PassportDepartmentCode -> state.copy(passportDepartmentCode = text)
            EditAdditionalInfoKeys.PlaceOfBirthday -> state.copy(placeOfBirthday = text)
            EditAdditionalInfoKeys.OrganizationName -> state.copy(organizationName = text)
            EditAdditionalInfoKeys.FullNameInGenitiveCase -> state.copy(fullNameInGenitiveCase = text)
            EditAdditionalInfoKeys.LegalAddress -> state.copy(legalAddress = text)
            EditAdditionalInfoKeys.OGRN -> state.copy(ogrn = text)
            EditAdditionalInfoKeys.INN -> state.copy(inn = text)
            EditAdditionalInfoKeys.KPP -> state.copy(kpp = text)
            EditAdditionalInfoKeys.BankName -> state.copy(bankName = text)
            EditAdditionalInfoKeys.CheckingAccount -> state.copy(checkingAccount = text)
            EditAdditionalInfoKeys.CorrespondentAccount -> state.copy(correspondentAccount = text)
            EditAdditionalInfoKeys.BIC -> state.copy(bankBIC = text)
            EditAdditionalInfoKeys.CertificateSeries -> state.copy(certificateSeries = text)
            EditAdditionalInfoKeys.CertificateNumber -> state.copy(certificateNumber = text)
            EditAdditionalInfoKeys.OGRNIP -> state.copy(ogrnip = text)
            else -> state
        }
        render(newState, withBind = false)
    }

    /**
     * Focusing a field clears its error.
     */
    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        // The phone's error flags are changed in place on the stored TicketPhone, not by copy, and
        // the list is re-rendered only if Phone(index) was in fieldsWithError.
        if (key is EditTicketKeys.Phone) {
            ticketState.phoneNumbers?.getOrNull(key.index)?.let {
                it.phoneHasEmptyError = false
                it.phoneError = null
            }
        }
        // remove returns false when the key had no error, which skips the render.
        if (fieldsWithError.remove(key)) render(ticketState, withBind = false)
    }

    /**
     * The date fields can't be typed in: a tap opens the date picker.
     */
    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        // Only these three keys open the picker. Each tap replaces the one listener under
        // DATE_PICKER_RESULT_CODE, and that listener removes itself after the first result, Date
        // or not.
        if (key == EditAdditionalInfoKeys.PassportIssueDate || key == EditAdditionalInfoKeys.DateOfBirthday ||
            key == EditAdditionalInfoKeys.CertificateIssueDate
        ) {
            ResultBroadcasters.setResultListener(DATE_PICKER_RESULT_CODE) { result ->
                (result as? Date)?.let { onDateSelected(key, it.convertBySDF(DATE_PATTERN)) }
                ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
            }
            // The field's text is parsed with the same pattern to preselect the date; text that
            // does not parse gives null.
            viewState.showDatePicker(text.convertBySDFOrNull(DATE_PATTERN))
        }
    }

    private fun onDateSelected(key: ScreenElementKey, date: String) {
        // Only the three picker keys reach here, so any key other than the first two is the
        // certificate date.
        val state = when (key) {
            EditAdditionalInfoKeys.PassportIssueDate -> ticketState.copy(passportIssueDate = date)
            EditAdditionalInfoKeys.DateOfBirthday -> ticketState.copy(dateOfBirthday = date)
            else -> ticketState.copy(certificateIssueDate = date)
        }
        render(state, withBind = true)
    }

    override fun onRangeFocusChange(key: ScreenElementKey, isStartField: Boolean) {
        // Only the bound being edited loses its error: focusing the start of Price removes
        // PriceFrom and keeps PriceTo, and other keys are removed as they are.
        val errorKey = when (key) {
            EditTicketKeys.Price -> if (isStartField) EditTicketKeys.PriceFrom else EditTicketKeys.PriceTo
            EditTicketKeys.AreaHouse -> if (isStartField) EditTicketKeys.AreaHouseFrom else EditTicketKeys.AreaHouseTo
            EditTicketKeys.AreaLand -> if (isStartField) EditTicketKeys.AreaLandFrom else EditTicketKeys.AreaLandTo
            else -> key
        }
        if (fieldsWithError.remove(errorKey)) render(ticketState, withBind = false)
    }

    override fun onRangeLongChanged(key: ScreenElementKey, range: Range<Long>) {
        // Keys other than the three ranges are ignored; a range is stored without a rebind and
        // without clearing errors.
        when (key) {
            EditTicketKeys.Price -> render(ticketState.copy(price = range), withBind = false)
            EditTicketKeys.AreaHouse -> render(ticketState.copy(areaHouse = range), withBind = false)
            EditTicketKeys.AreaLand -> render(ticketState.copy(areaLand = range), withBind = false)
        }
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        if (key == EditTicketKeys.Interregional) {
            fieldsWithError.remove(EditTicketKeys.EstateCity)
            // Turning interregional off clears the estate city, since takeIf gives null, while
            // turning it on keeps it; the estate city error is dropped either way.
            render(
                ticketState.copy(isInterregional = state, estateCity = ticketState.estateCity.takeIf { state }),
                withBind = true
            )
        }
    }

    override fun onCellTinySubheadClick(key: ScreenElementKey) {
        val state = ticketState
        when (key) {
            // The current estate city, if any, is preselected, and the pick returns through
            // onEstateCitySelected.
            EditTicketKeys.EstateCity -> dialogRouter.forward(
                SelectorScreen(
                    InterregionalCityParams(
                        selectedIds = listOfNotNull(state.estateCity?.id),
                        resultCode = getResultCodeByListener(onEstateCitySelected)
                    )
                )
            )
            // The districts selector is given the ids of the chosen directions as tracts, so
            // choosing directions first feeds what it is opened with.
            EditTicketKeys.District -> dialogRouter.forward(
                SelectorScreen(
                    DistrictsParams(
                        cityId = applicationCityInteractor.getCityId(),
                        tracts = state.directions.map { it.id },
                        selectedIds = state.districts.map { it.id },
                        resultCode = getResultCodeByListener(onDistrictsSelected)
                    )
                )
            )
            EditTicketKeys.Direction -> dialogRouter.forward(
                SelectorScreen(
                    TractsParams(
                        cityId = applicationCityInteractor.getCityId(),
                        selectedIds = state.directions.map { it.id },
                        resultCode = getResultCodeByListener(onDirectionsSelected)
                    )
                )
            )
            // Of these dialogs only the multi-check gets the key; the picks come back through the
            // public on...Selected methods.
            EditTicketKeys.PaymentSource -> viewState.showMultiCheck(
                R.string.shared_source_of_funds_for_the_purchase,
                PaymentSource.values().toList(),
                state.paymentSource,
                key
            )
            EditTicketKeys.PurchaseDate -> viewState.showSingleCheck(
                R.string.shared_planned_purchase_date,
                PurchaseDate.values().toList(),
                state.purchaseDate
            )
            EditTicketKeys.PurposePurchase -> viewState.showSingleCheck(
                R.string.shared_purpose_of_the_purchase,
                PurposePurchase.values().toList(),
                state.purposePurchase
            )
            EditTicketKeys.ReadinessDeal -> viewState.showSingleCheck(
                R.string.shared_readiness_deal,
                ReadinessDeal.values().toList(),
                state.readinessDeal
            )
        }
    }

    override fun onCellClick(item: CellElement) {
        val state = ticketState
        when (item.key) {
            // Null stations count as none selected.
            EditTicketKeys.Metro -> dialogRouter.forward(
                SelectorScreen(
                    MetroStationsParams(
                        cityId = applicationCityInteractor.getCityId(),
                        selectedIds = state.metroStations.orEmpty().map { it.id },
                        resultCode = getResultCodeByListener(onMetroSelected)
                    )
                )
            )
            EditAdditionalInfoKeys.Position -> viewState.showSingleCheck(
                R.string.shared_position_in_company,
                PositionInCompany.values().toList(),
                state.positionInCompany
            )
            EditAdditionalInfoKeys.OrganizationalFormOfCompany -> viewState.showSingleCheck(
                R.string.shared_organizational_form,
                OrganizationalForm.values().toList(),
                state.organizationalForm
            )
        }
    }

    /**
     * The additional phone is entered in the ticket phone dialog and sent with the ticket.
     */
    override fun onTintButtonClick(key: ScreenElementKey) {
        if (key != EditTicketKeys.AdditionalPhone) return
        // Phones marked for deletion are left out. Worked: two phones with one deleted give one
        // number, so the dialog gets isNotSinglePhone true and a phoneList without commas.
        val numbers = ticketState.phoneNumbers.orEmpty().filterNot { it.phone.delete }.map { it.phone.phoneNumber }
        dialogRouter.forward(
            EditPhoneTicketScreen(
                EditPhoneTicketParams(
                    phoneId = 0L,
                    phoneValue = "",
                    resultCode = getResultCodeByListener(onPhoneAdded),
                    isCreate = true,
                    isCanEdit = true,
                    isPrimary = false,
                    isNotSinglePhone = numbers.isNotEmpty(),
                    phoneList = numbers.joinToString(","),
                    country = DEFAULT_COUNTRY_SPACE
                )
            )
        )
    }

    /**
     * All three date fields share DATE_PICKER_RESULT_CODE, which is why only one picker listener
     * can be pending at a time.
     */
    private companion object {
        /** The code DatePickerDialog reports a picked date under. */
        const val DATE_PICKER_RESULT_CODE = 1138
        /** The code the ticket lists reload on (as the new editor sends it). */
        const val TICKETS_CHANGED_RESULT_CODE = 776
        /** The server's date format for the client's dates. */
        const val DATE_PATTERN = "yyyy-MM-dd"
    }
}
