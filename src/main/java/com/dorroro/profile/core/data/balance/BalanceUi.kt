/*
 * Display-ready balance texts; each is null when its source is missing.
 */
package com.dorroro.profile.core.data.balance

class BalanceUi(
    val personalValue: CharSequence?,
    val bonusValue: CharSequence?,
    val accrualValue: CharSequence?
)
