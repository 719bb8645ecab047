package com.core.models.data.specialist

import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * As an ObjectBox entity, an id of 0 marks an object not yet stored. cityId and url have no
 * defaults, so every construction must supply them.
 */
@Entity
class SpecialistEntity(
  @Id
  var id: Long = 0L,
  var fio: String = String.empty(),
  var phone: String? = null,
  var email: String? = null,
  var photoUrl: String? = null,
  var lkId: Long? = null,
  var managerId: Long? = null,
  var positionName: String? = null,
  val cityId: Long,
  val workStatus: String? = null,
  val isMySpecialist: Boolean = false,
  val url: String,
  val departmentName: String? = null,
  val managerFio: String? = null,
  val dateUpdated: String? = null,
  val departmentId: Long? = null,
  val positionId: Long? = null,
  val fullPhotoUrl: String? = null,
  val personalPhones: List<String>? = null,
  val userStatus: String? = null
) {

  //@formatter:off

  fun toDomain(): Specialist =
    Specialist(
      id = id,
      lkId = lkId,
      fio = fio,
      cityId = cityId,
      cityName = null,
      workStatus = workStatus,
      phone = phone ?: String.empty(),
      email = email ?: String.empty(),
      position = positionName ?: String.empty(),
      avatarUrl = photoUrl ?: String.empty(),
      isMySpecialist = isMySpecialist,
      linkUrl = url,
      departmentName = departmentName,
      managerId = managerId,
      managerFio = managerFio,
      departmentId = departmentId,
      positionId = positionId,
      fullPhotoUrl = fullPhotoUrl,
      personalPhones = personalPhones,
      userStatus = userStatus
    )
  //@formatter:on
  override fun equals(other: Any?): Boolean {
    // Identity is the fast path, and a null or any other type fails the type check.
    if (this === other) return true
    if (other !is SpecialistEntity) return false

    // Properties are compared in constructor order, and the first difference stops the check.
    // personalPhones uses list equality, so the same numbers in another order count as different.
    if (id != other.id) return false
    if (fio != other.fio) return false
    if (phone != other.phone) return false
    if (email != other.email) return false
    if (photoUrl != other.photoUrl) return false
    if (lkId != other.lkId) return false
    if (managerId != other.managerId) return false
    if (positionName != other.positionName) return false
    if (cityId != other.cityId) return false
    if (workStatus != other.workStatus) return false
    if (isMySpecialist != other.isMySpecialist) return false
    if (url != other.url) return false
    if (departmentName != other.departmentName) return false
    if (managerFio != other.managerFio) return false
    if (dateUpdated != other.dateUpdated) return false
    if (departmentId != other.departmentId) return false
    if (positionId != other.positionId) return false
    if (fullPhotoUrl != other.fullPhotoUrl) return false
    if (personalPhones != other.personalPhones) return false
    if (userStatus != other.userStatus) return false

    return true
  }

  /**
   * The fields are the same ones equals compares, which keeps equal entities on equal hashes. Each
   * step multiplies by 31 and adds the next hash, a null adds 0, and Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + fio.hashCode()
    result = 31 * result + (phone?.hashCode() ?: 0)
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (photoUrl?.hashCode() ?: 0)
    result = 31 * result + (lkId?.hashCode() ?: 0)
    result = 31 * result + (managerId?.hashCode() ?: 0)
    result = 31 * result + (positionName?.hashCode() ?: 0)
    result = 31 * result + cityId.hashCode()
    result = 31 * result + (workStatus?.hashCode() ?: 0)
    // The flag adds 1 when true and 0 when false.
    result = 31 * result + (if (isMySpecialist) 1 else 0)
    result = 31 * result + url.hashCode()
    result = 31 * result + (departmentName?.hashCode() ?: 0)
    result = 31 * result + (managerFio?.hashCode() ?: 0)
    result = 31 * result + (dateUpdated?.hashCode() ?: 0)
    result = 31 * result + (departmentId?.hashCode() ?: 0)
    result = 31 * result + (positionId?.hashCode() ?: 0)
    result = 31 * result + (fullPhotoUrl?.hashCode() ?: 0)
    result = 31 * result + (personalPhones?.hashCode() ?: 0)
    result = 31 * result + (userStatus?.hashCode() ?: 0)
    return result
  }

  /**
   * Contact fields and personal phones are printed in full, with nulls shown as "null".
   */
  override fun toString(): String =
    "SpecialistEntity(id=$id, fio=$fio, phone=$phone, email=$email, photoUrl=$photoUrl, lkId=$lkId, " +
      "managerId=$managerId, positionName=$positionName, cityId=$cityId, workStatus=$workStatus, " +
      "isMySpecialist=$isMySpecialist, url=$url, departmentName=$departmentName, managerFio=$managerFio, " +
      "dateUpdated=$dateUpdated, departmentId=$departmentId, positionId=$positionId, " +
      "fullPhotoUrl=$fullPhotoUrl, personalPhones=$personalPhones, userStatus=$userStatus)"
}
