/*
 * Domain model of a specialist, with all text fields non-null.
 */
package com.veltario.models.data.internaltickets.specialist

data class SpecialistSpace(
  val id: Long,
  val fio: String,
  val position: String,
  val photo: String,
  val phone: String
)
