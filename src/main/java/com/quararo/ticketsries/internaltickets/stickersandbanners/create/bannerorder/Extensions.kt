/*
 * Checks a banner order's state for missing or invalid input and derives the options for its type,
 * material and size pickers from a list of size-and-price entries. getFieldsWithError returns
 * screen element keys for the failing fields, always in the same order. The option getters narrow
 * that list step by step: the state's type selects an entry and its materials, then the state's
 * material selects that material's sizes. getSelectedSize builds on getPossibleSizes, so it sees
 * the same filtering.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.string.trimSpaces
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerMaterial
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSize
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSizeAndPrice
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create.BannerOrderTaskState
import com.veltario.models.mnemonic.banner.BannerOrderMaterial
import com.veltario.models.mnemonic.banner.BannerOrderType
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory.BannerOrderKeys.Count
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory.BannerOrderKeys.CountryCode
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory.BannerOrderKeys.InvalidPhoneNumber
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory.BannerOrderKeys.Material
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory.BannerOrderKeys.PhoneNumber
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory.BannerOrderKeys.Text
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory.BannerOrderKeys.Type

fun BannerOrderTaskState.getFieldsWithError(
    phoneNumberFormatter: PhoneNumberFormatter
): List<ScreenElementKey> = mutableListOf<ScreenElementKey>().apply {
    // Null phone gives false here. Otherwise the number is incorrect if its length after
    // trimSpaces falls outside PHONE_LENGTH_RANGE; the formatter is consulted only when the length
    // passes.
    val isIncorrectPhoneNumber = phoneNumber?.let {
        it.trimSpaces().length !in PhoneNumberFormatter.PHONE_LENGTH_RANGE ||
            !phoneNumberFormatter.isValidPhoneNumber(it)
    } ?: false
    addAll(
        element = Type,
        predicate = type == null,
    )
    addAll(
        element = Material,
        predicate = material == null,
    )
    addAll(
        element = CountryCode,
        predicate = country == null,
    )
    // Both null and zero totals count as a missing quantity.
    addAll(
        element = Count,
        predicate = totalCount.isNullOrZero(),
    )
    addAll(
        element = Text,
        predicate = primaryText.isNullOrEmpty(),
    )
    addAll(
        element = PhoneNumber,
        predicate = phoneNumber.isNullOrEmpty(),
    )
    // This is guarded by the non-empty check, so a null or empty number yields only the
    // PhoneNumber key, never both keys.
    addAll(
        element = InvalidPhoneNumber,
        predicate = phoneNumber.isNullOrEmpty().not() && isIncorrectPhoneNumber,
    )
}

// Adds element only when predicate holds.
private fun <T> MutableList<T>.addAll(element: T, predicate: Boolean) {
    if (predicate) add(element)
}

/**
 * Types appear in the order of the entries, one per entry, without deduplication.
 */
fun BannerOrderTaskState.getPossibleTypes(
    bannerSizeAndPrice: List<BannerSizeAndPrice>,
): List<BannerOrderType> = bannerSizeAndPrice.map(BannerSizeAndPrice::type)

fun BannerOrderTaskState.getPossibleMaterials(
    bannerSizeAndPrice: List<BannerSizeAndPrice>,
): List<BannerOrderMaterial> = bannerSizeAndPrice.firstOrNull {
    it.type == type
}?.materials?.map(BannerMaterial::material).orEmpty()

fun BannerOrderTaskState.getPossibleSizes(
    bannerSizeAndPrice: List<BannerSizeAndPrice>,
): List<BannerSize> = bannerSizeAndPrice.firstOrNull {
    it.type == type
}?.materials?.firstOrNull {
    it.material == material
}?.sizes.orEmpty()

fun BannerOrderTaskState.getSelectedSize(
    bannerSizeAndPrice: List<BannerSizeAndPrice>,
): BannerSize {
    val options = getPossibleSizes(bannerSizeAndPrice = bannerSizeAndPrice)
    // An unmatched or null selectedSizeAndPriceId falls back to the first possible size, and
    // first() throws when no sizes are available.
    return options.firstOrNull {
        it.id == selectedSizeAndPriceId
    } ?: options.first()
}
