/*
 * Drives a screen that compares two selected estate objects side by side. loadData fetches the
 * objects for the current selection and pushes them into objectsRelay. The pipeline in init
 * combines that relay with the live selection stream, keeps only items with isCompare set, stores
 * them in currentObjects and corrects the card positions before the cards are shown.
 * getCharacteristics rebuilds the characteristic rows for the two chosen 1-based positions
 * whenever a card is swiped, the switcher is toggled or the list changes. A refresh flag from
 * CompareHolder and the stub retry both reload the data.
 */
package com.mirarel.features.selectedobjects.compareobjects

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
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
import com.veltario.models.data.estate.objectcompare.ObjectCompareUi
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CompareActionType
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.`object`.ObjectInteractor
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

@InjectViewState
class CompareObjectsPresenter(
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    private val objectInteractor: ObjectInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val compareHolder: CompareHolder,
    private val fragmentRouter: FragmentRouter,
    private val screenActionInteractor: ScreenActionInteractor
) : RxMvpPresenter<CompareObjectsView>(),
    PlaceholderView.Listener, SwitcherCellDelegate.Listener {

    /**
     * Holds the latest loaded list; as a BehaviorRelay it replays the last value, so the pipeline
     * in init gets data even if loading finished first.
     */
    private val objectsRelay = BehaviorRelay.create<List<ObjectCompareUi>>()

    /**
     * Card count from the last non-empty emission; getCharacteristics passes totalSize > 1 on to
     * the row builder.
     */
    private var totalSize = 0
    /**
     * Position of the card removed by onDeleteClick; read and cleared by the next setPositions
     * call.
     */
    private var deletedPosition: Int? = null
    /**
     * Card positions are 1-based indexes into currentObjects; secondItemPosition 0 means no second
     * card is shown.
     */
    private var firstItemPosition: Int = 1
    private var secondItemPosition: Int = 2
    private val objectsType = ObjectType.Estate()

    private var currentObjects: List<ObjectCompareUi> = emptyList()

    /**
     * Current switcher state, reused when positions or the list change so the diff mode persists.
     */
    private var isDiff: Boolean = true

    init {
        loadData()

        // Any later refresh request reloads from the server; false values are ignored.
        compareHolder.observeRefresh().bindSubscriptionAsync({ needRefresh ->
            if (needRefresh) {
                loadData()
            }
        })

        objectsRelay
            .combineWithCompareObject(
                selectObjectsInteractor.observe(objectsType)
                    .doOnNext {
                        viewState.setSelectedObjectsText(resourceManager.getString(R.string.select_objects_flat_with_param, it.size))
                    }
            )
            .map { data -> data.filter { it.isCompare } }
            .doOnNext {
                this.currentObjects = it
                // Positions must be corrected for the new size before getCharacteristics indexes
                // currentObjects with them, or an index from a longer list could go out of range.
                setPositions(it.size)
            }
            .map { data ->
                data.map {
                    it.toCardObjectCompare()
                }
            }.bindSubscriptionAsync({

                if (it.isNotEmpty()) {
                    viewState.showPositionsCards(firstItemPosition, secondItemPosition)
                    // totalSize is set before getCharacteristics runs, because that call reads it.
                    totalSize = it.size
                    getCharacteristics(isDiff)
                    viewState.showCards(it)
                } else {
                    // For an empty list setPositions has already reset the positions to 1 and 0,
                    // and getCharacteristics would return early anyway.
                    viewState.showEmptyResult()
                }

            })

        trackVisitScreen()
    }

    private fun loadData() {
        // Clears the flag so the refresh observed in init is marked as handled.
        compareHolder.setNeedRefresh(false)
        // Requests the objects for the current selection, maps them to UI models and feeds the
        // relay; errors go to showError.
        objectInteractor.getComparingObjects(selectObjectsInteractor.get(objectsType))
            .map { data -> data.map { it.toObjectCompareUi(resourceManager) } }
            .bindSubscriptionAsync(objectsRelay::accept, viewState::showError, { viewState.showLoader() })
    }

    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        // The key is not checked, because the screen has only the one "only differences" switcher.
        getCharacteristics(state)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Position is 1-based and replaces only the card chosen by isSecondCard; the rows are then
     * rebuilt in the current diff mode.
     */
    fun setObject(position: Int, isSecondCard: Boolean = false) {
        AnalyticsInteractor.sendEvent(CompareAnalyticEvents.OBJECTS_SELECT_LIST_COMPARE_SWIPE)
        when {
            isSecondCard -> {
                secondItemPosition = position
            }
            isSecondCard.not() -> {
                firstItemPosition = position
            }
        }

        viewState.showPositionsCards(firstItemPosition, secondItemPosition)
        getCharacteristics(isDiff)
    }

    fun onCardClick(id: Long, classObject: String) {
        fragmentRouter.forward(Screens.EstateScreen(id))
    }

    fun onEstateListClick() {
        AnalyticsInteractor.sendEvent(CompareAnalyticEvents.OBJECTS_SELECT_LIST_OPEN_LIST)

        fragmentRouter.replace(Screens.SelectedObjectsScreen())
    }

    fun onSelectObjectsClick() {
        val data = listOf(
            SelectPopupItem.SEND_SELECTION,
            SelectPopupItem.CREATE_SELECTION,
            SelectPopupItem.CLEAR_ALL
        )
        viewState.showSelectedObjectsBottomSheet(data.map { item -> item.toSheetItem() })
    }

    /**
     * Indexes follow the list order in onSelectObjectsClick: 0 is SEND_SELECTION, 1 is
     * CREATE_SELECTION, and any other index is handled as CLEAR_ALL.
     */
    fun onPopupItemClick(position: Int) {
        when (position) {
            0 -> {
                val ticketScreen =
                    TicketScreens.CompilationTicketScreen(objectsType.toParcelable())
                fragmentRouter.forward(ticketScreen)
            }
            1 -> dialogRouter.forward(TicketScreens.TicketSelectScreen(CreateFromListShowDelegate))
            else -> clearSelectObjectList()
        }
    }

    fun onDeleteClick(id: Long, isSecondCard: Boolean) {

        AnalyticsInteractor.sendEvent(CompareAnalyticEvents.OBJECTS_SELECT_LIST_COMPARE_DELETE)

        // The position is remembered so that setPositions, reached when the changed selection
        // flows through the pipeline in init, can shift the remaining positions left.
        deletedPosition = if (isSecondCard) {
            secondItemPosition
        } else {
            firstItemPosition
        }
        selectObjectsInteractor.removeObject(EstateListObject.Estate(id))
    }

    private fun clearSelectObjectList() {
        selectObjectsInteractor.clearByObjectType(objectsType)
    }

    // Keeps the shown card positions (1-based) inside the list after it changes
    private fun setPositions(size: Int) {
        // Example: first=3, second=1, size drops from 4 to 3 after deleting the first card
        // (deletedPosition=3); no clamping is needed, first 3≥3 becomes 2, second stays 1, giving
        // (2,1).
        if (size > 1) {
            if (firstItemPosition > size) {
                firstItemPosition = size
            }
            if (secondItemPosition > size) {
                secondItemPosition = size
            }
            // Zero is left over from a one-item list; when the list grows again the second card
            // returns to position 2.
            if (secondItemPosition == 0) {
                secondItemPosition = 2
            }
            deletedPosition?.let {

                if (firstItemPosition != 1 && firstItemPosition >= it) {
                    firstItemPosition -= 1
                }
                // Positions 1 and 2 are never decremented for the second card, so it never drops
                // to 0 here.
                if (listOf(1, 2).contains(secondItemPosition).not() && secondItemPosition >= it) {
                    secondItemPosition -= 1
                }
            }
        } else {
            // With one item or none only the first card is used; 0 marks the missing second card.
            firstItemPosition = 1
            secondItemPosition = 0
        }
        // Cleared on every call so a deletion shifts the positions only once.
        deletedPosition = null
    }

    /**
     * Wraps the rows in place: with more than one object a switcher and a divider come first, and
     * a non-empty list gets a spacing at both ends. Example: 5 rows and 2 objects give switcher,
     * divider, spacing, 5 rows, spacing, which is 9 elements.
     */
    private fun MutableList<Any>.getElements(): MutableList<Any> {
        val elements = listOf(
            SwitcherCellElement(
                title = R.string.shared_only_differences, isChecked = isDiff
            ).takeIf { currentObjects.size > 1 },
            DividerElement(paddingRes = R.dimen.spacing_empty).takeIf { currentObjects.size > 1 },
            SpacingElement(backgroundColorRes = ColorDesc.bgContainer).takeIf { isNotEmpty() }
        ).filterNotNull()

        // The trailing spacing is appended before the header is inserted, so size still counts
        // only the characteristic rows.
        if (size > 0) {
            add(size, SpacingElement(backgroundColorRes = ColorDesc.bgContainer))
        }

        addAll(0, elements)
        return this
    }

    private fun getCharacteristics(isDiff: Boolean, isSendEvent: Boolean = false) {
        // Nothing to index when no objects are being compared.
        if (currentObjects.isEmpty()) {
            return
        }

        this.isDiff = isDiff
        // A position of 0 yields a null second object, so a single object is shown alone.
        val secondObjectCard = if (secondItemPosition > 0) {
            currentObjects[secondItemPosition - 1]
        } else {
            null
        }
        // Position minus one turns the 1-based card position into a list index; the last argument
        // says whether more than one card exists.
        val data = Pair(currentObjects[firstItemPosition - 1], secondObjectCard).getCharacteristics(
            isDiff,
            resourceManager,
            totalSize > 1
        ).toMutableList()

        data
            .getElements()
            .let { dataGetElements ->
                viewState.setData(dataGetElements)
            }
    }

    /**
     * Records one visit action for the compare screen when the presenter is created.
     */
    private fun trackVisitScreen() = screenActionInteractor.trackAction(
        ScreenType.Compare, CompareActionType.VISIT
    ).bindSubscriptionAsync()

    companion object
}
