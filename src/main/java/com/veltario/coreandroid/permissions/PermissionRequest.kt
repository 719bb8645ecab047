/*
 * Holds one permission request: the asking fragment, the requested permissions, those denied or
 * permanently denied, and callbacks for reporting each denial.
 */
package com.veltario.coreandroid.permissions

data class PermissionRequest(
    val target: PermissionHandlerFragment,
    val permissions: Array<out String> = emptyArray(),
    var deniedPermissions: Array<out String> = emptyArray(),
    var permanentlyDeniedPermissions: Array<out String> = emptyArray(),
    internal var permanentDeniedMethod: ((PermissionRequest) -> Unit)? = null,
    internal var permissionsDeniedMethod: ((PermissionRequest) -> Unit)? = null

)
