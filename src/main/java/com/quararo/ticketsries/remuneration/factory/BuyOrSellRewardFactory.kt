/*
 * Builds the ordered list of element keys for a buy or sell remuneration screen and pairs it with
 * a RemunerationScreenFactory made from the same state and error list. Each optional key is
 * written as key.takeIf or key.takeUnless on the RemunerationState. That call yields null when the
 * condition fails, and filterNotNull then removes it. The surviving keys go into a mutable list,
 * and groups of keys from RemunerationKeys are spliced in with addAfter, each anchored on a key
 * already placed.
 */
package com.quararo.ticketsries.remuneration.factory

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.addAfter
import com.veltario.models.data.ticket.remuneration.RemunerationState
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.*
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.compensationElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.dataClientsElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.getAdditionalFieldsElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.getMortgageElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationScreenFactory

/**
 * The constructor arguments are only read during initialization, and screenElements is a val, so
 * the layout reflects the state as it was at construction.
 */
internal class BuyOrSellRewardFactory(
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
	 * Spacing repeats, so it is never used as an addAfter anchor; the anchors used below are
	 * Compensation, Mortgage, ActualCost, Address and RoomsCount.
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
		Type.takeIf { remunerationState.isOther && remunerationState.isBuy },
		// Размещение гаража
		PlacementGarage.takeIf { remunerationState.objectType == ObjectType.CAR_SPACE && remunerationState.isOther },
		// Адрес
		Address.takeIf { remunerationState.isOther && remunerationState.objectType != null },
		// Вознаграждение
		Commission.takeIf { remunerationState.isOther },
		// Стоимость по договору
		CostByContract,
		// Фактическая стоимость
		ActualCost,
		// Отступ
		Spacing,
		// Компенсация вознаграждения
		Compensation,
		// Отступ
		Spacing
			.takeIf { remunerationState.isBuy || (remunerationState.isSell && remunerationState.isOther) },
		// Ипотека
		Mortgage.takeIf { remunerationState.isBuy || (remunerationState.isSell && remunerationState.isOther) },
		// Отступ
		Spacing,
		// Заголовок дат
		DateHeader,
		// Фактическая дата внесения задатка
		DepositDate,
		// Дата сдачи документов в РП
		RegistrationChamberDate,
		// Дата сдачи документов на сделку в РП
		TransactionRegistrationChamberDate,
		// Фактическая дата сдачи договоров в РП
		EndRegistrationActualDate.takeIf {
			// A null objectType makes objectClass null, which never equals COTTAGES, so in that
			// case only isSell can show this key.
			remunerationState.isSell ||
				remunerationState.objectType?.objectClass == ObjectClass.COTTAGES
		},
		// Дата выхода РРО/акта вр.к./сдачи ключей от ЖК
		SettlementDeveloperDate.takeIf {
			// Both parts must hold, so a sale never shows this date, even for cottages.
			remunerationState.objectType?.objectClass == ObjectClass.COTTAGES &&
				remunerationState.isBuy
		},
		// Фактическая дата заключения основного договора
		MainContractDate.takeIf {
			// This is the same condition as MainContractNumber below, so the date and the number
			// appear or vanish together; for example, isSell false with a non-cottage objectType
			// hides both.
			remunerationState.isSell ||
				(remunerationState.isBuy && remunerationState.objectType?.objectClass == ObjectClass.COTTAGES)
		},
		// Отступ
		Spacing,
		// Номер основного договора
		MainContractNumber.takeIf {
			remunerationState.isSell ||
				(remunerationState.isBuy && remunerationState.objectType?.objectClass == ObjectClass.COTTAGES)
		},
		// Комментарий
		Comment,
		// Большой отступ
		BigSpacing,
	)
		.filterNotNull()
		.toMutableList()
		.apply {
			// Compensation is in the list unconditionally, so this insertion always has its
			// anchor.
			if (remunerationState.isCompensation) {
				addAfter(
					keyToInsert = Compensation,
					elements = compensationElements,
				)
			}

			// Mortgage survives only when isBuy is true, or when isSell and isOther are both true;
			// outside those cases this anchor is not in the list.
			if (remunerationState.isMortgage) {
				addAfter(
					keyToInsert = Mortgage,
					elements = getMortgageElements(remunerationState.isMortgageWithUs),
				)
			}

			// ActualCost is unconditional, so the client data group always has an anchor when
			// isOther is true.
			if (remunerationState.isOther) {
				addAfter(
					keyToInsert = ActualCost,
					elements = dataClientsElements,
				)

				// This block runs only when objectType is non-null. That is the same case in which
				// Address passed its takeIf above (isOther and objectType != null), so the Address
				// anchor is present.
				remunerationState.objectType?.let { type ->
					addAfter(
						keyToInsert = Address,
						elements = getAdditionalFieldsElements(type),
					)

					// RoomsCount is not among the base keys, so this Studio insertion depends on
					// the additional fields added just before. For example, roomsCount 1 adds
					// Studio and roomsCount 2 does not.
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
