/*
 * Defines the kinds of recommendation entry the presenter branches on: three fixed singletons and
 * an Ad case holding an AdsName key.
 */
package com.mirarel.features.estate.recommendations

import com.core.models.mnemonics.ads.AdsName

sealed class RecommendationsItemType {
    object Description : RecommendationsItemType()
    object Photos : RecommendationsItemType()
    object Layouts : RecommendationsItemType()
    class Ad(private val key: AdsName) : RecommendationsItemType()
}
