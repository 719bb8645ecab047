/*
 * Builds the element key list for the lease remuneration screen, together with a
 * RemunerationScreenFactory over the same state and error list. Optional keys become null through
 * takeIf or takeUnless and are dropped by filterNotNull. The compensation and client data groups
 * are then spliced into the mutable copy with addAfter.
 */
package com.quararo.ticketsries.remuneration.factory

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.addAfter
import com.veltario.models.data.ticket.remuneration.RemunerationState
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.*
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.compensationElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.dataClientsElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationScreenFactory

internal class LeaseRewardFactory(
	resourceManager: ResourceManager,
	remunerationState: RemunerationState,
	fieldsWithErrors: List<ScreenElementKey>,
) : ScreenFactory() {

	override val factory: ScreenElementFactory =
		RemunerationScreenFactory(
			resourceManager = resourceManager,
			remunerationState = remunerationState,
			fieldsWithErrors = fieldsWithErrors,
		)

	/**
	 * Ticket and Agency exclude each other on isOther, as do Rent and the first Spacing after
	 * Commission. With isOther true the list holds Agency, then Commission followed by two Spacing
	 * keys. With isOther false it holds Ticket and Rent, with one Spacing after Commission.
	 */
	override val screenElements: List<ScreenElementKey> = listOf(
		Spacing,
		// отступ
		WhiteSpacing.takeUnless { remunerationState.hasErrorBanner },
		// Баннер ошибки
		Banner.takeUnless { remunerationState.hasErrorBanner },
		// Вид вознаграждения
		TypeReward,
		// Номер тикета
		Ticket.takeUnless { remunerationState.isOther },
		// Агентство
		Agency.takeIf { remunerationState.isOther },
		// Ставка
		Rent.takeUnless { remunerationState.isOther },
		//вознаграждения
		Commission,
		//Отступ
		Spacing.takeIf { remunerationState.isOther },
		// Отступ
		Spacing,
		// Компенсация вознаграждения
		Compensation,
		//Отступ
		Spacing,
		// Примечание
		Comment,
		// Большой отступ
		BigSpacing,


		).filterNotNull().toMutableList()
		.apply {
			// Compensation is unconditional, so this group always finds its anchor.
			if (remunerationState.isCompensation) {
				addAfter(
					keyToInsert = Compensation,
					elements = compensationElements,
				)
			}

			// Commission is unconditional on this screen, so the client data group lands after it
			// whenever isOther is true.
			if (remunerationState.isOther) {
				addAfter(
					keyToInsert = Commission,
					elements = dataClientsElements,
				)
			}
		}
}
