/*
 * Lets the user pick which internal task to create under a parent ticket, then opens the matching
 * creation screen. On start, the presenter reads the parent ticket from cache and its existing
 * internal tasks in parallel. From these it builds a UI entry for each allowed type id, with an
 * optional warning text, and keeps only the types that fit the current tab. The list goes into a
 * relay that the view observes. A click marks one entry as selected and routes to a dialog form or
 * a full-screen web view, using the object id and lawyer-ticket parameters that the load step
 * saved.
 */
package com.quararo.ticketsries.internaltickets.create.type

import androidx.annotation.StringRes
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.InternalTaskTab
import com.veltario.models.data.internaltickets.InternalTaskTypeUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.models.mnemonic.internaltickets.InternalTicketStatus
import com.veltario.models.mnemonic.internaltickets.toUi
import com.veltario.spacewebview.ActionItem
import com.veltario.spacewebview.SpaceWebViewFullScreen
import com.veltario.spacewebview.actions.SpaceMobileAction
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.ShowingTicketTypes
import com.quararo.ticketsries.TabId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.internaltickets.create.lawyer.CreateLawyerTicketParams
import com.quararo.ticketsries.navigation.TicketScreens.CreateBannerInstallationTaskScreen
import com.quararo.ticketsries.navigation.TicketScreens.CreateBannerOrderTaskScreen
import com.quararo.ticketsries.navigation.TicketScreens.CreateLawyerTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.CreateMortgageTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.CreateStickerTaskScreen
import com.quararo.ticketsries.navigation.settings.NeedOpenCreateJuristicSupportAsWebView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

@InjectViewState
class InternalTicketTypePresenter @Inject constructor(
        @TicketId private val parentTicketId: PrimitiveWrapper<Long>,
        @ShowingTicketTypes private val showingTicketTypesIds: PrimitiveWrapper<LongArray>,
        @TabId private val currentTabId: PrimitiveWrapper<Long>,
        private val dialogRouter: DialogRouter,
        private val fragmentRouter: FragmentRouter,
        private val ticketInteractor: TicketInteractor,
        private val internalTicketsInteractor: InternalTicketsInteractor,
        private val resourceManager: ResourceManager,
        private val stubFacade: StubFacade,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<InternalTicketTypeView>(), InternalTicketTypeDelegate.Listener, PlaceholderView.Listener {

    /**
     * Holds 0 until the load succeeds, or when the ticket has no object, so sticker and banner
     * screens opened before then receive 0.
     */
    private var objectId = 0L

    /**
     * Behavior relay, so a subscriber that attaches late still gets the latest type list, and
     * onTypeClick can read and rewrite the current value.
     */
    private val typesRelay = BehaviorRelay.create<List<InternalTaskTypeUi>>()

    /**
     * Starts with default parameters and is replaced on each successful load; the juristic-support
     * form receives whichever value is current when it is clicked.
     */
    private var createLawyerTicketParams = CreateLawyerTicketParams()

    /**
     * The load starts before the view binding, which is harmless because the relay replays its
     * last value to the new subscriber.
     */
    init {
        loadInternalTicketData()
        bindSubscriptionAsync(
                typesRelay.hide(),
                viewState::showTicketTypes
        )
    }

    /**
     * Rebuilds the list so that only entries whose typeId equals the clicked one are selected. For
     * example, clicking B in [A, B, C] gives [false, true, false], and the view is re-rendered
     * through the relay.
     */
    override fun onTypeClick(selectedType: InternalTaskTypeUi) {
        typesRelay.accept(typesRelay.value.map { it.copy(isSelected = selectedType.typeId == it.typeId) })
        // Reads back the first selected entry from the updated relay; if the clicked id is not in
        // the list, nothing is selected and no screen opens.
        typesRelay.value?.firstOrNull { it.isSelected }?.let(this::startTicketCreating)
    }

    /**
     * Retries the whole load, which shows the loader again and replaces the list, object id and
     * lawyer params on success.
     */
    override fun onStubErrorActionClick() {
        loadInternalTicketData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * Both sources are zipped, so one failure in either sends the error to the stub and nothing
     * reaches the relay.
     */
    private fun loadInternalTicketData() {
        bindSubscriptionAsync(
                single = Singles.zip(
                        ticketInteractor.getTicketFromCache(parentTicketId.value),
                        internalTicketsInteractor.getInternalTasks(parentTicketId.value)
                )
                        .doOnSuccess { (ticket, isInternal) ->
                            objectId = ticket.objectId ?: 0L

                            // Despite its name, isInternal is the list of existing internal tasks.
                            // Only the first juristic-support task found supplies the status,
                            // counter ticket and agency fields.
                            val jurisdicticlSupportTicket = isInternal.find { it.type == InternalTaskType.JURISTIC_SUPPORT }
                            val allJurisdictTickets = isInternal.filter { it.type == InternalTaskType.JURISTIC_SUPPORT }
                            // all on an empty list is true, so a ticket with no juristic-support
                            // tasks counts as all canceled. With statuses [CANCELED, other], the
                            // result is false.
                            val allJurisdictTicketsCanceled = allJurisdictTickets.all { it.juristicTicketStatus==InternalTicketStatus.CANCELED }

                            createLawyerTicketParams = CreateLawyerTicketParams(
                                    allJurisdictTicketsCanceled,
                                    jurisdicticlSupportTicket?.juristicTicketStatus?.id,
                                    jurisdicticlSupportTicket?.counterTicket,
                                    jurisdicticlSupportTicket?.otherAgencyId,
                                    jurisdicticlSupportTicket?.otherAgencyName
                            )
                        }
                        .map { (ticket, types) ->
                            showingTicketTypesIds.value.map { typeId ->
                                val internalTaskType = InternalTaskType.get(typeId)
                                // The list follows the order and ids of showingTicketTypesIds, not
                                // the existing tasks. The warning depends on whether a task of the
                                // same type already exists and whether the parent ticket has an
                                // object.
                                internalTaskType.toUi(
                                        getInfoStringRes(
                                                type = internalTaskType,
                                                parentTicketType = ticket.type,
                                                hasAlreadyExistTicket = types.map { it.type }.contains(internalTaskType),
                                                hasObject = ticket.objectId != null
                                        )
                                )
                            }
                        }

                        .map { types ->
                            when (InternalTaskTab.getValueById(currentTabId.value)) {
                                // ALL keeps every built entry. The other tabs keep only entries
                                // whose typeId is in the client or object type group, preserving
                                // the list order.
                                InternalTaskTab.ALL -> types
                                InternalTaskTab.BY_CLIENTS -> {
                                    val clientTypesIds = InternalTaskType.clientTaskTypes.map { it.id }
                                    types.filter { it.typeId in clientTypesIds }
                                }
                                InternalTaskTab.BY_OBJECTS -> {
                                    val objectTypesIds = InternalTaskType.objectTaskTypes.map { it.id }
                                    types.filter { it.typeId in objectTypesIds }
                                }
                            }
                        },
                onSuccess = typesRelay::accept,
                onError = viewState::showStub,
                onSubscribe = { viewState.showLoader() }
        )
    }

    /**
     * Returns a warning string resource, or null when the type needs none. The mortgage,
     * consumer-credit and refinance types warn only when a task of that type already exists.
     */
    @StringRes
    private fun getInfoStringRes(
            type: InternalTaskType,
            parentTicketType: TicketType,
            hasAlreadyExistTicket: Boolean,
            hasObject: Boolean
    ): Int? = when (type) {
        InternalTaskType.MORTGAGE -> R.string.internal_ticket_has_other_mortgage_new.takeIf { hasAlreadyExistTicket }
        InternalTaskType.CONSUMER_CREDIT -> R.string.internal_ticket_has_other_consumer_credit_new.takeIf { hasAlreadyExistTicket }
        InternalTaskType.REFINANCE -> R.string.internal_tickets_has_other_refinancing_ticket.takeIf { hasAlreadyExistTicket }
        // With an object there is no warning. Without one, the warning appears only for SELL or
        // RENT_OUT parents; for example, a BUY parent without an object gets null.
        InternalTaskType.JURISTIC_SUPPORT -> when {
            hasObject -> null
            else -> R.string.ticket_has_no_object.takeIf { parentTicketType in listOf(TicketType.SELL, TicketType.RENT_OUT) }
        }
        // These three types warn whenever the parent ticket has no object; other types covered by
        // the sticker and banner routes, such as CREATE or BANNER_DEINSTALL, get no text here.
        InternalTaskType.CREATE_AND_STICKING,
        InternalTaskType.BANNER_INSTALL,
        InternalTaskType.BANNER_ORDER -> R.string.ticket_has_no_object.takeIf { !hasObject }
        else -> null
    }

    /**
     * Each supported type goes to one screen. Dialog-form routes stack on the dialog router, while
     * web-view routes first close the dialog and then push onto the fragment router. Types not
     * listed do nothing.
     */
    private fun startTicketCreating(type: InternalTaskTypeUi) {
        when (InternalTaskType.get(type.typeId)) {
            InternalTaskType.MORTGAGE, InternalTaskType.CONSUMER_CREDIT, InternalTaskType.REFINANCE -> {
                // The same analytic event is sent for all three credit types.
                InternalTicketAnalyticEvent.INSTICKETS_ADD_MORTGAGE.sendToAnalytic()
                dialogRouter.forward(
                        CreateMortgageTicketScreen(
                                parentTicketId = parentTicketId.value,
                                isCreateFromInternal = true,
                                // The mortgage form tells only a mortgage from a consumer credit;
                                // a refinance goes as a mortgage.
                                isMortgage = type.typeId != InternalTaskType.CONSUMER_CREDIT.id
                        )
                )
            }
            // A runtime setting chooses between the web view and the native lawyer form; both
            // branches send the contract analytic event first.
            InternalTaskType.JURISTIC_SUPPORT -> {
                InternalTicketAnalyticEvent.INSTICKETS_ADD_CONTRACT.sendToAnalytic()

                if (NeedOpenCreateJuristicSupportAsWebView.value) {
                    dialogRouter.exit()
                    fragmentRouter.forward(
                            SpaceWebViewFullScreen(
                                    path = "ticket/${parentTicketId.value}/4/85/search?drawer=4",
                                    needShowTopBar = true,
                                    title = resourceManager.getString(R.string.shared_juristic_support_ticket),
                                    actionItem = ActionItem.TextButton(
                                            actionKey = SpaceMobileAction.CREATE_JURISTIC_TICKET_CLEAR.key,
                                            textRes = R.string.shared_clear
                                    )
                            )
                    )
                } else {
                    // Passes the parameters derived from the existing juristic-support tasks
                    // during the last successful load.
                    dialogRouter.forward(CreateLawyerTicketScreen(parentTicketId.value, createLawyerTicketParams))
                }
            }
            // All three sticker-related types share one creation screen and pass the object id
            // saved during loading.
            InternalTaskType.CREATE_AND_STICKING, InternalTaskType.CREATE, InternalTaskType.STICKING -> {
                dialogRouter.forward(CreateStickerTaskScreen(parentTicketId.value, objectId))
            }
            // Install and deinstall share one screen; the screen itself must tell them apart,
            // because no type is passed.
            InternalTaskType.BANNER_INSTALL, InternalTaskType.BANNER_DEINSTALL -> {
                dialogRouter.forward(CreateBannerInstallationTaskScreen(parentTicketId.value, objectId))
            }
            // Uses the same parent ticket and object ids as the other object-based tasks.
            InternalTaskType.BANNER_ORDER -> {
                dialogRouter.forward(CreateBannerOrderTaskScreen(parentTicketId.value, objectId))
            }
            // Reuses the mortgage analytic event, but opens a web view instead of the mortgage
            // dialog.
            InternalTaskType.MORTGAGE_SUPPORT -> {
                InternalTicketAnalyticEvent.INSTICKETS_ADD_MORTGAGE.sendToAnalytic()

                // The dialog is closed before the full-screen page is pushed, the same order used
                // in the juristic web-view branch.
                dialogRouter.exit()
                fragmentRouter.forward(
                        SpaceWebViewFullScreen(
                                path = "ticket/${parentTicketId.value}/4/85/search?drawer=1",
                                needShowTopBar = true,
                                title = resourceManager.getString(R.string.shared_mortgage_support_ticket),
                                actionItem = ActionItem.TextButton(
                                        actionKey = SpaceMobileAction.CREATE_MORTGAGE_TICKET_CLEAR.key,
                                        textRes = R.string.shared_clear
                                )
                        )
                )
            }
            // Follows the same exit-then-forward order as the other web-view routes, with its own
            // title and clear action.
            InternalTaskType.INSURANCE -> {
                InternalTicketAnalyticEvent.INTSTICKET_ADD_INSURANCE.sendToAnalytic()

                // Closing the dialog here keeps the type picker from staying open once the
                // insurance web view is shown.
                dialogRouter.exit()
                fragmentRouter.forward(
                        SpaceWebViewFullScreen(
                                path = "ticket/${parentTicketId.value}/4/85/search?drawer=2",
                                needShowTopBar = true,
                                title = resourceManager.getString(R.string.shared_insurance_ticket),
                                actionItem = ActionItem.TextButton(
                                        actionKey = SpaceMobileAction.CREATE_INSURANCE_TICKET_CLEAR.key,
                                        textRes = R.string.shared_clear
                                )
                        )
                )
            }
            else -> Unit
        }
    }
}
