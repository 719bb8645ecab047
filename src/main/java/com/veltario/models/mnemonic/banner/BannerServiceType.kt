/*
 * Banner install and deinstall service types, labelled with internal-ticket strings.
 * BannerServiceType[id] delegates the lookup to SpaceMnemonic.get over all constants.
 */
package com.veltario.models.mnemonic.banner

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class BannerServiceType(override val id: Long, @StringRes override val res: Int) : SpaceMnemonic {
    BANNER_INSTALL(1, R.string.internal_tickets_banner_installation),
    BANNER_DEINSTALL(2, R.string.internal_tickets_banner_deinstallation);

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())
    }
}
