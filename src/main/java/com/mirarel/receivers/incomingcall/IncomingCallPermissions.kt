/*
 * Checks and requests what incoming-call detection needs: the READ_PHONE_STATE permission, the
 * draw-over-other-apps setting and, from Android 10, the call-screening role. isGranted combines
 * the three checks, while requestCallPermissions asks only for the first one that is missing. When
 * a result comes back through onRequestPermissionsResult with a known request code and a grant,
 * everything is checked again. If something is still missing, the next request starts, so the
 * steps run as a chain. The overlay settings screen is opened with a plain startActivity and sends
 * no result here, so the caller is told through a callback instead.
 */
package com.mirarel.receivers.incomingcall

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object IncomingCallPermissions {

    private const val OVERLAY_REQUEST_CODE = 2020

    private const val ROLE_CALL_SCREENING_REQUEST_CODE = 2021

    /**
     * Only results that carry one of these codes are handled by onRequestPermissionsResult.
     */
    private val CALL_PERMISSATION_REQUEST_CODES = listOf(
        OVERLAY_REQUEST_CODE,
        ROLE_CALL_SCREENING_REQUEST_CODE
    )

    fun isGranted(context: Context): Boolean {
        val isForegroundPermissionAllowed = checkReadPhonePermission(context)
        val isDrawOverApps = Settings.canDrawOverlays(context)

        val isRoleCallScreeningAllowed = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // for platforms smaller than Android 9 not need role CallScreening
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // for Android 10 and higher role CallScreening is needed
            checkRoleCallScreening(context)
        } else {
            false
        }

        return isForegroundPermissionAllowed && isDrawOverApps && isRoleCallScreeningAllowed
    }

    fun requestCallPermissions(fragment: Fragment, onOverlayPermissionRequested: () -> Unit = {}) {
        // Nothing is requested on Android 9. Otherwise the checks run in a fixed order: overlay,
        // then phone state, then role. Only the first one that fails is requested, and the rest
        // wait for a later call.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            if (!Settings.canDrawOverlays(fragment.requireContext())) {
                // Runs before the settings screen opens, because that screen reports no result
                // back to this object.
                onOverlayPermissionRequested()
                requestOverlayPermissions(fragment.requireContext())
            } else if (!checkReadPhonePermission(fragment.requireContext())) {
                requestReadPhonePermissions(fragment)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                !checkRoleCallScreening(fragment.requireContext())
            ) {
                requestRoleCallScreening(fragment)
            }
        }
    }

    fun onRequestPermissionsResult(
        fragment: Fragment,
        requestCode: Int,
        isGranted: Boolean,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        // Results with any other request code are ignored, and neither callback runs.
        if (CALL_PERMISSATION_REQUEST_CODES.contains(requestCode)) {
            if (isGranted) {
                if (IncomingCallPermissions.isGranted(fragment.requireContext())) {
                    onGranted.invoke()
                } else {
                    // A grant while other steps are still missing starts the next request instead
                    // of calling onGranted. For example, on Android 10 with phone state granted
                    // but the role not held, the role request follows.
                    requestCallPermissions(fragment)
                }
            } else {
                onDenied.invoke()
            }
        }
    }

    fun requestOverlayPermissions(context: Context) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${context.packageName}")
        )
        context.startActivity(intent)
    }

    private fun checkReadPhonePermission(context: Context) =
        ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

    fun requestReadPhonePermissions(fragment: Fragment) {
        // Uses OVERLAY_REQUEST_CODE, which is in the handled list, so this result also reaches
        // onRequestPermissionsResult.
        fragment.requestPermissions(
            arrayOf(android.Manifest.permission.READ_PHONE_STATE),
            OVERLAY_REQUEST_CODE
        )
    }

    private fun checkRoleCallScreening(context: Context): Boolean {
        val roleManager = context.getSystemService(Context.ROLE_SERVICE) as? RoleManager
        // A missing RoleManager counts as not held. The role must be both available on the device
        // and held by this app.
        return (roleManager?.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING) ?: false) &&
                (roleManager?.isRoleHeld(RoleManager.ROLE_CALL_SCREENING) ?: false)
    }

    private fun requestRoleCallScreening(fragment: Fragment) {
        val roleManager = fragment.requireContext()
            .getSystemService(Context.ROLE_SERVICE) as? RoleManager
        val roleRequestIntent = roleManager
            ?.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
        // With no RoleManager, no intent is built and nothing is shown, so no result ever arrives.
        roleRequestIntent?.let {
            fragment.startActivityForResult(
                it,
                ROLE_CALL_SCREENING_REQUEST_CODE
            )
        }
    }
}
