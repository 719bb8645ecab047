package com.core.models.data.createobject.garage

import com.core.models.data.city.City
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.district.District
import com.core.models.data.mockup.DEFAULT_CITY
import com.core.models.data.street.Street
import com.core.models.data.wall.WallEntity
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne
import java.util.Date

/**
 * An id of 0 marks a row that ObjectBox has not stored yet; put assigns the real id.
 */
@Entity
class CreateObjectStateGarageEntity (
        var id: Long = 0,

        val description: String? = null,
        val selfNote: String? = null,
        val realtorNote: String? = null,

        val price: String? = null,

        val isEvaluatedObject: Boolean = false,
        val evaluationRemoveDate: Date = Date(),

        val houseNumber: String? = null,
        val boxNumber: String? = null,

        val estateType: EstateType? = null,
        val tenantActionKey: String = TenantAction.SALE.key,

        val city: City = DEFAULT_CITY,
        val district: District? = null,
        val street: Street? = null,

        val buildYear: Int? = null,
        val area: Float? = null,
        val length: Float? = null,
        val width: Float? = null,
        val height: Float? = null,
        val latitude: String? = null,
        val longitude: String? = null

 ) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null


    @JvmField
    var wall: ToOne<WallEntity> = ToOne(this, CreateObjectStateGarageEntity_.wall)

    /**
     * The relation is bound to this instance, so it must point at the entity that owns it.
     */
    init {
        wall = ToOne(this, CreateObjectStateGarageEntity_.wall)
    }

    /**
     * Copies every stored value across. tenantActionKey is mapped back through TenantAction.get,
     * and wall becomes null when no WallEntity is linked.
     */
    fun toDomain(): CreateObjectState {
        return CreateObjectState(
                estateType = estateType,

                tenantAction = TenantAction.get(tenantActionKey),
                city = city,
                district = district,
                street = street,

                price = price,

                description = description,
                selfNote = selfNote,
                realtorNote = realtorNote,

                isEvaluatedObject = isEvaluatedObject,
                evaluationRemoveDate = evaluationRemoveDate,

                houseNumber = houseNumber,
                boxNumber = boxNumber,

                wall = wall.target?.toDomain(),
                buildYear = buildYear,
                area = area,
                length = length,
                width = width,
                height = height,

                latitude = latitude,
                longitude = longitude
        )
    }

}
