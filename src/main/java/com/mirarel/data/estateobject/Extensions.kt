/*
 * Builds the preview UI model for any supported estate object by checking its concrete subtype and
 * calling that subtype's own toPreviewUi mapper. Each branch first resolves a currency from the
 * object's city id through the private lookup helpers. The cottage village branch takes only the
 * currency symbol and also reads property types from the current search filter. Any other subtype
 * throws UnknownEstateObjectTypeException, so a new EstateObject subtype needs its own branch
 * here.
 */
package com.mirarel.data.estateobject

import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.currency.Currency
import com.core.models.data.estate.Estate
import com.core.models.data.flat.NewHouseFlat
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.objects.`object`.UnknownEstateObjectTypeException
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilterInteractor
import com.veltario.objectsuiries.EstateActiveType
import com.veltario.objectsuiries.cottagevillage.toPreviewUi
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newcomplex.toPreviewUi
import com.veltario.objectsuiries.newhouseflat.toPreviewUi
import com.quararo.catalogs.currency.CurrencyInteractor

/**
 * Only the Estate branch uses showRecommendations. The NewHouseFlat branch ignores both
 * showRecommendations and estateActiveType, which defaults to Active.
 */
fun EstateObject.mapToPreviewUi(
    resourceManager: ResourceManager,
    currencyInteractor: CurrencyInteractor,
    searchFilterInteractor: SearchFilterInteractor,
    showRecommendations: Boolean,
    estateActiveType: EstateActiveType = EstateActiveType.Active
): EstateObjectPreviewRies =
    when (this) {
        is Estate -> toPreviewUi(
            resourceManager = resourceManager,
            currency = getCurrencyByCityId(cityId = cityId, currencyInteractor = currencyInteractor),
            showRecommendations = showRecommendations,
            estateActiveType = estateActiveType
        )
        is NewHouseFlat -> toPreviewUi(
            currency = getCurrencyByCityId(cityId = cityId, currencyInteractor = currencyInteractor),
            resourceManager = resourceManager
        )
        is NewComplex -> toPreviewUi(
            resourceManager = resourceManager,
            currency = getCurrencyByCityId(cityId = cityId, currencyInteractor = currencyInteractor),
            estateActiveType = estateActiveType
        )
        is CottageVillage -> toPreviewUi(
            resourceManager = resourceManager,
            currencySymbol = getCurrencyByCityId(cityId = cityId, currencyInteractor = currencyInteractor).symbol.orEmpty(),
            types = searchFilterInteractor.get().types,
            estateActiveType = estateActiveType
        )
        else -> throw UnknownEstateObjectTypeException
    }

/**
 * Two overloads exist because cityId is a String on some subtypes and a Long on others. A null id,
 * or a string that is not a number such as "abc", falls back to city id 0L. A city with no currency
 * gives an empty Currency.
 */
private fun getCurrencyByCityId(
    cityId: String?,
    currencyInteractor: CurrencyInteractor
): Currency {
    // A numeric string such as "42" is parsed to 42L before the lookup. The Elvis after
    // getByCityId replaces a missing currency with an empty one.
    return currencyInteractor.getByCityId(cityId?.toLongOrNull() ?: 0L) ?: Currency()
}

private fun getCurrencyByCityId(
    cityId: Long?,
    currencyInteractor: CurrencyInteractor
): Currency {
    // Same lookup as the String overload, without parsing.
    return currencyInteractor.getByCityId(cityId ?: 0L) ?: Currency()
}
