package com.quararo.ticketsries.remuneration.factory

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.addAfter
import com.veltario.models.data.ticket.remuneration.RemunerationState
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.*
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.compensationElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationKeys.Companion.getMortgageElements
import com.quararo.ticketsries.remuneration.adapter.RemunerationScreenFactory

/**
 * Form layout for new-building tickets. The list order is the screen order, built once from the
 * state passed to the constructor.
 */
internal class NewBuildingsFactory(
	resourceManager: ResourceManager,
	remunerationState: RemunerationState,
	fieldsWithErrors: List<ScreenElementKey>,
) : ScreenFactory() {

	/**
	 * isNewBuilding = true is the only setting that differs from the element factories of the
	 * other reward screens.
	 */
	override val factory: ScreenElementFactory =
		RemunerationScreenFactory(
			resourceManager = resourceManager,
			remunerationState = remunerationState,
			fieldsWithErrors = fieldsWithErrors,
			isNewBuilding = true,
		)

	/**
	 * There is no TypeReward, Ticket or Agency here, and every date field is always shown.
	 * GeneralPlan appears only when newComplex is non-null.
	 */
	override val screenElements: List<ScreenElementKey> = listOf(
		Spacing,
		// отступ
		WhiteSpacing.takeUnless { remunerationState.hasErrorBanner },
		// Баннер ошибки
		Banner.takeUnless { remunerationState.hasErrorBanner },
		// Назначение
		Purpose,
		// Стоимость по договору
		CostByContract,
		// Фактическая стоимость
		ActualCost,
		// Отступ
		Spacing,
		// Застройщик
		Builder,
		// Новый ЖК
		NewComplex,
		// Генплан
		GeneralPlan.takeIf { remunerationState.newComplex != null },
		// Номер подъезда
		EntranceNumber,
		// Этаж
		Floor,
		// Номер квартиры на сайте
		FlatNumberSite,
		// Номер квартиры
		FlatNumber,
		// Отступ
		Spacing,
		// Компенсация вознаграждения
		Compensation,
		// Отступ
		Spacing.takeIf { remunerationState.isBuy },
		// Ипотека
		Mortgage.takeIf { remunerationState.isBuy },
		// Отступ
		Spacing,
		// Заголовок дат
		DateHeader,
		// Фактическая дата сдачи договоров в РП
		EndRegistrationActualDate,
		// Дата выхода РРО/акта вр.к./сдачи ключей от ЖК
		SettlementDeveloperDate,
		// Фактическая дата заключения основного договора
		MainContractDate,
		// Отступ
		Spacing,
		// Номер основного договора
		MainContractNumber,
		// Комментарий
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

			// Mortgage is listed only for isBuy, and its anchor is that key. Which fields follow
			// it depends on isMortgageWithUs.
			if (remunerationState.isMortgage) {
				addAfter(
					keyToInsert = Mortgage,
					elements = getMortgageElements(remunerationState.isMortgageWithUs),
				)
			}
		}
}
