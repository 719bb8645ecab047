/*
 * Runs the flow after a ticket is picked in a ticket list used to finish a show: it reads the
 * current object type and selected object ids, asks the server about doubles for that ticket and,
 * if needed, loads the ticket's shows to see whether a double is already marked. Estates go
 * through checkEstateDoubles, and anything else goes through checkNewHousesCount. Each check shows
 * the loader overlay, runs on the io scheduler, and on the main scheduler either opens an alert, a
 * new house selector or a finish show screen. The isLoading flag is shared by both paths and
 * blocks new clicks until a result or an error arrives.
 */
package com.mirarel.features.shows.finishshowselectticket

import com.core.models.data.estate.ObjectType
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.models.mnemonics.shows.EntityType
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.getObjectType
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorOptions
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import com.mirarel.R
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.data.shows.domain.Shows
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.features.shows.finishshowselectnewhouse.FinishShowSelectNewHouseDelegate
import com.mirarel.navigation.Screens
import io.reactivex.Single
import timber.log.Timber

class FinishShowSelectTicketDelegate(
        private val searchFilterInteractor: SearchFilterInteractor,
        private val showsInteractor: ShowsInteractor,
        private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
        private val selectObjectsInteractor: SelectObjectsInteractor,
        private val overlayInteractor: LoaderOverlayInteractor,
        private val dialogRouter: DialogRouter,
        private val schedulers: SchedulersProvider,
        override val ticketInteractor: TicketInteractor,
        override val resourceManager: ResourceManager
) : TicketSelectDelegate() {

    /**
     * Set on a click and cleared in each success and error handler, so a click made while a check
     * is running is ignored.
     */
    private var isLoading = false

    override val titleRes = R.string.shows_finish

    /**
     * The list offers only Buy and Rent tickets whose status is OPEN.
     */
    override val filter = TicketsFilter(
            types = listOf(TicketsFilter.Type.Buy, TicketsFilter.Type.Rent),
            statuses = Status.OPEN.toList()
    )

    override fun onTicketClick(id: Long) {
        // Guards against starting a second network check while one is already running.
        if (!isLoading) {
            isLoading = true
            val objectType = searchFilterInteractor.get().getObjectType(isSingle = true, isFromSearch = true)
            val selectedObjectIds = selectObjectsInteractor.get(objectType)
            // Estates are checked against all selected ids. Other types send only the first
            // selected id as a new complex id, so the selection must hold at least one id.
            if (objectType is ObjectType.Estate) {
                checkEstateDoubles(id, selectedObjectIds, objectType)
            } else {
                checkNewHousesCount(id, selectedObjectIds.first(), objectType)
            }
        }
    }

    private fun checkEstateDoubles(
            ticketId: Long,
            estateIds: List<Long>,
            objectType: ObjectType
    ) {
        overlayInteractor.startLoading()
        val single = showsInteractor.checkDoubles(
                ticketId = ticketId,
                objectsIds = estateIds
        ).flatMap {
            // A double reported by the server blocks finishing only if one of the ticket's show
            // events is already marked. The shows are loaded only in that case.
            if (it.estates.alreadyExists.isNotEmpty()) {
                showsInteractor.loadByTicketId(
                        id = ticketId,
                        isCustomer = true
                ).map { shows ->
                    hasOpenedEstateDoubles(
                            shows = shows,
                            estateIds = estateIds
                    )
                }
            } else {
                // No double was reported, so the success handler opens the finish screen.
                Single.fromCallable { false }
            }
        }.subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnDispose { isLoading = false }
        single.subscribe({
            isLoading = false
            overlayInteractor.finishLoading()
            if (it) {
                dialogRouter.forward(
                        Screens.AlertDialogScreen(AlertDialogFragment.Arguments(
                                messageRes = R.string.shows_has_opened_doubles,
                                positiveTextRes = R.string.shared_ok
                        ))
                )
            } else {
                dialogRouter.forward(
                        objectType.let { type ->
                            val arguments = FinishShowArguments(
                                    showInfoArgument = ShowInfoArgument.ShowByTicketIdAndObjectType(
                                            ticketId = ticketId,
                                            objectType = type.toParcelable()
                                    ),
                                    criteriaType = CriteriaType.DONE,
                                    isShowFromBuyer = true,
                                    entityType = type.getEntityType().key
                            )
                            // Only Estate reaches this method, so this branch always picks
                            // FinishShowByObjectScreen.
                            if (type is ObjectType.NewComplexes)
                                Screens.FinishShowScreen(arguments)
                            else
                                Screens.FinishShowByObjectScreen(arguments)
                        }
                )
            }
        }, {
            // Errors, including an empty event match in hasOpenedEstateDoubles, are logged and
            // only unlock the screen; no dialog is shown.
            Timber.e(it)
            isLoading = false
            overlayInteractor.finishLoading()
        })
    }

    // Result codes: 1 - several new houses to choose from, 2 - finish the show for the new house,
    // 3 - an opened double already exists
    private fun checkNewHousesCount(
            ticketId: Long,
            newComplexId: Long,
            objectType: ObjectType
    ) {
        overlayInteractor.startLoading()
        val single = newHouseInNewComplexInteractor.getFromNetwork(
                newComplexId = newComplexId
        ).flatMap {
            // Only a complex with exactly one new house can be finished directly. For example, a
            // complex with 3 houses gives 1 to 0L and the selector dialog.
            if (it.size == 1) {
                val newHouseId = it.first().id
                showsInteractor.checkDoubles(
                        ticketId = ticketId,
                        newHousesIds = listOf(newHouseId)
                ).flatMap { checkDoubles ->
                    if (checkDoubles.newHouses.alreadyExists.isNotEmpty()) {
                        // A reported double is resolved by findNewHouseDoubleStatus into code 3 if
                        // it is marked, or code 2 if it is not.
                        showsInteractor.loadByTicketId(
                                id = ticketId,
                                isCustomer = true
                        ).map { shows ->
                            findNewHouseDoubleStatus(
                                    shows = shows,
                                    newHouseId = newHouseId
                            )
                        }
                    } else
                        Single.fromCallable { 2 to newHouseId }
                }
            } else {
                Single.fromCallable { 1 to 0L }
            }
        }.subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
        single.subscribe({
            // The second value carries the new house id only for code 2. For codes 1 and 3 it is
            // 0L and is not read.
            val code = it.first
            val newHouseId = it.second
            isLoading = false
            overlayInteractor.finishLoading()
            when (code) {
                1 -> {
                    // Opens the selector with FinishShowSelectNewHouseDelegate and the ticket id
                    // so a new house can be picked.
                    dialogRouter.forward(
                            TicketScreens.ForwardingSelectorDialogScreen(
                                    FinishShowSelectNewHouseDelegate,
                                    ForwardingSelectorOptions(
                                            ticketId = ticketId
                                    )
                            )
                    )
                }
                2 -> {
                    dialogRouter.forward(
                            objectType.let { type ->
                                val arguments = FinishShowArguments(
                                        showInfoArgument = ShowInfoArgument.ShowByTicketIdAndNewHouseId(
                                                ticketId = ticketId,
                                                newHouseId = newHouseId
                                        ),
                                        criteriaType = CriteriaType.DONE,
                                        isShowFromBuyer = true,
                                        entityType = type.getEntityType().key
                                )
                                if (type is ObjectType.NewComplexes)
                                    Screens.FinishShowScreen(arguments)
                                else
                                    Screens.FinishShowByObjectScreen(arguments)
                            }
                    )
                }
                // Any other code matches no branch, so only the loader and the flag are reset.
                3 -> dialogRouter.forward(
                        Screens.AlertDialogScreen(AlertDialogFragment.Arguments(
                                messageRes = R.string.shows_has_opened_doubles,
                                positiveTextRes = R.string.shared_ok
                        ))
                )
            }
        }, {
            Timber.e(it)
            isLoading = false
            overlayInteractor.finishLoading()
        })
    }

    /**
     * Only the first estate id is checked. It prefers an event for that id that has a markStatus,
     * and otherwise takes any event for that id. So the result is true when some event for that id
     * is marked. For example, with ids [5, 7] and events (5, unmarked) and (5, marked), the result
     * is true. If no event has that id, first throws and the error handler runs.
     */
    private fun hasOpenedEstateDoubles(shows: Shows, estateIds: List<Long>) = shows.events
            .let {
                val firstId = estateIds.first()
                it.firstOrNull { event ->
                    event.sellId == firstId && event.markStatus != null
                } ?: it.first { event -> event.sellId == firstId }
            }.markStatus != null

    /**
     * This mirrors hasOpenedEstateDoubles but matches on entityId. A marked event gives 3 to 0L
     * and an unmarked one gives 2 to newHouseId. If no event matches, first throws inside the
     * chain.
     */
    private fun findNewHouseDoubleStatus(shows: Shows, newHouseId: Long) = shows.events
            .let {
                it.firstOrNull { event ->
                    event.entityId == newHouseId && event.markStatus != null
                } ?: it.first { event -> event.entityId == newHouseId }
            }.markStatus?.let { 3 to 0L } ?: (2 to newHouseId)

    /**
     * Gives the entity key passed to FinishShowArguments. Any type other than Estate or
     * NewComplexes throws.
     */
    private fun ObjectType.getEntityType() = when (this) {
        is ObjectType.Estate -> EntityType.OBJECT
        is ObjectType.NewComplexes -> EntityType.NEWHOUSES
        else -> throw Exception("Invalid type")
    }

    /**
     * The companion object is the key that identifies this delegate by its string name.
     */
    companion object : TicketSelectDelegateKey("FinishShowSelectTicketDelegate")
}
