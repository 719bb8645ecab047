/*
 * Defines the colour theme analytics events, each constant supplying the fixed eventName that
 * BaseAnalyticEvent declares.
 */
package com.mirarel.business.analytics.colorscheme

import com.talmetec.BaseAnalyticEvent

enum class ColorSchemeAnalyticsEvent(
    override val eventName: String,
) : BaseAnalyticEvent {
    COLOR_THEME_PUSH_COLOR("color_theme_PUSH_COLOR"),
    COLOR_THEME_PUSH_TYPE("color_theme_PUSH_TYPE"),
    COLOR_THEME_CHANGE_COLOR_("color_theme_CHANGE_COLOR"),
    ;
}
