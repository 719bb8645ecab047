/*
 * Reports whether the current process is the app's main process. It scans the running processes
 * for one whose pid matches this process and whose name equals the package name exactly.
 */
package com.veltario.coreandroid.application

import android.app.ActivityManager
import android.app.Application
import android.os.Process

fun Application.isOnMainProcess(): Boolean {
    val runningAppProcesses = applicationContext
        .getSystemService(ActivityManager::class.java)
        ?.runningAppProcesses

    // A missing ActivityManager, a null list or an empty list all give false, so an unknown state
    // counts as not main.
    if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
        return false
    }

    for (process in runningAppProcesses) {
        val isCurrentProcess = process.pid == Process.myPid()
        // The comparison is exact, so any process whose name differs from the package name, even
        // by a suffix, does not count as main.
        val isMainProcess = packageName.equals(process.processName)

        if (isCurrentProcess && isMainProcess) {
            return true
        }
    }

    return false
}
