package com.core.stuffs.android.autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import timber.log.Timber

/**
 * Opens the vendor screen where the user lets the app start on its own (autostart), on the phones
 * whose vendors add such a screen.
 */
class AutoStartPermissionHelper private constructor() {

    private val autoStartScreens = mapOf(
        "xiaomi" to listOf(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        ),
        "huawei" to listOf(
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
        ),
        "honor" to listOf(
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
        ),
        "oppo" to listOf(
            ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")
        ),
        "vivo" to listOf(
            ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
        ),
        "asus" to listOf(
            ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity")
        ),
        "letv" to listOf(
            ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
        )
    )

    private fun screens(context: Context): List<Intent> =
        autoStartScreens[Build.MANUFACTURER.orEmpty().lowercase()].orEmpty()
            .map { Intent().setComponent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .filter { context.packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty() }

    fun isAutoStartPermissionAvailable(context: Context): Boolean = screens(context).isNotEmpty()

    /**
     * Opens the autostart screen; false when this phone has none or it could not be opened.
     */
    fun getAutoStartPermission(context: Context): Boolean {
        screens(context).forEach { intent ->
            try {
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return false
    }

    companion object {
        val instance: AutoStartPermissionHelper by lazy { AutoStartPermissionHelper() }

        @JvmName("instanceOf")
        fun getInstance(): AutoStartPermissionHelper = instance
    }
}
