/*
 * Fixed set of five company countries, each pairing a nullable catalog id with a display name.
 */
package com.fenritro.spacescreens.countrycompany

enum class CountriesCompany(val idFromCatalog: Long?, val countryName: String) {
    RUS(171L, "Россия"),
    KG(90L, "Киргизия"),
    BY(21L, "Беларусь"),
    UZ(215L, "Узбекистан"),
    KZ(83L, "Казахстан");

    companion object {

        /**
         * A new list is built on each read.
         */
        val countriesList: List<CountriesCompany>
            get() = listOf(RUS, KG, KZ, BY, UZ)
    }
}
