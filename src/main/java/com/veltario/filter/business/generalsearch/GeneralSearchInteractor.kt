/*
 * Gives the filter screen one entry point for general search, chosen by estate class. Queries
 * about items and field values go to a provider object picked from the estate class on every call.
 * The interactor also keeps a persisted list of "changed" item types in key-value storage under
 * one key, as a semicolon-joined string of type keys. The add and remove methods read, edit and
 * rewrite that whole string.
 */
package com.veltario.filter.business.generalsearch

import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilter
import com.veltario.filter.business.generalsearch.providers.BaseGeneralSearchProvider
import com.veltario.filter.business.generalsearch.providers.GeneralSearchCottagesProvider
import com.veltario.filter.business.generalsearch.providers.GeneralSearchFlatsProvider
import com.veltario.filter.business.generalsearch.providers.GeneralSearchGaragesOrCommercialProvider
import com.veltario.filter.business.generalsearch.providers.GeneralSearchNewComplexesProvider
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.street.StreetInteractorImpl
import com.quararo.catalogs.tract.TractInteractorImpl
import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.dratatix.KeyValueStorage

import io.reactivex.Single

class GeneralSearchInteractor(
    private val districtInteractor: DistrictInteractor,
    private val tractInteractorImpl: TractInteractorImpl,
    private val metroStationInteractor: MetroStationInteractor,
    private val streetInteractor: StreetInteractorImpl,
    private val builderInteractor: BuilderInteractor,
    private val newComplexInteractor: NewComplexInteractor,
    private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
    private val definitionObjectInteractor: DefinitionObjectInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val resourceManager: ResourceManager,
    private val keyValueStorage: KeyValueStorage,
) {

    /**
     * An empty stored string, which saveChangedTypes writes once the last type is removed, reads
     * as no types. Without ifEmpty, splitting "" would give one blank key, and that key would map
     * to DISTRICT.
     */
    fun getChangedTypes(): List<GeneralSearchItemType> {
        val typesStr = keyValueStorage.getString("key:general_types")
            ?.ifEmpty { null }
        // Unknown keys fall back to DISTRICT through GeneralSearchItemType.get. For example,
        // "metro;price_from" gives [METRO_STATION, PRICE_FROM].
        return typesStr?.split(";")?.map { GeneralSearchItemType[it] } ?: emptyList()
    }

    fun clearChangedTypes() {
        keyValueStorage.clear("key:general_types")
    }

    /**
     * Appends without checking for an existing entry, so adding PRICE_FROM twice stores
     * "price_from;price_from".
     */
    fun addChangedType(type: GeneralSearchItemType) {
        val types = getChangedTypes().toMutableList()
        types.add(type)
        saveChangedTypes(types)
    }

    /**
     * Removes only the first matching entry; a type stored twice stays once.
     */
    fun removeChangedType(type: GeneralSearchItemType) {
        val types = getChangedTypes().toMutableList()
        types.remove(type)
        saveChangedTypes(types)
    }

    /**
     * Every call builds a fresh provider for the class, so providers keep no state between calls.
     */
    fun getItems(cityId: Long, districts: List<Long>, query: String, estateClass: EstateClass, isSale: Boolean): Single<List<GeneralSearchItem>> {
        return generalSearchDelegate(estateClass).getItems(cityId, districts, query, isSale)
    }

    fun getGeneralSearchFieldValue(filter: SearchFilter): Single<String> {
        return generalSearchDelegate(filter.`class`).getGeneralSearchFieldValue(filter)
    }

    fun getFilterValuesAsSelected(filter: SearchFilter): Single<List<GeneralSearchItem>> {
        return generalSearchDelegate(filter.`class`).getFilterValuesAsSelected(filter)
    }

    /**
     * Each provider receives only the interactors it needs. Any estate class not named below falls
     * through to the new-complexes provider, which takes the most collaborators.
     */
    private fun generalSearchDelegate(estateClass: EstateClass): BaseGeneralSearchProvider {
        return when (estateClass) {
            EstateClass.FLATS -> GeneralSearchFlatsProvider(
                resourceManager,
                newComplexInteractor,
                districtInteractor,
                metroStationInteractor,
                streetInteractor,
                currencyInteractor
            )
            EstateClass.COTTAGES -> GeneralSearchCottagesProvider(
                resourceManager,
                districtInteractor,
                streetInteractor,
                tractInteractorImpl,
                currencyInteractor
            )
            // Garages and commercial estate share one provider.
            EstateClass.GARAGES, EstateClass.COMMERCIAL -> GeneralSearchGaragesOrCommercialProvider(
                resourceManager,
                districtInteractor,
                streetInteractor,
                currencyInteractor
            )
            else -> GeneralSearchNewComplexesProvider(
                resourceManager,
                districtInteractor,
                metroStationInteractor,
                builderInteractor,
                newComplexInteractor,
                definitionObjectInteractor,
                newHouseInNewComplexInteractor,
                currencyInteractor
            )
        }
    }

    /**
     * Writes the stored value from each type's key, so the result reads back through
     * GeneralSearchItemType.get.
     */
    private fun saveChangedTypes(types: List<GeneralSearchItemType>) {
        keyValueStorage.putString("key:general_types", types.joinToString(";") { it.key })
    }

    companion object

}
