/*
 * Display state for an estate suspension notice, with its text, date and flags.
 */
package com.core.models.data.depositInfo

import java.util.Date

data class SuspendInfoUi(
    val textSuspend: String?,
    private val suspensionDate: Date?,
    val needShow: Boolean,
    private val isSuspendTermToLong: Boolean,
)
