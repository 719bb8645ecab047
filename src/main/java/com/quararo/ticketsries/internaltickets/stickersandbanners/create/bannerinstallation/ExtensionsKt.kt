/*
 * Collects the screen element keys of required banner installation fields that are still unset, in
 * the order the checks run, so a caller gets one key per field to flag.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation

import com.core.stuffs.numbers.isNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.BannerInstallationTaskState
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.factory.BannerInstallationKeys.BannerFinding
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.factory.BannerInstallationKeys.DesiredDate
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.factory.BannerInstallationKeys.DesiredTime
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.factory.BannerInstallationKeys.ObjectKeysFinding
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.factory.BannerInstallationKeys.SubsidyReason
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.factory.BannerInstallationKeys.SubsidySum

// Keys of the required fields that are still missing.
internal fun BannerInstallationTaskState.getFieldsWithError(): List<ScreenElementKey> {
    // Each check adds at most one key, so there are no duplicates, and a fully filled state gives
    // an empty list.
    return mutableListOf<ScreenElementKey>().apply {
        if (bannerFinding == null) add(BannerFinding)
        if (objectKeysFinding == null) add(ObjectKeysFinding)
        if (desiredDate == null) add(DesiredDate)
        if (desiredTime == null) add(DesiredTime)
        // Subsidy fields count only when hasCompanySubsidy is true; the safe call turns a null
        // subsidy into a null sum for isNullOrZero to judge.
        if (hasCompanySubsidy && subsidy?.sum.isNullOrZero()) add(SubsidySum)
        // With hasCompanySubsidy true and subsidy null, the safe call yields null here too, so
        // SubsidyReason is added.
        if (hasCompanySubsidy && subsidy?.reason == null) add(SubsidyReason)
    }
}
