/*
 * Drives a dialog that sends fixation requests for one ticket to the selected builders. On
 * creation it loads the ticket's fixations and cached client phones, turns them into a
 * FixationBuilderState, and renders it through FixationBuilderScreenFactory. Check-cell toggles
 * change two key sets, and every change goes through updateState, which trims phones, recomputes
 * pointers and re-renders. onFix validates the A101 project, sends the request, reports analytics
 * per builder type, then broadcasts the fixed types and closes, or shows a retry alert. state, the
 * selection sets and fieldsWithError are shared by all these paths.
 */
package com.quararo.ticketsries.detailed.fixationbuilder

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.client.PhonesParams
import com.veltario.models.data.ticket.fixation.FixationBuilder
import com.veltario.models.data.ticket.fixation.FixationBuilderType
import com.veltario.models.data.ticket.fixation.FixationSendingStatus
import com.veltario.models.data.ticket.fixation.developerprojects.DeveloperProject
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent.TICKET_FIX_A101
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent.TICKET_FIX_A101_ERROR
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent.TICKET_FIX_A101_SUCCESS
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent.TICKET_FIX_PIK
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent.TICKET_FIX_SAMOLET
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent.TICKET_FIX_SAMOLET_ERROR
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent.TICKET_FIX_SAMOLET_SUCCESS
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent.TICKET_PIK_FIX_ERROR
import com.quararo.ticketsries.businessspace.analytics.FixationAnalyticsEvent.TICKET_PIK_FIX_SUCCESS
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderState.Builder
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderState.Phone
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.developersprojects.DevelopersProjectsParams
import io.reactivex.Single
import network.HttpError

class FixationBuilderPresenter(
    @param:TicketId private val ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val ticketInteractor: TicketInteractor,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
) : RxMvpPresenter<FixationBuilderView>(), CheckCellDelegate.Listener,
    PlaceholderView.Listener,
    CellDelegate.Listener {
    /**
     * Rebuilt on every render by showData; the load result and each user change replace it through
     * copy.
     */
    private var state = FixationBuilderState()
    /**
     * Holds a StringScreenElementKey for each checked builder type, built from
     * FixationBuilderType.key; isSelectedBuilderType and checkRequiredFields look keys up in the
     * same form.
     */
    private val selectedBuilders = mutableSetOf<ScreenElementKey>()
    /**
     * Holds a FixationPhoneKey for each checked phone; mutableSetOf keeps insertion order, which
     * updateState relies on when it trims from the end.
     */
    private val selectedPhones = mutableSetOf<ScreenElementKey>()
    /**
     * Filled only by checkRequiredFields and passed to the screen factory, so a marked key shows
     * as an error until it is cleared.
     */
    private var fieldsWithError = mutableSetOf<ScreenElementKey>()

    /**
     * Results that are not a DeveloperProject are ignored.
     */
    private val onDeveloperProjectSelected: ResultListener =
        ResultListener { result -> (result as? DeveloperProject)?.let(::onDeveloperProjectSelected) }

    init {
        // Registered before loading so the result code used in openA101ProjectsSelection belongs
        // to this listener.
        registerResult(onDeveloperProjectSelected)
        loadData()
    }

    private fun loadData() {
        val fixationsObservable = ticketInteractor.getFixationsByTicketId(ticketId.value)
        // A ticket without a client, or a client without phones, yields an empty phone list rather
        // than an error.
        val phonesObservable =
            ticketInteractor.getTicketFromCache(ticketId.value).map { it.client?.phones.orEmpty() }

        // Both sources must succeed; either failure goes to handleLoadingError and shows a
        // placeholder instead of content.
        val dataRequest = Single.zip(
            fixationsObservable,
            phonesObservable,
            { fixations, phones -> configureState(fixations, phones) }
        )

        dataRequest.bindSubscriptionAsync(
            this::showData,
            ::handleLoadingError,
            { viewState.showLoader() }
        )
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        // nothing
    }

    /**
     * The isChecked flag is ignored: each call toggles the key in the matching set, and keys of
     * other types are dropped.
     */
    override fun onCheckedByKeyListener(key: ScreenElementKey, isChecked: Boolean) {
        when (key) {
            is StringScreenElementKey -> changeSelected(selectedBuilders, key)
            is FixationPhoneKey -> changeSelected(selectedPhones, key)
        }
    }

    override fun onCellClick(item: CellElement) {
        if (item.key == A101ProjectsScreenKey) {
            openA101ProjectsSelection()
        }
    }

    /**
     * Only the A101 cell clears its project, but any right-item click re-renders.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        if (item.key == A101ProjectsScreenKey) {
            state = state.copy(a101Project = null)
        }
        updateState()
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    /**
     * Analytics for the attempt go out before the request, one event per selected builder type. A
     * request in which no builder reports isSended becomes FixErrorException, so an all-failed
     * result takes the error path and the success handler sees at least one sent builder.
     */
    fun onFix() {
        if (hasErrorFields()) return
        sendEventByBuilderType(
            TICKET_FIX_PIK,
            TICKET_FIX_SAMOLET,
            TICKET_FIX_A101
        )
        val fixRequest = ticketInteractor.requestToFixation(ticketId.value, state).flatMap {
            if (it.none(FixationSendingStatus::isSended)) Single.error(FixErrorException)
            else Single.just(it)
        }
        fixRequest.bindSubscriptionAsync(
            ::handleFixingSuccess,
            ::handleFixingError,
            {
                // Runs alongside the request; both handlers call finishLoading to end this
                // overlay.
                closeAlert()
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Re-renders only on failure so the marked fields show; the request is not sent in that case.
     */
    private fun hasErrorFields(): Boolean {
        checkRequiredFields()
        return if (fieldsWithError.isNotEmpty()) {
            updateState()
            true
        } else {
            false
        }
    }

    /**
     * Cleared first so a fixed error disappears on the next check. The only rule is that a
     * selected A101 builder needs a chosen project.
     */
    private fun checkRequiredFields() {
        fieldsWithError.clear()
        if (selectedBuilders.contains(StringScreenElementKey(FixationBuilderType.A101.key)) && state.a101Project == null) {
            fieldsWithError.add(A101ProjectsScreenKey)
        }
    }

    /**
     * Always closes the dialog. If some builders failed, only the sent types are broadcast and the
     * error snackbar names the first failed builder; if all succeeded, every type is broadcast
     * with the success snackbar.
     */
    private fun handleFixingSuccess(
        fixationSendingStatuses: List<FixationSendingStatus>,
    ) {
        loaderOverlayInteractor.finishLoading()
        sendEventBasedOnStatus(fixationSendingStatuses)
        when {
            fixationSendingStatuses.any { !it.isSended } -> {
                val failedBuilder = fixationSendingStatuses.firstOrNull { !it.isSended }
                val builderName = failedBuilder?.let {
                    resourceManager.getString(
                        R.string.client_fixation_error,
                        resourceManager.getString(it.builder.specialRes)
                    )
                }
                val sendedTypes = fixationSendingStatuses.filter { it.isSended }.map { it.builder }
                ResultBroadcasters.sendResult(FIX_BUILDERS_RESULT, sendedTypes)
                builderName?.let { message ->
                    snackBarInteractor.showSnackbarV2(
                        snackbarData = SnackbarData(message, icon = SnackbarIconStyle.Error)
                    )
                }
            }

            else -> {
                ResultBroadcasters.sendResult(
                    FIX_BUILDERS_RESULT,
                    fixationSendingStatuses.map { it.builder }
                )
                snackBarInteractor.showSnackbarV2(
                    snackbarData = SnackbarData(text = R.string.shared_fixation_request_sent)
                )
            }
        }
        dialogRouter.exit()
    }

    /**
     * Reached for transport errors and for FixErrorException. Every alert's button calls onFix
     * again, which re-validates and resends with the current selection.
     */
    private fun handleFixingError(throwable: Throwable) {
        sendEventByBuilderType(
            TICKET_PIK_FIX_ERROR,
            TICKET_FIX_SAMOLET_ERROR,
            TICKET_FIX_A101_ERROR
        )
        loaderOverlayInteractor.finishLoading()
        // Network errors are checked first, then HTTP server errors; anything else, including
        // FixErrorException, gets the simple alert.
        val alertUi = when {
            throwable.isNetworkError() -> AlertUi.NetworkError(
                onButtonClick = this::onFix,
                onCloseClick = this::closeAlert
            )

            (throwable as? HttpError)?.isServerError() == true -> AlertUi.ServiceError(
                onButtonClick = this::onFix,
                onCloseClick = this::closeAlert
            )

            else -> AlertUi.SimpleError(
                onButtonClick = this::onFix,
                onCloseClick = this::closeAlert
            )
        }

        viewState.fillAlert(alertUi)
    }

    private fun onDeveloperProjectSelected(developersProject: DeveloperProject) {
        state = state.copy(a101Project = developersProject)
        // Choosing a project satisfies the only required-field rule, so its error mark is removed
        // before re-rendering.
        fieldsWithError.remove(A101ProjectsScreenKey)
        updateState()
    }

    /**
     * Reports one success or error event per returned status, unlike sendEventByBuilderType, which
     * follows the user's selection.
     */
    private fun sendEventBasedOnStatus(fixationSendingStatuses: List<FixationSendingStatus>) {
        fixationSendingStatuses.forEach {
            val event = when (it.builder) {
                FixationBuilderType.PIK -> {
                    if (it.isSended) TICKET_PIK_FIX_SUCCESS
                    else TICKET_PIK_FIX_ERROR
                }

                FixationBuilderType.SAMOLET -> {
                    if (it.isSended) TICKET_FIX_SAMOLET_SUCCESS
                    else TICKET_FIX_SAMOLET_ERROR
                }

                FixationBuilderType.A101 -> {
                    if (it.isSended) TICKET_FIX_A101_SUCCESS
                    else TICKET_FIX_A101_ERROR
                }
            }
            AnalyticsInteractor.sendEvent(event)
        }
    }

    private fun sendEventByBuilderType(
        fpikEvent: FixationAnalyticsEvent,
        fsamoletEvent: FixationAnalyticsEvent,
        fa101Event: FixationAnalyticsEvent,
    ) {
        if (isSelectedBuilderType(FixationBuilderType.PIK)) {
            AnalyticsInteractor.sendEvent(fpikEvent)
        }
        if (isSelectedBuilderType(FixationBuilderType.SAMOLET)) {
            AnalyticsInteractor.sendEvent(fsamoletEvent)
        }
        if (isSelectedBuilderType(FixationBuilderType.A101)) {
            AnalyticsInteractor.sendEvent(fa101Event)
        }
    }

    private fun isSelectedBuilderType(type: FixationBuilderType): Boolean {
        return selectedBuilders.contains(StringScreenElementKey(type.key))
    }

    private fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * Each placeholder gets this presenter as listener, so its error action reloads through
     * onStubErrorActionClick.
     */
    private fun handleLoadingError(throwable: Throwable) {
        val placeholderUi = when {
            throwable.isNetworkError() -> PlaceholderUiData.NetworkError(this)

            (throwable as? HttpError)?.isServerError() == true ->
                PlaceholderUiData.ServiceError(this)

            else -> PlaceholderUiData.SimpleError(this)
        }
        viewState.fillPlaceholder(placeholderUi)
    }

    /**
     * Selection sets are merged over the incoming data, so a reload keeps what the user checked.
     * The Fix button needs at least one builder and one phone.
     */
    private fun showData(data: FixationBuilderState) {
        state = data.copy(selectedBuilders = selectedBuilders, selectedPhones = selectedPhones)
        val screenVisitor = FixationBuilderScreenFactory(resourceManager, fieldsWithError)
        val screenElements = screenVisitor.create(state)

        viewState.changeFixButtonEnabled(selectedBuilders.isNotEmpty() && selectedPhones.isNotEmpty())
        viewState.showContent(screenElements)
    }

    /**
     * Phone keys come from list position, so the first phone is FixationPhoneKey(0). A builder
     * counts as already fixed exactly when it has a fixation date.
     */
    private fun configureState(
        builders: List<FixationBuilder>,
        phones: List<PhonesParams>,
    ): FixationBuilderState {
        return FixationBuilderState(
            builders = builders.map {
                Builder(
                    id = it.builder.id,
                    key = StringScreenElementKey(it.builder.key),
                    name = resourceManager.getString(it.builder.res),
                    maxPhoneNumbersCount = it.maxPhoneNumbersCount,
                    isAlreadyFixed = it.fixationDate != null,
                    fixedDate = it.fixationDate
                )
            },
            phones = phones.mapIndexed { index, phone ->
                Phone(
                    id = phone.id,
                    key = FixationPhoneKey(index),
                    value = phoneNumberFormatter.toAsYouTypeFormat(phone.value)
                )
            }
        )
    }

    /**
     * remove returns false when the key was absent, so an unchecked key is added and a checked one
     * removed. Unchecking A101 also drops its chosen project so it cannot be sent.
     */
    private fun changeSelected(target: MutableSet<ScreenElementKey>, key: ScreenElementKey) {
        if (!target.remove(key)) {
            target.add(key)
        } else if (key == StringScreenElementKey(FixationBuilderType.A101.key)) {
            state = state.copy(a101Project = null)
        }
        updateState()
    }

    /**
     * Extra phones are removed newest first until the count fits. For example, with a limit of 2
     * and phones 0, 1, 2 checked in that order, phone 2 is removed. With no builder selected the
     * limit is 0 and all phones are cleared.
     */
    private fun updateState() {
        val maxPhoneSize = getMaxPhoneSize()
        while (selectedPhones.size > maxPhoneSize) selectedPhones.remove(selectedPhones.last())
        val data = state.copy(pointers = getPointers(), totalMaxPhoneSize = maxPhoneSize)
        showData(data)
    }

    /**
     * Pointers exist only when at least two builders and two phones are checked; then the list
     * holds PIK and A101 if selected. It is paired with the first checked phone, or is null if
     * none is checked. For example, PIK and SAMOLET with phones 1 and 0 give (phone 1, [PIK]).
     */
    private fun getPointers(): Pair<ScreenElementKey, List<FixationBuilderType>>? {
        return if (selectedBuilders.size <= 1 || selectedPhones.size <= 1) {
            emptyList<FixationBuilderType>()
        } else {
            mutableListOf<FixationBuilderType>().also {
                if (selectedBuilders.contains(StringScreenElementKey(FixationBuilderType.PIK.key))) {
                    it.add(FixationBuilderType.PIK)
                }
                if (selectedBuilders.contains(StringScreenElementKey(FixationBuilderType.A101.key))) {
                    it.add(FixationBuilderType.A101)
                }
            }
        }.let { pointersList -> selectedPhones.firstOrNull()?.let { it to pointersList } }
    }

    /**
     * Takes the largest limit among selected builders, so builders allowing 1 and 3 phones give 3;
     * no selection or no known limit gives 0.
     */
    private fun getMaxPhoneSize(): Int {
        return selectedBuilders.mapNotNull(state::getMaxPhoneSizeByKey).maxOrNull().orZero()
    }

    /**
     * The current project id is passed as preselected so the selector opens with it checked.
     */
    private fun openA101ProjectsSelection() {
        val args = DevelopersProjectsParams(
            titleRes = R.string.shared_projects_A101,
            developerId = FixationBuilderType.A101.id,
            selectedIds = listOfNotNull(state.a101Project?.id),
            resultCode = getResultCodeByListener(onDeveloperProjectSelected)
        )
        dialogRouter.forward(SelectorScreen(params = args))
    }

    // Raised when none of the selected builders accepted the fixation request.
    object FixErrorException : Exception()

    companion object {
        /**
         * Code under which the fixed builder types are broadcast in both success branches.
         */
        private const val FIX_BUILDERS_RESULT = 19072023
    }
}
