package com.veltario.models.data.estate

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Сетевая модель сущность характеристики объекта недвижимости
 *
 * @property ticketId идентификатор заявки
 * @property status идентификатор статуса недвижимости
 * @property deferringReason идентификатор причины отложения объекта недвижимости
 * @property cancelReason идентификатор причины отмены объекта недвижимости
 * @property deferredTo дата до которой отложена/отменена недвижимость
 * @property price стоимость недвижимости
 * @property area площадь объекта недвижимости
 * @property areaLand площадь земельного участка объекта недвижимости
 * @property desc дополнительное описание объекта недвижимости
 * @property selfDesc внутреннее описание объекта недвижимости
 * @property realtorDesc описание объекта недвижимости для клиента
 *
 * @see SpaceRequestBody
 */
class EstateCharacteristicsRequest(
  @SerializedName("ticketId") private val ticketId: Long,
  @SerializedName("status") private val status: Long?,
  @SerializedName("deferringReason") private val deferringReason: Long?,
  @SerializedName("cancelReason") private val cancelReason: Long?,
  @SerializedName("deferredTo") private val deferredTo: String?,
  @SerializedName("price") private val price: String?,
  @SerializedName("area") private val area: String?,
  @SerializedName("areaLand") private val areaLand: String?,
  @SerializedName("desc") private val desc: String?,
  @SerializedName("selfDesc") private val selfDesc: String?,
  @SerializedName("realtorDesc") private val realtorDesc: String?
) : SpaceRequestBody() {
  /**
   * ticketId takes part in equality, so the same characteristics sent for two different tickets
   * are unequal requests. Only the fields declared here are compared. Any state the
   * SpaceRequestBody base holds is not.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EstateCharacteristicsRequest) return false

    if (ticketId != other.ticketId) return false
    if (status != other.status) return false
    if (deferringReason != other.deferringReason) return false
    if (cancelReason != other.cancelReason) return false
    if (deferredTo != other.deferredTo) return false
    if (price != other.price) return false
    if (area != other.area) return false
    if (areaLand != other.areaLand) return false
    if (desc != other.desc) return false
    if (selfDesc != other.selfDesc) return false
    if (realtorDesc != other.realtorDesc) return false

    return true
  }

  /**
   * ticketId is non-null, so it seeds the hash directly. Every later field, all of them nullable,
   * adds 0 when null before the next multiply by 31. Keep this list in step with equals.
   */
  override fun hashCode(): Int {
    var result = ticketId.hashCode()
    result = 31 * result + (status?.hashCode() ?: 0)
    result = 31 * result + (deferringReason?.hashCode() ?: 0)
    result = 31 * result + (cancelReason?.hashCode() ?: 0)
    result = 31 * result + (deferredTo?.hashCode() ?: 0)
    result = 31 * result + (price?.hashCode() ?: 0)
    result = 31 * result + (area?.hashCode() ?: 0)
    result = 31 * result + (areaLand?.hashCode() ?: 0)
    result = 31 * result + (desc?.hashCode() ?: 0)
    result = 31 * result + (selfDesc?.hashCode() ?: 0)
    result = 31 * result + (realtorDesc?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EstateCharacteristicsRequest(ticketId=$ticketId, status=$status, deferringReason=$deferringReason, cancelReason=$cancelReason, deferredTo=$deferredTo, price=$price, area=$area, areaLand=$areaLand, desc=$desc, selfDesc=$selfDesc, realtorDesc=$realtorDesc)"
  }
}
