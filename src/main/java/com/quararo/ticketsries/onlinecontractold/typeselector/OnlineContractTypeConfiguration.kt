/*
 * Supplies a single-page, single-choice list of contract templates for one ticket and opens the
 * contract screen for the chosen template. requestPage loads the templates from the interactor and
 * reports start and error analytics around the load. It then turns each template into a radio cell
 * keyed by the template id and sorts the cells by title. Choosing an item calls
 * onItemClickWithContinuation, which passes the ticket id and the chosen id on to the next screen.
 * Both steps take ticketId from params.
 */
package com.quararo.ticketsries.onlinecontractold.typeselector

import com.core.stuffs.analytic.sendMetrics
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.ticketsries.analytic.OnlineContractAnalyticEvent
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.onlinecontractold.OnlineContractInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

/**
 * @param params - параметры конфигурации
 * @param onlineContractInteractor - интерактор онлайн-договоров
 * @param dialogRouter - роутер, через который осуществляется переход на след. экран
 */
class OnlineContractTypeConfiguration(
    override val params: OnlineContractTypeConfigurationParam,
    private val onlineContractInteractor: OnlineContractInteractor,
    private val dialogRouter: DialogRouter
) : Configuration<OnlineContractTypeConfigurationParam>() {
    override val withHeaders: Boolean = false
    override val withSearch: Boolean = false
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_CONTINUATION

    override val titleRes: Int? = R.string.tickets_online_contract_type_selector
    override val hintRes: Int? = titleRes

    override val isSinglePage: Boolean = true

    /**
     * page and query are ignored, so every call returns the same full template list for the
     * ticket.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // The sort compares title strings by character code, so titles "b", "A" and "C" end up in
        // the order A, C, b.
        return onlineContractInteractor
            .getTemplates(ticketId = params.ticketId)
            .sendMetrics(
                activatorEvent = OnlineContractAnalyticEvent.TICKET_ONLINE_JURISTIC_TEMPLATES_LIST_OPEN_START,
                errorEvent = OnlineContractAnalyticEvent.TICKET_ONLINE_JURISTIC_TEMPLATES_LIST_OPEN_ERROR
            )
            .map { templates ->
                templates.map { template ->
                    RadioCellElement(
                        template.id.toLong(),
                        template.title
                    )
                }
            }
            .map { templates ->
                templates.sortedBy { it.firstText.toString() }
            }
    }

    /**
     * selectedId is the template id that the radio cell was built with, and it is passed on as
     * templateTypeId.
     */
    override fun onItemClickWithContinuation(selectedId: Long) {
        dialogRouter.forward(
            screen = TicketScreens.OnlineContractScreen(
                ticketId = params.ticketId,
                templateTypeId = selectedId
            )
        )
    }
}
