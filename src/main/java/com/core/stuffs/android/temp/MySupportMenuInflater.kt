package com.core.stuffs.android.temp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.view.SupportMenuInflater
import com.core.stuffs.locale.LocaleInteractor

/**
 * A menu inflater that reads menu titles in the app's chosen language (LocaleInteractor.locale)
 * rather than the system one.
 */
@SuppressLint("RestrictedApi")
class MySupportMenuInflater(context: Context) : SupportMenuInflater(
    context.createConfigurationContext(
        Configuration(context.resources.configuration).apply { setLocale(LocaleInteractor.locale) }
    )
)
