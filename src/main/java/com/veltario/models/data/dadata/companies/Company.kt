package com.veltario.models.data.dadata.companies

import com.veltario.models.data.dadata.banks.Bank
import com.veltario.models.mnemonic.onlinecontract.Kbe

data class Company(
    val companyId: Long? = null,
    private val countryId: Long? = null,
    val name: String? = null,
    val inn: String? = null,
    val dadataAddress: String? = null,
    val legalAddressPostalCode: String? = null,
    val ogrn: String? = null,
    val okpo: String? = null,
    private val kbe: Kbe? = null,
    val kpp: String? = null,
    val okved: String? = null,
    private val gked: String? = null,
    private val oked: String? = null,
    private val bankCheckingAccount: String? = null,
    private val iik: String? = null,
    private val iin: String? = null,
    val bank: Bank? = null,
    private val registrationNumber: String? = null,
    private val ugns: String? = null,
    private val unp: String? = null,
    private val knp: String? = null,
) {
    /**
     * This empty companion lets extensions be declared on Company.Companion.
     */
    companion object {}
}
