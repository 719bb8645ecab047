package com.veltario.coreandroid.permissions

/**
 * Without onPermanentlyDenied, a permanent denial is reported through onPermissionDenied. An unset
 * onPermissionDenied silently ignores denials.
 */
data class PermissionOptions(
    val onPermanentlyDenied: ((PermissionRequest) -> Unit)? = null,
    val onPermissionDenied: (PermissionRequest) -> Unit = {}
)
