package com.veltario.models.data.`object`.create

import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.walls.Wall

/**
 * Состояние для создания нового объекта
 *
 * @param objectType - Тип объекта (квартира, дом, участок)
 * @param ticketTypeKey - Тип тикета - продажа или аренда
 * @param currencyId - Валюта цены объекта
 * @param addressId - Идентификатор адреса
 * @param address - Адрес объекта
 * @param wall - Стены объекта
 * @param price - Цена
 * @param description - Краткое описание
 * @param selfNote - Полное описание
 * @param realtorNote - заметка для риелтора
 * @param isEvaluatedObject - является ли объект проблемным
 * @param periodPayKey - Способ оплаты [PeriodPay]
 * @param hasCountersPay - Счетчики отдельно?
 * @param hasUtilityBill - Платежи за ЖКХ отдельно?
 * @param onShortTime - Сроком до какого числа? Временная аренда?
 * @param repairsKey - Ремонт [Repairs]
 * @param houseNumber - Номер дома (корпус)
 * @param floor - Этаж
 * @param area - Площадь
 * @param cadastralNumber - Кадастровый номер
 * @param floorsCount - Этажность
 * @param flatNumber - Номер квартиры
 * @param areaLand - Площадь земли
 * @param entranceNumber - Номер подъезда
 * @param roomsCount - Количество комнат
 * @param flatLayoutKey - Планировка [FlatLayout]
 * @param livingArea - площадь жилая
 * @param kitchenArea - площадь кухни
 * @param balconyKey - Балкон/лоджия [Balcony]
 * @param staffingKeys - Condition персонала
 * @param appliancesKeys - Condition приборы
 * @param connectedServicesKeys - Condition обслужеванных
 * @param bathroomTypeKeys - Condition ванные комнаты
 * @param houseArea - Площадь дома
 * @param numRooms - Количество комнат
 * @param gasKey - Газ
 * @param powerSupplyKey - Электропитание
 * @param heatingKey - Отопление
 * @param sewerTypeKey - Канализация
 * @param surveyKey - Межевание
 * @param isElaborated - Кроки, поэтажные планы
 * @param boxNumber - Номер рядов гаража (бокс)
 * @param buildYear - Год постройки гаража
 * @param length - Длина гаража
 * @param width - Ширина гаража
 * @param height - Высота гаража
 * @param placementGarageKey - Расположение гаража [PlacementGarage]
 * @param servicesKeys - Condition все гаражи
 * @param businessTypeKey - Тип бизнеса
 * @param numberRoom - Номер помещений
 * @param plotNumber - Номер участка
 * @param numFloors - Число этажей
 * @param separateEntrance - Отдельный вход?
 * @param placementKey - Расположение участка [Placement]
 * @param lineKey - Линия участка [Line]
 * @param flooringKey - Покрытие пола [Flooring]
 * @param ceilingKey - Потолок [Ceiling]
 * @param ceilingHeight - Высота потолков
 * */
data class CreateObjectState(
    val objectType: ObjectType = ObjectType.FLAT,
    val ticketTypeKey: Long = TicketType.SELL.id,
    val currencyId: Long = DEFAULT_SPACE_CURRENCY.id,
    val addressId: Long? = null,
    val address: String? = null,
    val wall: Wall? = null,
    val price: String? = null,
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val isEvaluatedObject: Boolean = false,
    val periodPayKey: Long? = null,
    val hasCountersPay: Boolean = false,
    val hasUtilityBill: Boolean = false,
    val onShortTime: Boolean = false,
    val repairsKey: Long? = null,
    // from_flat
    val houseNumber: String? = null,
    val floor: Int? = null,
    val area: Float? = null,
    val cadastralNumber: String? = null,
    val floorsCount: Int? = null,
    val flatNumber: Int? = null,
    val areaLand: Float? = null,
    val entranceNumber: Int? = null,
    val roomsCount: Int? = null,
    val flatLayoutKey: Long? = null,
    val livingArea: Float? = null,
    val kitchenArea: Float? = null,
    val balconyKey: Long? = null,
    val staffingKeys: List<Long> = emptyList(),
    val appliancesKeys: List<Long> = emptyList(),
    val connectedServicesKeys: List<Long> = emptyList(),
    val bathroomTypeKeys: List<Long> = emptyList(),
    // from_home
    val houseArea: Float? = null,
    val numRooms: Int? = null,
    val gasKey: Long? = null,
    val powerSupplyKey: Long? = null,
    val heatingKey: Long? = null,
    val sewerTypeKey: Long? = null,
    val surveyKey: Long? = null,
    val isElaborated: Boolean = false,
    // from_garage
    val boxNumber: String? = null,
    val buildYear: Int? = null,
    val length: Float? = null,
    val width: Float? = null,
    val height: Float? = null,
    val placementGarageKey: Long? = null,
    val servicesKeys: List<Long> = emptyList(),
    // from_business
    val businessTypeKey: Long? = null,
    val numberRoom: String? = null,
    // from_ground
    val plotNumber: String? = null,
    val numFloors: Int? = null,
    val separateEntrance: Boolean = false,
    val placementKey: Long? = null,
    val lineKey: Long? = null,
    val flooringKey: Long? = null,
    val ceilingKey: Long? = null,
    val ceilingHeight: Float? = null
) {
    // Maps this state to its stored entity for the given accountKey, which comes from the caller,
    // not from this state. The object type is stored as its id, and accountKey becomes the
    // ObjectBox id. numRooms and numFloors are stored as text: 3 becomes "3", and
    // null stays null rather than becoming "null". Lists are handed over as they are, so an empty
    // list stays empty. All other fields that the entity holds are copied under the same name;
    // currencyId and addressId have no column there and are not stored.
    fun toDb(accountKey: Long): CreateObjectStateEntity =
        CreateObjectStateEntity(
            id = accountKey,
            objectTypeKey = objectType.id,
            ticketTypeKey = ticketTypeKey,
            address = address,
            wall = wall,
            price = price,
            description = description,
            selfNote = selfNote,
            realtorNote = realtorNote,
            isEvaluatedObject = isEvaluatedObject,
            periodPayKey = periodPayKey,
            hasCountersPay = hasCountersPay,
            hasUtilityBill = hasUtilityBill,
            onShortTime = onShortTime,
            houseNumber = houseNumber,
            floor = floor,
            area = area,
            floorsCount = floorsCount,
            flatNumber = flatNumber,
            entranceNumber = entranceNumber,
            roomsCount = roomsCount,
            flatLayoutKey = flatLayoutKey,
            repairsKey = repairsKey,
            livingArea = livingArea,
            kitchenArea = kitchenArea,
            balconyKey = balconyKey,
            staffingKeys = staffingKeys,
            appliancesKeys = appliancesKeys,
            connectedServicesKeys = connectedServicesKeys,
            bathroomTypeKeys = bathroomTypeKeys,
            houseArea = houseArea,
            numRooms = numRooms?.toString(),
            gasKey = gasKey,
            powerSupplyKey = powerSupplyKey,
            heatingKey = heatingKey,
            sewerTypeKey = sewerTypeKey,
            surveyKey = surveyKey,
            isElaborated = isElaborated,
            boxNumber = boxNumber,
            buildYear = buildYear,
            length = length,
            width = width,
            height = height,
            placementGarageKey = placementGarageKey,
            servicesKeys = servicesKeys,
            businessTypeKey = businessTypeKey,
            areaLand = areaLand,
            cadastralNumber = cadastralNumber,
            numberRoom = numberRoom,
            plotNumber = plotNumber,
            numFloors = numFloors?.toString(),
            placementKey = placementKey,
            lineKey = lineKey,
            flooringKey = flooringKey,
            ceilingKey = ceilingKey,
            ceilingHeight = ceilingHeight,
            separateEntrance = separateEntrance
        )
}
