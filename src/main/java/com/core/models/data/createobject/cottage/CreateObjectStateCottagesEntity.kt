package com.core.models.data.createobject.cottage

import com.core.models.data.city.City
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.district.District
import com.core.models.data.mockup.DEFAULT_CITY
import com.core.models.data.street.Street
import com.core.models.data.tract.Tract
import com.core.models.data.wall.WallEntity
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

import java.util.Date

/**
 * The defaults describe a blank form. id 0 lets ObjectBox assign a new id on put, the action is
 * SALE, the city is DEFAULT_CITY, and evaluationRemoveDate is the moment of construction.
 */
@Entity
class CreateObjectStateCottagesEntity(
    @Id
    var id: Long = 0,
    //specific
    val price: String? = null,
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val isEvaluatedObject: Boolean = false,
    val cadastralNumber: String? = null,
    val evaluationRemoveDate: Date = Date(),
    //simple
    val tract: Tract? = null,
    val flatNumber: String? = null,
    val plotNumber: String? = null,
    val plotArea: Float? = null,
    val houseArea: Float? = null,
    val estateType: EstateType? = null,
    val tenantActionKey: String = TenantAction.SALE.key,
    val city: City = DEFAULT_CITY,
    val district: District? = null,
    val street: Street? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val tradeIn: Boolean? = false,
    val counterTicketNumber: Long? = null,
    val counterTicketClientFio: String? = null
) {
    /**
     * ObjectBox attaches its BoxStore here, and the wall relation needs it to load its target.
     * Transient keeps it out of the stored fields.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null


    @JvmField
    var wall: ToOne<WallEntity> = ToOne(this, CreateObjectStateCottagesEntity_.wall)

    /**
     * A stored null tradeIn becomes false, so the domain state always gets a Boolean.
     */
    fun toDomain() = CreateObjectState(
        estateType = estateType,
        tenantAction = TenantAction.get(tenantActionKey),
        city = city,
        district = district,
        street = street,
        //from specific
        wall = wall.target?.toDomain(),
        price = price,
        description = description,
        selfNote = selfNote,
        realtorNote = realtorNote,
        isEvaluatedObject = isEvaluatedObject,
        evaluationRemoveDate = evaluationRemoveDate,
        //from simple
        tract = tract,
        flatNumber = flatNumber,
        plotNumber = plotNumber,
        cadastralNumber = cadastralNumber,
        plotArea = plotArea,
        houseArea = houseArea,
        //trade
        tradeIn = tradeIn ?: false,
        counterTicketNumber = counterTicketNumber,
        counterTicketClientFio = counterTicketClientFio,
        //geo
        latitude = latitude,
        longitude = longitude
    )
}
