/*
 * Drives a single-choice agency picker that leads to finishing a show for a selected estate
 * object. Agencies are loaded page by page for the city in params and turned into radio cells.
 * Picking one reads the first selected object of the filter's object type and the agency name. It
 * then loads the estate on the io scheduler to get its ticket id and opens the finish-show screen
 * on the main thread. A loader overlay covers the screen while the lookup runs.
 */
package com.mirarel.features.shows.finishshowselectagency

import com.core.models.mnemonics.shows.EntityType
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.empty
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.getObjectType
import com.veltario.uikit.topbar.TopBarMode
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.selected.SelectObjectsInteractor
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.mirarel.R
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.navigation.Screens.FinishShowByObjectScreen
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single
import timber.log.Timber

class AgencyForFinishShowConfiguration(
    override val params: AgencyForFinishShowParams,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val estateInteractor: EstateInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val schedulers: SchedulersProvider,
    private val ticketAgencyInteractor: TicketAgencyInteractor,
    private val dialogRouter: DialogRouter
) : Configuration<AgencyForFinishShowParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_CONTINUATION
    override val titleRes: Int = R.string.shows_finish
    override val subtitleRes: Int = R.string.tickets_choose_agency
    override val hintRes: Int = R.string.shared_agency
    override val startMode: TopBarMode = TopBarMode.CASUAL

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Each page holds 50 agencies for params.cityId, filtered by the query. For example, page
        // 2 with query "ab" asks for page 2 at size 50. A null agency name becomes an empty first
        // line of the cell.
        return ticketAgencyInteractor.get(PaginationParams.create(page, 50, query), params.cityId)
            .map { agencies ->
                agencies.map {
                    RadioCellElement(
                        id = it.id,
                        firstText = it.name.orEmpty()
                    )
                }
            }
    }

    override fun onItemClickWithContinuation(id: Long) {
        // Only the first selected object of the filter's current object type is used, so an object
        // must already be selected when an agency is picked.
        val type = searchFilterInteractor.get().getObjectType(true)
        val estateId = selectObjectsInteractor.get(type).first().toLong()
        // If the agency is not found or has no name, the finish-show arguments carry an empty
        // agency name.
        val agency = ticketAgencyInteractor.getById(id)?.name ?: String.empty()

        openFinishShow(estateId, id, agency)
    }

    private fun openFinishShow(estateId: Long, agencyId: Long, agencyName: String) {
        // The overlay starts before subscribing and is finished in both the success and error
        // callbacks, so it does not stay up after the lookup ends.
        overlayInteractor.startLoading()

        // The estate is fetched on the io scheduler and the result is handled on main, because
        // both the overlay and the navigation touch the UI.
        estateInteractor.getById(estateId)
            .map { it.ticketId }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ ticketId ->
                overlayInteractor.finishLoading()
                // The arguments mark the show as object-side rather than from a buyer, with
                // criteria DONE and entity type SELL_OTHER_AGENCY. They carry the estate, its
                // ticket id and the chosen agency.
                val args = FinishShowArguments(
                    showInfoArgument = ShowInfoArgument.ShowByTicketIdAndAgency(
                        ticketId = ticketId.orZero(),
                        agencyId = agencyId,
                        agencyName = agencyName,
                        estateId = estateId
                    ),
                    isObject = true,
                    criteriaType = CriteriaType.DONE,
                    isShowFromBuyer = false,
                    entityType = EntityType.SELL_OTHER_AGENCY.key
                )
                dialogRouter.forward(FinishShowByObjectScreen(args))
            }, { error ->
                // Errors close the overlay, are logged and do not navigate.
                overlayInteractor.finishLoading()
                Timber.e(error, "Estate lookup failed for id %d", estateId)
            })
    }
}
