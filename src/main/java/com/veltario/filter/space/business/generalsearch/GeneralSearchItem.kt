package com.veltario.filter.space.business.generalsearch

/**
 * Элемент общего поиска
 *
 * @property type тип данных
 * @property id идентификатор
 * @property firstText первая строка текста
 * @property secondText вторая строка текста
 */
class GeneralSearchItem(val type: GeneralSearchItemType, val id: Long, val firstText: String, val secondText: String? = null)
