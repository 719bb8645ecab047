package com.veltario.coreandroid.permissions

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A headless Fragment to handle permissions requests when raw Activity or Fragment is provided and should not be
 * interfered by an outside worker Fragments
 */
class PermissionHandlerFragment : Fragment() {

    private var permissionRequest: PermissionRequest? = null
    private var permissionsCallback: PermissionsCallback? = null

    companion object {
        /**
         * Permission request identifier.
         */
        private const val PERMISSION_REQUEST_ID = 469
    }

    fun setListener(listener: PermissionsCallback) {
        this.permissionsCallback = listener
    }

    fun setRequestPermissionsRequest(permissionRequest: PermissionRequest?) {
        this.permissionRequest = permissionRequest
    }

    /**
     * Does nothing when no request is pending. Otherwise it reports denial if any permissions were
     * recorded as denied, then drops both request and listener.
     */
    fun clean() {
        // If awaited permission is denied
        // notify that request has been completed without success
        this.permissionRequest?.let {
            if (it.deniedPermissions?.size ?: 0 > 0) {
                permissionsCallback?.onPermissionsDenied(permissionRequest)
            }
            permissionsCallback = null
            permissionRequest = null
        }
    }


    /**
     * Requests permission(s) from user
     */
    fun requestPermissionsFromUser() =
        requestPermissions(permissionRequest?.permissions ?: arrayOf(), PERMISSION_REQUEST_ID)

    /**
     * System callback that is executed when requested permissions results have been obtained
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(permissions, grantResults)
    }

    /**
     * Handles outcome of the permissions request received from user
     */
    private fun handlePermissionResult(permissions: Array<out String>, grantResults: IntArray) {
        // Android delivers empty arrays when the request is cancelled. The request is left
        // untouched in that case.
        if (permissions.isEmpty()) return

        // The decision uses the current grant state. grantResults only decides which permissions
        // are listed as denied.
        if (!context.hasSelfPermission(permissions)) {

            // Update request
            val deniedPermissions = getDeniedPermissions(permissions, grantResults)
            permissionRequest?.deniedPermissions = deniedPermissions
            // One denied permission without a rationale is enough to treat the whole request as
            // permanently denied.
            val isPermanentlyDenied = deniedPermissions.any {
                !shouldShowRequestPermissionRationale(it)
            }
            if (isPermanentlyDenied && permissionRequest?.permanentDeniedMethod != null) {
                // Notify listener
                permissionRequest?.permanentlyDeniedPermissions = getPermanentlyDeniedPermissions(this, permissions, grantResults)
                // If there is something that can be done upon denialPermission
                // notify that user denied permission
                permissionsCallback?.onPermissionsPermanentlyDenied(permissionRequest)
            } else {
                // clean() calls onPermissionsDenied here, because deniedPermissions was just
                // filled above. A permanent denial with no handler for it is reported this way too.
                clean()
            }

        } else {
            // Update request
            permissionRequest?.deniedPermissions = arrayOf()

            // Notify listener
            permissionsCallback?.onPermissionsGranted(permissionRequest)
            // deniedPermissions was emptied above, so clean() only resets state and reports no
            // denial.
            clean()
        }
    }

    /**
     * Re-checks the requested permissions when a result arrives for the permission request code
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rebuilds grant results from the system's current state and runs them through the same
        // handling.
        if (requestCode == PERMISSION_REQUEST_ID) {
            val permissions = permissionRequest?.permissions ?: arrayOf<String>()
            val permissionsGrantResults =
                IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }
            permissions.forEachIndexed { index, s ->
                permissionsGrantResults[index] = context?.let {
                    ContextCompat.checkSelfPermission(it, s)
                } ?: PackageManager.PERMISSION_DENIED
            }
            handlePermissionResult(permissions, permissionsGrantResults)
        }
    }


    /**
     * Application's permissions requests outcome listener
     */
    interface PermissionsCallback {
        /**
         * Executed when permissions are granted by user
         */
        fun onPermissionsGranted(permissionRequest: PermissionRequest?)

        /**
         * Executed when permission has been denied by user. Only called when at least one of the requested permissions
         * has been denied. [permissionRequest.deniedPermissions] contains denied permissions
         */
        fun onPermissionsDenied(permissionRequest: PermissionRequest?)

        /**
         * Executed when permission has been permanently denied by user. Only called when permanent denial cases
         * are handled with `permanentDeniedMethod`. [permissionRequest.permanentlyDeniedPermissions] contains
         * permanently denied permissions
         */
        fun onPermissionsPermanentlyDenied(permissionRequest: PermissionRequest?)
    }
}
