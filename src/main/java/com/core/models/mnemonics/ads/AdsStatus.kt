/*
 * Ad statuses with text keys and display strings; isActive is true only for ACTIVE.
 */
package com.core.models.mnemonics.ads

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

/**
 * Has no lookup of its own; Mnemonic's companion get resolves keys, falling back to ACTIVE.
 */
enum class AdsStatus(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {

    ACTIVE("active", R.string.shared_status_active),
    CANCELED("canceled", R.string.shared_cancelled);

    val isActive
        get() = this == ACTIVE
}
