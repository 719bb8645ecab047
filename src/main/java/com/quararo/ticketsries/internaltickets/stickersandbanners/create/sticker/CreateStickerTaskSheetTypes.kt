/*
 * Defines the three selection sheets of the sticker-task form, each pairing a title string
 * resource with the full option list of one mnemonic enum.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.mnemonic.sticker.ProductionOption
import com.veltario.models.mnemonic.sticker.StickerServiceType
import com.veltario.models.mnemonic.sticker.StickerSubsidyReason
import com.quararo.ticketsries.R

/**
 * Sealed, so a when over the three sheet objects can be exhaustive; each values list follows its
 * enum's declaration order.
 */
sealed class CreateStickerTaskSheetTypes(
	@StringRes val resourceId: Int,
	val values: List<SpaceMnemonic>,
) {
	object ServiceTypeSheet: CreateStickerTaskSheetTypes(
		R.string.stickers_and_banners_service_type,
		StickerServiceType.values().toList()
	)

	object ProductionOptionSheet: CreateStickerTaskSheetTypes(
		R.string.stickers_create_options,
		ProductionOption.values().toList()
	)

	object SubsidyReasonSheet : CreateStickerTaskSheetTypes(
		R.string.shared_reason,
		StickerSubsidyReason.values().toList()
	)
}
