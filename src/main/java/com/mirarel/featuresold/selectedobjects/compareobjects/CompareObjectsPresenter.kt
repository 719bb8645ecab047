package com.mirarel.featuresold.selectedobjects.compareobjects

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.business.SearchSortingOptions
import com.veltario.models.data.estate.objectcompare.ObjectCompareUi
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CompareActionType
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.compareobjects.CompareAnalyticEvents
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.selectobjects.compareobjects.combineWithCompareObject
import com.mirarel.businessspace.selectobjects.compareobjects.toCardObjectCompare
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.selectedobjects.compareobjects.holder.CompareHolder
import com.mirarel.features.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.navigation.Screens

/**
 * Class for presenting compare object screen
 * @param schedulers - interface of injected schedulers
 * @param resourceManager - interface of injected resourceManager
 * @param stubFacade - interface of injected stubFacade
 * @param dialogRouter - interface of injected dialogRouter
 * @param currencyInteractor - interface of injected currencyInteractor
 * @param wallsInteractor - interface of injected wallsInteractor
 * @param selectObjectsInteractor - interface of injected selectObjectsInteractor
 * @param compareHolder - interface of injected compareHolder
 * @param fragmentRouter - interface of injected fragmentRouter
 * @param screenActionInteractor - interface of injected screenActionInteractor
 *
 */
class CompareObjectsPresenter(
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    private val currencyInteractor: CurrencyInteractor,
    private val wallsInteractor: WallsInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val compareHolder: CompareHolder,
    private val fragmentRouter: FragmentRouter,
    private val screenActionInteractor: ScreenActionInteractor
) : RxMvpPresenter<CompareObjectsView>(), PlaceholderView.Listener, SwitcherCellDelegate.Listener {

    /**
     * Holds the last loaded list so a change in the selection can be combined with it without a
     * reload; it replays that list to new subscribers.
     */
    private val objectsRelay = BehaviorRelay.create<List<ObjectCompareUi>>()

    private var currentObjects = listOf<ObjectCompareUi>()

    /**
     * Card positions are 1-based indices into currentObjects.
     */
    private var firstItemPosition: Int = 1
    /**
     * A value of 0 means no second card is shown.
     */
    private var secondItemPosition: Int = 2
    private var deletedPosition: Int? = null  // позиция удаляемой карты
    private var isDiff: Boolean = true
    /**
     * Card count from the last non-empty emission. getCharacteristics uses it to tell one object
     * from several.
     */
    private var totalSize: Int = 0

    private val objectsType = ObjectType.Estate()

    init {
        loadData()

        // Only a true value triggers a reload. loadData resets the flag to false first.
        compareHolder.observeRefresh().bindSubscriptionAsync({ if (it) loadData() })

        objectsRelay.combineWithCompareObject(
            selectObjectsInteractor.observe(objectsType)
                .doOnNext { viewState.setSelectedObjectsText(resourceManager.getString(R.string.select_objects_flat_with_param, it.size)) }
        )
            .map { it.filter { it.isCompare } }
            .doOnNext {
                // Must run before the subscriber so getCharacteristics reads the new list and the
                // adjusted positions.
                currentObjects = it
                setPositions(it.size)
            }
            .map { objects -> objects.map { objectCompareUi -> objectCompareUi.toCardObjectCompare() } }
            .bindSubscriptionAsync(
                { cards ->
                    if (cards.isNotEmpty()) {
                        // totalSize has to be set before getCharacteristics, which reads it.
                        viewState.showPositionsCards(firstItemPosition, secondItemPosition)
                        totalSize = cards.size
                        getCharacteristics(isDiff)
                        viewState.showCards(cards)
                    } else {
                        viewState.showEmptyResult()
                    }
                }
            )

        trackVisitScreen()
    }

    /**
     * Метод для запроса данных c бэка.
     */
    private fun loadData() {
        // Clear the refresh flag before loading so the same request is not started twice.
        compareHolder.setNeedRefresh(false)
        // Only the first 20 selected objects are requested.
        selectObjectsInteractor.getAllSelectObjects(
            page = 1, pageSize = 20,
            ids = selectObjectsInteractor.get(objectsType),
            order = SearchSortingOptions.EMPTY
        )
            .map {
                it.map { estate ->
                    estate.toObjectCompareUi(
                        resourceManager,
                        walls = wallsInteractor.getWalls(),
                        currencyInteractor = currencyInteractor
                    )
                }
            }
            .bindSubscriptionAsync(
                objectsRelay::accept,
                viewState::showError,
                { viewState.showLoader() }
            )
    }

    /**
     * The retry on the error stub repeats the full load.
     */
    override fun onStubErrorActionClick() = loadData()

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Обработчик клика по переключателю (только отличия/все характеристики)
     * @param key - ключ ячейки
     * @param isChecked - состояние переключателя
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, isChecked: Boolean) {
        getCharacteristics(isChecked)
    }

    /**
     * Функция, вызывающаяся по кнопке назад.
     */
    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Метод, вызываемый после свайпа карты
     * @param position - номер карты (в списке 1, 2)
     * @param isSecondCard - свайп слева или справа
     */
    fun setObject(position: Int, isSecondCard: Boolean = false) {
        AnalyticsInteractor.sendEvent(CompareAnalyticEvents.OBJECTS_SELECT_LIST_COMPARE_SWIPE)
        when {
            // Only the swiped card's position changes. The other card stays where it was.
            isSecondCard -> secondItemPosition = position
            isSecondCard.not() -> firstItemPosition = position
        }
        viewState.showPositionsCards(firstItemPosition, secondItemPosition)
        getCharacteristics(isDiff)
    }

    /**
     * Обработчик нажатия на карту (открытие объекта)
     * @param id - идентификатор объекта
     */
    fun onCardClick(id: Long, classObject: String) {
        fragmentRouter.forward(Screens.EstateScreen(id))
    }

    /**
     * Обработчик нажатия на кнопку в блоке с количеством объектов (открытие общего списка)
     */
    fun onEstateListClick() {
        AnalyticsInteractor.sendEvent(CompareAnalyticEvents.OBJECTS_SELECT_LIST_OPEN_LIST)
        fragmentRouter.replace(Screens.SelectedObjectsScreen())
    }

    fun onSelectObjectsClick() {
        val items = listOf(
            SelectPopupItem.SEND_SELECTION,
            SelectPopupItem.CREATE_SELECTION,
            SelectPopupItem.CLEAR_ALL
        )
        viewState.showSelectedObjectsBottomSheet(items.map { it.toSheetItem() })
    }

    /**
     * Обработку нажатий на items в бутом шите
     * @param position - позиция item
     */
    fun onPopupItemClick(position: Int) {
        // The indices match the item order in onSelectObjectsClick. Any index other than 0 or 1
        // clears the whole list, so the two must be reordered together.
        when (position) {
            0 -> {
                fragmentRouter.forward(TicketScreens.CompilationTicketScreen(objectsType.toParcelable()))
            }
            1 -> {
                dialogRouter.forward(TicketScreens.TicketSelectScreen(CreateFromListShowDelegate))
            }
            else -> {
                clearSelectObjectList()
            }
        }
    }

    /** Обработчик нажатия на кнопку удаления объекта из списка
     * @param id - идентификатор объекта
     * @param isSecondCard - свайп слева или справа
     */
    fun onDeleteClick(id: Long, isSecondCard: Boolean) {
        AnalyticsInteractor.sendEvent(CompareAnalyticEvents.OBJECTS_SELECT_LIST_COMPARE_DELETE)
        // Store the 1-based position before removal, so setPositions can shift the remaining cards
        // once the updated list arrives.
        deletedPosition = if (isSecondCard) secondItemPosition else firstItemPosition
        selectObjectsInteractor.removeObject(EstateListObject.Estate(id))
    }

    private fun clearSelectObjectList() {
        selectObjectsInteractor.clearByObjectType(objectsType)
    }

    /**
     * Функция для поиска новой позиции второго ФО в списке при удалении одного из показываемых и развернутого ФО
     * @param size - размер списка ФО после удаления
     */
    private fun setPositions(size: Int) {
        when {
            size > 1 -> {
                // Clamp to the new last index, for example second at 4 with size 3 becomes 3.
                if (firstItemPosition > size) {
                    firstItemPosition = size
                }
                if (secondItemPosition > size) {
                    secondItemPosition = size
                }
                // When the list grows from one object to several, the second card comes back at
                // position 2.
                if (secondItemPosition == 0) {
                    secondItemPosition = 2
                }
                deletedPosition?.let { deletedPosition ->
                    if (firstItemPosition != 1 && firstItemPosition >= deletedPosition) {
                        firstItemPosition--
                    }
                    // A second card at 1 or 2 is left in place. Shifting it could drop it to 0,
                    // which means no second card.
                    if (!arrayOf(1, 2).contains(secondItemPosition)) {
                        if (secondItemPosition >= deletedPosition) {
                            secondItemPosition--
                        }
                    }
                }
            }
            else -> {
                // With one object or none, only the first card is shown and 0 marks the missing
                // second.
                firstItemPosition = 1
                secondItemPosition = 0
            }
        }
        deletedPosition = null
    }

    /**
     * Функция для добавления в список объектов переключателя из/без учета одинаковых характеристик, разделителя и отступа
     * Используем элементы для отображения на экране вне зависимости от открытых ФО
     * @param items - список с элементами пересечения или объединения характеристик у двух ФО
     */
    private fun getElements(items: MutableList<Any>): List<Any> {
        // The switcher and divider make sense only with two or more objects. Null entries are
        // dropped.
        val defaultScreenElements = arrayOf(
            SwitcherCellElement(
                isChecked = isDiff,
                title = R.string.shared_only_differences
            ).takeIf { currentObjects.size > 1 },
            DividerElement(paddingRes = R.dimen.spacing_empty).takeIf { currentObjects.size > 1 },
            SpacingElement(backgroundColorRes = ColorDesc.bgContainer).takeIf { items.isNotEmpty() }
        ).filterNotNull()

        // Trailing spacing, plus the leading spacing in the defaults, appear only when there are
        // characteristics to frame.
        if (items.isNotEmpty()) items.add(SpacingElement(backgroundColorRes = ColorDesc.bgContainer))
        // Final order: switcher, divider, spacing, characteristics, spacing. The list passed in is
        // changed and returned.
        items.addAll(0, defaultScreenElements)
        return items
    }

    /**
     * Установка элементов характеристик по текущим положениям карт (можно открыть любые 2 ФО из списка)
     * в зависимости от выбора переключателя
     */
    private fun getCharacteristics(isDiff: Boolean, isSendEvent: Boolean = false) {
        // With no objects, the position lookups below would be out of range.
        if (currentObjects.isEmpty()) return
        // Saved so that later swipes and reloads keep the switcher's mode.
        this.isDiff = isDiff
        // Convert from 1-based positions. A missing second object yields null.
        val secondCompareObject = if (secondItemPosition > 0) currentObjects[secondItemPosition - 1] else null
        val screenElements = getElements(
            (currentObjects[firstItemPosition - 1] to secondCompareObject).getCharacteristics(
                isDiff,
                resourceManager,
                totalSize > 1
            ).toMutableList()
        )

        viewState.setData(screenElements)
    }

    private fun trackVisitScreen(): Boolean =
        screenActionInteractor.trackAction(ScreenType.Compare, CompareActionType.VISIT).bindSubscriptionAsync()

    companion object
}
