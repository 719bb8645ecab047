/*
 * Drives a paginated list that mixes estates, new complexes, cottage villages and new-house flats,
 * routing each item to its delegate and telling the list how to diff them. Items of different
 * types never count as the same item, and same-type items match by id. When only the selection
 * flag changed, a "SELECTED_PAYLOAD" payload lets the delegate update the action button instead of
 * rebinding the whole card.
 */
package com.mirarel.features.estatelist.adapter

import androidx.recyclerview.widget.DiffUtil

import com.veltario.objectsuiries.cottagevillage.CottageVillagePreviewUi
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.objectsuiries.newhouseflat.NewHouseFlatPreviewUi
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.estatelist.delegates.NewHouseFlatDelegate
import com.mirarel.staffs.easypagination.EasyPaginationAdapter

/**
 * Each listener defaults to null and is handed to the delegate for its item type.
 */
class EstateListAdapter(
    estateListener: EstateDelegate.Listener? = null,
    newComplexListener: NewComplexDelegate.Listener? = null,
    cottageVillageListener: CottageVillageDelegate.Listener? = null,
    newHouseFlatListener: NewHouseFlatDelegate.Listener? = null
) :
    EasyPaginationAdapter(
        EstateDelegate(estateListener),
        NewComplexDelegate(newComplexListener),
        CottageVillageDelegate(cottageVillageListener),
        NewHouseFlatDelegate(newHouseFlatListener)
    ) {

    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(old: Any, new: Any) = when {
            old is EstatePreviewUi && new is EstatePreviewUi -> old.id == new.id
            old is NewComplexPreviewUi && new is NewComplexPreviewUi -> old.id == new.id
            old is CottageVillagePreviewUi && new is CottageVillagePreviewUi -> old.id == new.id
            old is NewHouseFlatPreviewUi && new is NewHouseFlatPreviewUi -> old.id == new.id
            else -> false
        }

        // For new complexes isExpanded is left out of the comparison: copying new with old's
        // isExpanded means that, say, an expand from false to true with nothing else changed
        // counts as unchanged, so no rebind happens.
        override fun areContentsTheSame(old: Any, new: Any) = when {
            old is NewComplexPreviewUi && new is NewComplexPreviewUi -> old == new.copy(isExpanded = old.isExpanded)
            else -> old == new
        }

        // Branches are tried in order and the first match wins; each checks that copying old with
        // new's value for one field gives new, meaning that field is the only difference. Anything
        // else falls to the base callback's null, which rebinds the card fully.
        override fun getChangePayload(old: Any, new: Any): Any? = when {
            old is EstatePreviewUi && new is EstatePreviewUi &&
                    old.copy(isSelectObject = new.isSelectObject) == new -> "SELECTED_PAYLOAD"

            old is NewComplexPreviewUi && new is NewComplexPreviewUi &&
                    old.copy(isSelectObject = new.isSelectObject) == new -> "SELECTED_PAYLOAD"

            // Checked after the selection case. Used only when the general plan fields are the sole
            // differing fields; any other change falls through to a full rebind.
            old is NewComplexPreviewUi && new is NewComplexPreviewUi &&
                    old.copy(generalPlan = new.generalPlan, hasErrorGeneralPlan = new.hasErrorGeneralPlan) == new -> "CHANGE_GENERAL_PLAN"

            old is CottageVillagePreviewUi && new is CottageVillagePreviewUi &&
                    old.copy(isSelectObject = new.isSelectObject) == new -> "SELECTED_PAYLOAD"

            old is NewHouseFlatPreviewUi && new is NewHouseFlatPreviewUi &&
                    old.copy(isSelectObject = new.isSelectObject) == new -> "SELECTED_PAYLOAD"

            else -> super.getChangePayload(old, new)
        }
    }
}
