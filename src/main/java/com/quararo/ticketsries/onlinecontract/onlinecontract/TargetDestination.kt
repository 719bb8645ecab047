/*
 * Defines four destinations for a contract, each with a distinct numeric id, a label string and an
 * icon. Each destination can be turned into a radio cell for a selection list.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.ticketsries.R

enum class TargetDestination(
    val id: Long,
    @StringRes
    val stringRes: Int,

    @DrawableRes
    val iconRes: Int
) {
    SIGNING(
        id = 1L,
        stringRes = R.string.shared_signing,
        iconRes = R.drawable.ic_edit
    ),

    MAIL_TO_CLIENT(
        id = 2L,
        stringRes = R.string.shared_mail_to_the_client,
        iconRes = R.drawable.ic_mail
    ),

    MAIL_TO_YOURSELF(
        id = 3L,
        stringRes = R.string.shared_mail_to_yourself,
        iconRes = R.drawable.ic_person
    ),

    MAIL_TO_YOURSELF_AND_CLIENT(
        id = 4L,
        stringRes = R.string.shared_mail_to_yourself_and_the_client,
        iconRes = R.drawable.ic_forward_to_inbox
    );

    companion object {

        /**
         * Unknown ids fall back to SIGNING instead of failing, so getById(7) returns SIGNING. The
         * ids 1 to 4 are distinct, so at most one constant matches.
         */
        fun getById(id: Long): TargetDestination {
            return TargetDestination.values().firstOrNull { it.id == id } ?: SIGNING
        }
    }

    /**
     * Only the constant equal to selectedValue gets isChecked true. The label text is resolved
     * here through resourceManager, while the icon stays a resource id tinted with the normal icon
     * color.
     */
    fun toRadioCellElement(
        resourceManager: ResourceManager,
        selectedValue: TargetDestination
    ): RadioCellElement {
        return RadioCellElement(
            id = id,
            firstText = resourceManager.getString(stringRes),
            isChecked = selectedValue == this,
            iconRes = iconRes,
            iconTintRes = ColorDesc.iconNormal
        )
    }
}
