/*
 * Analytic events whose eventName strings equal their constant names.
 */
package com.core.stuffs.analytic

import com.talmetec.BaseAnalyticEvent

enum class FragmentAnalyticEvent(override val eventName: String) : BaseAnalyticEvent{
    OPEN_CAMERA_ERROR("OPEN_CAMERA_ERROR"),
}
