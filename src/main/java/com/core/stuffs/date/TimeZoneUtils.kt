/*
 * Default zone's raw UTC offset in whole hours, truncated, excluding daylight saving.
 */
package com.core.stuffs.date

import java.util.TimeZone
import java.util.concurrent.TimeUnit

object TimeZoneUtils {
    val current get() = TimeZone.getDefault().rawOffset / TimeUnit.HOURS.toMillis(1)
}
