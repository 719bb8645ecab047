/*
 * Shows BannerAdditionalElement.Success items in the Success banner style; all binding is done by
 * BaseBannerAdditionalDelegate.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.banneradditional

import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.uikit.banner.banneradditional.BannerAdditionalStyle

class BannerSuccessAdditionalDelegate :
    BaseBannerAdditionalDelegate<BannerAdditionalElement.Success>(BannerAdditionalStyle.Success) {

    /**
     * Matches only the Success subtype of banner elements.
     */
    override fun isForViewType(item: Any): Boolean = item is BannerAdditionalElement.Success
}
