/*
 * Options for where object keys are found, stored as SpaceMnemonic pairs with an id-based lookup.
 */
package com.veltario.models.mnemonic.banner

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class ObjectKeysFinding(override val id: Long, @StringRes override val res: Int): SpaceMnemonic {
    OFFICE(1, R.string.banners_keys_finding_office),
    /**
     * REALTOR shares its string resource with BannerFinding.REALTOR, so changing that text changes
     * both labels.
     */
    REALTOR(2, R.string.banners_banner_finding_realtor),
    CLIENT(3, R.string.banners_keys_finding_client);

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())
    }
}
