/*
 * Preview display model of a specialist. The domain photo field appears here as avatar.
 */
package com.veltario.models.data.internaltickets.specialist

data class SpecialistSpacePreviewUi(
  val id: Long,
  val fio: String,
  val position: String,
  val avatar: String,
  private val phone: String
)
