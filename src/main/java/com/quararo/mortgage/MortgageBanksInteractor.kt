/*
 * Holds the bank, application city and denied action interactors, all passed in through the
 * constructor; the Toothpick factory in this package builds it that way.
 */
package com.quararo.mortgage

import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.bank.BankInteractor
import com.quararo.catalogs.deniedaction.DeniedActionInteractor

class MortgageBanksInteractor(
    private val bankInteractor: BankInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val deniedActionInteractor: DeniedActionInteractor
)
