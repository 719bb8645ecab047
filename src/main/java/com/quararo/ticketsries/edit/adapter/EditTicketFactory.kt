package com.quararo.ticketsries.edit.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

internal abstract class EditTicketFactory {

    /**
     * Получает список ключей события [EditTicketKeys]
     * Из фабрики [getFactory] вызывает [EditTicketElementFactory.createFromKey] и создаёт ScreenElement на каждый ключ
     *
     * @return [ScreenElement] на каждый [ScreenElementKey]
     */
    fun create(): List<ScreenElement> {
        // Output has one element per key, in key order, and is empty when the key list is empty.
        // getFactory is called again for every key.
        return getEditTicketElements().map { key ->
            getFactory().createFromKey(key)
        }
    }

    /**
     * Возвращает список ScreenElementKey для создания ScreenElement
     *
     * @return [ScreenElementKey]
     */
    abstract fun getEditTicketElements(): List<ScreenElementKey>

    /**
     * Получает factory для создания ScreenElement
     *
     * @return [EditTicketElementFactory]
     */
    abstract fun getFactory(): EditTicketElementFactory

}
