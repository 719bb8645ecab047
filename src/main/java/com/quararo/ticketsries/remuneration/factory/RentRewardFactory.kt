/*
 * Builds the element key list for the rent remuneration screen and pairs it with a
 * RemunerationScreenFactory over the same state and error list. Keys guarded by takeIf or
 * takeUnless become null when their condition fails, and filterNotNull drops them. The mutable
 * copy then receives the compensation, mortgage, client data and object detail groups through
 * addAfter. When isOther holds, the object detail insertions build on each other: Address is
 * placed after Type first, and only then can the additional fields be anchored on Address.
 */
package com.quararo.ticketsries.remuneration.factory

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.addAfter
import com.veltario.models.data.ticket.remuneration.RemunerationState
import com.veltario.models.mnemonic.ticket.PeriodType
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.*
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.compensationElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.dataClientsElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.getAdditionalFieldsElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.getMortgageElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationScreenFactory

internal class RentRewardFactory(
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
	 * Rent appears twice with opposite isOther conditions, so exactly one copy survives. With
	 * isOther false it comes right after Ticket; with isOther true it comes after Agency, Type and
	 * a Spacing.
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
		// Тип
		Type.takeIf { remunerationState.isOther },
		// Ставка
		Rent.takeUnless { remunerationState.isOther },
		//отступ
		Spacing.takeIf { remunerationState.isOther },
		//Ставка
		Rent.takeIf { remunerationState.isOther },

		// Вознаграждение
		Commission,
		//период аренды
		RentingPeriod,
		//Выезд не позднее.
		BusyBeforeDate.takeIf { remunerationState.period == PeriodType.LONG },
		//отступ
		Spacing,
		//процент в пользу сотрудника
		PercentageEmployer,
		//процент в пользу собственника
		PercentageLandlord,
		// Отступ
		Spacing,
		// Компенсация вознаграждения
		Compensation,
		//Отступ
		Spacing,
		//Комментарий
		Comment,
		// Большой отступ
		BigSpacing,
	)
		.filterNotNull()
		.toMutableList()
		.apply {
			if (remunerationState.isCompensation) {
				addAfter(
					keyToInsert = Compensation,
					elements = compensationElements,
				)
			}

			if (remunerationState.isMortgage) {
				addAfter(
					keyToInsert = Mortgage,
					elements = getMortgageElements(remunerationState.isMortgageWithUs),
				)
			}

			// Type is kept only when isOther is true, which is exactly when this block runs, so
			// the Type anchors below are present.
			if (remunerationState.isOther) {
				addAfter(
					keyToInsert = Type,
					elements = dataClientsElements,
				)

				// Address is not in this screen's base list, so it exists only when objectType is
				// non-null. Both this call and the client data call above anchor on Type, so call
				// order decides how the two groups sit after Type.
				remunerationState.objectType?.let { type ->
					addAfter(
						keyToInsert = Type,
						elements = listOf(Address),
					)

					// This call must come after the Address insertion above, because Address is
					// its anchor.
					addAfter(
						keyToInsert = Address,
						elements = getAdditionalFieldsElements(type),
					)

					// Studio is added after RoomsCount only for a one-room object. For example,
					// roomsCount 1 adds it and 2 does not. RoomsCount is not a base key, so it has
					// to come from the additional fields.
					if (remunerationState.roomsCount == 1L) {
						addAfter(
							keyToInsert = RoomsCount,
							elements = listOf(Studio),
						)
					}
				}
			}
		}

	companion object
}
