/*
 * Defines the errors that ad operations can raise as sealed subtypes, each pairing a numeric code
 * from 34 to 47 with a string resource id for its user-facing message. Callers can match on the
 * subtypes exhaustively or compare by code.
 */
package com.mirarel.business.ads

import com.mirarel.R

/**
 * code and messageRes are the only payload, since the base Exception gets no message, so display
 * text has to come from resolving messageRes.
 */
sealed class AdsException(val code: Int, val messageRes: Int) : Exception() {
    object ObjectInAClosedBaseException : AdsException(34, R.string.ads_error_object_in_a_closed_base)
    object InsufficientFundsException : AdsException(35, R.string.ads_error_insufficient_funds)
    object ReachedLimitOnPaidStatusesException : AdsException(36, R.string.ads_error_reached_limit_on_paid_statuses)
    object PremiumStatusProhibitedForUseException : AdsException(37, R.string.ads_error_premium_status_prohibited_for_use)
    object PremiumStatusAvailabilityException : AdsException(38, R.string.ads_error_premium_status_available_only_to_administrators)
    object SubmissionIsNotAvailableException : AdsException(39, R.string.ads_error_submission_to_other_peoples_objects_is_not_available)
    object SpecialistBannedSubmissionException : AdsException(40, R.string.ads_error_specialist_banned_submission)
    object ObjectAlreadyInUploadException : AdsException(41, R.string.ads_error_object_already_in_upload)
    object UnavailablePropertyTypeException : AdsException(42, R.string.ads_error_unavailable_property_type)
    object UnavailableOperationTypeException : AdsException(43, R.string.ads_error_unavailable_operation_type)
    object ObjectPriceTooLowException : AdsException(44, R.string.ads_error_object_price_too_low)
    /**
     * The code stays 45 either way and only the wording changes: ReachedLimitException(true)
     * yields ads_error_reached_limit_per_day_single, and false yields the _many resource.
     */
    class ReachedLimitException(isSingle: Boolean) : AdsException(
        45,
        if (isSingle) R.string.ads_error_reached_limit_per_day_single else R.string.ads_error_reached_limit_per_day_many
    )
    object RequirementsNotMatchException : AdsException(46, R.string.ads_error_requirements_not_match)
    /**
     * Follows the same pattern as ReachedLimitException: code 47 is fixed and isSingle picks the
     * single or many message.
     */
    class NoPrimeStatusException(isSingle: Boolean) : AdsException(
        47,
        if (isSingle) R.string.ads_error_realtor_have_no_prime_status_single
        else R.string.ads_error_realtor_have_no_prime_status_many
    )
}
