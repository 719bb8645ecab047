/*
 * Derives client categories from two nullable country ids; implementers supply only citizenshipId
 * and officeCountryId, and every flag is recomputed from them on each read.
 */
package com.veltario.models.data.client

interface ClientInfoClassifier {

    val citizenshipId: Long?
    val officeCountryId: Long?

    val isRussianCitizenship: Boolean get() = citizenshipId == 171L
    val isRussianOffice: Boolean get() = officeCountryId == 171L
    val isRussianInAnotherCountry: Boolean get() = isRussianCitizenship && !isRussianOffice
    /**
     * Also true when both ids are null, since null equals null and isRussianOffice is then false.
     */
    val isForeignerInHomeland: Boolean get() = officeCountryId == citizenshipId && !isRussianOffice
    /**
     * E.g. office 171 with citizenship 5 is true by the first clause, office 5 with citizenship 7
     * by the second, and office 5 with citizenship 5 is false.
     */
    val isForeigner: Boolean get() = (isRussianOffice && !isRussianCitizenship) || (!isRussianOffice && (officeCountryId != citizenshipId && !isRussianCitizenship))

}
