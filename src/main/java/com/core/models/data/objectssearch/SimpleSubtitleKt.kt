/*
 * Renders a SimpleSubtitle as text: a count becomes the plural objects phrase, and an error
 * becomes the connection or service-unavailable message.
 */
@file:JvmName("SimpleSubtitleKt")

package com.core.models.data.objectssearch

import android.content.Context
import android.content.res.Resources

import com.core.models.R
import com.core.stuffs.network.NoNetworkException

import java.text.NumberFormat

fun SimpleSubtitle.buildCountText(resources: Resources, context: Context): String {
    return when (this) {

        is SimpleSubtitleCount -> {
            // estateCount.value picks the plural form, while the default-locale NumberFormat
            // formats the shown number; for example, 12500 appears as 12,500 in a US English
            // locale.
            resources.getQuantityString(
                R.plurals.plural_x_objects,
                estateCount.value,
                NumberFormat.getInstance().format(estateCount.value)
            )
        }

        is SimpleSubtitleWithError -> {
            // This is an exact NoNetworkException type check, unlike the isNetworkError extension
            // used for SearchSubtitle.
            val isNoInternet = error is NoNetworkException
            val errorStrRes: Int = if (isNoInternet) {
                R.string.errors_connection
            } else {
                R.string.errors_service_is_not_available_short
            }

            resources.getString(errorStrRes)
        }
    }
}
