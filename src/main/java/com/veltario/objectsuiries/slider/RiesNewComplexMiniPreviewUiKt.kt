/*
 * Two mappers turn two new-complex model types into the same mini preview card. Each formats the
 * minimum price with the default-locale NumberFormat inside a string resource, and each card
 * starts unselected.
 */
package com.veltario.objectsuiries.slider

import com.core.models.R
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.getAddress
import com.core.models.space.data.newcomplex.getPhoto
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.models.data.newcomplex.getAddress
import java.text.NumberFormat

/**
 * A null priceMin formats as 0, and a missing currency symbol falls back to a fixed abbreviation,
 * so the price line is never left without a number.
 */
fun NewComplex.toMiniPreviewUi(resourceManager: ResourceManager): RiesNewComplexMiniPreviewUi {
    return RiesNewComplexMiniPreviewUi(
        id = id,
        photo = getPhoto(),
        title = name.orEmpty(),
        address = getAddress(),
        price = resourceManager.getString(
            R.string.objects_min_price_range,
            NumberFormat.getInstance().format(priceMin ?: 0f),
            currencySymbol ?: "руб."
        ),
        isSelectButtonVisible = true,
        isSelected = false,
    )
}

/**
 * Unlike the other mapper, this one lets the caller hide the select button, and a missing currency
 * symbol becomes an empty string.
 */
fun com.core.models.space.data.newcomplex.NewComplex.toMiniPreviewUi(
    resourceManager: ResourceManager,
    isSelectButtonVisible: Boolean = true,
): RiesNewComplexMiniPreviewUi {
    return RiesNewComplexMiniPreviewUi(
        id = id,
        photo = getPhoto(),
        title = name.orEmpty(),
        address = getAddress(),
        price = resourceManager.getString(
            R.string.objects_min_price_range,
            NumberFormat.getInstance().format(minFlatPrice.value),
            minFlatPrice.currency.symbol ?: String.empty()
        ),
        isSelectButtonVisible = isSelectButtonVisible,
        isSelected = false,
    )
}
