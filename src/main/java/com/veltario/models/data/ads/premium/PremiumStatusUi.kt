/*
 * Display form built by PremiumStatus.toUi or addResetItem; price is null when there is nothing to
 * show.
 */
package com.veltario.models.data.ads.premium

import com.veltario.models.data.ads.premium.auction.Auction
import com.veltario.models.data.ads.premium.params.TitleParams

data class PremiumStatusUi(
	val id: Long,
	val title: String,
	val description: String,
	val titleParams: TitleParams?,
	val auction: Auction?,
	val price: String?,
	val isSelected: Boolean,
)
