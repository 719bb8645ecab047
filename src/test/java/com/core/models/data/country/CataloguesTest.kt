package com.core.models.data.country

import com.core.models.data.city.CityResponse
import com.core.models.data.city.toDomain
import com.core.models.data.coordinates.LatLng
import com.core.models.data.currency.Currency
import com.core.models.data.currency.CurrencyResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The currency, country and city catalogues: responses as Gson reads them, linked and mapped to the stored entities. */
class CataloguesTest {

    private val gson = Gson()

    /**
     * The fixtures hold ids and flags as strings. Each bad case swaps one unique substring of a
     * fixture.
     */
    private val rouble = """{"id":643,"name":"Рубль","value":"1,5","nominal":1,"char_code":"RUB","num_code":643,"symbol":"₽","place_value":1000}"""
    private val russia = """{"id":"1","name":"Россия","currency":"643","phone_prefix":"+7","mnemonic":"ru","country_code":"RU"}"""
    private val tyumen = """{"city_id":"5","city_name":"Тюмень","country_id":"1","currency_id":"643","should_have_site":"1",
        "is_have_office":"0","la":"57.15","lo":"65.53","opening_soon":"0"}"""

    private fun currencies(vararg json: String) = json.map { gson.fromJson(it, CurrencyResponse::class.java) }
    private fun country(json: String) = gson.fromJson(json, CountryResponse::class.java)
    private fun city(json: String) = gson.fromJson(json, CityResponse::class.java)

    @Test
    fun aCityReachesItsCurrencyThroughItsCountryAndMapsToItsEntity() {
        // Numbers become floats: value 1,5 with a comma decimal is read as 1.5, place_value 1000
        // as digitValue 1000, and nominal 1 as 1.
        val currency = currencies(rouble).single().toDomain()
        assertEquals(
            Currency(id = 643, symbol = "₽", digitValue = 1000f, name = "Рубль", numberCode = 643, stringCode = "RUB", nominal = 1f, value = 1.5f),
            currency
        )
        // The country's currency field, 643, matches the currency id, which links them. The !!
        // fails the test if mapping drops the country.
        val country = country(russia).toDomain(listOfNotNull(currency))!!
        assertEquals(currency, country.currency)
        assertEquals("RU" to "+7", country.toDb().countryCode to country.toDb().prefix)

        val city = city(tyumen).toDomain(country)!!
        assertEquals(currency, city.currency)
        val entity = city.toDb()
        // city_id 5 becomes 5L, la and lo become one LatLng, and the flag strings 1 and 0 become
        // true and false.
        assertEquals(listOf(5L, LatLng(57.15f, 65.53f), true, false, false),
            listOf(entity.id, entity.coordinates, entity.haveSite, entity.haveOffice, entity.isOpeningSoon))
    }

    @Test
    fun anEntryMissingWhatItsCatalogueNeedsIsDroppedButAnUnknownCurrencyIsNot() {
        // An unparsable value and a blank name each make currency mapping return null.
        assertEquals(listOf(null, null), currencies(rouble.replace("1,5", "n/a"), rouble.replace("Рубль", " ")).map { it.toDomain() })

        assertNull(country(russia.replace("\"1\"", "\"x\"")).toDomain(emptyList()))
        assertNull(country(russia.replace("\"RU\"", "\" \"")).toDomain(emptyList()))
        // RUB matches no currency id, yet the country is still built, only without a currency.
        val withoutCurrency = country(russia.replace("\"643\"", "\"RUB\"")).toDomain(listOfNotNull(currencies(rouble).single().toDomain()))
        assertEquals("Россия", withoutCurrency?.title)
        assertNull(withoutCurrency?.currency)

        // A city with a non-numeric coordinate, a null name or a non-numeric id is dropped, even
        // with no country passed.
        assertNull(city(tyumen.replace("65.53", "abc")).toDomain(null))
        assertNull(city(tyumen.replace("\"Тюмень\"", "null")).toDomain(null))
        assertNull(city(tyumen.replace("\"5\"", "\"five\"")).toDomain(null))
    }
}
