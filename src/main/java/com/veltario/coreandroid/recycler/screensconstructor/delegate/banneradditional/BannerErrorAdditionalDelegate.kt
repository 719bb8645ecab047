/*
 * Shows BannerAdditionalElement.Error items in the Error banner style; all binding is done by
 * BaseBannerAdditionalDelegate.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.banneradditional

import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.uikit.banner.banneradditional.BannerAdditionalStyle

class BannerErrorAdditionalDelegate :
    BaseBannerAdditionalDelegate<BannerAdditionalElement.Error>(BannerAdditionalStyle.Error) {

    /**
     * Matches only the Error subtype of banner elements.
     */
    override fun isForViewType(item: Any): Boolean = item is BannerAdditionalElement.Error
}
