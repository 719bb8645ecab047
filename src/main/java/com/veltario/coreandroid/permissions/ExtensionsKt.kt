package com.veltario.coreandroid.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES. Older versions ask for
 * WRITE_EXTERNAL_STORAGE.
 */
val PLATFORM_MEDIA_PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    Manifest.permission.READ_MEDIA_IMAGES
} else {
    Manifest.permission.WRITE_EXTERNAL_STORAGE
}

/**
 * Runs a code under context of Fragment
 *
 * @param permissions permission(s) to request
 * @param options optional means of tuning permission requesting flow
 * @param callback callback that is executed if permissions are already granted or when they are granted by user
 */
fun Fragment.runWithPermissions(
    permissions: Array<String>,
    options: PermissionOptions,
    callback: () -> Unit
) {
    // Passes the fragment's Context, not the Fragment itself. The handler acts only when that
    // context is an AppCompatActivity, otherwise the callback never runs.
    runWithPermissionsHandler(requireContext(), permissions, callback, options)
}

/**
 * Runs a code under context of Activity
 *
 * @param permissions permission(s) to request
 * @param options optional means of tuning permission requesting flow
 * @param callback callback that is executed if permissions are already granted or when they are granted by user
 */
fun runWithPermissionsHandler(
    target: Any?,
    permissions: Array<String>,
    callback: () -> Unit,
    options: PermissionOptions
): Any? {
    // Any other target, including null, is ignored. The result is always null.
    if (target is AppCompatActivity) {
        if (target.hasSelfPermission(permissions)) {
            callback()
        } else {
            // Add headless worker fragment
            val fragmentManager = target.supportFragmentManager
            // The canonical class name is the tag, so one handler fragment is reused per activity.
            val fragmentTag = PermissionHandlerFragment::class.java.canonicalName
            var fragment = fragmentManager.findFragmentByTag(fragmentTag) as? PermissionHandlerFragment
            if (fragment == null) {
                fragment = PermissionHandlerFragment()
                fragmentManager.beginTransaction().apply {
                    add(fragment, PermissionHandlerFragment::class.java.canonicalName)
                    commit()
                }
                // Runs the add right away so the fragment is attached before requestPermissions is
                // called on it below.
                fragmentManager.executePendingTransactions()
            }

            // Add listener to be notified of permissions request outcome
            fragment.setListener(object : PermissionHandlerFragment.PermissionsCallback {
                override fun onPermissionsGranted(permissionRequest: PermissionRequest?) {
                    try {
                        // An exception thrown by callback is printed and not passed on to the
                        // result handling.
                        callback()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onPermissionsDenied(permissionRequest: PermissionRequest?) {
                    permissionRequest?.permissionsDeniedMethod?.invoke(permissionRequest)
                }

                override fun onPermissionsPermanentlyDenied(permissionRequest: PermissionRequest?) {
                    permissionRequest?.permanentDeniedMethod?.invoke(permissionRequest)
                }
            })

            // Request permissions
            val permissionRequest = PermissionRequest(fragment, permissions).apply {
                permanentDeniedMethod = options.onPermanentlyDenied
                permissionsDeniedMethod = options.onPermissionDenied
            }
            fragment.setRequestPermissionsRequest(permissionRequest)
            fragment.requestPermissionsFromUser()
        }
    }
    return null
}


/**
 * Retrieves the permission(s) from input [permissions] that are denied by user
 *
 * @param permissions request to retrieve from
 * @param grantResults request outcome flags
 * @return permissions that are denied
 */
fun getDeniedPermissions(permissions: Array<out String>, grantResults: IntArray): Array<String> {
    // grantResults must have at least as many entries as permissions. A shorter array throws
    // IndexOutOfBoundsException.
    val deniedPermissions = arrayListOf<String>()
    permissions.forEachIndexed { index, s ->
        val result = grantResults[index]
        if (result == PackageManager.PERMISSION_DENIED) {
            deniedPermissions.add(s)
        }
    }
    return deniedPermissions.toTypedArray()
}


/**
 * Retrieves the permission(s) from input [permissions] that are denied by user and cannot be requested than more
 *
 * @param permissions request to retrieve from
 * @param grantResults request outcome flags
 * @return permissions that are permanently denied
 */
fun getPermanentlyDeniedPermissions(fragment: Fragment, permissions: Array<out String>, grantResults: IntArray): Array<String> {
    val deniedPermissions = arrayListOf<String>()
    permissions.forEachIndexed { index, s ->
        val result = grantResults[index]
        // A denied permission with no rationale to show is counted as permanently denied.
        if (result == PackageManager.PERMISSION_DENIED &&
            !fragment.shouldShowRequestPermissionRationale(s)
        ) {
            deniedPermissions.add(s)
        }
    }
    return deniedPermissions.toTypedArray()
}

/**
 * Checks whether context is allowed to access to data that is protected by [permissions]
 */
fun Context?.hasSelfPermission(permissions: Array<out String>): Boolean {
    // A null context counts as holding every permission, and an empty array also returns true.
    this?.let {
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(it, permission) != PackageManager.PERMISSION_GRANTED) return false
        }
    }
    return true
}
