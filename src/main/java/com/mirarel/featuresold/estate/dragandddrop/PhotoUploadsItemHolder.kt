/*
 * Keeps the photo sections for the upload screen as a map from section title to items, published
 * through a BehaviorSubject so observers get the latest map and every update. Each mutation
 * rebuilds a section's list and passes it to putItems, which stores it in the same map instance
 * and emits that map again. createNewList flattens the map into the adapter's list, giving each
 * section a Header, limiting collapsed sections to eight items and appending an enabled ticket at
 * the end. After the adapter reorders or expands items, updateItemRanges and expandRange read that
 * flat list back using boundaries from getRanges, so the ranges must come from the same list.
 */
package com.mirarel.featuresold.estate.dragandddrop

import com.quararo.ticketsries.data.outlined.OutlinedTicketPreviewUi
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem
import com.mirarel.featuresold.estate.delegates.Header

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Singleton

/**
 * Holds items for the adapter and handles work with them
 */
@Singleton
class PhotoUploadsItemHolder {

    /**
     * Key is a title of a range, value - list of items in the range
     */
    private val itemsSubject = BehaviorSubject.createDefault<MutableMap<String, List<Any>>>(mutableMapOf())
    /**
     * The ticket is appended after all sections by createNewList only while it is enabled; clear
     * resets it.
     */
    private var ticket: OutlinedTicketPreviewUi? = null
    /**
     * Returns the current map, or a fresh empty map if the subject holds none; the subject starts
     * with an empty map.
     */
    internal val items get() = itemsSubject.value ?: mutableMapOf()
    /**
     * Expanded flag per section title; a title with no entry counts as collapsed.
     */
    private val rangeExpandedMap = mutableMapOf<String, Boolean>()

    /**
     * Emits on every putItems for any key and filters this key's list down to photos; an unknown
     * key gives an empty list.
     */
    fun observeItemsByKey(key: String): Observable<List<DraggablePhotoItem>> {
        return itemsSubject.hide().map {
            it[key].orEmpty().filterIsInstance<DraggablePhotoItem>()
        }
    }

    fun observeSelectedByKey(key: String): Observable<List<DraggablePhotoItem>> {
        return observeItemsByKey(key).map {
            it.filter(DraggablePhotoItem::isSelected)
        }
    }

    fun getItemsByKey(key: String): List<DraggablePhotoItem> {
        return items[key].orEmpty().filterIsInstance<DraggablePhotoItem>()
    }

    fun getSelectedByKey(key: String): List<DraggablePhotoItem> {
        return getItemsByKey(key).filter(DraggablePhotoItem::isSelected)
    }

    /**
     * Emits an empty map, so every observer by key receives an empty list.
     */
    fun clear() {
        rangeExpandedMap.clear()
        itemsSubject.onNext(mutableMapOf())
        ticket = null
    }

    /**
     * Sections follow the map's insertion order, since mutableMapOf keeps it.
     */
    fun createNewList(isPhotos: Boolean = false): List<Any> {
        return itemsSubject.value.orEmpty().entries
            .flatMapIndexed { index, (s, items) ->
                val expanded = rangeExpandedMap[s] == true
                // The count is the full section size even when fewer rows are shown.
                val header = Header(
                    title = s,
                    count = items.size,
                    isExpanded = expanded
                )
                listOf(header).plus(
                    if (expanded) {
                        items
                    } else {
                        // A collapsed section shows at most eight items, e.g. 12 stored items give
                        // a header count of 12 and 8 rows.
                        items.take(8)
                    }
                )
            }
            .toMutableList()
            .apply {
                ticket?.takeIf(OutlinedTicketPreviewUi::isEnabled)?.let {
                    add(it)
                }
            }
    }

    /**
     * Expands each section whose range contains position + 1. The flag is only written while it is
     * not true, so an expanded section stays expanded. E.g. ranges [0, 9, 15] with position 3 test
     * 4 in 0..9 (true) and 4 in 9..15 (false).
     */
    fun expandRange(ranges: List<Int>, items: List<Any>, position: Int) {
        withRanges(ranges, items) { _, header, range ->
            if (rangeExpandedMap[header.title] != true) {
                rangeExpandedMap[header.title] = position + 1 in range
            }
        }
    }

    /**
     * Toggles the photo that matches both image and id in every section; if the passed item is not
     * movable, the photo always ends up unselected. Each section is stored again, so observers get
     * one emission per section.
     */
    fun selectItem(item: DraggablePhotoItem) {
        items.forEach {
            putItems(it.key, it.value.map { photo ->
                if (photo is DraggablePhotoItem && photo.image == item.image && photo.id == item.id) {
                    photo.copy(
                        isSelected = !photo.isSelected && item.isMovable
                    )
                } else photo
            })
        }
    }

    /**
     * Selects or clears every photo; only movable photos can end up selected.
     */
    fun selectAll(value: Boolean) {
        items.forEach {
            putItems(it.key, it.value.map { photo ->
                if (photo is DraggablePhotoItem) {
                    photo.copy(
                        isSelected = value && photo.isMovable
                    )
                } else photo
            })
        }
    }

    /**
     * Turning selection off also clears every selection; turning it on keeps existing selections
     * and makes only movable photos selectable.
     */
    fun enableSelection(value: Boolean) {
        items.forEach {
            putItems(it.key, it.value.map { photo ->
                if (photo is DraggablePhotoItem) {
                    photo.copy(
                        selectable = value && photo.isMovable,
                        isSelected = value && photo.isSelected
                    )
                } else photo
            })
        }
    }

    /**
     * Writes the adapter's reordered list back into the map, one section at a time. subList
     * excludes its end, so ranges [0, 5, 12] give section 0 the items 1..4 and section 1 the items
     * 6..11.
     */
    fun updateItemRanges(ranges: List<Int>, rawItems: List<Any>) {
        withRanges(ranges, rawItems) { i, header, range ->
            val itemsInSection = rawItems
                .subList(range.first + 1, range.last)
                .filterIsInstance<DraggablePhotoItem>()
            // All rows of an expanded section are visible, so their order replaces the stored
            // list.
            if (rangeExpandedMap[header.title] == true) {
                putItems(header.title, itemsInSection.adaptItems(i))
            } else {
                // Collapsed section: append the stored items past the first eight
                val hidden = items[header.title].orEmpty().drop(8)
                putItems(header.title, (itemsInSection + hidden).adaptItems(i))
            }
        }
    }

    /**
     * Returns the first section, in map order, that holds a photo with this id, together with only
     * its photos; no match gives an empty title and an empty list.
     */
    fun getSectionItemsById(id: Long): Pair<String, List<DraggablePhotoItem>> {
        return items.firstNotNullOfOrNull { (key, value) ->
            if (value.any { it is DraggablePhotoItem && it.id == id }) {
                key to value.filterIsInstance<DraggablePhotoItem>()
            } else null
        } ?: "" to emptyList()
    }

    /**
     * Changes the current map in place and emits that same instance again, so a subscriber holding
     * an earlier emission also sees the new contents.
     */
    fun putItems(key: String, value: List<Any>) {
        itemsSubject.onNext(
            (itemsSubject.value ?: mutableMapOf()).apply {
                put(key, value)
            }
        )
    }

    /**
     * Nothing is emitted here; the ticket only appears on the next createNewList call.
     */
    fun putTicket(ticketInfo: OutlinedTicketPreviewUi) {
        this.ticket = ticketInfo
    }

    private fun withRanges(
        ranges: List<Int>,
        items: List<Any>,
        action: (Int, Header, IntRange) -> Unit
    ) {
        // Visits each pair of consecutive boundaries, and the item at each starting boundary must
        // be a Header or the cast throws. With fewer than two boundaries, no section is visited.
        for (i in 0..ranges.size - 2) {
            action(i, items[ranges[i]] as Header, ranges[i]..ranges[i + 1])
        }
    }

    /**
     * In section 0 only the entry at index 0 becomes main, so a photo dragged to the top of
     * section 0 becomes main; every photo in later sections is cleared.
     */
    private fun List<Any>.adaptItems(rangeIndex: Int): List<Any> {
        return this.mapIndexed { i, item ->
            if (item !is DraggablePhotoItem) return@mapIndexed item
            if (rangeIndex == 0) item.copy(isMain = i == 0)
            else item.copy(isMain = false)
        }
    }

    companion object
}
