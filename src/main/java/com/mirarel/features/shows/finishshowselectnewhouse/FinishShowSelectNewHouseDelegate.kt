/*
 * Drives a searchable single-choice list of new houses in the selected new complex as a step
 * toward finishing a show. requestPage loads the houses from the network, and only the first page
 * has data. When the user picks a house, onItemSelect starts checkDoubles with the current ticket
 * id. If the house is already in the show, checkDoubles reloads the show to see whether that
 * house's event already has a mark status. A loader overlay covers the check, which ends by
 * opening either an alert or the finish-show dialog screen.
 */
package com.mirarel.features.shows.finishshowselectnewhouse

import com.core.models.data.estate.ObjectType
import com.core.models.mnemonics.shows.EntityType
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.selectadapter.SingleLineSelectedItem
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorDelegate
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorDelegateKey
import com.mirarel.R
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.data.shows.domain.Event
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.navigation.Screens.AlertDialogScreen
import com.mirarel.navigation.Screens.FinishShowByObjectScreen
import com.mirarel.navigation.Screens.FinishShowScreen
import com.fenritro.base.SelectorItem

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import timber.log.Timber

class FinishShowSelectNewHouseDelegate(
    private val overlayInteractor: LoaderOverlayInteractor,
    private val dialogRouter: DialogRouter,
    private val showsInteractor: ShowsInteractor,
    private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
    private val schedulers: SchedulersProvider,
    private val selectObjectsInteractor: SelectObjectsInteractor
) : ForwardingSelectorDelegate() {

    companion object : ForwardingSelectorDelegateKey<FinishShowSelectNewHouseDelegate>(
        "FinishShowSelectNewHouseDelegate"
    )

    override val titleRes: Int? = R.string.shows_finish
    override val subtitleRes: Int? = R.string.shared_select_new_house
    override val queryHint: Int? = R.string.shared_search

    /**
     * Holds the running double check so that a new selection can cancel it before starting
     * another.
     */
    private var disposable: Disposable? = null

    /**
     * The query is ignored. Page 1 returns all named houses, and any other page returns an empty
     * list, so paging ends after one load.
     */
    override fun requestPage(query: String, page: Int): Single<List<SelectorItem>> {
        val objectType = ObjectType.NewComplexes(true)
        // Takes the first selected new complex id; with none selected, first() throws
        // NoSuchElementException before any request is made.
        val newcomplexId = selectObjectsInteractor.get(objectType).first().toLong()
        return when (page) {
            // Houses with null or empty names are dropped, so the "" fallback only satisfies the
            // type. For example, names "A", null and "" yield one item.
            1 -> newHouseInNewComplexInteractor.getFromNetwork(newcomplexId)
                .map { it.filter { newhouse -> !newhouse.name.isNullOrEmpty() } }
                .map { it.map { newhouse ->
                    SelectorItem(newhouse.id, newhouse.name ?: "")
                } }
            else -> Single.just(listOf())
        }
    }

    /**
     * The picked item's id is the new house id, paired with the ticket id from the selector
     * options.
     */
    override fun onItemSelect(selectedItem: SingleLineSelectedItem) {
        val newhouseId = selectedItem.id
        checkDoubles(
            options.ticketId,
            newhouseId,
            ObjectType.NewComplexes(true)
        )
    }

    private fun checkDoubles(ticketId: Long, objectId: Long, objectType: ObjectType) {
        // Cancels any earlier check so that only one result can reach the overlay and the router.
        disposable?.dispose()
        overlayInteractor.startLoading()

        this.disposable = showsInteractor.checkDoubles(ticketId, newHousesIds = listOf(objectId))
            .flatMap {
                // The show is reloaded only when the server reports the house as already present.
                // Otherwise the result is false without a second request.
                if (it.newHouses.alreadyExists.isNotEmpty()) {
                    showsInteractor.loadByTicketId(ticketId, true)
                        .map { show ->
                            // An event of the object that already has a mark status wins over the first one found
                            val event: Event = show.events.firstOrNull { event ->
                                event.entityId == objectId && event.markStatus != null
                            } ?: show.events.first { event ->
                                event.entityId == objectId
                            }
                            // Emits true when the chosen event already has a mark status.
                            event.markStatus != null
                        }
                } else {
                    Single.just(false)
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ hasOpenedDoubles ->
                overlayInteractor.finishLoading()
                // A double with a mark status only shows an OK alert and does not navigate
                // further.
                if (hasOpenedDoubles) {
                    dialogRouter.forward(
                        AlertDialogScreen(
                            AlertDialogFragment.Arguments(
                                messageRes = R.string.shows_has_opened_doubles,
                                positiveTextRes = R.string.shared_ok
                            )
                        )
                    )
                } else {
                    // Only NewComplexes, the type onItemSelect passes, opens FinishShowScreen. Any
                    // other type opens FinishShowByObjectScreen with the same arguments.
                    val screen: DialogScreen = when (objectType) {
                        is ObjectType.NewComplexes -> FinishShowScreen(FinishShowArguments(
                            showInfoArgument = ShowInfoArgument.ShowByTicketIdAndNewHouseId(
                                ticketId,
                                objectId
                            ),
                            criteriaType = CriteriaType.DONE,
                            isShowFromBuyer = true,
                            entityType = getEntityType(objectType).key
                        ))
                        else -> FinishShowByObjectScreen(
                            FinishShowArguments(
                                showInfoArgument = ShowInfoArgument.ShowByTicketIdAndNewHouseId(
                                    ticketId,
                                    objectId
                                ),
                            criteriaType = CriteriaType.DONE,
                            isShowFromBuyer = true,
                            entityType = getEntityType(objectType).key))
                    }
                    dialogRouter.forward(screen)
                }
            }, {
                // Failures are logged and the overlay is hidden, and nothing is opened.
                Timber.e(it)
                overlayInteractor.finishLoading()
            })
    }

    /**
     * Estate maps to OBJECT and NewComplexes maps to NEWHOUSES. Any other type throws.
     */
    private fun getEntityType(objectType: ObjectType): EntityType {
        return when(objectType) {
            is ObjectType.Estate -> EntityType.OBJECT
            is ObjectType.NewComplexes -> EntityType.NEWHOUSES
            else -> throw Exception("Invalid type")
        }
    }
}
