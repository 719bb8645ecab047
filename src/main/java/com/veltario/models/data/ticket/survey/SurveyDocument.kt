package com.veltario.models.data.ticket.survey

/**
 * Data object for describing survey document.
 */
class SurveyDocument(
    /**
     * Document id
     */
    @get:JvmName("idValue") val id: Long,
    /**
     * Document name
     */
    @get:JvmName("nameValue") val name: String,
    /**
     * Document description
     */
    @get:JvmName("descriptionValue") val description: String?,
    /**
     * Link to service. It can be null
     */
    @get:JvmName("linkToServiceValue") val linkToService: String?,
    /**
     * Price of this document. It can be null
     */
    @get:JvmName("priceOfServiceValue") val priceOfService: Long?,
    /**
     * Period of getting this document. It can be null
     */
    @get:JvmName("periodOfGettingValue") val periodOfGetting: String?,
    /**
     * Procedure of getting this document. It can be null
     */
    @get:JvmName("procedureOfGettingValue") val procedureOfGetting: String?,
    /**
     * Sample of this document. It can be null
     */
    @get:JvmName("sampleValue") val sample: String?,
    /**
     * Office ids of this document
     */
    private val officeIds: List<Long>?,
    /**
     * Document sources
     */
    @get:JvmName("sourcesValue") val sources: List<String>?
) {

    /**
     * @return document id
     */
    fun getId() = id

    /**
     * @return document name
     */
    fun getName() = name

    /**
     * @return document description. Can be null
     */
    fun getDescription() = description

    /**
     * @return link to service. Can be null
     */
    fun getLinkToService() = linkToService

    /**
     * @return price of this document. Can be null
     */
    fun getPriceOfService() = priceOfService

    /**
     * @return period of getting this document. Can be null
     */
    fun getPeriodOfGetting() = periodOfGetting

    /**
     * @return procedure of getting this document. Can be null
     */
    fun getProcedureOfGetting() = procedureOfGetting

    /**
     * @return sample of this document. Can be null
     */
    fun getSample() = sample

    /**
     * @return document sources
     */
    fun getSources() = sources

    /**
     * officeIds has no getter but still counts here, so two documents that differ only in offices
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyDocument) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (linkToService != other.linkToService) return false
        // On Long? the != operator compares values, so two equal prices held in different boxed
        // objects still match.
        if (priceOfService != other.priceOfService) return false
        if (periodOfGetting != other.periodOfGetting) return false
        if (procedureOfGetting != other.procedureOfGetting) return false
        if (sample != other.sample) return false
        if (officeIds != other.officeIds) return false
        if (sources != other.sources) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, and a null field adds 0. With id
     * 5 and name hash 2, the result is 5 × 31 + 2 = 157 before the nullable fields.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (linkToService?.hashCode() ?: 0)
        result = 31 * result + (priceOfService?.hashCode() ?: 0)
        result = 31 * result + (periodOfGetting?.hashCode() ?: 0)
        result = 31 * result + (procedureOfGetting?.hashCode() ?: 0)
        result = 31 * result + (sample?.hashCode() ?: 0)
        result = 31 * result + (officeIds?.hashCode() ?: 0)
        result = 31 * result + (sources?.hashCode() ?: 0)
        return result
    }

    /**
     * officeIds appears in the text even though it has no getter.
     */
    override fun toString(): String {
        return "SurveyDocument(id=$id, name=$name, description=$description, linkToService=$linkToService, " +
                "priceOfService=$priceOfService, periodOfGetting=$periodOfGetting, procedureOfGetting=" +
                "$procedureOfGetting, sample=$sample, officeIds=$officeIds, sources=$sources)"
    }
}
