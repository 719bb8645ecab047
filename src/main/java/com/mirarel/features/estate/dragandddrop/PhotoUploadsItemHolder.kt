package com.mirarel.features.estate.dragandddrop

import com.mirarel.features.estate.delegates.DraggablePhotoItem
import com.mirarel.features.estate.delegates.ExpandListButton
import com.mirarel.features.estate.delegates.Header
import com.veltario.models.data.estate.delineationlayout.ActiveDelineationTaskUi
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton

/**
 * Holds the sections of the photo (and layout) grid: section title -> its items, in the order the
 * sections were first put. A section shows [COLLAPSED_COUNT] items and a "show all" button until it
 * is expanded.
 */
@Singleton
class PhotoUploadsItemHolder {

    private val itemsSubject = BehaviorSubject.createDefault<MutableMap<String, List<Any>>>(mutableMapOf())
    private var ticket: ActiveDelineationTaskUi? = null
    private val items: MutableMap<String, List<Any>> get() = itemsSubject.value ?: mutableMapOf()
    private val rangeExpandedMap = mutableMapOf<String, Boolean>()

    fun observeItemsByKey(key: String): Observable<List<DraggablePhotoItem>> =
        itemsSubject.hide().map { it[key].orEmpty().filterIsInstance<DraggablePhotoItem>() }

    fun observeSelectedByKey(key: String): Observable<List<DraggablePhotoItem>> =
        observeItemsByKey(key).map { it.filter(DraggablePhotoItem::isSelected) }

    fun getItemsByKey(key: String): List<DraggablePhotoItem> =
        items[key].orEmpty().filterIsInstance<DraggablePhotoItem>()

    fun getSelectedByKey(key: String): List<DraggablePhotoItem> =
        getItemsByKey(key).filter(DraggablePhotoItem::isSelected)

    fun clear() {
        rangeExpandedMap.clear()
        ticket = null
        itemsSubject.onNext(mutableMapOf())
    }

    /**
     * Headers, then each section's items (all when expanded, else the first [COLLAPSED_COUNT] and a
     * "show all" button for the rest), then the delineation task if there is one. The first header
     * stays in place; the later ones are movable, so photos can be dragged across them. With
     * [hasMainPhotos] the first header offers ordering of the main photos.
     */
    fun createNewList(hasMainPhotos: Boolean = false, isPhotos: Boolean = false): List<Any> {
        val list = mutableListOf<Any>()
        items.entries.forEachIndexed { index, (title, sectionItems) ->
            val expanded = rangeExpandedMap[title] == true
            list += Header(
                title = title,
                count = sectionItems.size,
                isExpanded = expanded,
                isMainPhoto = isPhotos && hasMainPhotos && index == 0,
                isTopEdgeVisible = index == 0,
                isMovable = index > 0
            )
            if (expanded || sectionItems.size <= COLLAPSED_COUNT) {
                list.addAll(sectionItems)
            } else {
                list.addAll(sectionItems.take(COLLAPSED_COUNT))
                list += ExpandListButton(sectionItems.size - COLLAPSED_COUNT)
            }
        }
        ticket?.let { list += it }
        return list
    }

    /**
     * Expands the section that holds [position] (from its header up to the next one); ranges as
     * PhotoUploadsAdapter.ranges.
     */
    fun expandRange(ranges: List<Int>, items: List<Any>, position: Int) {
        withRanges(ranges, items) { _, header, range ->
            if (rangeExpandedMap[header.title] != true) {
                rangeExpandedMap[header.title] = position in range.first until range.last
            }
        }
    }

    /**
     * Toggles the selection of the photo with this image and id; a photo that can't move is never
     * selected.
     */
    fun selectItem(item: DraggablePhotoItem) = mapPhotos { photo ->
        if (photo.image == item.image && photo.id == item.id) {
            photo.copy(isSelected = !photo.isSelected && item.isMovable)
        } else photo
    }

    fun selectAll(value: Boolean) = mapPhotos { it.copy(isSelected = value && it.isMovable) }

    /**
     * Turns selection mode on or off; turning it off clears the selection.
     */
    fun enableSelection(value: Boolean) = mapPhotos {
        it.copy(
            selectionToggled = value,
            selectable = value && it.isMovable,
            isSelected = value && it.isSelected
        )
    }

    /**
     * Marks the photos of [ids] as main, weighted in that order; all others are not main.
     */
    fun updateMain(ids: List<Long>) = mapPhotos { photo ->
        val index = ids.indexOf(photo.id)
        photo.copy(isMain = index >= 0, weightIsMain = if (index >= 0) index + 1 else null)
    }

    /**
     * Stores the sections in the order the grid shows them after a drag; a collapsed section keeps
     * its hidden items after the shown ones.
     */
    fun updateItemRanges(ranges: List<Int>, rawItems: List<Any>) {
        withRanges(ranges, rawItems) { _, header, range ->
            val itemsInSection = rawItems
                .subList(range.first + 1, range.last)
                .filterIsInstance<DraggablePhotoItem>()
            if (rangeExpandedMap[header.title] == true) {
                putItems(header.title, itemsInSection)
            } else {
                val hidden = items[header.title].orEmpty().drop(COLLAPSED_COUNT)
                    .filter { photo -> itemsInSection.none { it == photo } }
                putItems(header.title, itemsInSection + hidden)
            }
        }
    }

    fun getSectionItemsById(id: Long): Pair<String, List<DraggablePhotoItem>> =
        items.firstNotNullOfOrNull { (key, value) ->
            if (value.any { it is DraggablePhotoItem && it.id == id }) {
                key to value.filterIsInstance<DraggablePhotoItem>()
            } else null
        } ?: ("" to emptyList())

    fun putItems(key: String, value: List<Any>) {
        itemsSubject.onNext(items.apply { put(key, value) })
    }

    fun putTicket(ticketInfo: ActiveDelineationTaskUi) {
        ticket = ticketInfo
    }

    private fun mapPhotos(transform: (DraggablePhotoItem) -> DraggablePhotoItem) {
        items.toMap().forEach { (key, value) ->
            putItems(key, value.map { if (it is DraggablePhotoItem) transform(it) else it })
        }
    }

    /**
     * Runs [action] for each pair of neighbouring bounds whose start is a header.
     */
    private fun withRanges(ranges: List<Int>, items: List<Any>, action: (Int, Header, IntRange) -> Unit) {
        for (i in 0..ranges.size - 2) {
            val header = items.getOrNull(ranges[i]) as? Header ?: continue
            action(i, header, ranges[i]..ranges[i + 1])
        }
    }

    companion object {
        private const val COLLAPSED_COUNT = 8
    }
}
