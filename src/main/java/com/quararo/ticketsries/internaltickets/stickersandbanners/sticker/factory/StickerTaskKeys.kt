package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Only these four elements get keys; every other element the factory builds is created without
 * one.
 */
internal object StickerTaskKeys {

    /**
     * Описание объекта
     */
    internal object ObjectDescription : ScreenElementKey

    /**
     * Элемент с отображением эскиза
     */
    internal object StickingLayout : ScreenElementKey

    /**
     * Заголовок секции с районами
     */
    internal object DistrictsTitle : ScreenElementKey

    /**
     * Элемент списка комментариев
     */
    internal object Comments : ScreenElementKey

}
