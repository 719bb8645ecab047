package com.veltario.uikit.snackbar

import androidx.annotation.StringRes

/**
 * What one snackbar shows: a text given as a string resource or as text, an optional icon and an
 * optional action button. Callers name the text resource in several ways (message, text, title,
 * ...); every such name lands in [textRes].
 */
class SnackbarData(
    val text: CharSequence? = null,
    @StringRes val textRes: Int? = null,
    val iconStyle: SnackbarIconStyle? = null,
    @StringRes val actionName: Int? = null,
    val action: (() -> Unit)? = null,
) {

    constructor(text: CharSequence?, icon: SnackbarIconStyle?) : this(text = text, iconStyle = icon)

    /**
     * The named forms that the screens use for the text resource and the icon. 0 is no resource;
     * the parameters are not nullable so that a positional (null, resource) call takes the primary
     * constructor.
     */
    constructor(
        @StringRes text: Int = 0,
        @StringRes message: Int = 0,
        @StringRes messageRes: Int = 0,
        @StringRes messageResId: Int = 0,
        @StringRes messageId: Int = 0,
        @StringRes messageTextId: Int = 0,
        @StringRes title: Int = 0,
        @StringRes titleRes: Int = 0,
        @StringRes titleResId: Int = 0,
        @StringRes titleId: Int = 0,
        @StringRes subtitle: Int = 0,
        @StringRes description: Int = 0,
        @StringRes descRes: Int = 0,
        @StringRes body: Int = 0,
        @StringRes stringRes: Int = 0,
        @StringRes stringResId: Int = 0,
        @StringRes textResId: Int = 0,
        @StringRes textId: Int = 0,
        @StringRes res: Int = 0,
        @StringRes resId: Int = 0,
        @StringRes screenR: Int = 0,
        @StringRes info: Int = 0,
        @StringRes main: Int = 0,
        @StringRes key: Int = 0,
        icon: SnackbarIconStyle? = null,
        iconStyle: SnackbarIconStyle? = icon,
        @StringRes actionName: Int? = null,
        action: (() -> Unit)? = null,
    ) : this(
        text = null,
        textRes = listOf(
            text, message, messageRes, messageResId, messageId, messageTextId, title, titleRes, titleResId,
            titleId, subtitle, description, descRes, body, stringRes, stringResId, textResId, textId, res,
            resId, screenR, info, main, key
        ).firstOrNull { it != 0 },
        iconStyle = iconStyle,
        actionName = actionName,
        action = action,
    )
}
