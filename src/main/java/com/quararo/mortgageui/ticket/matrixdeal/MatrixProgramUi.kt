/*
 * Carries bank program card data for the base ticket interface, plus matrix-deal programs grouped
 * by target key and a text summary of one chosen program.
 */
package com.quararo.mortgageui.ticket.matrixdeal

import com.core.models.data.specialist.SpecialistPreviewUi
import com.veltario.glide.VeltarioImage
import com.quararo.mortgageui.ticket.bankprogramold.BaseTicketBankProgramUi
import com.quararo.mortgageui.ticket.bankprogramold.CreditShortStatus

data class MatrixProgramUi(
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
    val matrixDealPrograms: Map<String, List<DomclickMatrixProgramUi>> = emptyMap(),
) : BaseTicketBankProgramUi {

    /**
     * Takes the first program titled programKey under targetKey, so target A with program B
     * holding condition X/Y gives "A (B)", a newline, then "X: Y"; a missing key or title gives an
     * empty string.
     */
    fun getMatrixProgramParams(targetKey: String, programKey: String): String =
        matrixDealPrograms[targetKey]?.find { it.title == programKey }
            ?.let { item ->
                "$targetKey ($programKey)\n" +
                        item.conditions.joinToString("\n") { "${it.header}: ${it.text}" }
            } ?: ""
}
