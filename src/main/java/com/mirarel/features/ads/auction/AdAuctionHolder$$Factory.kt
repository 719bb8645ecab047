/*
 * Creates a new AdAuctionHolder on each call, without scope or singleton annotations, so the given
 * scope is returned unchanged as the target.
 */
package com.mirarel.features.ads.auction

import toothpick.Factory
import toothpick.Scope

class `AdAuctionHolder$$Factory` : Factory<AdAuctionHolder> {

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope?): AdAuctionHolder = AdAuctionHolder()
}
