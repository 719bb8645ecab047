/*
 * Renders the detail screen of one ticket as the passive view of an MVP pair. The presenter
 * receives the ticket id and creation flag through the injection scope, calls the overridden view
 * methods to fill sections, and receives every tap through its own methods. showLoader,
 * showContent and showError switch a ViewSwitcher among content, loader and placeholder, and they
 * also set or clear the top bar's favorite and menu icons. showContent fans out into private
 * TicketUi and ClientInfo extension helpers for the client, summary, object, interregional,
 * counter and activity cells. Action sections, fixation builders, transfer info, banners and
 * stages arrive in separate presenter calls. The binding and the helpers built from it come from
 * requireView, so they are usable only once the view exists.
 */
package com.quararo.ticketsries.detailed

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.doOnNextLayout
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.talmetec.AnalyticsInteractor
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.TransmissionType
import com.core.stuffs.android.fragment.tryOpenTelegramByLink
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToOpenEmail
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.selector.items.toSheetItem
import com.veltario.coreandroid.sheets.ticket.rewardtask.BottomSheetRewardTaskDialogFragment
import com.veltario.coreandroid.sheets.ticket.rewardtask.SheetRewardTaskParams
import com.veltario.coreandroid.sheets.ticket.rewardtask.SheetRewardTaskParamsItem
import com.veltario.featureflags.FeatureFlags
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.ticket.client.ClientInfo
import com.veltario.models.data.ticket.fixation.FixationBuilderStatus
import com.veltario.models.data.ticket.fixation.FixationBuilderType
import com.veltario.models.data.ticket.fixation.FixationBuilderUi
import com.veltario.models.data.ticket.ticketstage.TicketStageItem
import com.veltario.models.data.ticket.transfer.transferInfo.TicketTransferInfoUi
import com.veltario.models.mnemonic.ticket.toListStatus
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.BannerButtonsStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toTinySubhead
import com.veltario.uikit.decorators.NotificationImageDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.image.circle.CircleBoxCorner
import com.veltario.uikit.extensions.setMonkeyOnClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.stages.StageItem
import com.veltario.uikit.stages.TicketStageType
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.IsCreated
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.data.ticket.TicketNotFoundException
import com.quararo.ticketsries.databinding.FragmentDetailedTicketBinding
import com.quararo.ticketsries.dataspace.ticket.TicketUi
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom
import java.util.Date
import javax.inject.Inject
import toothpick.config.Module

class DetailedTicketFragment : BaseMvpFragment(), DetailedTicketView {

    /**
     * Set by field injection from the injector scope below, so it must not be touched before
     * injection has run.
     */
    @Inject
    lateinit var presenter: DetailedTicketPresenter

    /**
     * Read from the arguments on first access, which is normally during injector setup. If there
     * are no arguments the value falls back to 0, and Bundle.getLong also returns 0 when the key
     * is missing.
     */
    private val ticketId: Long by lazy { arguments?.getLong(ARG_TICKET_ID) ?: 0L }

    /**
     * Falls back to false when there are no arguments or the key is absent, in the same way as
     * ticketId.
     */
    private val isCreated: Boolean by lazy { arguments?.getBoolean(ARG_IS_CREATED) ?: false }

    /**
     * Built from requireView, so the first access must happen after onCreateView has returned the
     * inflated layout. Accessing it earlier throws.
     */
    private val detailedTicket: FragmentDetailedTicketBinding by bind.stuff { FragmentDetailedTicketBinding.bind(requireView()) }

    /**
     * Holds the three mutually exclusive states. display(x) shows x and leaves the other two
     * hidden.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(detailedTicket.content, detailedTicket.loader, detailedTicket.placeholder) }

    /**
     * Tooltip that showCreateOnlineContractTip anchors under an action cell.
     */
    private val createOnlineContractTip: Balloon by bind.stuff { OnlineContractTooltipFactory().create(requireContext(), this) }

    /**
     * Binds ticketId and isCreated as two PrimitiveWrapper instances that differ only by the
     * TicketId and IsCreated qualifier names. Swapping the names would silently swap the values
     * the presenter receives.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(IsCreated::class.java).toInstance(PrimitiveWrapper(isCreated))
        })
    }

    /**
     * Resolves the presenter from the same scope that holds the two qualified bindings above.
     */
    fun providePresenter(): DetailedTicketPresenter = getScope().getInstance(DetailedTicketPresenter::class.java)

    /**
     * Inflates without attaching to the container. The binding is created later from this view via
     * requireView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detailed_ticket, container, false)
    }

    /**
     * Wires only static listeners here. Content is filled later by presenter calls. The logs cell
     * is hidden whenever the LOGS feature flag is disabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopbar()
        with(detailedTicket) {
            comments.setOnClickListener { presenter.onCommentsClick() }
            documents.setOnClickListener { presenter.onDocumentsClick() }
            demands.setOnClickListener { presenter.onDemandsClick() }
            internalTickets.setOnClickListener { presenter.onInternalTicketsClick() }
            logs.setGone(!FeatureFlags.LOGS.isEnable)
            logs.setOnClickListener { presenter.onLogsClick() }
        }
    }

    /**
     * The favorite and menu icons appear only for tickets that are not finished. For example,
     * status SUCCESS_SOLD gives isVisible false, and the top bar items are cleared.
     */
    override fun showContent(ticket: TicketUi) {
        setIconsVisibility(
            ticket.status !in listOf(TicketStatus.SUCCESS_SOLD, TicketStatus.SUCCESS_RENT, TicketStatus.CANCELLED),
            ticket.isFavorite
        )
        viewSwitcher.display(detailedTicket.content)
        // Demands are made visible only for RENT and BUY. No branch hides them, so other types
        // keep the layout's own visibility.
        if (ticket.type in listOf(TicketType.RENT, TicketType.BUY)) detailedTicket.demands.setVisible()
        ticket.client?.show()
        ticket.showTicketInfo()
        ticket.showObjectInfo()
        // The interregional block is filled only when the regional relation has an id.
        ticket.regionalRelation?.id?.let { ticket.showInterregional() }
        // Receives the same ticket as both receiver and argument.
        ticket.setRelationsCounts(ticket)
        ticket.setActivities()
        detailedTicket.advancedSources.setMonkeyOnClickListener {
            presenter.openAdvancedSourcesList()
        }
        // The history button is only ever shown here and is never hidden again.
        if (ticket.hasOnlineContractHistory) showOnlineContractHistoryBtn()
    }

    private fun showOnlineContractHistoryBtn() {
        with(detailedTicket.onlineContractHistory) {
            setVisible()
            setMonkeyOnClickListener { presenter.onOnlineContractHistoryClick() }
        }
    }

    /**
     * Unread-chat badges are applied before either display path runs. More than one item uses the
     * list section, and a single item uses the one-cell section. For example, 3 items go to the
     * list, and 1 item goes to the single cell. An empty list makes firstOrNull return null, so
     * neither section changes.
     */
    override fun setTicketActionsSection(ticketSectionItemList: List<TicketSectionItem>) {
        ticketSectionItemList.updateNotificationVisibility()

        if (ticketSectionItemList.size > 1) {
            ticketSectionItemList.displayTicketActions()
        } else {
            ticketSectionItemList.firstOrNull().displaySingleTicketAction()
        }
    }

    /**
     * Chooses the anchor for the tooltip: the single cell when the caller says only one action is
     * shown, otherwise the first list item if any item views exist. When there is no anchor, the
     * tip is not shown.
     */
    override fun showCreateOnlineContractTip(isTicketOneActionSection: Boolean) {
        val item = when {
            isTicketOneActionSection -> detailedTicket.ticketOneActionSection
            detailedTicket.ticketActionsSection.getItemsViewCount > 0 -> detailedTicket.ticketActionsSection.getItemView(0)
            else -> null
        }

        item?.showAlignBottom(createOnlineContractTip)
    }

    /**
     * Clears the clock icon from the single cell and the badge from the list. The list position
     * comes from the order of a freshly built Remuneration item.
     */
    override fun hideRewardNotification() {
        detailedTicket.ticketOneActionSection.decorateItemIcon(CellV2ItemPlace.LEFT) {
            setDrawable(drawableRes = null)
        }

        detailedTicket.ticketActionsSection.setNotificationVisibility(TicketSectionItem.Remuneration().order, false)
    }

    /**
     * Maps each section to a button in the same order. The click callback's index therefore points
     * back into this list.
     */
    private fun List<TicketSectionItem>.displayTicketActions() = with(detailedTicket) {
        ticketActionsSection.setVisible()
        ticketActionsSection.setValues(this@displayTicketActions.map { it.toObjectButtonItem() }) {
            presenter.onSectionClick(this@displayTicketActions[it])
        }
        this@displayTicketActions.forEach {
            if (it is TicketSectionItem.Remuneration) {
                // The remuneration badge is shown only when it has a notification and the space
                // ticket has been created.
                ticketActionsSection.setNotificationVisibility(it.order, it.hasNotification && it.isSpaceTicketCreated)
            }
        }
        // Hides the single cell so only one representation is visible.
        ticketOneActionSection.setGone()
    }

    /**
     * A null receiver leaves both sections untouched.
     */
    private fun TicketSectionItem?.displaySingleTicketAction() = with(detailedTicket) {
        this@displaySingleTicketAction?.let { action ->
            ticketOneActionSection.setVisible()
            ticketOneActionSection.setItemLeft(CellV2Item.IconRes(action.icon, action.iconColor))
            ticketOneActionSection.decorateTextFirst { setMaxLines(1) }
            // Only remuneration actions get a clock decoration on the left icon.
            if (action is TicketSectionItem.Remuneration) {
                ticketOneActionSection.decorateItemIcon(CellV2ItemPlace.LEFT) {
                    setDrawable(R.drawable.ic_clock, ColorDesc.iconNormal)
                }
            }
            ticketOneActionSection.setMadMonkeyOnClickListener { presenter.onSectionClick(action) }
            ticketActionsSection.setGone()
        }

    }

    /**
     * Sets a badge on the list section at each chat item's order when unreadMessagesCount is above
     * 0. For example, 0 unread hides the badge and 2 shows it.
     */
    private fun List<TicketSectionItem>.updateNotificationVisibility() = forEach {
        if (it is TicketSectionItem.ChatByTicket) {
            detailedTicket.ticketActionsSection.setNotificationVisibility(it.order, it.unreadMessagesCount > 0)
        }
    }

    /**
     * Shows the transfer block and picks its text by transfer type. At a percentage, the text uses
     * the percent and creation date. On an owner change, it uses only the creation date. On
     * vacation or sick leave, it uses the start and stop dates. Any other type passes null
     * content.
     */
    override fun showTicketTransferInfo(transferInfo: TicketTransferInfoUi): Unit = with(detailedTicket) {
        transferInfo?.let { info ->
            ticketTransferInfoContainer.setVisible()
            ticketTransferInfo.setContent(
                when (info.transferType) {
                    TransmissionType.TO_ANOTHER_REALTOR_AT_A_PERCENTAGE ->
                        resources.getString(R.string.tickets_at_a_compensation, info.percentOfCost.toString(), info.createdAt)
                    TransmissionType.CHANGE_OWNER -> resources.getString(R.string.tickets_without_compensation, info.createdAt)
                    TransmissionType.ON_VACATION_OR_SICK_LEAVE ->
                        resources.getString(R.string.tickets_on_vacation_sick_leave, info.transferDateStart, info.transferDateStop)
                    else -> null
                }
            )
            previousResponsible.toTinySubhead(
                previousResponsible.resources.getString(R.string.tickets_previous_responsible),
                textSecond = info.previousResponsible.fullName
            )
            // Opens the previous responsible specialist by id and name.
            previousResponsible.setMonkeyOnClickListener {
                presenter.onSpecialistClick(info.previousResponsible.id, info.previousResponsible.fullName)
            }

            // Return and extend buttons are shown only for vacation or sick-leave transfers.
            // Extending passes the current stop date to the presenter.
            ticketTransferButtonsContainer.setGone(info.transferType != TransmissionType.ON_VACATION_OR_SICK_LEAVE)
            returnTicketsTransfer.setMonkeyOnClickListener {
                presenter.returnTicketsTransferClick()
            }
            extendTicketsTransfer.setMonkeyOnClickListener {
                presenter.extendTicketsTransferClick(info.transferDateStop)
            }
        }
    }

    /**
     * The status and deposit banners share one view, so this hides whichever was shown.
     */
    override fun hideBanner(): Unit = with(detailedTicket) {
        delayCancelDepositDate.setGone()
    }

    /**
     * Formats the status text resource with the banner date and shows a single centred button with
     * no text. The title and text colour set by displayDepositBanner are not reset here.
     */
    override fun displayStatusBanner(statusBanner: StatusBanner): Unit = with(detailedTicket) {
        delayCancelDepositDate.setText(delayCancelDepositDate.resources.getString(statusBanner.statusTextRes, statusBanner.date))
        delayCancelDepositDate.setButtonsContainer(BannerButtonsStyle.ONE_CENTER)
        delayCancelDepositDate.decorateFirstButton {
            setText(null)
        }
        delayCancelDepositDate.setVisible()
    }

    /**
     * Fills the shared banner with the deposit title and text. The text turns to the error colour
     * when the deposit term is flagged as too long.
     */
    override fun displayDepositBanner(depositInfo: DepositInfoUi): Unit = with(detailedTicket)  {
        delayCancelDepositDate.setTitle(depositInfo.title)
        delayCancelDepositDate.setText(depositInfo.text)
        val textColor = if (depositInfo.isDepositTermToLong) {
            ColorDesc.systemError
        } else {
            ColorDesc.textPrimary
        }
        delayCancelDepositDate.setTextColor(textColor)
        delayCancelDepositDate.setVisible()
    }

    /**
     * The title shows the ticket id, and a long press on the bar copies that id through the
     * presenter.
     */
    private fun configureTopbar() = with(detailedTicket.ticketTopBar) {
        setTitle(getString(R.string.shared_ticket_id, ticketId.toString()))
        setOnNavigationClickListener { presenter.onBackClick() }
        setOnLongClickListener { presenter.copyText(ticketId.toString()); true }
    }

    /**
     * When visible, the bar shows a star and a menu icon. The star is yellow and filled for
     * favorites, outlined otherwise. Its click passes the favorite state captured at render time.
     * Calling setItems with no arguments removes all icons.
     */
    private fun setIconsVisibility(isVisible: Boolean, isFavorite: Boolean = false) {
        if (isVisible) {
            detailedTicket.ticketTopBar.setItems(
                if (isFavorite) TopBarItem.Icon(R.drawable.ic_round_star_yellow, ColorDesc.trafficYellowKris) { presenter.onFavoriteClick(isFavorite) }
                else TopBarItem.Icon(R.drawable.ic_star_border, ColorDesc.iconTool) { presenter.onFavoriteClick(isFavorite) },
                TopBarItem.Icon(R.drawable.ic_menu, ColorDesc.iconTool) { presenter.onMenuClick() }
            )
        } else {
            detailedTicket.ticketTopBar.setItems()
        }
    }

    /**
     * Hides the top bar icons while loading, so they cannot be tapped without content.
     */
    override fun showLoader(): Unit = with(detailedTicket) {
        setIconsVisibility(false)
        viewSwitcher.display(loader)
    }

    /**
     * The not-found check runs first and gives a fixed placeholder without the presenter. Network
     * errors and all other errors get placeholders that receive the presenter.
     */
    override fun showError(error: Throwable): Unit = with(detailedTicket) {
        setIconsVisibility(false)
        when {
            error is TicketNotFoundException -> placeholder.fill(
                PlaceholderUi(
                    titleRes = R.string.ticket_not_found,
                    textRes = R.string.ticket_data_not_found
                )
            )
            error.isNetworkError() -> placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            else -> placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
        viewSwitcher.display(placeholder)
    }

    /**
     * A non-empty source is shown as a two-line cell with its value. An empty one is shown as a
     * heading only. The second text is then forced visible in both cases.
     */
    override fun showTicketAdvancedSources(advancedSource: String): Unit = with(detailedTicket) {
        with(advancedSources) {
            if (advancedSource.isNotEmpty()) {
                toTinySubhead(resources.getString(R.string.shared_how_did_you_know), textSecond = advancedSource)
            } else {
                toSubhead(resources.getString(R.string.shared_how_did_you_know))
            }
            decorateTextSecond { setVisible(true) }
        }
    }

    /**
     * The analytics event is sent after the open attempt and does not depend on its outcome.
     */
    override fun tryToOpenEmail(email: String) {
        requireContext().tryToOpenEmail(email)
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_EMAIL)
    }

    /**
     * Same pattern as email: attempt the call, then record the event.
     */
    override fun tryToCall(phone: String) {
        requireContext().tryToCall(phone)
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_CALL)
    }

    /**
     * Colours and bolds the first occurrence of fullName inside message. fullName is expected to
     * occur in message. For example, with message "Call Jo Ray now" and fullName "Jo Ray", the
     * span covers indices 5 to 11.
     */
    override fun showDialogCallAction(message: String, fullName: String, ticketId: Long, clientId: Long?) {
        val nameStartIndex = message.indexOf(fullName)
        val nameEndIndex = nameStartIndex + fullName.length
        val styledText = SpannableString.valueOf(message)
        styledText.setSpan(ForegroundColorSpan(ColorDesc.textSecondary.create(requireContext())), nameStartIndex, nameEndIndex, Spanned.SPAN_COMPOSING)
        styledText.setSpan(StyleSpan(Typeface.BOLD), nameStartIndex, nameEndIndex, Spanned.SPAN_COMPOSING)
        // The styled text goes back to the presenter, which owns the dialog itself.
        presenter.showDialogCallAction(styledText, ticketId, clientId)
    }

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenUrlLink(link, onSuccess, onError)
    }

    override fun tryOpenTelegram(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenTelegramByLink(link, onSuccess, onError)
    }

    /**
     * The fix button follows canFix, and the header and list are hidden when there are no
     * builders. Old rows are removed before new ones are added, so repeated calls do not duplicate
     * builders.
     */
    override fun configureFixationInfo(buildersInfo: List<FixationBuilderUi>, canFix: Boolean): Unit = with(detailedTicket) {
        fixationInfoContainer.setVisible()
        fixWithBuilder.setGone(!canFix)
        fixationInfoHeader.setGone(buildersInfo.isEmpty())
        fixationBuilders.setGone(buildersInfo.isEmpty())
        fixationBuilders.removeAllViews()
        configureFixationElements(buildersInfo, canFix)
    }

    /**
     * The sheet reports the tapped position, which indexes back into items.
     */
    override fun showMenu(items: List<DetailedTicketMenuItem>) {
        showSingleCellSelectSheet(R.string.shared_actions, items.map {
            SheetSelectorParamsItem(textRes = it.text, textColor = ColorDesc.textPrimary, leftIcon = it.iconRes, leftIconColor = ColorDesc.iconNormal)
        }) {
            presenter.onMenuItemClick(items[it])
        }
    }

    override fun fillAlert(ui: AlertUi) {
        detailedTicket.alert.fill(ui)
    }

    override fun showShortClientInfo() {
        detailedTicket.clientShort.setVisible()
    }

    /**
     * Does nothing when the ticket has no reward task. The responsible fields may each be null
     * when there is no responsible.
     */
    override fun showRewardTaskSheet(ticket: TicketUi) {
        ticket.rewardTask?.let {
            val key = "BOTTOM_SHEET_REWARD_TASK_TAG"
            BottomSheetRewardTaskDialogFragment.newInstance(
                SheetRewardTaskParams(
                    SheetRewardTaskParamsItem(
                        taskInfo = it.taskInfo,
                        substatus = it.substatus,
                        specialistId = it.responsible?.id,
                        specialistFio = it.responsible?.fullName,
                        specialistAvatar = it.responsible?.photo
                    )
                )
            ).show(
                childFragmentManager,
                key
            )
        }
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }

    /**
     * The first active stage becomes current. If none is active, the last one is current. For
     * example, with 4 stages and the active one at index 2, the types are BEFORE, BEFORE, CURRENT,
     * AFTER. An empty list produces no stages.
     */
    override fun showTicketStages(ticketStages: List<TicketStageItem>) {
        detailedTicket.ticketStages.setVisible()
        var activeIndex = ticketStages.indexOfFirst { it.isActive }
        // Without an active stage the last one is shown as current
        if (activeIndex == -1) activeIndex = ticketStages.lastIndex
        val stages = ticketStages.mapIndexed { index, item ->
            when {
                index < activeIndex -> StageItem(item.stageName, TicketStageType.BEFORE)
                index > activeIndex -> StageItem(item.stageName, TicketStageType.AFTER)
                else -> StageItem(item.stageName, TicketStageType.CURRENT)
            }
        }
        with(detailedTicket.stagesContainer) {
            setValues(stages, false) {}
            // Scrolls only after the next layout, so the stage views exist when the scroll is
            // computed.
            doOnNextLayout { scrollToStage(activeIndex) }
        }
    }

    /**
     * Configures the client cell from this ClientInfo. Every listener captures this client, so the
     * listeners are set only when showContent has a client.
     */
    private fun ClientInfo.show() {
        with(detailedTicket.clientShort) {
            // True when any phone exists or the first email has a non-blank value. For example, no
            // phones and a first email of spaces give false.
            val isContactsFill = !phones.isNullOrEmpty() ||
                    email?.firstOrNull()?.value?.isNotBlank() == true

            decorateSecondText {
                // An empty second line is replaced with a no-contacts text. Both branches use the
                // secondary colour.
                if (getText().isNullOrEmpty()) {
                    setText(R.string.ticket_available_no_contacts)
                    setTextColor(ColorDesc.textSecondary)
                } else {
                    setTextColor(ColorDesc.textSecondary)
                }
            }
            decorateSecondIcon {
                setOnClickListener {
                    presenter.openContacts(this@show, isContactsFill)
                }
            }
        }
        detailedTicket.clientShort.decorateAvatar {
            // Only an explicit true removes the corner badge. False and null both show the default
            // user icon.
            if (isNew == true) {
                removeViewInCorner(CircleBoxCorner.BOTTOM_RIGHT)
            } else {
                setIcon(CircleBoxCorner.BOTTOM_RIGHT, R.drawable.ic_default_user)
            }
        }

        detailedTicket.clientShort.setOnLongClickListener {
            presenter.copyText(fio.orEmpty())
            true
        }

        // The fixWithBuilder button gets its listener only here, using the client's last name.
        // configureFixationInfo only changes its visibility.
        detailedTicket.fixWithBuilder.setOnClickListener {
            presenter.fixWithBuilder(lastName)
        }
    }

    /**
     * Each contact becomes a sheet row, and the tapped index maps back into items.
     */
    override fun openContacts(items: List<ClientContactsItem>) {
        showSingleCellSelectSheet(R.string.shared_contacts, items.map { item -> item.toSheetItem() }) {
            presenter.onContactSelected(items[it])
        }
    }

    /**
     * title is a string resource id. The single row has no action.
     */
    override fun showFixationInfo(title: Int, description: String) {
        showSingleCellSelectSheet(title, listOf(SheetSelectorParamsItem(text = description))) {}
    }

    /**
     * Appends one cell per builder in list order. The caller clears the container first.
     */
    private fun configureFixationElements(buildersInfo: List<FixationBuilderUi>, canFix: Boolean) {
        val views = buildersInfo.map { createFixationBuilderView(it, canFix) }
        views.forEach {
            detailedTicket.fixationBuilders.addView(it)
        }
    }

    /**
     * NOT_UNIQUE and ERROR statuses, and NOT_UNIQUE_A101 on the A101 builder, get a style without
     * a chevron. Every other builder gets the chevron style. The tap is forwarded with the builder
     * id in every case.
     */
    private fun createFixationBuilderView(builderInfo: FixationBuilderUi, canFix: Boolean): CellViewV2 {
        // These two conditions are repeated in getFixationBuilderTextByStatus. Style and text stay
        // consistent only if both places change together.
        val isArsenal = builderInfo.status in listOf(FixationBuilderStatus.NOT_UNIQUE, FixationBuilderStatus.ERROR)
        val isA101NotUnique = builderInfo.id == FixationBuilderType.A101.id && builderInfo.status == FixationBuilderStatus.NOT_UNIQUE_A101
        val style = if (isArsenal || isA101NotUnique) R.style.CellV2TwoTextUnits_SubheadTiny
                    else R.style.CellV2TwoTextUnits_SubheadTiny_RightChevron
        // The builder's name over its state; a tap explains the state.
        return CellViewV2.make(requireContext(), style) {
            decorateTextFirst { setText(builderInfo.nameRes) }
            decorateTextSecond { setVisible(true); setText(getFixationBuilderTextByStatus(builderInfo)) }
            setOnClickListener { presenter.onFixationBuilderClick(builderInfo.id) }
        }
    }

    /**
     * Non-unique cases give the not-unique text. DEFAULT gives the request-sent text. Any other
     * status gives the fixation date text. For example, NOT_UNIQUE_A101 on a builder other than
     * A101 falls through to the date text.
     */
    internal fun getFixationBuilderTextByStatus(builder: FixationBuilderUi): String {
        val isArsenal = builder.status in listOf(FixationBuilderStatus.NOT_UNIQUE, FixationBuilderStatus.ERROR)
        val isA101NotUnique = builder.id == FixationBuilderType.A101.id && builder.status == FixationBuilderStatus.NOT_UNIQUE_A101
        return if (isArsenal || isA101NotUnique) {
            resources.getString(R.string.client_is_not_unique)
        } else {
            if (builder.status == FixationBuilderStatus.DEFAULT) {
                resources.getString(R.string.shared_request_sent)
            } else {
                resources.getString(R.string.shared_fix_with_date, builder.fixationDate)
            }
        }
    }

    /**
     * Shows the interregional block, and shows its specialist only when the regional responsible
     * has a non-null, non-zero id. Otherwise the specialist row is swapped for the empty view.
     */
    private fun TicketUi.showInterregional() = with(detailedTicket) {
        interregionalContainer.setVisible()
        interregional.decorateTextSecond { setVisible(true) }

        var showInterregionalSpecialist = false

        with(regionalRelation) {
            this?.responsible?.takeIf { !it.id.isNullOrZero() }?.let { specialist ->
                interregionalSpecialist.decorateTextSecond { setVisible(true) }
                interregionalSpecialist.setOnClickListener {
                    // id and fullName are defaulted to 0 and an empty string before being passed
                    // on.
                    presenter.onInterregionalSpecialistClick(specialist.id.orZero(), specialist.fullName.orEmpty())
                }
                interregionalSpecialist.setVisible()
                interregionalSpecialistEmptyView.setGone()

                showInterregionalSpecialist = true
            }
        }

        if (!showInterregionalSpecialist) {
            hideInterregionalSpecialist()
        }
    }

    /**
     * Swaps the specialist row for its empty placeholder.
     */
    private fun hideInterregionalSpecialist() = with(detailedTicket) {
        interregionalSpecialist.setGone()
        interregionalSpecialistEmptyView.setVisible()
    }

    /**
     * Formats the summary from the id, creation date and status label, plus a descriptor line. The
     * status label is null when toListStatus gives no entry. The descriptor joins the non-null
     * parts with " • ". For example, with no estate class and a new building, it becomes type •
     * new house • deal member. When the building is not new, the last two parts are dropped.
     */
    private fun TicketUi.showTicketInfo() = with(detailedTicket) {
        ticketInfo.setContent(
            ticketInfo.resources
                .getString(
                    R.string.detailed_ticket_preview,
                    id.toString(),
                    dateCreated,
                    status.toListStatus()?.res?.let { getString(it) },
                    listOf(
                        getString(type.res),
                        estateClass?.let { getString(it.res) },
                        getString(R.string.shared_new_house).takeIf { isNewBuilding },
                        dealMember.takeIf { isNewBuilding }
                    ).filterNotNull().joinToString(" • ")
                )
        )

        // A long press copies the ticket id.
        ticketInfo.setOnLongClickListener {
            presenter.copyText(id.toString())
            true
        }
    }

    /**
     * Internal task and comment counts are read from the argument, while attachment and demand
     * counts are read from the receiver. showContent passes the same ticket for both.
     */
    private fun TicketUi.setRelationsCounts(ticket: TicketUi) = with(detailedTicket) {
        internalTickets.setItemRightFirst(CellV2Item.Counter(ticket.internalTasksCount, CounterStyle.Normal24NoBg))
        documents.setItemRightFirst(CellV2Item.Counter(attachmentsCount, CounterStyle.Normal24NoBg))
        comments.setItemRightFirst(CellV2Item.Counter(ticket.commentsCount, CounterStyle.Normal24NoBg))
        demands.setItemRightFirst(CellV2Item.Counter(demandsCount, CounterStyle.Normal24NoBg))
    }

    /**
     * With object info, fills address and status and turns on the sources divider. A tap passes
     * the fragment's argument ticket id, not the receiver's id. Without object info, the no-object
     * state decides whether creation is offered.
     */
    private fun TicketUi.showObjectInfo() = with(detailedTicket) {
        val objectInfoCell = objectInfo?.let {
            advancedSources.setDividerEnabled(true)
            objectInfoView.setVisible()
            objectInfoView.decorateTextFirst {
                setText(it.address)
            }
            objectInfoView.decorateTextSecond {
                setText(it.status)
            }
            objectInfoView.setOnClickListener {
                presenter.onObjectClick(this@DetailedTicketFragment.ticketId)
            }
            createObject.setGone()
            objectInfoView
        }

        if (objectInfoCell == null) {
            // A relation counts as regional only when it has an id and isParent is exactly false.
            // A null isParent is not treated as regional.
            setNoObjectState(type, status, regionalRelation?.id != null && regionalRelation?.isParent == false)
        }
    }

    /**
     * Offers creating an object only for SELL or RENT_OUT tickets that are not sold, rented or
     * cancelled and not regional. For example, a SELL ticket that is CANCELLED keeps the button
     * hidden.
     */
    private fun setNoObjectState(type: TicketType, status: TicketStatus, isRegional: Boolean) = with(detailedTicket) {
        objectInfoView.setGone()
        advancedSources.setDividerEnabled(false)
        if (type in listOf(TicketType.SELL, TicketType.RENT_OUT) && status !in listOf(
                TicketStatus.SUCCESS_RENT,
                TicketStatus.SUCCESS_SOLD,
                TicketStatus.CANCELLED
            ) && !isRegional
        ) {
            createObject.setVisible()
            createObject.setOnClickListener {
                presenter.onCreateObjectClick(type)
            }
        } else {
            createObject.setGone()
        }
    }

    /**
     * The link text and colour are fixed. A tap runs the click listener carried by the ticket's
     * activities.
     */
    private fun TicketUi.setActivities() = with(detailedTicket) {
        activitiesList.decorateTextFirst {
            setText(R.string.activities_banner_title)
            setTextColor(ColorDesc.linksNormal)
        }
        activitiesList.setOnClickListener {
            activities.clickListener.invoke()
        }
    }

    companion object {

        private const val ARG_TICKET_ID = "TICKET_ID"
        private const val ARG_IS_CREATED = "IS_CREATED"

        /**
         * Stores the two values under the keys that the lazy ticketId and isCreated properties
         * read.
         */
        fun newInstance(ticketId: Long, isCreated: Boolean): DetailedTicketFragment = DetailedTicketFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_TICKET_ID, ticketId)
                putBoolean(ARG_IS_CREATED, isCreated)
            }
        }

    }

}
