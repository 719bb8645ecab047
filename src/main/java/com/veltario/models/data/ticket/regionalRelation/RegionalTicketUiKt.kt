/*
 * Maps a TicketDetail into RegionalTicketUi, formatting its creation date and regional commission
 * through resources. The file-level JvmName fixes the class name that Java callers see as
 * RegionalTicketUiKt.
 */
@file:JvmName("RegionalTicketUiKt")

package com.veltario.models.data.ticket.regionalRelation

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.ticket.TicketDetail

fun TicketDetail.toRegionalTicketUi(resourceManager: ResourceManager): RegionalTicketUi {
	return RegionalTicketUi(
		id,
		client?.fio,
		FastDateConverter(resourceManager).convert(dateCreated, DateFormatVariables.DEFAULT),
		status,
		type,
		tempObjectTypeId,
		regionalRelation?.regionalCityName,
		resourceManager.getString(R.string.shared_percent, regionalCommission.orZero())
	)
}
