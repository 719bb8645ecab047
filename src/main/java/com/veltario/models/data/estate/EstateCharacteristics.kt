package com.veltario.models.data.estate

/**
 * Доменная сущность характеристики объекта недвижимости
 *
 * @property status идентификатор статуса недвижимости
 * @property deferringReason идентификатор причины отложения объекта недвижимости
 * @property cancelReason идентификатор причины отмены объекта недвижимости
 * @property deferredTo дата до которой отложена/отменена недвижимость
 * @property price стоимость недвижимости
 * @property area площадь объекта недвижимости
 * @property areaLand площадь земельного участка объекта недвижимости
 * @property description дополнительное описание объекта недвижимости
 * @property selfDesc внутреннее описание объекта недвижимости
 * @property realtorDesc описание объекта недвижимости для клиента
 *
 * @see toRequest
 */
class EstateCharacteristics(
  val status: Long?,
  val deferringReason: Long?,
  val cancelReason: Long?,
  val deferredTo: String?,
  val price: String?,
  val area: String?,
  val areaLand: String?,
  val description: String,
  val selfDesc: String,
  val realtorDesc: String
) {
  /**
   * Преобразует модель в сетевую копию [EstateCharacteristicsRequest]
   *
   * @param ticketId идентификатор заявки
   */
  fun toRequest(ticketId: Long): EstateCharacteristicsRequest {
    // The argument order must match the EstateCharacteristicsRequest constructor. ticketId comes
    // only from the parameter, and description fills the desc slot, so it is sent under the "desc"
    // key.
    return EstateCharacteristicsRequest(
      ticketId,
      status,
      deferringReason,
      cancelReason,
      deferredTo,
      price,
      area,
      areaLand,
      description,
      selfDesc,
      realtorDesc
    )
  }

  /**
   * Equality compares all ten constructor fields. A field added to the constructor must also be
   * added here and in hashCode, or equal objects could hash differently.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EstateCharacteristics) return false

    if (status != other.status) return false
    if (deferringReason != other.deferringReason) return false
    if (cancelReason != other.cancelReason) return false
    if (deferredTo != other.deferredTo) return false
    if (price != other.price) return false
    if (area != other.area) return false
    if (areaLand != other.areaLand) return false
    if (description != other.description) return false
    if (selfDesc != other.selfDesc) return false
    if (realtorDesc != other.realtorDesc) return false

    return true
  }

  /**
   * Each field is folded in as result * 31 + its hash, and a null field counts as 0. Int overflow
   * wraps silently, which is harmless for hashing.
   */
  override fun hashCode(): Int {
    var result = status?.hashCode() ?: 0
    result = 31 * result + (deferringReason?.hashCode() ?: 0)
    result = 31 * result + (cancelReason?.hashCode() ?: 0)
    result = 31 * result + (deferredTo?.hashCode() ?: 0)
    result = 31 * result + (price?.hashCode() ?: 0)
    result = 31 * result + (area?.hashCode() ?: 0)
    result = 31 * result + (areaLand?.hashCode() ?: 0)
    result = 31 * result + description.hashCode()
    result = 31 * result + selfDesc.hashCode()
    result = 31 * result + realtorDesc.hashCode()
    return result
  }

  /**
   * Prints every field in full, including the selfDesc and realtorDesc texts.
   */
  override fun toString(): String {
    return "EstateCharacteristics(status=$status, deferringReason=$deferringReason, cancelReason=$cancelReason, deferredTo=$deferredTo, price=$price, area=$area, areaLand=$areaLand, description=$description, selfDesc=$selfDesc, realtorDesc=$realtorDesc)"
  }
}
