/*
 * Holds one other agency's deal details and turns them into a UI model, into Gson request bodies
 * for flat, offices, garage and cottage purchases or for a sale, and into a display address. Each
 * request builder copies only the fields its property type sends, sets the other-agency flag to
 * "1" and converts the Long ids to strings. getAddressAsString and isAddressEmpty only read the
 * address fields and change no state.
 */
package com.quararo.ticketsries.data.remuneration.agency

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotZero
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.R

/**
 * As a data class it is changed through copy(). roomsCount, plotArea and nameSeries are private,
 * so callers reach them only through toUi and the request builders.
 */
data class Agency(
    val withAnotherAn: Boolean = false,

    val idAgency: Long? = null,
    val nameAgency: String? = null,
    val price: String? = null,

    val idCity: Long? = null,
    val nameCity: String? = null,
    val idDistrict: Long? = null,
    val nameDistrict: String? = null,
    val idStreet: Long? = null,
    val nameStreet: String? = null,
    val houseNumber: String? = null,
    val storeys: String? = null,
    private val roomsCount: String? = null,

    val area: String? = null, // площадь (дома)
    private val plotArea: String? = null, // площадь участка

    val idSeries: Long? = null,
    private val nameSeries: String? = null,

    val fullName: String? = null,
    val buyerPhone: String? = null,

    val flatNumber: String? = null,
    val floor: String? = null,
) {

    /**
     * Форматы: Создание экземпляра AgencyUi из переданных данных
     */
    fun toUi() = AgencyUi(
        idAgency = idAgency,
        nameAgency = nameAgency,
        price = price,

        idCity = idCity,
        nameCity = nameCity,
        idDistrict = idDistrict,
        nameDistrict = nameDistrict,
        idStreet = idStreet,
        nameStreet = nameStreet,
        houseNumber = houseNumber,
        storeys = storeys,
        roomsCount = roomsCount,

        area = area,
        plotArea = plotArea,

        idSeries = idSeries,
        nameSeries = nameSeries,

        fullName = fullName,
        buyerPhone = buyerPhone,

        flatNumber = flatNumber,
        floor = floor,
    )

    /**
     * Форматы: Создание экземпляра запроса из переданных данных
     */
    fun toRequestFlat() = AgencyBuyFlatRequest(
        isOtherAgency = "1",
        idAgency = idAgency.toString(),
        price = price,
        idCity = idCity?.toString(),
        idDistrict = idDistrict?.toString(),
        idStreet = idStreet?.toString(),
        houseNumber = houseNumber,
        flatNumber = flatNumber,
        floor = floor,
        storeys = storeys,
        roomsCount = roomsCount,
        area = area,
        idSeries = idSeries?.toString()
    )

    /**
     * Offices send floor and storeys, but no flat number, room count, plot area or series.
     */
    fun toRequestOffices() = AgencyBuyOfficesRequest(
        isOtherAgency = "1",
        idAgency = idAgency.toString(),
        price = price,
        idCity = idCity?.toString(),
        idDistrict = idDistrict?.toString(),
        idStreet = idStreet?.toString(),
        houseNumber = houseNumber,
        floor = floor,
        storeys = storeys,
        area = area
    )

    /**
     * Garages send only the price, the address ids, the house number and the area.
     */
    fun toRequestGarage() = AgencyBuyGarageRequest(
        isOtherAgency = "1",
        idAgency = idAgency.toString(),
        price = price,
        idCity = idCity?.toString(),
        idDistrict = idDistrict?.toString(),
        idStreet = idStreet?.toString(),
        houseNumber = houseNumber,
        area = area,
    )

    /**
     * Cottages are the only request that carries plotArea, sent next to the house area.
     */
    fun toRequestCottage() = AgencyBuyCottageRequest(
        isOtherAgency = "1",
        idAgency = idAgency.toString(),
        price = price,
        idCity = idCity?.toString(),
        idDistrict = idDistrict?.toString(),
        idStreet = idStreet?.toString(),
        houseNumber = houseNumber,
        storeys = storeys,
        roomsCount = roomsCount,
        area = area,
        plotArea = plotArea,
        idSeries = idSeries?.toString()
    )

    /**
     * The sell request carries no property or address data, only the agency id and the buyer's
     * name and phone.
     */
    fun toRequestSell() = AgencySellRequest(
        isOtherAgency = "1",
        idAgency = idAgency.toString(),
        fullName = fullName,
        buyerPhone = buyerPhone,
    )

    /**
     * Перечисление адреса полей в одну строку разделяя "," запятыми
     */
    fun getAddressAsString(resourceManager: ResourceManager): String {
        // Parts are collected in a fixed order: city, district, street, house, flat.
        val addressAsList = mutableListOf<String>()

        // A null part is skipped entirely, so no empty slots appear between commas.
        nameCity?.let {
            addressAsList.add(
                resourceManager.getString(R.string.shared_city_name_prefix, nameCity)
            )
        }

        // The district is added as it is, without a string-resource prefix.
        nameDistrict?.let { addressAsList.add(it) }
        nameStreet?.let {
            addressAsList.add(resourceManager.getString(R.string.shared_street_name, it))
        }
        // номер дома и квартиры добавляются только если они не пустые и не нулевые
        houseNumber?.takeIf { it.isNotNullOrEmpty() && it.isNotZero() }?.let {
            addressAsList.add(resourceManager.getString(R.string.shared_house_num, it))
        }
        flatNumber?.takeIf { it.isNotNullOrEmpty() && it.isNotZero() }?.let {
            addressAsList.add(resourceManager.getString(R.string.objects_apartment_num, it))
        }

        // Example: city "A", no district, street "B", house "0" and flat "12" give three parts:
        // the city, street and apartment texts. With every field null the result is an empty
        // string.
        return addressAsList.joinToString(separator = ", ")
    }

    /**
     * Возвращает [true], если среди id адреса есть пустой или нулевой
     * и среди названий адреса есть пустое
     *
     * @return [Boolean]
     */
    fun isAddressEmpty(): Boolean {
        // Ids and names are checked as two separate groups, not level by level.
        val allIds = listOf(idCity, idDistrict, idStreet)
        val allNames = listOf(nameCity, nameDistrict, nameStreet)

        // The result is true only when there is both a null or zero id and a null or empty name,
        // and they need not be at the same level. For example, idDistrict null and nameStreet
        // empty gives true, but idDistrict null with all names filled gives false.
        return allIds.any { it.isNullOrZero() } && allNames.any { it.isNullOrEmpty() }
    }
}
