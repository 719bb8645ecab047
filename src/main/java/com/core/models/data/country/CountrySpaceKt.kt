/*
 * Top-level CountrySpace constant with a fixed id, catalog id, name and ISO code.
 */
package com.core.models.data.country

val DEFAULT_COUNTRY_SPACE = CountrySpace(1L, 171L, "Россия", "RU")
