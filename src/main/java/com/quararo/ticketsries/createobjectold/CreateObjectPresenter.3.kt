package com.quararo.ticketsries.createobjectold

import com.core.models.data.control.SharedPropertySegments
import com.core.models.data.createobject.CreateObjectState
import com.core.models.mnemonics.estate.BusinessType
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.quararo.ticketsries.createobjectold.commercial.CommercialKeys
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialFirstStageUi
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesFirstStageUi
import com.quararo.ticketsries.createobjectold.flats.FlatKeys
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsFirstStageUi
import com.quararo.ticketsries.createobjectold.garages.GarageKeys
import com.quararo.ticketsries.createobjectold.garages.ui.GarageFirstStageUi

/**
 * Handles the delegate callbacks for the flats, garage, cottage and commercial first-stage
 * screens, keeping createObjectState and createObjectUi in step.
 */
class CreateObjectPresenter :
        RxMvpPresenter<CreateObjectView>(),
    SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener,
    SegmentedControlSwitcherDelegate.Listener,
    TextFieldDateDelegate.Listener,
    CellDelegate.Listener,
    RangeFieldDelegate.Listener {

    /**
     * Must be set before any listener fires; every handler reads it, and an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var createObjectUi: CreateObjectUi
    /**
     * Declared as List but holds a MutableList, because onRangeFocusChange casts it to
     * MutableCollection and removes from it. Any list assigned here must stay mutable or that
     * removal fails at runtime.
     */
    private var fieldsWithError: List<ScreenElementKey> = mutableListOf()

    private lateinit var createObjectState: CreateObjectState

    /**
     * Only the coordinates range of the garage, cottage and commercial screens is handled; any
     * other key returns without redrawing.
     */
    override fun onRangeStringChanged(key: ScreenElementKey, range: Range<String>) {
        if (!(key == GarageKeys.CoordinatesKey
            || key == CottageKeys.CoordinatesKey
            || key == CommercialKeys.CoordinatesKey)
        ) return

        // The range start becomes the draft longitude and the range end the draft latitude, e.g.
        // ("60.6", "56.8") gives longitude "60.6" and latitude "56.8".
        val from = range.from
        val to = range.to

        when (val ui = createObjectUi) {
            is CommercialFirstStageUi -> {
                // State and ui get the same values so the stored draft matches what the screen
                // shows.
                createObjectState = createObjectState.copy(
                    draftLongitude = from,
                    draftLatitude = to
                )
                createObjectUi = ui.copy(
                    draftLongitude = from,
                    draftLatitude = to
                )
            }

            is GarageFirstStageUi -> {
                createObjectState = createObjectState.copy(
                    draftLongitude = from,
                    draftLatitude = to
                )
                createObjectUi = ui.copy(
                    draftLongitude = from,
                    draftLatitude = to
                )
            }

            is CottagesFirstStageUi -> {
                createObjectState = createObjectState.copy(
                    draftLongitude = from,
                    draftLatitude = to
                )
                createObjectUi = ui.copy(
                    draftLongitude = from,
                    draftLatitude = to
                )
            }
        }

        show(createObjectUi)
    }

    override fun onRangeFocusChange(key: ScreenElementKey, isStartField: Boolean) {
        // Picks the error key for the focused half of the range: the first key for the start
        // field, the second for the end field. Other keys give null, and removing null matches
        // nothing.
        val (firstKey, secondKey) = when (key) {
            GarageKeys.CoordinatesKey -> GarageKeys.LatitudeKey to GarageKeys.LongitudeKey
            CottageKeys.CoordinatesKey -> CottageKeys.LatitudeKey to CottageKeys.LongitudeKey
            CommercialKeys.CoordinatesKey -> CommercialKeys.LatitudeKey to CottageKeys.LongitudeKey
            else -> null to null
        }

        (fieldsWithError as MutableCollection<ScreenElementKey?>).remove(if (isStartField) firstKey else secondKey)

        // Redraws even when no error key was removed.
        show(createObjectUi)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and drops the result listener under id 1138.
        ResultBroadcasters.removeResultListener(1138)
    }

    override fun onClickListener(key: ScreenElementKey) {
        // Every screen type's evaluation date cell leads to the same date change; other keys are
        // ignored.
        when (key) {
            GarageKeys.EvaluationDateKey,
            FlatKeys.EvaluationDateKey,
            CottageKeys.EvaluationDateKey,
            CommercialKeys.EvaluationDateKey -> changeRemoveDate()
        }
    }

    override fun onSegmentChanged(item: BaseSegmentItem, key: ScreenElementKey?) {
        when (item) {
            SharedPropertySegments.FLATS,
            SharedPropertySegments.SHARED_PROPERTY -> {
                // Precondition: these segments only reach here while the flats first stage is
                // shown, since the ui cast below throws for any other ui.
                val currentSharedPropertySegment = item as SharedPropertySegments
                val newSharedPropertyType = currentSharedPropertySegment.toSharedPropertyType()

                // The state stores the type's key, while the ui keeps the type itself.
                createObjectState = createObjectState.copy(sharedPropertyType = newSharedPropertyType.key)

                showUi(
                    (createObjectUi as FlatsFirstStageUi)
                        .copy(currentSharedPropertySegmentKey = newSharedPropertyType)
                )
            }
        }
    }

    override fun onCellClick(item: CellElement) {
        val key = item.key
        // The first matching branch wins. Shared fields route all screen types to one handler, and
        // unmatched keys do nothing.
        when {
            key == GarageKeys.EstateTypeKey || key == FlatKeys.EstateTypeKey || key == CottageKeys.EstateTypeKey || key == CommercialKeys.EstateTypeKey -> onEstateTypeClick(
                key
            )

            key == GarageKeys.CityKey || key == FlatKeys.CityKey || key == CottageKeys.CityKey || key == CommercialKeys.CityKey -> onCityClick()

            key == GarageKeys.DistrictKey || key == FlatKeys.DistrictKey || key == CottageKeys.DistrictKey || key == CommercialKeys.DistrictKey -> onDistrictClick()

            key == GarageKeys.StreetKey || key == FlatKeys.StreetKey || key == CottageKeys.StreetKey || key == CommercialKeys.StreetKey -> onStreetClick()

            key == GarageKeys.WallKey || key == FlatKeys.WallKey || key == CottageKeys.WallKey -> onWallsClick()

            key == FlatKeys.MetroKey -> onMetroStationClick()

            key == FlatKeys.BuilderKey -> onBuilderClick()

            key == FlatKeys.GpKey -> onGpClick()

            key == FlatKeys.SeriesKey -> onSeriesClick()

            key == FlatKeys.LayoutKey -> onLayoutClick(key)

            key == FlatKeys.RepairKey -> onRepairClick(key)

            key == FlatKeys.TicketNumberKey || key == CommercialKeys.TicketNumberKey || key == CottageKeys.TicketNumberKey -> onTicketNumberClick()

            key == CottageKeys.TractKey -> onTractClick()

            key == FlatKeys.BalconyKey -> onBalconyClick(key)

            key == CommercialKeys.BusinessTypeKey -> onBusinessTypeClick(key)

            key == CommercialKeys.LayoutKey -> onCommercialLayoutClick(key)

            key == CommercialKeys.LineKey -> onLineClick(key)
        }
    }

    /**
     * The right item clears the cell. Estate type, commercial layout and line are cleared by
     * selecting null.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        val key = item.key
        when {
            key == GarageKeys.CityKey || key == FlatKeys.CityKey || key == CottageKeys.CityKey || key == CommercialKeys.CityKey -> onClearCityClick()

            key == GarageKeys.DistrictKey || key == FlatKeys.DistrictKey || key == CottageKeys.DistrictKey || key == CommercialKeys.DistrictKey -> onClearDistrictClick()

            key == GarageKeys.StreetKey || key == FlatKeys.StreetKey || key == CottageKeys.StreetKey || key == CommercialKeys.StreetKey -> onClearStreetClick()

            key == GarageKeys.WallKey || key == FlatKeys.WallKey || key == CottageKeys.WallKey -> onClearWallClick()

            key == FlatKeys.MetroKey -> onClearMetroStationClick()

            key == FlatKeys.BuilderKey -> onClearBuilderClick()

            key == FlatKeys.GpKey -> onClearGpClick()

            key == FlatKeys.SeriesKey -> onClearSeriesClick()

            key == FlatKeys.RepairKey -> onClearRepairClick()

            key == FlatKeys.LayoutKey -> onClearLayoutClick()

            key == FlatKeys.BalconyKey -> onClearBalconyClick()

            key == FlatKeys.EstateTypeKey || key == GarageKeys.EstateTypeKey || key == CottageKeys.EstateTypeKey || key == CommercialKeys.EstateTypeKey -> onEstateTypeSelected(
                null
            )

            key == CottageKeys.TractKey -> onClearTractClick()

            key == CommercialKeys.LayoutKey -> onCommercialLayoutSelected(null)

            // Business type cannot be emptied; clearing resets it to SHOP.
            key == CommercialKeys.BusinessTypeKey -> onBusinessTypeSelected(BusinessType.SHOP)

            key == CommercialKeys.LineKey -> onLineSelected(null)

            key == FlatKeys.TicketNumberKey || key == CommercialKeys.TicketNumberKey || key == CottageKeys.TicketNumberKey -> onClearTicketNumber()
        }
    }
}
