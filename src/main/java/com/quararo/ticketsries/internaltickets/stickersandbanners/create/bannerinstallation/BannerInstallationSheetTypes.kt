/*
 * Lists the single-choice sheets of the banner installation form, each pairing a title string
 * resource with all constants of one mnemonic enum as the options.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.mnemonic.banner.BannerFinding
import com.veltario.models.mnemonic.banner.BannerServiceType
import com.veltario.models.mnemonic.banner.BannerSubsidyReason
import com.veltario.models.mnemonic.banner.ObjectKeysFinding
import com.quararo.ticketsries.R

/**
 * values comes from the enum's values(), so options appear in declaration order, and each enum
 * must implement SpaceMnemonic for the list to type-check; each object is built once, on first
 * use.
 */
sealed class BannerInstallationSheetTypes(@StringRes
                                                   val resourceId: Int,
                                                   val values: List<SpaceMnemonic>) {
    object ServiceTypeSheet : BannerInstallationSheetTypes(
            R.string.stickers_and_banners_service_type, BannerServiceType.values().toList())
    object BannerFindingSheet : BannerInstallationSheetTypes(
            R.string.banners_banner_finding, BannerFinding.values().toList())
    object ObjectKeysFindingSheet : BannerInstallationSheetTypes(
            R.string.banners_keys_finding, ObjectKeysFinding.values().toList())
    object SubsidyReasonSheet : BannerInstallationSheetTypes(
            R.string.shared_reason, BannerSubsidyReason.values().toList())
}
