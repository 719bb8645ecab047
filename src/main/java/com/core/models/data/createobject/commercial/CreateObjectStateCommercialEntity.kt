package com.core.models.data.createobject.commercial

import com.core.models.data.city.City
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.district.District
import com.core.models.data.mockup.DEFAULT_CITY
import com.core.models.data.street.Street
import com.core.models.mnemonics.estate.BusinessType
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Date

/**
 * An id of 0 lets ObjectBox assign a new id on put; evaluationRemoveDate defaults to the moment
 * the entity is constructed.
 */
@Entity
class CreateObjectStateCommercialEntity(
    @Id var id: Long = 0,
    val estateType: EstateType? = null,
    val tenantActionKey: String = TenantAction.SALE.key,
    val city: City = DEFAULT_CITY,
    val district: District? = null,
    val street: Street? = null,
    val buildYear: Int? = null,
    val area: Float? = null,
    val houseNumber: String? = null,
    val businessTypeKey: String = BusinessType.SHOP.key,
    val commercialLayoutKey: String? = null,
    val cadastralNumber: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val floorsCount: Int? = null,
    val floor: String? = null,
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val price: String? = null,
    val isEvaluatedObject: Boolean = false,
    val evaluationRemoveDate: Date = Date(),
    val tradeIn: Boolean? = false,
    val counterTicketNumber: Long? = null,
    val counterTicketClientFio: String? = null,
) {

    /**
     * floor is parsed with toIntOrNull, so "3" gives 3 while blank or non-numeric text gives null;
     * a null tradeIn becomes false, and price stays a string.
     */
    fun toDomain(): CreateObjectState = CreateObjectState(
        estateType = estateType,
        tenantAction = TenantAction[tenantActionKey],
        city = city,
        district = district,
        street = street,
        price = price,
        description = description,
        selfNote = selfNote,
        realtorNote = realtorNote,
        isEvaluatedObject = isEvaluatedObject,
        evaluationRemoveDate = evaluationRemoveDate,
        businessTypeKey = businessTypeKey,
        commercialLayoutKey = commercialLayoutKey,
        houseNumber = houseNumber,
        cadastralNumber = cadastralNumber,
        latitude = latitude,
        longitude = longitude,
        floorsCount = floorsCount,
        buildYear = buildYear,
        area = area,
        floor = floor?.toIntOrNull(),
        tradeIn = tradeIn ?: false,
        counterTicketNumber = counterTicketNumber,
        counterTicketClientFio = counterTicketClientFio,
    )
}
