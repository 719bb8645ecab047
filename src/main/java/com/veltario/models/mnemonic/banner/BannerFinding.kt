/*
 * Banner finding options, stored as SpaceMnemonic pairs of id and string resource.
 */
package com.veltario.models.mnemonic.banner

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class BannerFinding(override val id: Long, @StringRes override val res: Int): SpaceMnemonic {
    OBJECT(1, R.string.banners_banner_finding_object),
    REALTOR(2, R.string.banners_banner_finding_realtor),
    ADVERTISEMENT(3, R.string.banners_banner_finding_advertisement);

    companion object {
        /**
         * The indexing operator makes BannerFinding[3] delegate to SpaceMnemonic.get over every
         * constant, so the lookup uses the id and not the ordinal.
         */
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())
    }
}
