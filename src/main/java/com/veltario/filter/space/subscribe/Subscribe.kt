package com.veltario.filter.space.subscribe

import com.veltario.filter.space.SpaceSearchFilter
import java.util.Date

/**
 * Подписка на фильтр в пространстве
 *
 * @param subscribeId Идентификатор подписки
 * @param filter Фильтр подписки
 * @param createdAt Дата создания
 * @param searchHistoryId Идентификатор фильтра в истории поиска
 * @param ticketId Идентификатор заявки
 * @param clientFio Имя клиента подписки, может отсутствовать
 */
data class Subscribe(
    val subscribeId: Long,
    val filter: SpaceSearchFilter,
    val createdAt: Date,
    val searchHistoryId: Long,
    val ticketId: Long?,
    val clientFio: String?
)
