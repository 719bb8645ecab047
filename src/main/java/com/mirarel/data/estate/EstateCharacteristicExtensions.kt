package com.mirarel.data.estate

import android.content.res.Resources
import com.core.models.space.data.objects.ui.EstateCharacteristic
import com.veltario.uikit.cards.segmentedinfo.SegmentedInfoCardItem

/**
 * The value goes on the first line of the card segment and the label under it.
 */
fun EstateCharacteristic.toSegmentedItem(resources: Resources) = SegmentedInfoCardItem(
    firstText = asString(resources),
    secondText = resources.getString(name)
)
