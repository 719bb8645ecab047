/*
 * Shows BannerAdditionalElement.Info items in the Info banner style; all binding is done by
 * BaseBannerAdditionalDelegate.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.banneradditional

import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.uikit.banner.banneradditional.BannerAdditionalStyle

class BannerInfoAdditionalDelegate :
    BaseBannerAdditionalDelegate<BannerAdditionalElement.Info>(BannerAdditionalStyle.Info) {

    /**
     * Matches only the Info subtype of banner elements.
     */
    override fun isForViewType(item: Any): Boolean = item is BannerAdditionalElement.Info
}
