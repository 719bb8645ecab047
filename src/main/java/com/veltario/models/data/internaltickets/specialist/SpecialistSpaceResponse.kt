package com.veltario.models.data.internaltickets.specialist

import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

class SpecialistSpaceResponse(
  @SerializedName("fullName")
  val fio: String?,
  @SerializedName("id")
  private val id: Long,
  @SerializedName("phone")
  private val phone: String?,
  @SerializedName("photo")
  private val photo: String?,
  @SerializedName("position")
  private val position: String?
) {
  /**
   * Each null text field is replaced by String.empty(), so the domain model never holds nulls.
   */
  fun toDomain() = SpecialistSpace(
    id = id,
    fio = fio ?: String.empty(),
    position = position ?: String.empty(),
    photo = photo ?: String.empty(),
    phone = phone ?: String.empty()
  )
}
