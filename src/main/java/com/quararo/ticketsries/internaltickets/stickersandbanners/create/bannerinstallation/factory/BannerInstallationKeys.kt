package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Ключи элементов экрана установки баннера
 */
object BannerInstallationKeys {

    /**
     * [ScreenElementKey] Автовышка
     */
    object Autotower : ScreenElementKey

    /**
     * [ScreenElementKey] Нахождение баннера
     */
    object BannerFinding : ScreenElementKey

    /**
     * [ScreenElementKey] Фототаб. описание баннера
     */
    object BannerPhotoDescription : ScreenElementKey

    /**
     * [ScreenElementKey] Фототаб. название баннера
     */
    object BannerPhotoTitle : ScreenElementKey

    /**
     * [ScreenElementKey] Фото баннера
     */
    object BannerPhotos : ScreenElementKey

    /**
     * [ScreenElementKey] Комментарий
     */
    object Comment : ScreenElementKey

    /**
     * [ScreenElementKey] Смета/Договор компании под субсидию
     */
    object CompanySubsidy : ScreenElementKey

    /**
     * [ScreenElementKey] Желаемая дата
     */
    object DesiredDate : ScreenElementKey

    /**
     * [ScreenElementKey] Желаемые дата и время
     */
    object DesiredDateAndTime : ScreenElementKey

    /**
     * [ScreenElementKey] Желаемое время
     */
    object DesiredTime : ScreenElementKey

    /**
     * [ScreenElementKey] Постановка задачи на изготовление баннера
     */
    object MakingBannerTask : ScreenElementKey

    /**
     * [ScreenElementKey] Места услуги (чем можем разместить банер, пример ключи от объекта)
     */
    object ObjectKeysFinding : ScreenElementKey

    /**
     * [ScreenElementKey] Тип услуги (Установка предоставленного баннера или услуга «под ключ»)
     */
    object ServiceType : ScreenElementKey

    /**
     * [ScreenElementKey] Причина выделения субсидии
     */
    object SubsidyReason : ScreenElementKey

    /**
     * [ScreenElementKey] Сумма субсидии
     */
    object SubsidySum : ScreenElementKey
}
