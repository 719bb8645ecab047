/*
 * Builds the DateCommentData for a show's status from its Event: a formatted status date, a note
 * for planned shows, the names of close criteria matched by id against the supplied list, and the
 * event's markNote.
 */
package com.mirarel.featuresold.shows.detail.status

import com.core.models.data.shows.ShowCloseCriteria
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R
import com.mirarel.data.shows.domain.Event

fun getStatusDescription(
    eventStatus: ShowCurrentStatus,
    resourceManager: ResourceManager,
    event: Event,
    listCriteria: List<ShowCloseCriteria>
): DateCommentData {
    // The when has no else and covers every status. PLANNED formats showingDate inside shows_date,
    // while the other statuses format statusDate as is; a null date gives null.
    val statusDate: String? = when (eventStatus) {
        ShowCurrentStatus.PLANNED -> event.showingDate?.let {
            resourceManager.getString(R.string.shows_date, FastDateConverter(resourceManager).convert(it))
        }
        ShowCurrentStatus.FINISHED -> event.statusDate?.let { FastDateConverter(resourceManager).convert(it) }
        ShowCurrentStatus.CANCELLED -> event.statusDate?.let { FastDateConverter(resourceManager).convert(it)}
    }
    val date: String? = when (eventStatus) {
        ShowCurrentStatus.PLANNED -> event.showingDateNote?.let {
            resourceManager.getString(R.string.shared_detail_comment, it)
        }
        else -> null
    }
    // Each id is compared after toLong(), and ids missing from listCriteria are dropped. For
    // example, criteria [3, 9] with only id 3 in the list yields one name. A null criteria list
    // gives null.
    val criteria = event.criteria?.mapNotNull { criteriaId ->
        listCriteria.find { it.id == criteriaId.toLong() }
    }?.map { it.name }
    return DateCommentData(statusDate, date, criteria, event.markNote)
}
