/*
 * Holds one side of a showing as a flat record: its ticket and type, the assigned staff member's
 * contacts and position, the client, the mark with its status, review, note, dates and criteria,
 * and the showing date.
 */
package com.mirarel.data.shows.domain

import com.core.models.mnemonics.shows.ShowsStatus
import com.mirarel.features.shows.finish.`object`.ResultShows

/**
 * Every field is nullable, so consumers must handle any missing value; dates are kept as raw
 * strings and are not parsed here.
 */
data class ShowsSide(
    val ticketId: Long?,
    val typeId: Long?,
    val typeName: String?,
    val staffId: Long?,
    val staffPhone: String?,
    val staffFio: String?,
    val staffPositionId: Long?,
    val staffPositionName: String?,
    val staffEmail: String?,
    val staffPhoto: String?,
    val status: String?,
    val clientId: Long?,
    val clientFio: String?,
    val markStatus: ShowsStatus?,
    val markReview: ResultShows?,
    val markNote: String?,
    val markStatusDate: String?,
    val markCreated: String?,
    val markCriteria: List<String>?,
    val showingDate: String?,
    val showingDateNote: String?
)
