package com.quararo.ticketsries.edit.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Интерфейс, задающий методы фабрики, для создания экранов на экране создания заявки
 * [createFromKey] получает ключ EditTicketKeys - для соответствующего [ScreenElementKey] создаёт и возвращает [ScreenElement]
 */
internal interface EditTicketElementFactory {

    /**
     * Called once per key by EditTicketFactory.create, so the returned elements follow the key
     * order.
     */
    fun createFromKey(key: ScreenElementKey): ScreenElement
}
