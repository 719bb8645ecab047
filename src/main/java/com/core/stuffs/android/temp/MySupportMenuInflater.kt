package com.core.stuffs.android.temp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.SupportMenuInflater
import com.core.stuffs.locale.LocaleInteractor

/**
 * A menu inflater that reads menu titles in the app's chosen language (LocaleInteractor.locale)
 * rather than the system one, in the caller's theme (the action views it builds need it).
 */
@SuppressLint("RestrictedApi")
class MySupportMenuInflater(context: Context) : SupportMenuInflater(
    ContextThemeWrapper(
        context.createConfigurationContext(
            Configuration(context.resources.configuration).apply { setLocale(LocaleInteractor.locale) }
        ),
        context.theme
    )
)
