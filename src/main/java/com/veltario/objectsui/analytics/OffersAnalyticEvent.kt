package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Plain entries record a tap on a discount tab. The _SHOW entries record the matching panel
 * opening.
 */
enum class OffersAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    // Нажатие на "Акции"
    OBJECTS_JK_VIEW_DISCOUNT_PROMOTION("objects_jk_view_discount_PROMOTION"),

    // Нажатие на "Рассрочки"
    OBJECTS_JK_VIEW_DISCOUNT_INSTALLMENT("objects_jk_view_discount_INSTALLMENT"),

    // Открытие панели "Акции"
    OBJECTS_JK_VIEW_DISCOUNT_PROMOTION_SHOW("objects_jk_view_discount_PROMOTION_SHOW"),

    // Открытие панели "Рассрочки"
    OBJECTS_JK_VIEW_DISCOUNT_INSTALLMENT_SHOW("objects_jk_view_discount_INSTALLMENT_SHOW")
}
