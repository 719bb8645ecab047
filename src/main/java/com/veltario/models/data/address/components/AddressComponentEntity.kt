/*
 * Stores one address component, an id and a name, as an ObjectBox entity, and copies both values
 * into the Direction, District, MicroDistrict, Quarter or Complex model on request.
 */
package com.veltario.models.data.address.components

import com.core.stuffs.string.empty
import com.veltario.models.data.address.Complex
import com.veltario.models.data.address.MicroDistrict
import com.veltario.models.data.address.Quarter
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class AddressComponentEntity(
    @Id(assignable = true) var id: Long,
    val name: String = String.empty()
) {
    fun toDirection() = Direction(id, name)

    fun toDistrict() = District(id, name)

    fun toMicroDistrict() = MicroDistrict(id, name)

    fun toQuarter() = Quarter(id, name)

    fun toComplex() = Complex(id, name)

}
