/*
 * Holds what the duplicate-object screen shows for one ticket and its realtor. phoneItems turns
 * each phone string into a selector row with a call icon.
 */
package com.mirarel.features.changeobjectduplicate

import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.mirarel.R

data class FullDoubleObjectUi(
    val id: Long,
    val objectPreviewUi: EstatePreviewUi? = null,
    val doubleObjectType : ObjectType = ObjectType.FLAT,
    val ticketStatus : String?,
    val ticketType : String?,
    val ticketCreateAt : String,
    val realtorId: Long,
    val realtorFio: String,
    val realtorPosition: String?,
    val realtorPhoto: String?,
    val realtorPhones: List<String>
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy and is rebuilt on
     * each access. An empty realtorPhones gives an empty list.
     */
    val phoneItems: List<SheetSelectorParamsItem>
        get() = realtorPhones.map {
            SheetSelectorParamsItem(
                text = it,
                leftIcon = R.drawable.ic_call,
                leftIconColor = ColorDesc.accentNormal
            )
        }
}
