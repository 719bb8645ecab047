/*
 * Enumerates ticket types and implements Mnemonic through two properties: a numeric-string key
 * that identifies the type and a string resource for its label. The companion turns ids back into
 * entries, either through Mnemonic's indexed get or through a linear scan in find. It also exposes
 * id lists grouped by buy, sell, rent and lease, built with longId from TicketNameKt.
 */
package com.core.models.mnemonics.ticket

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic
import com.veltario.strings_storage.CommonStringsInstance

@Suppress("EnumEntryName")
enum class TicketName(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {

    /**
     * CommonStringsInstance.get() runs when the enum class is initialized, so the resource ids it
     * returns then stay fixed in these four entries.
     */
    SELL_FLAT("2", CommonStringsInstance.get().ticketNameSellFlat),

    BUY_FLAT("3", CommonStringsInstance.get().ticketNameBuyFlat),
    LEASE_FLAT("4", CommonStringsInstance.get().ticketNameLeaseFlat),
    RENT_FLAT("5", CommonStringsInstance.get().ticketNameRentFlat),

    //ИПОТЕКА
    MORTGAGE("6", R.string.shared_mortgage),

    //НОВОСТРОЙКИ
    NEWHOUSE("7", R.string.ticket_action_newhouse),

    //ЗАГОРОДНАЯ НЕДВИЖИМОСТЬ
    SELL_COTTAGE("10", R.string.ticket_action_sell_cottage),
    BUY_COTTAGE("11", R.string.ticket_action_buy_cottage),
    RENT_COTTAGE("12", R.string.ticket_action_rent_cottage),
    LEASE_COTTAGE("13", R.string.ticket_action_lease_cottage),

    //КОММ НЕДВИЖИМОСТЬ
    BUY_OFFICES("14", R.string.ticket_action_buy_offices),
    SELL_OFFICES("15", R.string.ticket_action_sell_offices),
    RENT_OFFICES("16", R.string.ticket_action_rent_offices),
    LEASE_OFFICES("17", R.string.ticket_action_lease_offices),

    //ГАРАЖИ
    SELL_GARAGE("145", R.string.ticket_action_sell_garage),
    BUY_GARAGE("146", R.string.ticket_action_buy_garage),

    //ЮРИСТ
    LAWYER("54", R.string.ticket_lawyer),

    /**
     * Both insurance entries share one label, so only the key tells them apart.
     */
    BUY_INSURANCE("185", R.string.shared_insurance),
    SELL_INSURANCE("186", R.string.shared_insurance),

    //ЭКСПЕРТИЗА ИМУЩЕСТВА
    EVALUATION("216", R.string.shared_evaluation),

    //ФОТОСЪЕМКА ИМУЩЕСТВА
    PHOTOGRAPHING_ON("28", R.string.ticket_photographing),
    PHOTOGRAPHING_OBJECTS("114", R.string.ticket_photographing),
    PHOTOGRAPHING_ELITE_ON("93", R.string.ticket_photographing),

    //ЗАПРОС НОВОГО СПЕЦИАЛИСТА
    CHANGE_SPECIALIST("24", R.string.shared_change_specialist),

    //ПРОВЕРКА НА ПОТРЕБИТЕЛЬСКИЙ КРЕДИТ
    CONSUMER_CREDIT("248", R.string.internal_consumer_credit),

    //ЗАПРОС НА ОХРАННУЮ УСЛУГУ
    SECURITY("127", R.string.ticket_security),

    //ЗАКАЗАТЬ ЗВОНОК
    CALL_ORDER("109", R.string.ticket_call_order),

    REAL_ESTATE_CONSULTING("58", R.string.ticket_real_estate_consulting),

    //КОНТРСДЕЛКИ
    CUNTER_TRANSACTIONS("58", R.string.counter_transactions);

    companion object {

        /**
         * Both get overloads leave the lookup to Mnemonic's generic indexed get, which takes its
         * target type from the TicketName return type.
         */
        operator fun get(key: Long): TicketName {
            return Mnemonic[key]
        }

        operator fun get(key: String): TicketName {
            return Mnemonic[key]
        }

        /**
         * Compares each key with the decimal form of the id in declaration order and returns the
         * first match or null, so find(145) gives SELL_GARAGE and find(1) gives null.
         */
        fun find(key: Long): TicketName? = values().firstOrNull { it.key == key.toString() }

        /**
         * Every id list here is a getter, so each read builds a new list; this one gives [3, 14,
         * 11, 146, 7].
         */
        val buyTicketTypeIds: List<Long> get() = listOf(
            BUY_FLAT,
            BUY_OFFICES,
            BUY_COTTAGE,
            BUY_GARAGE,
            NEWHOUSE
        ).map { it.longId() }

        /**
         * Filtering values() keeps declaration order, which gives [3, 14, 146].
         */
        val buyWithOutNewHouseAndCottageTicketTypeIds: List<Long> get() = values()
            .filter {
                it == BUY_FLAT || it == BUY_OFFICES || it == BUY_GARAGE
            }
            .map { it.longId() }

        val sellTicketTypeIds: List<Long> get() = listOf(
            SELL_FLAT,
            SELL_OFFICES,
            SELL_COTTAGE,
            SELL_GARAGE
        ).map { it.longId() }

        val rentTicketTypeIds: List<Long> get() = listOf(
            RENT_FLAT,
            RENT_OFFICES,
            RENT_COTTAGE
        ).map { it.longId() }

        val leaseTicketTypeIds: List<Long> get() = listOf(
            LEASE_FLAT,
            LEASE_OFFICES,
            LEASE_COTTAGE
        ).map { it.longId() }

        /**
         * Rent ids come first, then lease ids: [5, 16, 12, 4, 17, 13].
         */
        val rentLeaseTicketTypeIds: List<Long> get() = listOf(
            rentTicketTypeIds,
            leaseTicketTypeIds
        ).flatten()

        /**
         * Unlike the buy and sell lists, this one also includes the insurance ids 186 and 185.
         */
        val sellBuyRemunerationAllowedTypeIds: List<Long> get() =
            listOf(
                SELL_COTTAGE,
                SELL_FLAT,
                SELL_GARAGE,
                SELL_OFFICES,
                SELL_INSURANCE,
                BUY_COTTAGE,
                BUY_GARAGE,
                BUY_FLAT,
                BUY_OFFICES,
                BUY_INSURANCE,
                NEWHOUSE
            ).map { it.longId() }

    }
}
