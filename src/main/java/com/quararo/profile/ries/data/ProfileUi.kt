/*
 * Holds a profile prepared for display, with hand-written equals, hashCode and toString. All three
 * cover every constructor property, including the private link and call-detection flags.
 * enableCall is derived from the two private flags by default, but a caller may pass it
 * explicitly.
 */
package com.quararo.profile.ries.data

import com.veltario.glide.VeltarioImage

/**
 * With the default, enableCall is true only when both flags are true; for example, allowed true
 * and granted false gives false. An explicitly passed value replaces the derivation entirely.
 */
class ProfileUi(
    val id: Long,
    val name: String,
    val cityId: Long,
    val city: String,
    val position: String,
    val avatar: VeltarioImage,
    private val link: String? = null,
    val manager: ManagerUi? = null,
    val notificationsEnabled: Boolean = false,
    private val callDetectionAllowed: Boolean = false,
    private val permissionsForCallDetectionIsGranted: Boolean = false,
    val department: Long,
    val departmentName: String,
    val fullPhoto: VeltarioImage?,
    val isNotificationEnable: Boolean,
    val enableCall: Boolean = callDetectionAllowed && permissionsForCallDetectionIsGranted,
) {
    /**
     * Equality requires all sixteen properties to match. This includes enableCall, which can
     * disagree with its two source flags when passed explicitly. Avatar, manager and fullPhoto
     * comparisons rely on the equals of their own types.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileUi) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (cityId != other.cityId) return false
        if (city != other.city) return false
        if (position != other.position) return false
        if (avatar != other.avatar) return false
        if (link != other.link) return false
        if (manager != other.manager) return false
        if (notificationsEnabled != other.notificationsEnabled) return false
        if (callDetectionAllowed != other.callDetectionAllowed) return false
        if (permissionsForCallDetectionIsGranted != other.permissionsForCallDetectionIsGranted) return false
        if (department != other.department) return false
        if (departmentName != other.departmentName) return false
        if (fullPhoto != other.fullPhoto) return false
        if (isNotificationEnable != other.isNotificationEnable) return false
        if (enableCall != other.enableCall) return false

        return true
    }

    /**
     * Combines the same sixteen properties with the usual multiply-by-31 chain, where a null
     * property adds 0 and a boolean adds 1 or 0. Any property added to equals must also be added
     * here, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (manager?.hashCode() ?: 0)
        result = 31 * result + (if (notificationsEnabled) 1 else 0)
        result = 31 * result + (if (callDetectionAllowed) 1 else 0)
        result = 31 * result + (if (permissionsForCallDetectionIsGranted) 1 else 0)
        result = 31 * result + department.hashCode()
        result = 31 * result + departmentName.hashCode()
        result = 31 * result + (fullPhoto?.hashCode() ?: 0)
        result = 31 * result + (if (isNotificationEnable) 1 else 0)
        result = 31 * result + (if (enableCall) 1 else 0)
        return result
    }

    /**
     * Prints the private link and call-detection flags as well, so the text shows every value that
     * equals compares.
     */
    override fun toString(): String =
        "ProfileUi(id=$id, name=$name, cityId=$cityId, city=$city, position=$position, avatar=$avatar, " +
            "link=$link, manager=$manager, notificationsEnabled=$notificationsEnabled, " +
            "callDetectionAllowed=$callDetectionAllowed, " +
            "permissionsForCallDetectionIsGranted=$permissionsForCallDetectionIsGranted, " +
            "department=$department, departmentName=$departmentName, fullPhoto=$fullPhoto, " +
            "isNotificationEnable=$isNotificationEnable, enableCall=$enableCall)"
}
