/*
 * Keys that identify the cells of the ticket editor form, sealed so every key is one of the kinds
 * declared here. Objects are single instances, so each stands for exactly one cell. The two data
 * classes compare by value: Phone(0) equals another Phone(0) but not Phone(1), and DuplicateExist
 * keys differ per client id.
 */
package com.quararo.ticketsries.edit.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Список вспомогательных полей формы создания заявки
 *
 */
sealed class EditTicketKeys: ScreenElementKey {

    /**
     * These are separator keys, and each is a single instance, so every gap of one kind shares the
     * same key.
     */
    object Spacing: EditTicketKeys()
    object BigSpacing: EditTicketKeys()
    object WhiteSpacing: EditTicketKeys()

    //контактные данные
    data class Phone(val index: Int): EditTicketKeys()
    object PhoneTitle: EditTicketKeys()
    object CountryCode: EditTicketKeys()
    object AdditionalPhone: EditTicketKeys()
    object Email: EditTicketKeys()

    //дубли клиента по телефону
    object DuplicateHeaderBanner: EditTicketKeys()
    /**
     * One key per duplicate client found by phone, told apart by that client's id.
     */
    data class DuplicateExist(val clientId: Long): EditTicketKeys()
    object DuplicateNotMyClient: EditTicketKeys()
    object DuplicateFooterBanner: EditTicketKeys()

    //дополнительные данные
    object TicketName: EditTicketKeys()
    object FirstName: EditTicketKeys()
    object Patronymic: EditTicketKeys()
    object Surname: EditTicketKeys()
    object TicketType: EditTicketKeys()
    object Interregional: EditTicketKeys()
    object TicketCity: EditTicketKeys()
    object Source: EditTicketKeys()
    object RecommendedRealtor: EditTicketKeys()
    object DealMember: EditTicketKeys()

    //параметры заявки
    object EstateCity: EditTicketKeys()
    object EstateType: EditTicketKeys()
    object EstateClass: EditTicketKeys()
    object IsNewBuilding: EditTicketKeys()
    object Comment: EditTicketKeys()
    object District: EditTicketKeys()
    object RoomSize: EditTicketKeys()
    object AreaTotal: EditTicketKeys()
    object Metro: EditTicketKeys()
    object FloorCount: EditTicketKeys()
    object Direction: EditTicketKeys()
    /**
     * A single price key sits beside a from/to pair; the house and land area keys below follow the
     * same pattern.
     */
    object Price: EditTicketKeys()
    object PriceFrom: EditTicketKeys()
    object PriceTo: EditTicketKeys()
    object AreaHouse: EditTicketKeys()
    object AreaHouseFrom: EditTicketKeys()
    object AreaHouseTo: EditTicketKeys()
    object AreaLand: EditTicketKeys()
    object AreaLandFrom: EditTicketKeys()
    object AreaLandTo: EditTicketKeys()


    //данные клиента
    object PaymentSource: EditTicketKeys()
    object PurposePurchase: EditTicketKeys()
    object PurchaseDate: EditTicketKeys()
    object ReadinessDeal: EditTicketKeys()

    //потребности
    object DemandTitle: EditTicketKeys()
    object DemandButton: EditTicketKeys()

}
