/*
 * Shows a paginated list that mixes four kinds of property previews, each drawn by its own
 * delegate handed to EasyPaginationAdapter. The adapter supplies one DiffUtil callback: it matches
 * items by class and id, compares their contents, and returns "SELECTED_PAYLOAD" when only the
 * selection flag changed, so the holder can be rebound partly instead of fully. After each bind,
 * with or without payloads, the bound position and the current item count are passed to onBind.
 */
package com.mirarel.featuresold.estatelist.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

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
 * The estate, new complex and cottage village listeners are required. The new house flat listener
 * defaults to null and is passed to its delegate unchanged.
 */
class EstateListAdapter(
    estateListener: EstateDelegate.Listener,
    newComplexListener: NewComplexDelegate.Listener,
    cottageVillageListener: CottageVillageDelegate.Listener,
    private val onBind: (Int, Int) -> Unit,
    newHouseFlatListener: NewHouseFlatDelegate.Listener? = null
) : EasyPaginationAdapter(
    EstateDelegate(estateListener),
    NewComplexDelegate(newComplexListener),
    CottageVillageDelegate(cottageVillageListener),
    NewHouseFlatDelegate(newHouseFlatListener)
) {

    /**
     * Built once and returned by getDiffItemCallback, so every diff uses this same instance.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Items of different classes never match, even with equal ids. For example,
            // EstatePreviewUi id 5 against NewComplexPreviewUi id 5 gives false, so DiffUtil
            // treats that position as a removal plus an insertion.
            return when {
                oldItem is EstatePreviewUi && newItem is EstatePreviewUi -> oldItem.id == newItem.id

                oldItem is NewComplexPreviewUi && newItem is NewComplexPreviewUi -> oldItem.id == newItem.id

                oldItem is CottageVillagePreviewUi && newItem is CottageVillagePreviewUi -> oldItem.id == newItem.id

                oldItem is NewHouseFlatPreviewUi && newItem is NewHouseFlatPreviewUi -> oldItem.id == newItem.id

                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                // The new item is copied with the old isExpanded before the comparison, so
                // expansion is ignored. Old id 3 collapsed against new id 3 expanded, with all
                // else equal, counts as the same content and causes no rebind.
                oldItem is NewComplexPreviewUi && newItem is NewComplexPreviewUi -> {
                    oldItem == newItem.copy(isExpanded = oldItem.isExpanded)
                }
                oldItem is NewHouseFlatPreviewUi && newItem is NewHouseFlatPreviewUi -> {
                    oldItem == newItem
                }
                else -> {
                    // Full equality, so for EstatePreviewUi and CottageVillagePreviewUi a change
                    // in isSelectObject alone also counts as changed content.
                    oldItem == newItem
                }
            }
        }

        // DiffUtil calls this only for pairs that are the same item but differ in content. The
        // super call returns null, which requests a full rebind.
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return when {
                oldItem is EstatePreviewUi && newItem is EstatePreviewUi -> {
                    // Copying the old item with the new selection flag cancels that one
                    // difference. For example, old isSelectObject=false and new true, with nothing
                    // else changed, gives equal objects and therefore the selection payload. If
                    // the price also changed, the objects stay unequal and the super payload is
                    // used.
                    val oldItemCopy = oldItem.copy(isSelectObject = newItem.isSelectObject)
                    if (oldItemCopy == newItem) "SELECTED_PAYLOAD" else super.getChangePayload(
                        oldItem,
                        newItem
                    )
                }

                oldItem is NewComplexPreviewUi && newItem is NewComplexPreviewUi -> {
                    // This copy keeps the old isExpanded. If both expansion and selection changed,
                    // the copy does not equal the new item, so the super payload is returned
                    // rather than the selection payload.
                    val oldItemCopy = oldItem.copy(isSelectObject = newItem.isSelectObject)
                    if (oldItemCopy == newItem) "SELECTED_PAYLOAD" else super.getChangePayload(
                        oldItem,
                        newItem
                    )
                }

                oldItem is CottageVillagePreviewUi && newItem is CottageVillagePreviewUi -> {
                    val oldItemCopy = oldItem.copy(isSelectObject = newItem.isSelectObject)
                    if (oldItemCopy == newItem) "SELECTED_PAYLOAD" else super.getChangePayload(
                        oldItem,
                        newItem
                    )
                }

                oldItem is NewHouseFlatPreviewUi && newItem is NewHouseFlatPreviewUi -> {
                    val oldItemCopy = oldItem.copy(isSelectObject = newItem.isSelectObject)
                    if (oldItemCopy == newItem) "SELECTED_PAYLOAD" else super.getChangePayload(
                        oldItem,
                        newItem
                    )
                }

                else -> super.getChangePayload(oldItem, newItem)
            }
        }
    }

    /**
     * Runs the delegate bind first, then reports the position together with the item count as it
     * stands at that moment.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        onBind(position, itemCount)
    }

    /**
     * Payload binds, such as selection-only updates, also reach onBind, so the callback fires for
     * partial rebinds too.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        onBind(position, itemCount)
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = diffItemCallback
}
