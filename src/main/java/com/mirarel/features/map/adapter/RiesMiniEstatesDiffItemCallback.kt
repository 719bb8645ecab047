/*
 * Compares old and new slider item lists for DiffUtil. Items match only when they are the same
 * kind and have equal ids. Contents are compared with full equality. A change that touches only
 * isSelected is marked with a separate payload, so a bound card can skip a full rebind.
 */
package com.mirarel.features.map.adapter

import androidx.recyclerview.widget.DiffUtil
import com.core.models.data.cottagevillage.CottageVillageMiniPreviewUi
import com.core.models.data.estate.EstateMiniPreviewUi
import com.core.models.data.newcomplex.NewComplexMiniPreviewUi
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.space.data.objects.mini.ObjectMiniPreviewUi
import com.veltario.objectsuiries.slider.RiesCottageVillageMiniPreviewUi
import com.veltario.objectsuiries.slider.RiesEstateMiniPreviewUi
import com.veltario.objectsuiries.slider.RiesNewComplexMiniPreviewUi
import com.veltario.objectsuiries.slider.RiesObjectMiniPreviewUi

/**
 * Это калбек для сравения списков объектов.
 */
internal class RiesMiniEstatesDiffItemCallback : DiffUtil.ItemCallback<EstateObjectMiniPreview>() {

    /**
     * Items of different kinds never match, even with equal ids, so an estate with id 7 and a new
     * complex with id 7 count as different items.
     */
    override fun areItemsTheSame(old: EstateObjectMiniPreview, new: EstateObjectMiniPreview): Boolean {
        return when {
            old is EstateMiniPreviewUi && new is EstateMiniPreviewUi ->
                old.id == new.id

            old is NewComplexMiniPreviewUi && new is NewComplexMiniPreviewUi ->
                old.id == new.id

            old is CottageVillageMiniPreviewUi && new is CottageVillageMiniPreviewUi ->
                old.id == new.id

            old is ObjectMiniPreviewUi && new is ObjectMiniPreviewUi ->
                old.id == new.id

            else -> false
        }
    }

    /**
     * Any field that differs, isSelected included, counts as a content change, and DiffUtil then
     * asks getChangePayload.
     */
    override fun areContentsTheSame(old: EstateObjectMiniPreview, new: EstateObjectMiniPreview): Boolean {
        return old == new
    }

    /**
     * DiffUtil calls this only for items that match but have different contents.
     */
    override fun getChangePayload(old: EstateObjectMiniPreview, new: EstateObjectMiniPreview): Any? {
        // Copying old with the new isSelected and comparing the copy to new checks that nothing
        // else differs: old (id 5, not selected) and new (id 5, selected) give true.
        val isSelectEquals = when {
            old is RiesEstateMiniPreviewUi && new is RiesEstateMiniPreviewUi ->
                new == old.copy(isSelected = new.isSelected)

            old is RiesNewComplexMiniPreviewUi && new is RiesNewComplexMiniPreviewUi ->
                new == old.copy(isSelected = new.isSelected)

            old is RiesCottageVillageMiniPreviewUi && new is RiesCottageVillageMiniPreviewUi ->
                new == old.copy(isSelected = new.isSelected)

            old is RiesObjectMiniPreviewUi && new is RiesObjectMiniPreviewUi ->
                new == old.copy(isSelected = new.isSelected)

            else -> false
        }
        // Any other change falls back to the base payload, which is null and leads to a full
        // rebind.
        return if (isSelectEquals) "SELECT_PAYLOAD" else super.getChangePayload(old, new)
    }
}
