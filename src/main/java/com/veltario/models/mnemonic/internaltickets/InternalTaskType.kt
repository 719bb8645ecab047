/*
 * Lists the kinds of internal tasks, each with an id and three string resources: a name, a ticket
 * type label and a heading. The companion turns ids back into constants and offers fixed
 * groupings: every type except those on a stop list, client tasks and object tasks. Each grouping
 * is rebuilt on every access.
 */
package com.veltario.models.mnemonic.internaltickets

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

/**
 * Ids are not contiguous: they run from 1 to 20 and then jump to 111 for MORTGAGE_SUPPORT, so
 * lookups go by id and not by ordinal.
 */
enum class InternalTaskType(override val id: Long, override val res: Int, val internalTicketTypeRes: Int,val headingRes: Int): SpaceMnemonic {
    STICKING(1, R.string.internal_tickets_only_sticking, R.string.sticker_posting,R.string.sticker_posting),
    CREATE(2, R.string.internal_tickets_only_manufacturing,R.string.sticker_posting,R.string.sticker_posting),
    CREATE_AND_STICKING(3,R.string.internal_tickets_manufacturing_and_sticking,R.string.sticker_posting,R.string.sticker_posting),//объединение
    MORTGAGE(4,R.string.shared_mortgage,R.string.shared_mortgage,R.string.shared_mortgage_ticket_heading),
    CONSUMER_CREDIT(5,R.string.internal_consumer_credit,R.string.internal_consumer_credit,R.string.shared_consumer_credit_ticket_heading),
    REFINANCE(6,R.string.internal_tickets_refinancing,R.string.internal_tickets_refinancing,R.string.shared_refinancing_ticket_heading),
    JURISTIC_SUPPORT(7,R.string.ticket_lawyer,R.string.ticket_lawyer,R.string.shared_juristic_support_ticket_heading),
    PHOTOGRAPHY_ORDER(8,R.string.ticket_photographing,R.string.ticket_photographing,R.string.ticket_photographing),
    BANNER_INSTALL(9,R.string.internal_tickets_banner_installation,R.string.internal_tickets_banner_installation,R.string.internal_tickets_banner_installation),
    BANNER_DEINSTALL(10,R.string.internal_tickets_banner_deinstallation,R.string.internal_tickets_banner_installation,R.string.internal_tickets_banner_installation),
    BANNER_ORDER(11, R.string.stickers_making_banner,R.string.stickers_making_banner,R.string.stickers_making_banner),
    DELINEATION(12,R.string.internal_tickets_delineation_layout,R.string.internal_tickets_delineation_layout,R.string.internal_tickets_delineation_layout),
    JURISTIC_AUDIT(13,R.string.lawyer_ticket_audit,R.string.lawyer_ticket_audit,R.string.lawyer_ticket_audit),
    JURISTIC_SEB(14,R.string.lawyer_ticket_security_new,R.string.lawyer_ticket_security_new,R.string.lawyer_ticket_security_new),
    LOAN_INSURANCE(15,R.string.shared_loan_insurance,R.string.shared_loan_insurance,R.string.shared_loan_insurance_ticket_heading),
    MORTGAGE_INSURANCE_PROLONGATION(16,R.string.shared_prolongation_of_mortgage_insurance,R.string.shared_prolongation_of_mortgage_insurance,R.string.shared_prolongation_of_mortgage_insurance_ticket_heading),
    VOLUNTARY_INSURANCE(17,R.string.shared_voluntary_insurance,R.string.shared_voluntary_insurance,R.string.shared_voluntary_insurance_ticket_heading),
    CAR_INSURANCE(18,R.string.shared_car_insurance,R.string.shared_car_insurance,R.string.shared_car_insurance_ticket_heading),
    MORTGAGE_INSURANCE(19,R.string.shared_insurance_mortgage,R.string.shared_insurance_mortgage,R.string.shared_insurance_mortgage_ticket_heading),
    INSURANCE(20,R.string.shared_insurance,R.string.shared_insurance,R.string.shared_insurance_ticket_heading),
    MORTGAGE_SUPPORT(111,R.string.shared_mortgage_support,R.string.shared_mortgage_support,R.string.shared_mortgage_support);

    companion object {
        /**
         * If no constant has the id, the lookup falls back to STICKING, the first constant; for
         * example, id 21 yields STICKING.
         */
        operator fun get(id: Long) = SpaceMnemonic.get(InternalTaskType.values(), id) ?: InternalTaskType.values().first()

        /**
         * Ids listed here are dropped from all; the list holds only PHOTOGRAPHY_ORDER.
         */
        val internalTaskTypeIdsStopList: List<Long>
            get() = listOf(InternalTaskType.PHOTOGRAPHY_ORDER.id)

        /**
         * Filters by id against the stop list, so all returns twenty of the twenty-one types.
         */
        val all get() = InternalTaskType.values().toList().filter { !internalTaskTypeIdsStopList.contains(it.id) }

        /**
         * Eleven credit, insurance and legal support types; MORTGAGE_SUPPORT is here even though
         * toMortgageInnerType maps it to null.
         */
        val clientTaskTypes get() = listOf(
            MORTGAGE,MORTGAGE_SUPPORT,REFINANCE,CONSUMER_CREDIT,LOAN_INSURANCE,MORTGAGE_INSURANCE_PROLONGATION,VOLUNTARY_INSURANCE,CAR_INSURANCE,MORTGAGE_INSURANCE,INSURANCE,JURISTIC_SUPPORT)

        /**
         * PHOTOGRAPHY_ORDER appears here even though all leaves it out, while DELINEATION,
         * JURISTIC_AUDIT and JURISTIC_SEB belong to neither this list nor clientTaskTypes.
         */
        val objectTaskTypes get() = listOf(
            CREATE_AND_STICKING,STICKING,CREATE,PHOTOGRAPHY_ORDER,BANNER_INSTALL,BANNER_DEINSTALL,BANNER_ORDER)
    }

    /**
     * True for the three sticker types, all of which are also object task types.
     */
    val isStickingType get() = listOf(STICKING,CREATE,CREATE_AND_STICKING).contains(this)
}
