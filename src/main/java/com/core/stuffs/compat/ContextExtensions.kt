/*
 * Reads app identity from the package manager and localized text from string resources. Version
 * and user-agent values are computed again from getPackageInfo on every call. The two properties
 * only delegate to their functions and set fixed JVM getter names for Java callers.
 */
package com.core.stuffs.compat

import android.content.Context
import com.core.stuffs.R

/**
 * Returns twelve localized abbreviations in calendar order, so index 0 is January and the index
 * equals a zero-based month.
 */
fun Context.getShortMonths(): List<String> {
    return listOf(
        R.string.shared_short_jan,
        R.string.shared_short_feb,
        R.string.shared_short_mar,
        R.string.shared_short_apr,
        R.string.shared_short_may,
        R.string.shared_short_jun,
        R.string.shared_short_jul,
        R.string.shared_short_aug,
        R.string.shared_short_sep,
        R.string.shared_short_oct,
        R.string.shared_short_nov,
        R.string.shared_short_dec,
    ).map(::getString)
}

/**
 * Joins the application context's package name and its full versionName, including any hyphen
 * suffix, with a slash.
 */
fun Context.getUserAgent(): String {
    val packageName = applicationContext.packageName
    val packageInfo =
        applicationContext.packageManager.getPackageInfo(packageName, 0)

    return "${packageName}/${packageInfo.versionName}"
}

/**
 * Case-insensitive substring match on the package name.
 */
fun Context.isRies() = packageName.lowercase()
    .contains("ries")

fun Context.getAppVersion(): String {
    return packageManager
        .getPackageInfo(packageName, 0)
        .versionName.orEmpty()
        .let { version ->
            version
                .split("-")
                .firstOrNull() ?: version
        }
}

val Context.appVersion: String
    @JvmName("appVersionOf") get() = getAppVersion()

val Context.userAgent: String
    @JvmName("userAgentOf") get() = getUserAgent()
