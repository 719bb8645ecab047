/*
 * Answers ticket access questions from per-service permission bitmasks. Only the first entry whose
 * service matches is checked; a missing service gives false. A check passes if any bit of the mask
 * is set, so permissions 12 pass mask 8 but fail mask 32.
 */
package com.quararo.profile.ries.dataspace

class Permissions(
    private val servicePermission: List<ServicePermission>,
) {

    // Service 12 is the ticket service; the masks select the read scope.
    fun canTicketReadYour(): Boolean = checkPermissions(12, 4L)

    fun canTicketReadYourEmployers(): Boolean = checkPermissions(
        12,
        8L,
    )

    fun canTicketReadAll(): Boolean = checkPermissions(
        12,
        32L,
    )

    private fun checkPermissions(service: Int, permissionMask: Long): Boolean = servicePermission
        .firstOrNull { it.service == service }?.checkPermission(permissionMask) == true

    class ServicePermission(
        val service: Int,
        private val permissions: Long,
    ) {

        fun checkPermission(permissionMask: Long): Boolean = permissions and permissionMask != 0L

    }

    companion object

}
