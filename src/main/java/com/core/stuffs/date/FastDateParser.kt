/*
 * Tries three resource patterns in order and returns the first successful parse.
 */
package com.core.stuffs.date

import com.core.stuffs.R
import com.core.stuffs.resources.ResourceManager
import timber.log.Timber
import java.text.ParseException
import java.util.Date

class FastDateParser internal constructor(
    private val resources: ResourceManager
) {
    fun getPatterns() = listOf(
        R.string.date_time_full,
        R.string.date_time_only_year_dash,
        R.string.date_time_only_year_point
    ).map { resources.getString(it) }

    /**
     * Each ParseException is logged and the next pattern is tried; if all of them fail, the
     * current time taken on entry is returned instead of an error.
     */
    fun parse(source: String): Date {
        val date = Date()

        getPatterns().forEach {
            try {
                return convertBySDF(source, it)
            } catch (e: ParseException) {
                Timber.e("Parse exception")
            }
        }

        return date
    }
}
