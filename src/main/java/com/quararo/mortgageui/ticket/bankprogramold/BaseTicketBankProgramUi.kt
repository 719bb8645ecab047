/*
 * Read-only model of a bank program card passed to BaseBankProgramView.showContent. Almost every
 * field is nullable, so renderers must handle absent values.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import com.core.models.data.specialist.SpecialistPreviewUi
import com.veltario.glide.VeltarioImage

interface BaseTicketBankProgramUi {

    val isActive: Boolean

    val bankLogo: VeltarioImage

    val bankLogoSvgBackground: String?

    val bankName: String?

    val dateApproved: String?

    val dateEndApproved: String?

    val programText: String?

    val bankRate: String?

    val status: CreditShortStatus?

    val specialistUi: SpecialistPreviewUi?

    val comment: String?

}
