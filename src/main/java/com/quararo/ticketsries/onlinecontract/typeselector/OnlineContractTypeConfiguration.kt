/*
 * Lets the user pick one online contract template for a ticket from a single unsearched page, then
 * continues to the contract screen. requestPage loads the templates for params.ticketId, brackets
 * the request with start and error analytics events and turns the result into sorted radio cells.
 * The chosen cell's id is the template id, which onItemClickWithContinuation forwards with the
 * ticket id.
 */
package com.quararo.ticketsries.onlinecontract.typeselector

import com.core.stuffs.analytic.sendMetrics
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.ticketsries.analytic.OnlineContractAnalyticEvent
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

/** Стартует с последующим переходом на экран OnlineContractScreen. */
class OnlineContractTypeConfiguration(
    override val params: OnlineContractTypeParam,
    private val onlineContractInteractor: OnlineContractInteractor,
    private val dialogRouter: DialogRouter
) : Configuration<OnlineContractTypeParam>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_CONTINUATION
    override val titleRes: Int = R.string.tickets_online_contract_type_selector
    /**
     * The hint reuses the title resource, so both show the same text.
     */
    override val hintRes: Int = titleRes
    override val withSearch: Boolean = false
    override val isSinglePage: Boolean = true
    override val withHeaders: Boolean = false

    /**
     * page and query are ignored, so every call reloads the whole template list.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // distinctBy keeps the first template for each id, so ids [3, 5, 3] yield two cells. The
        // cells are then ordered by the string compareTo of their title text, which is
        // case-sensitive, so "Zeta" sorts before "alpha".
        return onlineContractInteractor.getTemplates(ticketId = params.ticketId)
            .sendMetrics(
                OnlineContractAnalyticEvent.TICKET_ONLINE_JURISTIC_TEMPLATES_LIST_OPEN_START,
                OnlineContractAnalyticEvent.TICKET_ONLINE_JURISTIC_TEMPLATES_LIST_OPEN_ERROR,
            )
            .map { response -> response.distinctBy { it.id } }
            .map { templates -> templates.map { RadioCellElement(it.id, it.title) } }
            .map { list -> list.sortedBy { it.firstText.toString() } }
    }

    override fun onItemClickWithContinuation(selectedId: Long) {
        // selectedId is the template id passed into RadioCellElement in requestPage.
        dialogRouter.forward(TicketScreens.OnlineContractScreen(params.ticketId, selectedId))
    }
}
