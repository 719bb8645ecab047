/*
 * Declares the callbacks through which a presenter pushes each part of a single address to the
 * screen; every argument is nullable.
 */
package com.fenritro.singleaddress

import com.arellomobile.mvp.MvpView
import com.core.models.data.city.City
import com.core.models.data.street.Street

interface SingleAddressView : MvpView {

    fun updateCity(city: City?, defaultCity: City?)

    fun updateStreet(street: Street?)

    fun updateNumber(houseNumber: String?)

    fun updateChar(houseChar: String?)

    fun updateCorpus(corpus: Int?)

    fun updateBuilding(building: Int?)

    fun structure(arguments: SingleAddressFragment.Arguments?)
}
