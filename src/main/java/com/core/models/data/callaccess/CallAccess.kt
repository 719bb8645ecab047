/*
 * Domain call-access rule. toDb drops isActive, so stored rules come back active.
 */
package com.core.models.data.callaccess

data class CallAccess(
    val id: Long,
    val cityId: Long,
    val dealType: String,
    val estateClass: String,
    val isActive: Boolean = true
) {

    fun toDb(): CallAccessEntity = CallAccessEntity(id, cityId, dealType, estateClass)
}
