package com.core.models.space.data.cottagevillage.offers

/**
 * Marks an Int holding an offer type id, one of OfferTypeSegments' ids.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class OfferType
