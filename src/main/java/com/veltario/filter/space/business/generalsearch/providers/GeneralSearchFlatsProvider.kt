/*
 * Builds the general-search summary text, the selected-filter chips and the typed-query
 * suggestions for flat listings. getFilterValuesByIds reads the filter's address and repairs,
 * loads metros and new complexes by id, picks the currency for the office's city, and passes all
 * of it to a lambda; the summary string and the chip list are two such lambdas over that same
 * data. getItems combines five query lookups with Singles.zip, then adds a house candidate and
 * numeric price, square and floor candidates built from the raw query.
 */
package com.veltario.filter.space.business.generalsearch.providers

import com.core.models.data.currency.CommonCurrency
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.Repair
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.generalsearch.GeneralSearchItem
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType
import com.veltario.models.data.address.Office
import com.veltario.models.data.address.components.AddressRequiredComponent
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.address.street.Street
import com.veltario.models.data.catalog.CatalogFilterFields
import com.veltario.models.data.metro.Metro
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import com.quararo.catalogs.space.CatalogsInteractor
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * resourceManager and action go to the base provider; resourceManager is also used here to turn
 * repair resource ids into labels.
 */
class GeneralSearchFlatsProvider(
  resourceManager: ResourceManager,
  action: ObjectOperationType,
  private val metroStationInteractor: MetroStationInteractor,
  private val addressComponentsInteractor: AddressComponentsInteractor,
  private val streetInteractor: StreetInteractor,
  private val newComplexCatalogInteractor: NewComplexCatalogInteractor,
  val currenciesInteractor: CurrenciesInteractor,
  private val catalogsInteractor: CatalogsInteractor
) : BaseGeneralSearchProvider(resourceManager, action) {

  companion object {}

  /**
   * Joins the values with ", " in a fixed order: house, districts, streets, metros, repairs, new
   * complexes, then price, square and floor bounds. For example, house "12" and district "Central"
   * give "12, Central" followed by any formatted bounds. listOfNotNull drops a missing house.
   */
  override fun getGeneralSearchFieldValue(filter: SpaceSearchFilter): Single<String> {
    return getFilterValuesByIds(filter) { house, districts, streets, metros, repairs, newComplexes, currency ->
      listOf(
        listOfNotNull(house),
        districts.map { it.title },
        streets.map { it.title },
        metros.map { it.stationName },
        repairs.map { resourceManager.getString(it.res) },
        newComplexes.map { it.name },
        formatValue(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency),
        formatValue(filter.price.to, GeneralSearchItemType.PRICE_TO, currency),
        formatValue(filter.square.from, GeneralSearchItemType.SQUARE_FROM, currency),
        formatValue(filter.square.to, GeneralSearchItemType.SQUARE_TO, currency),
        formatValue(filter.floorNumber.from, GeneralSearchItemType.FLOOR_FROM, currency),
        formatValue(filter.floorNumber.to, GeneralSearchItemType.FLOOR_TO, currency)
      ).flatten()
        .joinToString(", ")
    }
  }

  /**
   * Builds the chips in the same order as the summary string.
   */
  override fun getFilterValuesAsSelected(filter: SpaceSearchFilter): Single<List<GeneralSearchItem>> {
    return getFilterValuesByIds(filter) { house, districts, streets, metros, repairs, newComplexes, currency ->
      val filterAddress = mutableListOf<GeneralSearchItem>()
      if (house != null) {
        // A typed house number has no catalog id, so -1L is used as its id.
        filterAddress += GeneralSearchItem(GeneralSearchItemType.HOUSE, -1L, house)
      }
      filterAddress.addAll(districts.map { GeneralSearchItem(GeneralSearchItemType.DISTRICT, it.id, it.title) })
      // The street's city name goes into secondText so streets with the same title can be told
      // apart.
      filterAddress.addAll(streets.map { GeneralSearchItem(GeneralSearchItemType.STREET, it.id, it.title, secondText = it.cityName) })
      filterAddress.addAll(metros.map { GeneralSearchItem(GeneralSearchItemType.METRO, it.stationId, it.stationName) })
      filterAddress.addAll(repairs.map { GeneralSearchItem(GeneralSearchItemType.REPAIR, it.id, resourceManager.getString(it.res)) })
      filterAddress.addAll(newComplexes.map { GeneralSearchItem(GeneralSearchItemType.NEWCOMPLEX, it.id, it.name) })
      // Only the price bounds get the currency; square and floor bounds are formatted without it.
      filterAddress.addAll(createValueItems(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency))
      filterAddress.addAll(createValueItems(filter.price.to, GeneralSearchItemType.PRICE_TO, currency))
      filterAddress.addAll(createValueItems(filter.square.from, GeneralSearchItemType.SQUARE_FROM))
      filterAddress.addAll(createValueItems(filter.square.to, GeneralSearchItemType.SQUARE_TO))
      filterAddress.addAll(createValueItems(filter.floorNumber.from, GeneralSearchItemType.FLOOR_FROM))
      filterAddress.addAll(createValueItems(filter.floorNumber.to, GeneralSearchItemType.FLOOR_TO))
      filterAddress
    }
  }

  override fun getItems(
    office: Office,
    query: String,
    newComplexIds: List<Long>,
    directionIds: List<Long>,
    districtIds: List<Long>,
    objectTypes: List<Long>
  ): Single<List<GeneralSearchItem>> {
    // objectsCriterion limits districts to this office, and districtCriterion also narrows streets
    // to the chosen districts.
    val offices = listOf(office.id)
    val objectsCriterion = GetAddressComponents(
      offices = offices
    )
    val districtCriterion = GetAddressComponents(
      offices = offices,
      districts = districtIds
    )
    // One page of 15 from offset 0, filtered by the query, shared by the district and new-complex
    // lookups.
    val paginationParams = PaginationParams(15, 0, query)
    val cityId: Long = office.cityId
    val officeId = office.id
    // onErrorReturn turns a failed lookup into an empty list, so one failing source does not fail
    // the zipped result.
    val districts = addressComponentsInteractor.getDefaultComponents(
      AddressRequiredComponent.DISTRICTS,
      objectsCriterion,
      paginationParams
    )
      .map { items -> items.map { GeneralSearchItem(GeneralSearchItemType.DISTRICT, it.id, it.name) } }
      .onErrorReturn { listOf() }

    // Streets use a larger page of 25 results (10 + 15).
    val streets = streetInteractor
      .getByCityIdAndDistrictId(districtCriterion, PaginationParams(10 + 15, 0, query))
      .map { items -> items.map { GeneralSearchItem(GeneralSearchItemType.STREET, it.id, it.title, secondText = it.cityName) } }
      .onErrorReturn { listOf() }
    // Unlike the other lookups, this one has no onErrorReturn, so a metro error fails the whole
    // Single.
    val metros = metroStationInteractor.getByCityId(cityId, query)
      .map { items -> items.map { GeneralSearchItem(GeneralSearchItemType.METRO, it.stationId, it.stationName) } }
    val newComplex = newComplexCatalogInteractor
      .getNewComplexes(listOf(officeId), false, paginationParams)
      .map { items -> items.map { GeneralSearchItem(GeneralSearchItemType.NEWCOMPLEX, it.id, it.name) } }
      .onErrorReturn { listOf() }
    // Repairs are mapped to label and id pairs and then filtered locally by a case-insensitive
    // substring match on the label. Without onErrorReturn, an error here also fails the zipped
    // result.
    val repairs = catalogsInteractor
      .getRepairs(CatalogFilterFields(listOf(ObjectClass.FLATS.id), objectTypes, listOf(officeId), false), query)
      .map { items -> items.map { resourceManager.getString(it.res) to it.id } }
      .map { items -> items.filter { it.first.contains(query, ignoreCase = true) } }
      .map { items -> items.map { GeneralSearchItem(GeneralSearchItemType.REPAIR, it.second, it.first) } }
    // Suggestion order is house, districts, streets, new complexes, metros, numeric bounds, then
    // repairs.
    return Singles
      .zip(districts, streets, metros, newComplex, repairs) { district, street, metro, newComplex, repair ->
        val items = mutableListOf<GeneralSearchItem>()
        // A short query that does not start with a letter is offered as a house number
        if (query.length <= 15 && query.firstOrNull()?.isLetter() == false) {
          // For example, "12a" has length 3 and starts with '1', so it becomes a house item. An
          // empty query gives a null first character, the comparison is false, and no house item
          // is added.
          items += GeneralSearchItem(GeneralSearchItemType.HOUSE, -1L, query)
        }
        items += district
        items += street
        items += newComplex
        items += metro
        // The currency is looked up again each time the zip emits, using the office's city.
        additionalItems(items, query, currenciesInteractor.getCurrencyByCityId(cityId))
        items += repair
        items
      }
  }

  /**
   * Adds the six numeric range suggestions when the whole query parses as a Long. For example,
   * "5000" adds price, square and floor "from" and "to" items, each with 5000 as its id. Inputs
   * such as "50.5", "12a" or a value beyond the Long range parse to null, and no items are added.
   */
  private fun additionalItems(
    items: MutableList<GeneralSearchItem>,
    query: String,
    currency: CommonCurrency
  ) {
    query.toLongOrNull()?.apply {
      items += GeneralSearchItem(GeneralSearchItemType.PRICE_FROM, this, this.formatBy(GeneralSearchItemType.PRICE_FROM, currency))
      items += GeneralSearchItem(GeneralSearchItemType.PRICE_TO, this, this.formatBy(GeneralSearchItemType.PRICE_TO, currency))
      items += GeneralSearchItem(GeneralSearchItemType.SQUARE_FROM, this, this.formatBy(GeneralSearchItemType.SQUARE_FROM))
      items += GeneralSearchItem(GeneralSearchItemType.SQUARE_TO, this, this.formatBy(GeneralSearchItemType.SQUARE_TO))
      items += GeneralSearchItem(GeneralSearchItemType.FLOOR_FROM, this, this.formatBy(GeneralSearchItemType.FLOOR_FROM))
      items += GeneralSearchItem(GeneralSearchItemType.FLOOR_TO, this, this.formatBy(GeneralSearchItemType.FLOOR_TO))
    }
  }

  /**
   * Shared loader for both filter views. It returns whatever the action lambda builds from the
   * resolved values.
   */
  private fun <T> getFilterValuesByIds(
    filter: SpaceSearchFilter,
    action: (
      house: String?,
      districts: List<District>,
      streets: List<Street>,
      metros: List<Metro>,
      repairs: List<Repair>,
      newComplexes: List<NewComplexCatalog>,
      currency: CommonCurrency
    ) -> T
  ): Single<T> {
    // fromCallable reads filter.address and filter.repairs only at subscription time, so the
    // values are taken when the Single runs.
    return Singles
      .zip(
        Single.fromCallable { filter.address },
        Single.fromCallable { filter.repairs },
        metroStationInteractor.getSinglesByIds(filter.metroStations),
        newComplexCatalogInteractor.getSinglesByIds(filter.newComplexesIds)
      ) { address, repair, metros, newComplexes ->
        val currency = currenciesInteractor.getCurrencyByCityId(filter.address.offices.getFirstOrDefault().cityId)
        // The currency comes from the city of the first office in the address, or from the default
        // that getFirstOrDefault returns. The house is kept only when isNotNullOrEmpty is true, so
        // callers can test for null alone.
        action(address.house.takeIf { it.isNotNullOrEmpty() }, address.districts, address.streets, metros, repair, newComplexes, currency)
      }
  }
}
