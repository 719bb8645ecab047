package com.veltario.filter.newhouses

import com.core.models.data.deadline.Deadline
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.data.wall.WallGroup
import com.core.models.mnemonics.estate.NewComplexApartments
import com.core.models.mnemonics.estate.Repairs
import com.veltario.filter.SearchFilter

/**
 * Фильтр новосроек
 */
data class NewHousesFilter(
    // Исключить ЖК с id
    val excludeId: Long? = null,
    // ids квартир
    val flatIds: List<Long>? = null,
    // Список ЖК
    val newComplexes: List<Long> = emptyList(),
    // Искомое количество комнат(если фильтруемая сущность - помещение)
    val roomsCount: RoomsCount = RoomsCount(),
    // Требуемая цена помещения(если фильтруемая сущность - помещение)
    val price: Range<Long> = Range(null, null),
    // Требуемая площадь помещения(если фильтруемая сущность - помещение)
    val square: Range<Float> = Range(null, null),
    // Требуемая площадь кухни помещения(если фильтруемая сущность - помещение)
    val squareKitchen: Range<Long> = Range(null, null),
    // Этаж помещения(если фильтруемая сущность - помещение)
    val floorNumber: Range<Long> = Range(null, null),

    // Этажность помещения(если фильтруемая сущность - помещение)
    val floorsCount: Range<Long> = Range(null, null),
    // Исключить первый этаж
    val excludeFirstFloor: Boolean = false,
    // Исключить последний этаж
    val excludeLastFloor: Boolean = false,
    // Сроки сдачи
    val deadlines: List<Deadline> = emptyList(),
    // Только от застройщика
    val fromBuilder: Boolean = false,
    // Только от пайщика
    val fromShareholder: Boolean = false,
    // Только от подрядчика
    val fromContractor: Boolean = false,
    // Со скидкой
    val withDiscount: Boolean = false,
    // Эскроу
    val escrow: Boolean = false,
    // Студии
    val isStudio: Boolean = false,
    // Сдан/сдается
    val ready: Boolean = false,
    // Тип квартиры
    val newComplexApartments: List<NewComplexApartments> = emptyList(),
    // Отделка
    val repairs: List<Repairs> = emptyList(),
    //Рассрочка
    val installment: Boolean = false,
    // Группы стен
    val wallGroups: List<WallGroup> = emptyList(),
    // Новостройки
    val newHouses: List<Long> = emptyList()
) {
    /**
     * @param searchFilter преобразует в модель для запроса
     */
    constructor(searchFilter: SearchFilter) : this(
        null, null,
        searchFilter.newComplexes,
        searchFilter.roomsCount,
        searchFilter.price,
        Range(from = searchFilter.square.from?.toFloat(), to = searchFilter.square.to?.toFloat()),
        searchFilter.squareKitchen,
        searchFilter.floorNumber,
        searchFilter.floorsCount,
        searchFilter.firstFloor,
        searchFilter.lastFloor,
        searchFilter.deadlines,
        searchFilter.fromBuilder,
        searchFilter.fromShareholder,
        searchFilter.fromContractor,
        searchFilter.withDiscount,
        searchFilter.escrow,
        searchFilter.isStudio,
        searchFilter.ready,
        searchFilter.newComplexApartments,
        searchFilter.repairs,
        searchFilter.installment,
        searchFilter.wallGroups,
        searchFilter.newHouses
    )
}
