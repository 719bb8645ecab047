package com.veltario.coreandroid.permissions

/**
 * Both callbacks default to no-ops, so unset handlers silently ignore denials.
 */
data class PermissionOptions(
    val onPermanentlyDenied: (PermissionRequest) -> Unit = {},
    val onPermissionDenied: (PermissionRequest) -> Unit = {}
)
