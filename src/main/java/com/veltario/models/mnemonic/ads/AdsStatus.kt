/*
 * Ad status mnemonic that pairs each numeric id with a display string resource through
 * SpaceMnemonic. isActive is true only for ACTIVE.
 */
package com.veltario.models.mnemonic.ads

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class AdsStatus(override val id: Long, @StringRes override val res: Int) :
    SpaceMnemonic {
    ACTIVE(1, R.string.shared_active_status),
    CANCELED(2, R.string.shared_cancelled);

    val isActive get() = (this == ACTIVE)
}
