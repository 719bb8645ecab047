/*
 * Defines a closed set of ad-submission errors, each pairing a fixed integer code with a string
 * resource for the user-facing message and an optional count of ads that failed. Callers can match
 * exhaustively on the sealed subclasses, and three of them (ReachedLimit, NoPrimeStatus, Common)
 * choose between singular and plural wording through isSingle.
 */
package com.dorroro.ads.business

import com.dorroro.ads.R

/**
 * The base constructor is called only by the nested subclasses, so code and messageRes always come
 * from one of the fixed pairs below, while adsWithErrors stays null unless the thrower passes it.
 * Exception() gets no message or cause, so display text has to come from messageRes.
 */
sealed class AdsException(

        val code: Int,
        val messageRes: Int,

        val adsWithErrors: Int?

) : Exception() {

    /**
     * Codes rise by one per subclass, from 34 here to 47 at NoPrimeStatusException, and each
     * appears once, so a code maps back to exactly one subclass.
     */
    class ObjectInAClosedBaseException(

            adsWithErrors: Int? = null

    ) : AdsException(

            34,
            R.string.ads_error_object_in_a_closed_base,

            adsWithErrors

    )

    class InsufficientFundsException(

            adsWithErrors: Int? = null

    ) : AdsException(

            35,
            R.string.ads_error_insufficient_funds,

            adsWithErrors

    )

    class ReachedLimitOnPaidStatusesException(

            adsWithErrors: Int? = null

    ) : AdsException(

            36,
            R.string.ads_error_reached_limit_on_paid_statuses,

            adsWithErrors

    )

    class PremiumStatusProhibitedForUseException(

            adsWithErrors: Int? = null

    ) : AdsException(

            37,
            R.string.ads_error_premium_status_prohibited_for_use,

            adsWithErrors

    )

    class PremiumStatusAvailabilityException(

            adsWithErrors: Int? = null

    ) : AdsException(

            38,
            R.string.ads_error_premium_status_available_only_to_administrators,

            adsWithErrors

    )

    class SubmissionIsNotAvailableException(

            adsWithErrors: Int? = null

    ) : AdsException(

            39,
            R.string.ads_error_submission_to_other_peoples_objects_is_not_available,

            adsWithErrors

    )

    class SpecialistBannedSubmissionException(

            adsWithErrors: Int? = null

    ) : AdsException(

            40,
            R.string.ads_error_specialist_banned_submission,

            adsWithErrors

    )

    class ObjectAlreadyInUploadException(

            adsWithErrors: Int? = null

    ) : AdsException(

            41,
            R.string.ads_error_object_already_in_upload,

            adsWithErrors

    )

    class UnavailablePropertyTypeException(

            adsWithErrors: Int? = null

    ) : AdsException(

            42,
            R.string.ads_error_unavailable_property_type,

            adsWithErrors

    )

    class UnavailableOperationTypeException(

            adsWithErrors: Int? = null

    ) : AdsException(

            43,
            R.string.ads_error_unavailable_operation_type,

            adsWithErrors

    )

    class ObjectPriceTooLowException(

            adsWithErrors: Int? = null

    ) : AdsException(

            44,
            R.string.ads_error_object_price_too_low,

            adsWithErrors

    )

    /**
     * isSingle picks the resource but not the code: ReachedLimitException(true) uses
     * ads_error_reached_limit_per_day_single, ReachedLimitException(false) uses the _many variant,
     * and both carry 45.
     */
    class ReachedLimitException(

            isSingle: Boolean,
            adsWithErrors: Int? = null

    ) : AdsException(

            45,
            if (isSingle) R.string.ads_error_reached_limit_per_day_single else R.string.ads_error_reached_limit_per_day_many,

            adsWithErrors

    )

    class RequirementsNotMatchException(

            adsWithErrors: Int? = null

    ) : AdsException(

            46,
            R.string.ads_error_requirements_not_match,

            adsWithErrors

    )

    class NoPrimeStatusException(

            isSingle: Boolean,
            adsWithErrors: Int? = null

    ) : AdsException(

            47,
            if (isSingle) R.string.ads_error_realtor_have_no_prime_status_single else R.string.ads_error_realtor_have_no_prime_status_many,

            adsWithErrors

    )

    /**
     * Fallback with code -1, outside the 34 to 47 range; isSingle true selects
     * ads_submit_error_single, false selects ads_submit_error.
     */
    class CommonException(

            isSingle: Boolean,
            adsWithErrors: Int? = null

    ) : AdsException(

            -1,
            if (isSingle) R.string.ads_submit_error_single else R.string.ads_submit_error,

            adsWithErrors

    )
}
