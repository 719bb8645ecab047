/*
 * Toothpick factory that builds a new AdAuctionHolder on each request, with no scope or singleton
 * annotation, so the scope does not share one instance.
 */
package com.mirarel.featuresold.ads.auction

import toothpick.Factory
import toothpick.Scope

class `AdAuctionHolder$$Factory` : Factory<AdAuctionHolder> {

    override fun createInstance(scope: Scope): AdAuctionHolder = AdAuctionHolder()

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope? = scope
}
