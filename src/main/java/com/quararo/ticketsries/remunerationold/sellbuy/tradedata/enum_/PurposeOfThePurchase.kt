package com.quararo.ticketsries.remunerationold.sellbuy.tradedata.enum_

import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

/**
 * Назначение покупки
 */
enum class PurposeOfThePurchase(override val key: String, override val stringRes: Int) : Mnemonic {
    /**
     * Не выбрано
     */
    NOT_SELECTED(key = "not_set", stringRes = R.string.shared_is_not_selected),

    /**
     * Для проживания
     */
    FOR_LIVING(key = "settlement", stringRes = R.string.shared_for_living),

    /**
     * Для аренды
     */
    FOR_RENT(key = "rent", stringRes = R.string.shared_for_rent),

    /**
     * Для перепродажи
     */
    FOR_RESALE(key = "resale", stringRes = R.string.shared_for_resale);

    /**
     * An unmatched key resolves to the first declared entry, NOT_SELECTED, rather than null, so
     * callers always get a value. Moving another entry to the top would silently change this
     * default.
     */
    companion object {
        /**
         * Возвращает элемент по переданному ключу
         *
         * @param key ключ
         *
         * @return [PurposeOfThePurchase]
         */
        fun get(key: String): PurposeOfThePurchase = Mnemonic.get(key, values())
            ?: PurposeOfThePurchase.values().first()
    }
}
