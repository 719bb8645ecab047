/*
 * Holds the values a profile screen shows; every value comes in through the constructor and the
 * class does no mapping itself. Its one derived value, enableCall, defaults to true only when both
 * callDetectionAllowed and permissionsForCallDetectionIsGranted are true. equals, hashCode and
 * toString take in every constructor value, the private ones included.
 */
package com.quararo.profile.ries.dataspace

/**
 * notificationsEnabled and isNotificationEnable are separate flags, and only isNotificationEnable
 * has no default, so callers must pass it. enableCall is computed from the two call-detection
 * flags unless passed explicitly: callDetectionAllowed = true with
 * permissionsForCallDetectionIsGranted = false gives false. positionId, personalLink and both
 * call-detection flags cannot be read from outside, yet still decide equality.
 */
class ProfileUi(
    val id: Long,
    val fullName: String,
    val photo: String?,
    val cityName: String?,
    val cityId: Long,
    val position: String,
    private val positionId: Long,
    val departmentId: Long,
    val department: String,
    val manager: SpecialistUi?,
    val salesDepartmentDirector: SpecialistUi?,
    private val personalLink: String?,
    val notificationsEnabled: Boolean = false,
    private val callDetectionAllowed: Boolean = false,
    private val permissionsForCallDetectionIsGranted: Boolean = false,
    val isNotificationEnable: Boolean,
    val enableCall: Boolean = callDetectionAllowed && permissionsForCallDetectionIsGranted
) {

    /**
     * Compares both call-detection inputs and enableCall itself, so an explicitly passed
     * enableCall that disagrees with its inputs still makes two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileUi) return false

        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (photo != other.photo) return false
        if (cityName != other.cityName) return false
        if (cityId != other.cityId) return false
        if (position != other.position) return false
        if (positionId != other.positionId) return false
        if (departmentId != other.departmentId) return false
        if (department != other.department) return false
        if (manager != other.manager) return false
        if (salesDepartmentDirector != other.salesDepartmentDirector) return false
        if (personalLink != other.personalLink) return false
        if (notificationsEnabled != other.notificationsEnabled) return false
        if (callDetectionAllowed != other.callDetectionAllowed) return false
        if (permissionsForCallDetectionIsGranted != other.permissionsForCallDetectionIsGranted) return false
        if (isNotificationEnable != other.isNotificationEnable) return false
        if (enableCall != other.enableCall) return false

        return true
    }

    /**
     * Folds the same 17 values as equals, in the same order, multiplying by 31 at each step;
     * booleans add 1 or 0 and nulls add 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + cityId.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + positionId.hashCode()
        result = 31 * result + departmentId.hashCode()
        result = 31 * result + department.hashCode()
        result = 31 * result + (manager?.hashCode() ?: 0)
        result = 31 * result + (salesDepartmentDirector?.hashCode() ?: 0)
        result = 31 * result + (personalLink?.hashCode() ?: 0)
        result = 31 * result + if (notificationsEnabled) 1 else 0
        result = 31 * result + if (callDetectionAllowed) 1 else 0
        result = 31 * result + if (permissionsForCallDetectionIsGranted) 1 else 0
        result = 31 * result + if (isNotificationEnable) 1 else 0
        result = 31 * result + if (enableCall) 1 else 0
        return result
    }

    /**
     * Prints the private values as well, including personalLink.
     */
    override fun toString(): String {
        return "ProfileUi(id=$id, fullName=$fullName, photo=$photo, cityName=$cityName, cityId=$cityId, position=$position, positionId=$positionId, departmentId=$departmentId, department=$department, manager=$manager, salesDepartmentDirector=$salesDepartmentDirector, personalLink=$personalLink, notificationsEnabled=$notificationsEnabled, callDetectionAllowed=$callDetectionAllowed, permissionsForCallDetectionIsGranted=$permissionsForCallDetectionIsGranted, isNotificationEnable=$isNotificationEnable, enableCall=$enableCall)"
    }

}
