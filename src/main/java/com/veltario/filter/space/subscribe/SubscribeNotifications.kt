package com.veltario.filter.space.subscribe

/**
 * Уведомления подписки в пространстве
 *
 * @param subscribeId Идентификатор подписки
 */
data class SubscribeNotifications(
    val subscribeId: Long? = null,
)
