/*
 * Shows the detail screen of one ticket and passes user actions to DetailedTicketPresenter, which
 * drives the screen back through the DetailedTicketView overrides. The ticket id and the created
 * flag travel from newInstance through the argument Bundle into a Toothpick module, so the
 * presenter taken from the scope receives them by name. A ViewSwitcher moves the screen between
 * content, loader and placeholder, and showContent, showLoader and showError each pick one.
 * showContent fills the client, recommendation, object, relation counters, status banner,
 * activities and visit from one TicketUi. Stages, action sections, the menu, alerts and permission
 * requests arrive through separate view calls.
 */
package com.quararo.ticketsries.detailedold

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.talmetec.AnalyticsInteractor
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.data.ticket.Status
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.tryOpenTelegramByLink
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToOpenEmail
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.selector.items.toSheetItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.ticket.stagechecklist.TicketStagePosition
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.BannerButtonsStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toHeadline
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toTinySubhead
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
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
import com.quararo.ticketsries.data.ticket.TicketUi
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageUi
import com.quararo.ticketsries.data.ticket.visit.TicketVisitUi
import com.quararo.ticketsries.databinding.FragmentDetailedTicketOldBinding
import com.quararo.ticketsries.detailed.OnlineContractTooltipFactory
import com.quararo.ticketsries.detailed.TicketSectionItem
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.skydoves.balloon.showAlignBottom
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import toothpick.config.Module
import java.util.Date

class DetailedTicketFragment : BaseMvpFragment(), DetailedTicketView {

    /**
     * Read lazily from the arguments written by newInstance. If arguments or the key is missing,
     * the expression is null, and casting null to Long throws instead of giving a default.
     */
    private val ticketId by lazy { arguments?.get(ARG_TICKET_ID) as Long }
    /**
     * Same lazy read as ticketId, with the same cast that throws if newInstance did not build the
     * Bundle.
     */
    private val isCreated by lazy { arguments?.get(ARG_IS_TICKET_CREATED) as Boolean }
    /**
     * Building these bindings reads both lazy fields, so the arguments must already be set when
     * the injector's block runs.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // Both bindings use the same PrimitiveWrapper type and differ only by their name
                // qualifier, so a consumer must ask with TicketId or IsCreated to get the matching
                // value.
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))

                bind(PrimitiveWrapper::class.java)
                    .withName(IsCreated::class.java)
                    .toInstance(PrimitiveWrapper(isCreated))
            })
    }

    /**
     * Filled by the Moxy library from providePresenter, not by the fragment itself.
     */
    @InjectPresenter
    lateinit var presenter: DetailedTicketPresenter

    /**
     * Takes the presenter from the injected scope, so the presenter sees the TicketId and
     * IsCreated bindings above.
     */
    @ProvidePresenter
    fun providePresenter(): DetailedTicketPresenter = scope.getInstance(DetailedTicketPresenter::class.java)

    /**
     * Built from requireView, so the first access must come after onCreateView has returned a
     * view; every show method depends on this.
     */
    private val detailedTicket by bind.stuff { FragmentDetailedTicketOldBinding.bind(requireView()) }
    /**
     * Holds the three screen states that the view calls switch between: content, loader and
     * placeholder.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(*arrayOf(detailedTicket.content, detailedTicket.loader, detailedTicket.placeholder))
    }

    /**
     * Created on first use in showCreateOnlineContractTip and then reused for later calls.
     */
    private val createOnlineContractTip by bind.stuff {
        OnlineContractTooltipFactory().create(requireContext(), this@DetailedTicketFragment)
    }

    /**
     * Only inflates the layout; the binding and click wiring happen in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_detailed_ticket_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title needs only ticketId from the arguments, so it appears before any ticket data
        // has loaded.
        configureTopbar()

        // These relation cells only report clicks; setRelationsCounts fills their counters.
        detailedTicket.apply {
            comments.setOnClickListener {
                presenter.onCommentsClick()
            }

            documents.setOnClickListener {
                presenter.onDocumentsClick()
            }

            internalTickets.setOnClickListener {
                presenter.onInternalTicketsClick()
            }
        }
    }

    /**
     * The name and avatar decoration and the long-press copy of fio apply only to Individual
     * clients. Other client kinds keep just the contacts icon. The icon listener gets
     * clientHasContacts true when there is at least one phone or a non-blank email; for example,
     * no phones and an email of spaces gives false.
     */
    private fun show(client: TicketUi.ClientUi) {
        detailedTicket.clientShort.apply {
            if (client is TicketUi.ClientUi.Individual) {
                decorateSecondText(ClientNameDecorator(client))
                decorateAvatar(ClientAvatarDecorator(client))
                setOnLongClickListener {
                    presenter.copyText(client.fio)
                    true
                }
            }

            (client.phones.isNotEmpty() || client.email.isNotBlank()).let { clientHasContacts ->
                decorateSecondIcon {
                    setOnClickListener(ContactsIconClickListener(this@DetailedTicketFragment, client, clientHasContacts).onClickListener)
                }
            }
        }

        detailedTicket.fixClientInPikShort.setOnClickListener {
            presenter.fixClientInPik()
        }
    }

    /**
     * Enables the divider under the client cell only when a recommendation exists. It then shows
     * the cell with the title tinted in the recommendation's color.
     */
    private fun show(recommendation: TicketUi.TicketRecommendation) = detailedTicket.recommendations.apply {
        detailedTicket.clientShort.setDividerBottom(true)

        setVisible()

        toHeadline(
            getString(recommendation.titleRes),
            textFirstColor = recommendation.color
        )

        decorateItemIcon(CellV2ItemPlace.LEFT, RecommendationIconDecorator(recommendation))

        setOnClickListener {
            presenter.onRecommendationsClick()
        }
    }

    /**
     * The sheet options and items come from the same list in the same order, so the selected
     * position indexes straight back into items.
     */
    override fun openContacts(items: List<ClientContactsItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_contacts,
            options = items.map { it.toSheetItem() },
        ) { position ->
            presenter.onContactSelected(items[position])
        }
    }

    /**
     * Shows the interregional block. The specialist row appears only for a non-null, non-blank
     * fio; a value of " " counts as missing and shows the empty view. Both branches set both
     * views, so a later call with different data leaves no stale row.
     */
    private fun showInterregional(ticket: TicketUi) {
        detailedTicket.interregionalContainer.setVisible()

        detailedTicket.interregional.decorateTextSecond(InterregionalTextDecorator(ticket))

        val interregionalSpecialistFio = ticket.interregionalSpecialistFio?.takeIf { it.isNotBlank() }
        if (interregionalSpecialistFio != null) {
            detailedTicket.interregionalSpecialist.apply {
                decorateTextSecond(InterregionalSpecialistDecorator(interregionalSpecialistFio))
                setOnClickListener {
                    presenter.onInterregionalSpecialistClick()
                }
                setVisible()
            }
            detailedTicket.interregionalSpecialistEmptyView.setGone()
        } else {
            detailedTicket.interregionalSpecialist.setGone()
            detailedTicket.interregionalSpecialistEmptyView.setVisible()
        }
    }

    /**
     * A missing status gives an empty status label in the preview text. Long-press copies the
     * numeric id. With objectInfo, the object cell is shown and the create button and info divider
     * are hidden; without it, setNoObjectState decides. showContent ignores the returned value.
     */
    private fun showTicketInfo(ticket: TicketUi): Any {
        val statusLabel = ticket.status?.let { getString(it.stringRes) } ?: String.empty()

        detailedTicket.ticketInfo.setContent(
            resources.getString(
                R.string.detailed_ticket_preview,
                ticket.id.toString(),
                ticket.date,
                statusLabel,
                ticket.type
            )
        )

        detailedTicket.ticketInfo.setOnLongClickListener {
            presenter.copyText(ticket.id.toString())
            true
        }

        return ticket.objectInfo?.let { objectInfo ->
            detailedTicket.advancedSources.setDividerEnabled(true)
            detailedTicket.createObject.setGone()
            detailedTicket.ticketInfoDivider.setGone()

            detailedTicket.objectInfoView.apply {
                setVisible()
                decorateTextFirst(ObjectTitleDecorator(this, objectInfo))
                decorateTextSecond(ObjectSecondDecorator(objectInfo))
                setOnClickListener {
                    presenter.onObjectClick(objectInfo.id)
                }
            }
        } ?: setNoObjectState(ticket.typeId, ticket.status, ticket.isInterregionalAppealCity)
    }

    private fun setRelationsCounts(ticket: TicketUi) {
        detailedTicket.apply {
            internalTickets.setItemRightFirst(CellV2Item.Counter(ticket.childTicketsCount, CounterStyle.Normal24NoBg))
            documents.setItemRightFirst(CellV2Item.Counter(ticket.documentsCount, CounterStyle.Normal24NoBg))
            comments.setItemRightFirst(CellV2Item.Counter(ticket.commentsCount, CounterStyle.Normal24NoBg))
        }
    }

    /**
     * Hides the object cell and its divider, then decides between the create-object button and the
     * plain info divider.
     */
    private fun setNoObjectState(typeId: Long, status: Status?, isInterregionalAppealCity: Boolean) {
        detailedTicket.objectInfoView.setGone()
        detailedTicket.advancedSources.setDividerEnabled(false)

        // The button needs three things: one of the seven listed sell or lease types, a status
        // other than SUCCESSFULLY_CLOSED or CANCELED, and a ticket that is not an interregional
        // appeal city. A null status passes both checks. listOfNotNull drops any null longId(), so
        // that type never matches. Example: a SELL_FLAT ticket in DELAY shows the button; the same
        // ticket when CANCELED shows the divider instead.
        val showCreateObject = typeId in listOfNotNull(
            TicketName.SELL_FLAT.longId(),
            TicketName.LEASE_FLAT.longId(),
            TicketName.SELL_COTTAGE.longId(),
            TicketName.LEASE_COTTAGE.longId(),
            TicketName.SELL_GARAGE.longId(),
            TicketName.SELL_OFFICES.longId(),
            TicketName.LEASE_OFFICES.longId(),
        ) && status != Status.SUCCESSFULLY_CLOSED && status != Status.CANCELED && !isInterregionalAppealCity

        if (showCreateObject) {
            detailedTicket.createObject.setVisible()
            detailedTicket.ticketInfoDivider.setGone()
            detailedTicket.createObject.setMadMonkeyOnClickListener {
                presenter.onCreateObjectClick()
            }
        } else {
            detailedTicket.createObject.setGone()
            detailedTicket.ticketInfoDivider.setVisible()
        }
    }

    /**
     * The click handler comes from ticket.activities itself rather than from the presenter.
     */
    private fun setActivities(ticket: TicketUi): CellViewV2 = detailedTicket.activitiesList.apply {
        decorateTextFirst(ActivitiesDecorator(ticket))
        setOnClickListener { ticket.activities.clickListener() }
    }

    override fun showContent(
        ticket: TicketUi,
        delayDate: String?,
        closeDate: String?,
        depositInfoUi: DepositInfoUi?
    ) {
        // The hot-client block is visible only when isHotClient is true.
        detailedTicket.hotClientInfo.setGone(!ticket.isHotClient)

        // The menu icon appears only for tickets that are neither successfully closed nor
        // canceled. A null status counts as open, because null differs from both values.
        setIconsVisibility(ticket.status.let { it != Status.SUCCESSFULLY_CLOSED && it != Status.CANCELED })
        viewSwitcher.display(detailedTicket.content)

        // Client and recommendation are filled only when present; this method never hides their
        // blocks.
        ticket.client?.let { show(it) }
        ticket.recommendation?.let { show(it) }

        showTicketInfo(ticket)
        // The interregional block needs interregionalInfo. The unavailable-functionality banner
        // also needs isSpaceTicket, and nothing here hides that banner again once it is shown.
        ticket.interregionalInfo?.let { showInterregional(ticket) }
        ticket.interregionalInfo?.let {
            if (ticket.isSpaceTicket) {
                detailedTicket.bannerFunctionalityUnavailable.setVisible()
            }
        }
        setRelationsCounts(ticket)

        // Order sets priority: CANCELED, then DELAY, then deposit. A canceled ticket that also has
        // depositInfo shows only the restore banner. The banner is hidden only when none of the
        // three applies.
        when {
            ticket.status == Status.CANCELED -> showResumeBlock(ticket, closeDate)
            ticket.status == Status.DELAY -> showUndelayBlock(ticket, delayDate)
            depositInfoUi != null -> showDeposit(depositInfoUi)
            else -> detailedTicket.delayCancelDepositDate.setGone()
        }
        setActivities(ticket)

        // Both listeners are rebuilt on every showContent call with this fragment as host.
        detailedTicket.advancedSources.setOnClickListener(AdvancedSourcesClickListener(2000L, this@DetailedTicketFragment, ticket).onClickListener)

        // The visit block is updated only when ticket.visit is non-null, but the fixVisit listener
        // is set either way.
        ticket.visit?.let { showRealtorVisit(it) }
        detailedTicket.fixVisit.setOnClickListener(FixVisitClickListener(2000L, this@DetailedTicketFragment).onClickListener)
    }

    /**
     * Maps each stage position one-to-one onto TicketStageType, keeping the list order.
     */
    override fun showTicketStages(ticketStages: List<TicketStageUi>) {
        val stages = ticketStages.map { ticketStageUi ->
            when (ticketStageUi.currentStage) {
                TicketStagePosition.BEFORE -> StageItem(ticketStageUi.stage, TicketStageType.BEFORE)
                TicketStagePosition.AFTER -> StageItem(ticketStageUi.stage, TicketStageType.AFTER)
                TicketStagePosition.CURRENT -> StageItem(ticketStageUi.stage, TicketStageType.CURRENT)
            }
        }

        detailedTicket.stagesContainer.setValues(stages) {
            presenter.onStageClick()
        }

        // Null when no stage is CURRENT; StagesLayoutListener receives it as is.
        val currentStage = stages.firstOrNull { it.currentStage == TicketStageType.CURRENT }

        // Each call registers a new layout-change listener on the stages container.
        detailedTicket.stagesContainer.addOnLayoutChangeListener(StagesLayoutListener(
            stagesContainerView = detailedTicket.stagesContainer,
            stages = stages,
            currentStage = currentStage
        ).onLayoutChangeListener)
    }

    /**
     * Clears the menu icon so no ticket actions are offered while loading.
     */
    override fun showLoader() {
        setIconsVisibility(false)
        viewSwitcher.display(detailedTicket.loader)
    }

    /**
     * With more than one item, the multi-button section is used, and a click position indexes back
     * into ticketSectionItemList. With exactly one, the single-action cell is used. An empty list
     * changes neither section's visibility.
     */
    override fun setTicketActionsSection(ticketSectionItemList: List<TicketSectionItem>) {
        if (ticketSectionItemList.size > 1) {
            detailedTicket.ticketActionsSection.setVisible()
            detailedTicket.ticketOneActionSection.setGone()
            ticketSectionItemList.map { ticketSectionItem ->
                ticketSectionItem.toObjectButtonItem()
            }.let { objectButtonItems ->
                detailedTicket.ticketActionsSection.setValues(objectButtonItems) { position ->
                    presenter.onSectionClick(ticketSectionItemList[position])
                }
            }
            // The chat notification dot is placed by the item's order, not by its list index. It
            // shows only when unreadMessagesCount is above zero.
            ticketSectionItemList.forEach { ticketSectionItem ->
                if (ticketSectionItem is TicketSectionItem.ChatByTicket) {
                    detailedTicket.ticketActionsSection.setNotificationVisibility(
                        ticketSectionItem.order,
                        ticketSectionItem.unreadMessagesCount > 0
                    )
                }
            }
        } else {
            ticketSectionItemList.firstOrNull()?.let { ticketSectionItem ->
                detailedTicket.ticketOneActionSection.setVisible()
                detailedTicket.ticketActionsSection.setGone()
                detailedTicket.ticketOneActionSection.setItemLeft(
                    CellV2Item.IconRes(
                        ticketSectionItem.icon,
                        ticketSectionItem.iconColor
                    )
                )
                detailedTicket.ticketOneActionSection.decorateTextFirst(
                    SectionTextDecorator(ticketSectionItem)
                )
                detailedTicket.ticketOneActionSection.setMadMonkeyOnClickListener {
                    presenter.onSectionClick(ticketSectionItem)
                }
            }
        }
    }

    /**
     * Passing no items clears the top bar's actions; passing the menu icon makes it call
     * onMenuClick.
     */
    private fun setIconsVisibility(isVisible: Boolean) {
        if (isVisible) {
            detailedTicket.ticketTopBar.setItems(
                TopBarItem.Icon(
                    R.drawable.ic_menu,
                    ColorDesc.iconTool
                ) { presenter.onMenuClick() }
            )
        } else {
            detailedTicket.ticketTopBar.setItems()
        }
    }

    /**
     * Always clears the menu icon, picks a placeholder and switches to it.
     */
    override fun showError(error: Throwable) {
        setIconsVisibility(false)

        when {
            // Checked first, so a missing ticket gets its own texts even if it would also count as
            // a network error.
            error is TicketNotFoundException -> {
                detailedTicket.placeholder.fill(
                    PlaceholderUi(
                        titleRes = R.string.ticket_not_found,
                        textRes = R.string.ticket_data_not_found
                    )
                )
            }

            // Network and service placeholders both receive the presenter as their handler.
            error.isNetworkError() -> detailedTicket.placeholder.fill(uiData = PlaceholderUiData.NetworkError(presenter))

            else -> detailedTicket.placeholder.fill(uiData = PlaceholderUiData.ServiceError(presenter))
        }

        viewSwitcher.display(detailedTicket.placeholder)
    }

    /**
     * Visited: the visit info is shown, the fix button hidden and the object-cell divider on. Not
     * visited but available: only the fix button is shown. Neither: both are hidden. Every branch
     * sets both views.
     */
    override fun showRealtorVisit(visit: TicketVisitUi) {
        when(visit.isVisited) {
            true -> {
                detailedTicket.objectInfoView.setDividerEnabled(true)
                detailedTicket.visitInfo.setVisible()
                detailedTicket.fixVisit.setGone()
                detailedTicket.visitInfo.decorateTextFirst(VisitTextDecorator(visit))
            }

            false -> {
                when(visit.isAvailable) {
                    true -> {
                        detailedTicket.objectInfoView.setDividerEnabled(false)
                        detailedTicket.fixVisit.setVisible()
                        detailedTicket.visitInfo.setGone()
                    }
                    false -> {
                        detailedTicket.objectInfoView.setDividerEnabled(false)
                        detailedTicket.visitInfo.setGone()
                        detailedTicket.fixVisit.setGone()
                    }
                }
            }
        }
    }

    /**
     * Asks for both location permissions when checkPermission is true for both. If it is true for
     * only one, only that one is asked for; for example, coarse true and fine false asks only for
     * COARSE. If it is false for both, onLocationGranted is called directly. Results come back
     * under LOCATION_REQUEST_CODE.
     */
    override fun requestLocationPermission() {
        if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION))
        {
            getPermission(
                LOCATION_REQUEST_CODE, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getPermission(
                LOCATION_REQUEST_CODE, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            )
        } else if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            getPermission(
                LOCATION_REQUEST_CODE, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            )
        } else {
            presenter.onLocationGranted()
        }
    }

    /**
     * Only LOCATION_REQUEST_CODE is handled. An empty grantResults, as from an interrupted request,
     * changes nothing. A mix of granted and denied fails all() and falls into the denied branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            LOCATION_REQUEST_CODE -> {
                when {
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> {
                        presenter.onLocationGranted()
                    }

                    grantResults.any { it == PackageManager.PERMISSION_DENIED } -> {
                        presenter.onLocationAccessDenied()
                    }
                }
            }
        }
    }

    /**
     * Opens this app's system details screen through a package: URI built from the activity's
     * package name.
     */
    override fun openApplicationSettings() {
        startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${requireActivity().packageName}")
            ),
            APP_SETTINGS_REQUEST_CODE
        )
    }

    /**
     * The canceled banner shows closeDate, falling back to ticket.date when it is null, with one
     * centered restore button.
     */
    private fun showResumeBlock(ticket: TicketUi, closeDate: String?) =
        detailedTicket.delayCancelDepositDate.apply {
            setText(resources.getString(R.string.detailed_ticket_status_canceled, closeDate ?: ticket.date))
            setButtonsContainer(BannerButtonsStyle.ONE_CENTER)
            decorateFirstButton {
                setText(R.string.shared_restore)
                setOnClickListener(ResumeClickListener(this@DetailedTicketFragment).onClickListener)
            }

            setVisible()
        }

    /**
     * Same layout as the canceled banner, with delayDate falling back to ticket.date and a button
     * that takes the ticket back into work.
     */
    private fun showUndelayBlock(ticket: TicketUi, delayDate: String?) =
        detailedTicket.delayCancelDepositDate.apply {
            setText(resources.getString(R.string.detailed_ticket_status_suspend_until, delayDate ?: ticket.date))
            setButtonsContainer(BannerButtonsStyle.ONE_CENTER)
            decorateFirstButton {
                setText(R.string.tickets_in_work)
                setOnClickListener(UndelayClickListener(this@DetailedTicketFragment).onClickListener)
            }
            setVisible()
        }

    /**
     * The deposit text turns systemError red when isDepositTermToLong is true and textPrimary
     * otherwise. Unlike the other two banners, it sets a title and configures no button here.
     */
    private fun showDeposit(depositInfo: DepositInfoUi) =
        with(detailedTicket.delayCancelDepositDate) {
            setTitle(depositInfo.title)
            setText(depositInfo.text)
            when (depositInfo.isDepositTermToLong) {
                true -> setTextColor(ColorDesc.systemError)
                false -> setTextColor(ColorDesc.textPrimary)
            }
            setVisible()
        }

    /**
     * The options keep the order of items, and MenuSelectListener receives the same list, so a
     * selection maps back to its menu item.
     */
    override fun showMenu(items: List<DetailedTicketMenuItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_actions,
            options = items.map { menuItem ->
                with(menuItem) {
                    SheetSelectorParamsItem(
                        textRes = text,
                        leftIcon = iconRes,
                        textColor = ColorDesc.textPrimary,
                        leftIconColor = ColorDesc.iconNormal
                    )
                }
            },
            onSuccess = MenuSelectListener(items, this@DetailedTicketFragment).listener
        )
    }

    override fun fillAlert(ui: AlertUi) {
        with(detailedTicket.alert) {
            fill(ui)
        }
    }

    override fun showShortClientInfo() {
        detailedTicket.clientShort.setVisible()
    }

    /**
     * true hides the button and false shows it.
     */
    override fun shortPikButtonVisibility(gone: Boolean) {
        detailedTicket.fixClientInPikShort.setGone(gone)
    }

    /**
     * Shows the short cell with secondText as its first line and puts the help click on the
     * right-second icon.
     */
    override fun configureShortPikInfo(secondText: String) {
        with(detailedTicket.fixedInPikCellShort) {
            setVisible()
            setMadMonkeyOnClickListener {
                presenter.onHelpClick()
            }
            decorateTextFirst(ShortPikTextDecorator(secondText))
            decorateTextSecond(ShortPikSecondDecorator)
            decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setOnClickListener(ShortPikHelpClickListener(this@DetailedTicketFragment).listener)
            }
        }
    }

    /**
     * Anchors the tip to the single-action cell if it is visible, else to the first item of the
     * multi-button section, else shows nothing. It relies on setTicketActionsSection having run
     * first.
     */
    override fun showCreateOnlineContractTip() {
        val anchor = if (detailedTicket.ticketOneActionSection.isVisible())
            detailedTicket.ticketOneActionSection
        else if (detailedTicket.ticketActionsSection.isVisible())
            detailedTicket.ticketActionsSection.getItemView(0)
        else null

        anchor?.showAlignBottom(createOnlineContractTip)
    }

    /**
     * Long-press copies the same id as the ticket-info long-press; back navigation goes through
     * the presenter.
     */
    private fun configureTopbar() = detailedTicket.ticketTopBar.apply {
        setTitle(getString(R.string.shared_ticket_id, ticketId.toString()))
        setOnNavigationClickListener { presenter.onBackClick() }
        setOnLongClickListener {
            presenter.copyText(ticketId.toString())
            true
        }
    }

    /**
     * A non-empty source gives a two-line cell with the source as its second text. An empty one
     * gives a single subhead. The second-text decorator is applied in both cases.
     */
    override fun showTicketAdvancedSources(advancedSource: String) {
        when (advancedSource.isNotEmpty()) {
            true -> detailedTicket.advancedSources.toTinySubhead(
                textFirst = resources.getString(R.string.shared_how_did_you_know),
                textSecond = advancedSource
            )
            false -> detailedTicket.advancedSources.toSubhead(
                resources.getString(R.string.shared_how_did_you_know)
            )
        }

        detailedTicket.advancedSources.decorateTextSecond(AdvancedSourcesSecondDecorator)
    }

    /**
     * No selection callback is passed here.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        showDatePickerDialog(
            date = selectedDate,
            minDate = minDate
        )
    }

    /**
     * also runs after tryToOpenEmail returns, so the analytics event is sent whether or not an
     * email app opened.
     */
    override fun tryToOpenEmail(email: String) {
        requireContext().tryToOpenEmail(email).also {
            AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_EMAIL)
        }
    }

    /**
     * Like email, the call event is sent whatever tryToCall returned.
     */
    override fun tryToCall(phone: String) {
        requireContext().tryToCall(phone).also {
            AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_CALL)
        }
    }

    override fun shareLink(link: String) {
        tryToShare(link)
    }

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }

    /**
     * The success and error callbacks come from the caller and are passed through unchanged.
     */
    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenUrlLink(link, onSuccess, onError)
    }

    override fun tryOpenTelegram(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenTelegramByLink(link, onSuccess, onError)
    }

    /**
     * Only shows the stages block; showTicketStages fills it.
     */
    override fun setVisibleTicketStages() {
        detailedTicket.ticketStages.setVisible()
    }

    companion object {
        /**
         * The way shown here to supply the arguments that ticketId and isCreated read lazily;
         * other construction leaves them unset.
         */
        fun newInstance(ticketId: Long, isCreated: Boolean): DetailedTicketFragment {
            val fr = DetailedTicketFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_TICKET_ID, ticketId)
            bundle.putBoolean(ARG_IS_TICKET_CREATED, isCreated)
            fr.arguments = bundle
            return fr
        }

        /**
         * Shared by requestLocationPermission and onRequestPermissionsResult, so changing it
         * affects both.
         */
        const val LOCATION_REQUEST_CODE = 5
        private const val APP_SETTINGS_REQUEST_CODE = 6666

        private const val ARG_TICKET_ID = "TICKET_ID"
        private const val ARG_IS_TICKET_CREATED = "IS_CREATED"
    }
}
