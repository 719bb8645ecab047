/*
 * Turns ticket notes into comment rows for display, fetching all referenced specialists in one
 * batch call and matching each note to its specialist locally.
 */
package com.quararo.ticketsries.data.comments

import com.core.models.data.specialist.Specialist
import com.core.models.data.ticket.ries.TicketNote
import com.core.models.mnemonics.ticket.CommentType
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.comment.CommentUi
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.R

import io.reactivex.Single

fun List<TicketNote>.toCommentUiWithSpecialists(
	specialistInteractor: SpecialistInteractor,
	resourceManager: ResourceManager
): Single<List<CommentUi>> {
	// Notes without a staff id are left out of the lookup; repeated ids are passed unchanged.
	val stuffIds = map { it.stuffId }.filterNotNull()
	return specialistInteractor
		.getByIds(stuffIds)
		.map { specialists ->
			map {
				// Keeps the note order; a staff id with no returned specialist yields null here.
				it.toCommentUi(
					specialist = specialists.firstOrNull { specialist -> specialist.id == it.stuffId },
					resourceManager = resourceManager
				)
			}
		}
}

private fun TicketNote.toCommentUi(
	specialist: Specialist?,
	resourceManager: ResourceManager
): CommentUi {
	return CommentUi(
		id = id,
		stuffFio = if (commentType == CommentType.NOTE) {
			// NOTE comments show the specialist's name, or an inactive-user label when none
			// matched; other types show the note's source.
			specialist?.fio ?: resourceManager.getString(R.string.tickets_user_is_not_active)
		} else {
			source
		},
		stuffAvatar = specialist?.avatarUrl,
		text = text,
		date = FastDateConverter(
			resources = resourceManager
		).convert(date, DateFormatVariables.DEFAULT)
	)
}
