/*
 * Concrete bank program card model that can also flatten its rate, status and conditions into
 * multi-line text.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import com.core.models.data.specialist.SpecialistPreviewUi
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage
import com.quararo.mortgageui.R

data class TicketBankProgramUi(
    override val bankLogo: VeltarioImage,
    override val bankLogoSvgBackground: String?,
    override val bankName: String?,
    override val dateApproved: String?,
    override val dateEndApproved: String?,
    override val programText: String?,
    override val bankRate: String?,
    override val status: CreditShortStatus?,
    override val isActive: Boolean,
    override val specialistUi: SpecialistPreviewUi? = null,
    override val comment: String?,
    val listCondition: List<ProgramConditionData> = emptyList()
) : BaseTicketBankProgramUi {

    /**
     * Appends one line made of the resolved label, a colon and the value.
     */
    private fun MutableList<String>.formatParam(resourceManager: ResourceManager, labelId: Int, value: String) =
        add("${resourceManager.getString(labelId)}: $value")


    /**
     * Builds lines in a fixed order: rate, then status, then each condition, with a condition's
     * meta on its own line without a header. Null parts are skipped and the lines are joined with
     * newlines. For example, rate "8%", status APPROVED and one condition with meta give four
     * lines, while all-empty input gives an empty string.
     */
    fun getBankProgramParams(resourceManager: ResourceManager) = mutableListOf<String>().apply {
        bankRate?.also { formatParam(resourceManager, R.string.tickets_rate, it) }
        status?.also { formatParam(resourceManager, R.string.tickets_request_status, resourceManager.getString(it.stringRes)) }
        listCondition.forEach {
            add("${it.header}: ${it.text}")
            it.meta?.also { meta ->
                add(meta.toString())
            }
        }
    }.joinToString("\n")

}
