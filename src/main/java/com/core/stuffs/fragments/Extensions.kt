/*
 * Runtime-permission helpers for fragments: checkPermission returns true when the permission is
 * not yet granted, and both getPermission overloads ask for permissions using key as the request
 * code.
 */
package com.core.stuffs.fragments

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.checkPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(
        requireContext(),
        permission
    ) != PackageManager.PERMISSION_GRANTED

fun Fragment.getPermission(key: Int, permissions: Array<String>) {
    this.requestPermissions(permissions, key)
}

/**
 * The JVM name keeps the vararg overload's signature apart from the array one it forwards to.
 */
@JvmName("getPermissions")
fun Fragment.getPermission(key: Int, vararg permissions: String) = getPermission(key, arrayOf(*permissions))
