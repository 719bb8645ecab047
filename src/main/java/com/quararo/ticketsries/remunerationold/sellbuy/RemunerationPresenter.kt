/*
 * Drives the remuneration screen of one ticket. It loads the remuneration fields, the deal
 * documents and the ticket status together, keeps the editable fields in a BehaviorRelay, and
 * sends each relay change through toUi to the view. Edits from the picker, the switch and the
 * selector screens each save one field on the server through saveFields and then put the new value
 * into the relay, so the screen updates without a reload. Results from other screens come in
 * through ResultBroadcasters codes and ResultListener registrations, set up in init and, for the
 * date picker, on each click. Creating the deal ticket first validates the fields and the loaded
 * remuneration, and reloads everything on success.
 */
package com.quararo.ticketsries.remunerationold.sellbuy

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.ContractType
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketIsOpen
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.business.analytics.remuneration.RemunerationAnalyticEvent
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.remuneration.ActionItem
import com.quararo.ticketsries.data.remuneration.ErrorCreateDealTicket
import com.quararo.ticketsries.data.remuneration.Remuneration
import com.quararo.ticketsries.data.remuneration.RemunerationDoc
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi
import com.quararo.ticketsries.data.remuneration.remunerationfields.RemunerationFields
import com.quararo.ticketsries.documentsold.type.DocumentTypeNextParams
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.people.ContactParams
import com.fenritro.selector.SelectorScreen
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Описание экрана "Вознаграждение" текущей сделки
 */
class RemunerationPresenter(
    @TicketTypeId private val ticketTypeId: PrimitiveWrapper<String>,
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @TicketIsOpen private val ticketIsOpen: PrimitiveWrapper<Boolean>,
    private val remunerationInteractor: RemunerationInteractor,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    internal val overlayInteractor: LoaderOverlayInteractor,
    internal val snackBarInteractor: SnackBarV2Interactor,
    private val specialistInteractor: SpecialistInteractor,
    private val resourcesManager: ResourceManager,
    private val ticketInteractor: TicketInteractor,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<RemunerationView>(), PlaceholderView.Listener {

    /**
     * Set by each successful getRemuneration. The relay mapper and checkPossibilitySave both read
     * it, and reading it before the first load succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var remuneration: Remuneration
    /**
     * Both ids are read once from their wrappers at construction. ticketType is parsed with toLong
     * wherever it is compared, which throws NumberFormatException if the string is not a number.
     */
    private val ticketType: String = ticketTypeId.value
    private val ticket: Long = ticketId.value
    /**
     * Holds the current editable values. The relay replays the latest one to new subscribers and
     * exposes it as value, which the click handlers copy with a single field changed and accept
     * again.
     */
    private val fields: BehaviorRelay<RemunerationFields> = BehaviorRelay.create()
    /**
     * Replaced on each successful load with the output of getDocument. It is read when building
     * reload ids, when sending data to the view and when naming missing documents in an error.
     */
    private var remunerationDocList = listOf<RemunerationDocumentUi>()

    /**
     * Selector screens return a list of ids and only the first one is used. A result that is not a
     * list, or an empty list, is dropped without a call.
     */
    private val onTransferredFromEmployeeSelected: ResultListener = ResultListener {
        onTransferredFromEmployeeSelected((it as? List<Long>)?.firstOrNull() ?: return@ResultListener)
    }

    private val onMentorSelected: ResultListener = ResultListener {
        onMentorSelected((it as? List<Long>)?.firstOrNull() ?: return@ResultListener)
    }

    /**
     * The first load starts at construction. Listener 86414 only reloads. Listener 2492 sends
     * result 2493 with true, shows the uploaded snackbar and reloads with the 800 ms delay.
     */
    init {
        getRemuneration()
        ResultBroadcasters.setResultListener(86414) {
            getRemuneration()
        }
        ResultBroadcasters.setResultListener(2492) {
            ResultBroadcasters.sendResult(2493, true)
            snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.shared_documents_uploaded))
            getRemuneration(needDelay = true)
        }
        // Both selector listeners are registered here, before onTransferredFromEmployeeClick and
        // onMentorClick ask getResultCodeByListener for their codes.
        registerResult(onTransferredFromEmployeeSelected)
        registerResult(onMentorSelected)

        // Each relay value is mapped with the loaded remuneration and the open flag. The view then
        // gets both the field values and the current document list. getRemuneration assigns
        // remuneration and the document list before it accepts into the relay, so this mapper sees
        // the fresh data.
        fields.map { it.toUi(remuneration, resourcesManager, ticketIsOpen.value) }
            .bindSubscriptionAsync({
                viewState.setRemunerationValue(it)
                viewState.showData(remunerationDocList)
            })
    }

    /**
     * Removes the listeners by code, including 1138. That one stays registered if the date picker
     * was opened but returned no result.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(1138)
        ResultBroadcasters.removeResultListener(86414)
        ResultBroadcasters.removeResultListener(2492)
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Повторный запрос на получение данных по вознаграждению
     */
    fun onRetryClick() {
        getRemuneration()
    }

    /**
     * Переход на предыдущий экран
     */
    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Обработка нажатия кнопки помощи
     */
    fun onHelpClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_OPEN_HELP)
        // The dialog is not cancelable, so it closes only through its button.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.remuneration_help_title,
                messageRes = R.string.remuneration_help_description,
                okRes = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * Переход на окно "Совместно с АН"
     */
    fun onJointWithAnotherANClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_OPEN_AGENCY)
        dialogRouter.forward(TicketScreens.JointWithAnotherANScreen())
    }

    /**
     * Переход на окно "Данные шаблона застройщика"
     */
    fun onTradeDataClick() {
        dialogRouter.forward(TicketScreens.TradeDataScreen())
    }

    /**
     * Отображение списка выбора действий для загрузки документов
     */
    fun onActionsClick() {
        viewState.showActionsSelector()
    }

    /**
     * Переход в список документов
     */
    fun onUploadDocumentsClick(position: Int) {
        val documentsIds = mutableMapOf<Long, List<Long>>()
        // position indexes ActionItem in declaration order, so a position past the last entry
        // throws. Only RELOAD maps each shown document's id to its documentsIds, and any other
        // action sends an empty map. Example: document 3 with [10, 11] and document 4 with [] give
        // {3=[10, 11], 4=[]}.
        if (ActionItem.values()[position] == ActionItem.RELOAD) {
            remunerationDocList.forEach {
                documentsIds[it.id] = it.documentsIds
            }
        }

        // selectedIds is empty, so the selector opens with nothing preselected.
        val params = DocumentTypeNextParams(ticketId = ticket, reloadDocumentsIds = documentsIds, selectedIds = emptyList())
        dialogRouter.forward(SelectorScreen(params))
    }

    /**
     * Переход на окно "Сделка с застройщиком"
     */
    fun onDealWithDeveloperClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_OPEN_DEVELOPER)
        dialogRouter.forward(TicketScreens.DealWithDeveloperScreen())
    }

    /**
     * Переход на диалоговое окно выбора даты подписания договора
     */
    fun onDateLoanAgreementClick() {
        // The listener is registered on each click and removes itself after its first result, so
        // each picker opening saves at most once. The result is cast to Date, which throws if any
        // other type comes back.
        ResultBroadcasters.setResultListener(1138) { result ->
            val date = result as Date
            saveFields("deposit_date", date)
            fields.accept(fields.value.copy(depositDate = date))
            ResultBroadcasters.removeResultListener(1138)
        }
        // The picker opens on the stored deposit date, or on the current time when none is set.
        viewState.showDatePicker(fields.value.depositDate ?: Date())
    }

    /**
     * Изменение состояния "Сделка по выкупу"
     */
    fun onBuyoutClick(isChecked: Boolean) {
        saveFields("buyout", isChecked)
        fields.accept(fields.value.copy(buyout = isChecked))
    }

    /**
     * Переход на окно поиска сотрудника отдела
     */
    fun onTransferredFromEmployeeClick() {
        // The current employee id is passed so the selector can mark it. listOfNotNull gives an
        // empty list when no employee is set.
        val params = listOfNotNull(fields.value.idDepUser)
        dialogRouter.forward(
            SelectorScreen(
                params = ContactParams(
                    selectedIds = params,
                    resultCode = getResultCodeByListener(onTransferredFromEmployeeSelected)
                )
            )
        )
    }

    private fun onTransferredFromEmployeeSelected(id: Long) {
        // Choosing the employee already stored does nothing. Otherwise the specialist is fetched
        // so its name can be stored with it. The id that is saved and put into the relay comes
        // from the fetched specialist.
        if (fields.value.idDepUser != id) {
            specialistInteractor.getById(id).bindSubscriptionAsync { specialist ->
                resourcesManager.getString(
                    com.veltario.coreandroid.R.string.pb_id_position_specialist,
                    specialist.id,
                    specialist.fio
                )
                saveFields("dep_user_id", specialist.id)
                fields.accept(
                    fields.value.copy(
                        idDepUser = specialist.id,
                        nameDepUser = specialist.fio
                    )
                )
            }
        }
    }

    /**
     * Переход на окно выбора специалиста (в качестве наставника)
     */
    fun onMentorClick() {
        // Same flow as the employee selector, but with the mentor title and the mentor listener's
        // result code.
        val params = listOfNotNull(fields.value.idSensei)
        dialogRouter.forward(
            SelectorScreen(
                params = ContactParams(
                    titleRes = R.string.shared_mentor,
                    selectedIds = params,
                    resultCode = getResultCodeByListener(onMentorSelected)
                )
            )
        )
    }

    private fun onMentorSelected(id: Long) {
        // Same rule as for the employee: an unchanged id is ignored. Otherwise the fetched
        // specialist's id is saved under sensei_id, and its id and name go into the relay.
        if (fields.value.idSensei != id) {
            specialistInteractor.getById(id).bindSubscriptionAsync { specialistItem ->
                saveFields("sensei_id", specialistItem.id)
                fields.accept(
                    fields.value.copy(
                        idSensei = specialistItem.id,
                        nameSensei = specialistItem.fio
                    )
                )
            }
        }
    }

    /**
     * Функциия перехода на окно "Ипотека"
     */
    fun onMortgageClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_OPEN_MORTGAGE)
        dialogRouter.forward(TicketScreens.MortgageScreen())
    }

    /**
     * Функция для создания сделки для расчета вознаграждения застройщика с формированием тикета
     */
    fun onCreateDealTicketClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_TICKET_CREATE)
        // checkPossibilitySave shows the error of each failing check before it returns, and no
        // request is sent unless all checks pass.
        if (checkPossibilitySave()) {
            overlayInteractor.startLoading()
            // The overlay loader is finished in both branches. On success the whole screen
            // reloads, so the new ticket status and the button visibility come from the server.
            remunerationInteractor.createDealTicket(ticket)
                .sendMetrics(
                    RemunerationAnalyticEvent.TICKET_PAYMENT_CREATE_START,
                    RemunerationAnalyticEvent.TICKET_PAYMENT_CREATE_ERROR
                )
                .bindSubscriptionAsync({
                    AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_TICKET_CREATE_SUCCESS)
                    overlayInteractor.finishLoading()
                    getRemuneration()
                    snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.ticket_creating))
                },
                    {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_TICKET_CREATE_ERROR)
                        overlayInteractor.finishLoading()
                        // Network errors and unclassified errors both show an alert whose button
                        // clears it and reruns this method, validation included.
                        // ErrorCreateDealTicket shows a dialog instead.
                        when {
                            it.isNetworkError() -> {
                                viewState.fillAlert(
                                    AlertUi.NetworkError(
                                        onButtonClick = {
                                            viewState.fillAlert(AlertUi.Empty)
                                            onCreateDealTicketClick()
                                        },
                                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                                    )
                                )
                            }
                            it is ErrorCreateDealTicket -> {
                                dialogRouter.showDialog(
                                    DialogFragment.Arguments(
                                        message = resourcesManager.getString(it.textRes) + getNameDocs(it),
                                        okRes = R.string.shared_understandably,
                                        isCancelable = false
                                    )
                                )
                            }
                            else -> {
                                viewState.fillAlert(
                                    AlertUi.SimpleError(
                                        onButtonClick = {
                                            viewState.fillAlert(AlertUi.Empty)
                                            onCreateDealTicketClick()
                                        },
                                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                                    )

                                )
                            }
                        }

                    })
        }
    }

    /**
     * Получение данных по вознаграждению из интерактора
     * @param needDelay использовать или нет задержку для отображения загрузчика на экране
     */
    private fun getRemuneration(needDelay: Boolean = false) {
        //Если используем задержку, то ставим задержку в 800 мсек
        val delayTimeMs = if (needDelay) DELAY_FOR_LOAD_BANNER else 0L

        // The create button stays hidden while loading. It is shown again only on success, when
        // the ticket is open and the status allows it. On failure it stays hidden and the status
        // is cleared.
        viewState.showLoader()
        viewState.setShowButtonVisibility(false)

        // zip waits for all three requests. If any of them fails the whole load fails and goes to
        // the error branch, so no partial data reaches the view.
        Singles.zip(
            getRemunerationFields(),
            remunerationInteractor.getDocs(ticket),
            remunerationInteractor.getTicketStatus(ticket)
        ) { remuneration, remunerationDocument, ticketStatus ->
            val documents = getDocument(remunerationDocument)
            Triple(remuneration, documents, ticketStatus.toUi(resourcesManager))
        }
            // No timer without a delay: a 0 ms timer can fire before it is handed its task, and RxJava then cancels the
            // running task with an interrupt, which broke the requests it had started (InterruptedIOException).
            .let { if (delayTimeMs > 0) it.delaySubscription(delayTimeMs, TimeUnit.MILLISECONDS) else it }
            .bindSubscriptionAsync({ (responseRemuneration, document, statusUi) ->
                remuneration = responseRemuneration
                remunerationDocList = document
                fields.accept(remuneration.remunerationFields)
                viewState.setShowButtonVisibility(ticketIsOpen.value && statusUi.showCreateButton)
                viewState.showTicketStatus(statusUi)
            }, {
                viewState.showError(it)
                viewState.setShowButtonVisibility(false)
                viewState.showTicketStatus(null)
            })
    }

    /**
     * Обертка для получения полей вознаграждения [RemunerationFields] из интерактора
     */
    private fun getRemunerationFields(): Single<Remuneration> =
        remunerationInteractor
            .getFields(ticket)
            .flatMap { remuneration ->
                ticketInteractor.getById(ticketId.value).map { ticketItem ->
                    val isOtherAgency = ticketItem.childSellList.any { it.contractType == ContractType.OTHER_AGENCY }
                    // The joint-agency fields become required only when the ticket has a child
                    // sale with an OTHER_AGENCY contract and the ticket type is one of the sell
                    // types. Example: a sell ticket with one OTHER_AGENCY child gives true, and
                    // the same child on a non-sell type gives false.
                    val isSellingTicket = TicketName.sellTicketTypeIds.contains(ticketType.toLong())
                    val aNFieldsRequired = isOtherAgency && isSellingTicket
                    remuneration.copy(jointWithAnotherANIsRequired = aNFieldsRequired)
                }
            }

    /**
     * Отбор и сортировка документов для отображения
     * @param remunerationDocList данные по документам из интерактора
     */
    private fun getDocument(remunerationDocList: List<RemunerationDoc>) =
        remunerationDocList
            .filter { it.important == 1 || it.state != null }
            .sortedWith(compareBy<RemunerationDoc> { it.important }.thenBy { it.documentName })
            .map {
                // Documents are kept when important equals 1 or their state is set. They are then
                // sorted by important ascending, and by name where important is equal. Example: A
                // (important 1, no state), B (important 0, state set) and C (important 0, no
                // state) give B then A, and C is dropped.
                it.toUi()
            }

    /**
     * Проверка возможсности сохранения полей c данными о вознаграждении и создания тикета расчета
     * @return true - если все поля корректные, false - если хотя бы одно поле не корректное
     */
    private fun checkPossibilitySave(): Boolean {
        // Every check runs and shows its own error, so the user sees all invalid fields at once.
        // The agency check comes last and returns false directly.
        var result = true
        val sellTicketTypes = TicketName.sellTicketTypeIds
        // A deposit date is required for every ticket type except the new-house type.
        if (fields.value.depositDate == null &&
            TicketName.NEWHOUSE.longId() != ticketType.toLong()
        ) {
            viewState.showErrorDepositDate()
            result = false
        }
        // A mentor is required only when requiredSensei is set, and both a null id and zero count
        // as missing.
        if (fields.value.requiredSensei && fields.value.idSensei.isNullOrZero()) {
            viewState.showErrorMentor()
            result = false
        }
        // The mortgage pay type is required unless the ticket is a sell type, while the
        // developer's trade data is required only for the new-house type.
        if (remuneration.mortgage.payType == null && !sellTicketTypes.contains(ticketType.toLong())) {
            viewState.showErrorMortgage()
            result = false
        }
        if (remuneration.tradeData.builderId == null && TicketName.NEWHOUSE.longId() == ticketType.toLong()) {
            viewState.showErrorTradeData()
            result = false
        }
        if (remuneration.jointWithAnotherANIsRequired) {
            if (remuneration.agency.fullName.isNullOrBlank()) {
                viewState.showErrorAnotherAN()
                return false
            }
        }
        return result
    }

    /**
     * Функция для получения строки с наименованием недостающих документов(в следствии которых не создался тикет)
     * @return строка с наименованием недостающих документов
     */
    private fun getNameDocs(error: ErrorCreateDealTicket): String =
        remunerationDocList.filter { error.listDocs?.contains(it.id) == true }
            .joinToString(transform = { it.name })

    /**
     * Сохранение поля
     * @param field имя поля
     * @param value значение поля
     */
    internal fun saveFields(field: String, value: Any?) {
        // The overlay loader is finished in both branches. Callers put the new value into the
        // relay right after calling this, so the view shows it while the save runs and keeps it if
        // the save fails. The alert's button resends the same field and value.
        overlayInteractor.startLoading()
        remunerationInteractor.saveFieldRemuneration(ticket, field, value)
            .bindSubscriptionAsync({
                // Only the four listed field names send a success event, and any other name just
                // shows the saved snackbar.
                when (field) {
                    "buyout" -> {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RANSOM_ADD_SUCCESS)
                    }
                    "dep_user_id" -> {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_EMPLOYEE_ADD_SUCCESS)
                    }
                    "deposit_date" -> {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_DATE_ADD_SUCCESS)
                    }
                    "sensei_id" -> {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_MENTOR_ADD_SUCCESS)
                    }
                }
                overlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.shared_data_saved))

            }, {
                // Error events use the same name mapping. Network errors get the network alert and
                // all other errors the simple one, and both alerts offer the same retry.
                when (field) {
                    "buyout" -> {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RANSOM_ADD_ERROR)
                    }
                    "dep_user_id" -> {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_EMPLOYEE_ADD_ERROR)
                    }
                    "deposit_date" -> {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_DATE_ADD_ERROR)
                    }
                    "sensei_id" -> {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_MENTOR_ADD_ERROR)
                    }
                }
                overlayInteractor.finishLoading()
                if (it.isNetworkError()) {
                    viewState.fillAlert(AlertUi.NetworkError(
                        onButtonClick = {
                            viewState.fillAlert(AlertUi.Empty)
                            saveFields(field, value)
                        },
                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                    ))
                } else {
                    viewState.fillAlert(AlertUi.SimpleError(
                        onButtonClick = {
                            viewState.fillAlert(AlertUi.Empty)
                            saveFields(field, value)
                        },
                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                    ))
                }
            })
    }

    companion object {
        /**
         * Used only when getRemuneration gets needDelay = true. Otherwise the load subscribes at
         * once.
         */
        private const val DELAY_FOR_LOAD_BANNER = 800L
    }
}
