package com.quararo.ticketsries.createobjectold

import com.core.models.data.builderselector.BuilderSelector
import com.core.models.data.city.City
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.createobject.flat.DefinitionObject
import com.core.models.data.district.District
import com.core.models.data.metro.MetroStation
import com.core.models.data.objectseries.SeriesSelector
import com.core.models.data.street.Street
import com.core.models.data.tract.Tract
import com.core.models.data.wall.Wall
import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.BusinessType
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.FlatLayouts
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.quararo.ticketsries.createobjectold.commercial.CommercialKeys
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialFirstStageUi
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesFirstStageUi
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesSecondStageUi
import com.quararo.ticketsries.createobjectold.flats.FlatKeys
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsFirstStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsSecondStageUi
import com.quararo.ticketsries.createobjectold.garages.GarageKeys
import com.quararo.ticketsries.createobjectold.garages.ui.GarageFirstStageUi
import com.quararo.ticketsries.createobjectold.garages.ui.GarageSecondStageUi

class CreateObjectPresenter(
    createObjectInteractor: CreateObjectInteractor
) : RxMvpPresenter<CreateObjectView>(),
    SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener,
    SegmentedControlSwitcherDelegate.Listener,
    TextFieldDateDelegate.Listener,
    CellDelegate.Listener,
    RangeFieldDelegate.Listener {

    /**
     * This must be assigned before any handler runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createObjectState: CreateObjectState
    private lateinit var createObjectUi: CreateObjectUi

    /**
     * Fetched once when the presenter is built. Every later reset reuses this value.
     */
    private val defaultCity = createObjectInteractor.getDefaultCity()
    private var priceHint: String? = null
    private var fieldsWithError = mutableListOf<ScreenElementKey>()

    private fun onBusinessTypeClick(listKey: ScreenElementKey) {
        val businessTypes = arrayListOf(
            BusinessType.SHOP,
            BusinessType.HOTEL,
            BusinessType.RESTAURANT,
            BusinessType.BEAUTY_SALON,
            BusinessType.AUTO_BUSINESS,
            BusinessType.FITNESS_CLUB,
            BusinessType.MANUFACTURE,
            BusinessType.OTHER
        )
        viewState.showSingleSelectorByType(
            CreateObjectSheetTypes.BusinessType,
            listKey,
            businessTypes,
            (createObjectUi as CommercialFirstStageUi).businessType
        )
        viewState.clearFocus()
    }

    private fun onClearCityClick() {
        updateCity(null)
    }

    private fun onClearDistrictClick() {
        updateDistrict(null)
    }

    private fun onClearStreetClick() {
        updateStreet(null)
    }

    private fun onClearWallClick() {
        updateWall(null)
    }

    private fun onClearMetroStationClick() {
        updateMetroStation(null)
    }

    private fun onClearBuilderClick() {
        updateBuilder(null)
    }

    private fun onClearRepairClick() {
        updateRepair(null)
    }

    private fun onClearGpClick() {
        updateGp(null)
    }

    private fun onClearSeriesClick() {
        updateSeries(null)
    }

    private fun onClearTractClick() {
        updateTract(null)
    }

    private fun onClearTicketNumber() {
        // The typed number and the selected ticket are cleared together, so neither is left
        // pointing at the other.
        createObjectState = createObjectState.copy(
            ticketNumber = null,
            ticketNumberSelected = null
        )
        // The state changes but the screen is not rebound.
        showState(false)
    }

    private fun onClearLayoutClick() {
        // Layout has no empty value here. Clearing resets it to ORDINARY.
        onFlatLayoutSelected(FlatLayouts.ORDINARY)
    }

    private fun onClearBalconyClick() {
        // Clearing the balcony stores NO_BALCONY instead of null.
        onBalconySelected(Balcony.NO_BALCONY)
    }

    /*Region updaters*/
    // Takes the house data known for the chosen definition object into the state
    private fun updateGp(defObject: DefinitionObject?) {
        // A null object clears every house field at once: district, walls, series, floors and the
        // closed-info flag. So clearing gp also empties the district the user may have picked by
        // hand.
        createObjectState = createObjectState.copy(
            district = defObject?.district,
            definitionWall = defObject?.wall,
            gp = defObject?.gp,
            definitionSeries = defObject?.series,
            floors = defObject?.floorsCount,
            isInfoClose = defObject?.isInfoClose
        )

        var ui = createObjectUi
        // Only the flats first stage shows district and gp. Any other stage is redrawn unchanged,
        // but the state above still changes.
        if (ui is FlatsFirstStageUi) {
            // Picking or clearing a value removes that field's error mark. This happens only while
            // the matching stage is on screen; on other stages the mark stays.
            fieldsWithError.remove(FlatKeys.GpKey)

            ui = ui.copy(
                district = defObject?.district,
                gps = defObject?.gp
            )
        }
        show(ui)
    }

    // A new city resets the selections that depend on it
    private fun updateCity(newCity: City?) {
        // Clearing stores the default city rather than null. District, street, metro, builder, gp
        // and tract all belong to the old city and are dropped, while the wall and series stay.
        createObjectState = createObjectState.copy(
            city = newCity ?: defaultCity,
            district = null,
            street = null,
            metroStation = null,
            builder = null,
            gp = null,
            tract = null
        )
        // Required fields are recomputed before the redraw, because the set can change with the
        // city. The screen is then rebound, not just refreshed.
        updateRequiredFields()
        // A cleared city (null) is priced with the default city's id, matching the city stored
        // just above, so the hint never goes missing after a clear.
        priceHint = getPriceHint(newCity?.id ?: defaultCity.id)
        showState(isWithBind = true)
    }

    private fun updateDistrict(newDistrict: District?) {
        createObjectState = createObjectState.copy(
            district = newDistrict
        )

        var ui = createObjectUi
        // No else branch is used. For stages without a district field, the state is still updated
        // and the current UI is shown as it is.
        when (ui) {
            is FlatsFirstStageUi -> {
                fieldsWithError.remove(FlatKeys.DistrictKey)

                ui = ui.copy(
                    district = newDistrict
                )
            }
            is CottagesFirstStageUi -> {
                fieldsWithError.remove(CottageKeys.DistrictKey)

                ui = ui.copy(
                    district = newDistrict
                )
            }
            is GarageFirstStageUi -> {
                fieldsWithError.remove(GarageKeys.DistrictKey)

                ui = ui.copy(
                    district = newDistrict
                )
            }
            is CommercialFirstStageUi -> {
                fieldsWithError.remove(CommercialKeys.DistrictKey)

                ui = ui.copy(
                    district = newDistrict
                )
            }
        }

        show(ui)
    }

    private fun updateStreet(newStreet: Street?) {
        createObjectState = createObjectState.copy(
            street = newStreet
        )

        var ui = createObjectUi
        when (ui) {
            is FlatsFirstStageUi -> {
                fieldsWithError.remove(FlatKeys.StreetKey)

                ui = ui.copy(
                    district = ui.district,
                    street = newStreet
                )
            }
            is CottagesFirstStageUi -> {
                fieldsWithError.remove(CottageKeys.StreetKey)

                ui = ui.copy(
                    street = newStreet
                )
            }
            is GarageFirstStageUi -> {
                fieldsWithError.remove(GarageKeys.StreetKey)

                ui = ui.copy(
                    street = newStreet
                )
            }
            is CommercialFirstStageUi -> {
                fieldsWithError.remove(CommercialKeys.StreetKey)

                ui = ui.copy(
                    street = newStreet
                )
            }
        }

        show(ui)
    }

    private fun updateWall(newWall: Wall?) {
        createObjectState = createObjectState.copy(
            wall = newWall
        )

        var ui = createObjectUi
        // Walls exist only on second stages, so a wall change made on a first stage reaches the
        // state but not the screen.
        when (ui) {
            is FlatsSecondStageUi -> {
                fieldsWithError.remove(FlatKeys.WallKey)

                ui = ui.copy(
                    wall = newWall
                )
            }
            is CottagesSecondStageUi -> {
                fieldsWithError.remove(CottageKeys.WallKey)

                ui = ui.copy(
                    wall = newWall
                )
            }
            is GarageSecondStageUi -> {
                fieldsWithError.remove(GarageKeys.WallKey)

                ui = ui.copy(
                    wall = newWall
                )
            }
        }

        show(ui)
    }

    private fun updateMetroStation(newMetroStation: MetroStation?) {
        createObjectState = createObjectState.copy(
            metroStation = newMetroStation
        )
        var ui = createObjectUi
        if (ui is FlatsFirstStageUi) {
            fieldsWithError.remove(FlatKeys.MetroKey)

            ui = ui.copy(
                metroStation = newMetroStation
            )
        }
        show(ui)
    }

    private fun updateBuilder(builder: BuilderSelector?) {
        createObjectState = createObjectState.copy(
            builder = builder
        )

        var ui = createObjectUi
        if (ui is FlatsFirstStageUi) {
            fieldsWithError.remove(FlatKeys.BuilderKey)

            ui = ui.copy(
                builder = builder
            )
        }
        show(ui)
    }

    private fun updateSeries(series: SeriesSelector?) {
        createObjectState = createObjectState.copy(
            series = series
        )

        var ui = createObjectUi
        if (ui is FlatsSecondStageUi) {
            fieldsWithError.remove(FlatKeys.SeriesKey)

            ui = ui.copy(
                series = series
            )
        }
        show(ui)
    }

    private fun updateTract(newTract: Tract?) {
        createObjectState = createObjectState.copy(
            tract = newTract
        )

        var ui = createObjectUi
        if (ui is CottagesFirstStageUi) {
            fieldsWithError.remove(CottageKeys.TractKey)

            ui = ui.copy(
                tract = newTract
            )
        }
        show(ui)
    }
    /*end region*/

    private fun clearGarageFirstStage(state: CreateObjectState): CreateObjectState {
        // The first stage reset also resets the object type to garage and the city to the default.
        // It writes the field and returns the same value.
        createObjectState = state.copy(
            objectType = EstateType.GARAGE_TYPE,
            city = defaultCity,
            district = null,
            street = null,
            house = null,
            houseNumber = null,
            houseLetter = null,
            objectAddress = null
        )
        return createObjectState
    }

    private fun clearGarageSecondStage(state: CreateObjectState): CreateObjectState {
        // Only second stage fields are cleared. Type, city and address from the first stage are
        // kept.
        createObjectState = state.copy(
            wall = null,
            repair = null,
            floor = null,
            floorType = null,
            totalSquare = null,
            basement = null,
            parking = null
        )
        return createObjectState
    }
}
