package com.veltario.models.data.dadata.companies

import com.veltario.models.data.dadata.banks.Bank
import com.veltario.models.mnemonic.onlinecontract.Kbe

data class Company(
    val companyId: Long? = null,
    val countryId: Long? = null,
    val name: String? = null,
    val inn: String? = null,
    val dadataAddress: String? = null,
    val legalAddressPostalCode: String? = null,
    val ogrn: String? = null,
    val okpo: String? = null,
    val kbe: Kbe? = null,
    val kpp: String? = null,
    val okved: String? = null,
    val gked: String? = null,
    val oked: String? = null,
    val bankCheckingAccount: String? = null,
    val iik: String? = null,
    val iin: String? = null,
    val bank: Bank? = null,
    val registrationNumber: String? = null,
    val ugns: String? = null,
    val unp: String? = null,
    val knp: String? = null,
) {
    /**
     * The empty companion gives extension functions a Company.Companion receiver to attach to.
     */
    companion object {}
}

/**
 * A company with every field null, used where no company was chosen.
 */
val emptyCompany = Company()
