package com.veltario.models.data.estate

import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.toEstateClass
import com.google.gson.annotations.SerializedName

/**
 * Ответ от сервера на запрос получения координат объекта недвижимости
 *
 * @property id идентификатор координат объекта недвижимости
 * @property objectId идентификатор объекта недвижимости
 * @property price стоимость объекта недвижимости
 * @property objectClass идентификатор класса объекта недвижимости
 * @property coordinates массив координат объекта недвижимости
 *
 * @see toDomain
 */
class ObjectCoordinatesResponse {
  /**
   * Gson builds this class through its no-arg constructor, so a missing key keeps these initial
   * values: 0 for ids and price, null for the rest.
   */
  @SerializedName("id") private val id: Long = 0
  @SerializedName("objectId") private val objectId: Long = 0
  @SerializedName("price") private val price: Double = 0.0
  @SerializedName("objectClass") private val objectClass: Long? = null
  @SerializedName("coordinates") private val coordinates: List<Float>? = null

  /**
   * Преобразует экземпляр в доменную сущность [ObjectCoordinates]
   *
   * @return созданная доменная сущность объекта недвижимости
   */
  fun toDomain(): ObjectCoordinates {
    // A null objectClass, or one that ObjectClass.get does not resolve, leaves estateClass null.
    val estateClass: EstateClass? = objectClass?.let { ObjectClass.get(it)?.toEstateClass() }
    // A position needs both element 0 (lat) and element 1 (lng). A null, empty or one-item list
    // gives a null position, and items past the second are ignored. Example: [57.1, 65.5] gives
    // LatLng(57.1, 65.5). objectId is not passed on.
    return ObjectCoordinates(
      id,
      price,
      coordinates?.getOrNull(0)?.let { lat -> coordinates.getOrNull(1)?.let { lng -> LatLng(lat, lng) } },
      estateClass,
      false
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ObjectCoordinatesResponse) return false

    if (id != other.id) return false
    if (objectId != other.objectId) return false
    // compareTo keeps equals consistent with Double.hashCode: NaN equals NaN, while 0.0 and -0.0
    // are unequal.
    if (price.compareTo(other.price) != 0) return false
    if (objectClass != other.objectClass) return false
    if (coordinates != other.coordinates) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + objectId.hashCode()
    result = 31 * result + price.hashCode()
    result = 31 * result + (objectClass?.hashCode() ?: 0)
    result = 31 * result + (coordinates?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ObjectCoordinatesResponse(id=$id, objectId=$objectId, price=$price, objectClass=$objectClass, coordinates=$coordinates)"
  }
}
