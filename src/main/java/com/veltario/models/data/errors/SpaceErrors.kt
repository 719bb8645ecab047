/*
 * Maps numeric error codes to throwable error types, each with an Android string resource for its
 * user-facing message. Every subtype is a singleton object, so there is one shared instance per
 * code, and both `is` checks and `===` identify it. The companion `get` turns an incoming code
 * into the matching object, or null when no listed object has that code.
 * `UnknownReasonForCancelledAd` can only be used by direct reference, because `get` never returns
 * it.
 */
package com.veltario.models.data.errors

import androidx.annotation.StringRes
import com.veltario.models.R

/**
 * `code` is the value `get` compares against, and `messageRes` must be a string resource id.
 * Extending `Exception` lets callers throw these objects and catch them by type.
 */
sealed class SpaceErrors(val code: Int, @StringRes val messageRes: Int) : Exception() {

    /**
     * Codes are not contiguous. Values in the gaps, such as 7 to 46 or 59 to 77, have no object
     * here, so `get` returns null for them.
     */
    object ObjectNotFoundException : SpaceErrors(6, R.string.deeplink_object_not_found)
    object TicketStatusesMismatchErrorException : SpaceErrors(47, R.string.error_code_invalid_application_status)
    object SiteAdsFeedIsNotActiveException : SpaceErrors(48, R.string.error_site_ads_feed_is_not_active)
    object FinishDateNotBiggerThanStartException : SpaceErrors(49, R.string.error_finish_date_not_bigger_than_start)
    object PremiumFinishDateNotBiggerThanStartException : SpaceErrors(50, R.string.error_premium_finish_date_not_bigger_than_start)
    object PremiumFinishAfterAdvertEndingException : SpaceErrors(51, R.string.error_premium_finish_after_advert_ending)
    object DescriptionTooLongException : SpaceErrors(52, R.string.error_description_too_long)
    object AdvertCanSubmittedOnlyByResponsibleException : SpaceErrors(53, R.string.error_advert_can_submitted_only_by_responsible)
    object NonResponsibleAdsLimitReachedException : SpaceErrors(54, R.string.error_non_responsible_ads_limit_reached)
    object AllPremiumsAlreadyUsedException : SpaceErrors(55, R.string.error_all_premiums_already_used)

    /**
     * Each code must stay unique across objects. With a duplicate, `get` would return only the
     * branch listed first.
     */
    object PremiumAlreadyUsedException : SpaceErrors(56, R.string.error_premium_already_used)
    object PremiumAllowedOnlyForResponsibleException : SpaceErrors(57, R.string.error_premium_allowed_only_for_responsible)
    object ClientNotFoundException : SpaceErrors(58, R.string.error_client_not_found)
    object PaymentException : SpaceErrors(78, R.string.error_payment)
    object AdvertExpiredException : SpaceErrors(79, R.string.error_advert_expired)
    object AdsLimitReachedException : SpaceErrors(80, R.string.error_ads_limit_reached)
    object AdvertProlongationException : SpaceErrors(81, R.string.error_advert_prolongation)
    object FeedIsForbiddenForTargetException : SpaceErrors(84, R.string.error_feed_is_forbidden_for_target)
    object AdvertDuplicatesLimitReachedException : SpaceErrors(104, R.string.error_advert_duplicates_limit_reached)
    object AdvertiseOnDepositNotAllowedException : SpaceErrors(107, R.string.error_advertise_on_deposit_not_allowed)


    //Тех. код, не приходит с сервера и не находится через get
    object UnknownReasonForCancelledAd : SpaceErrors(-1, R.string.error_unknown_reason_for_cancelled_ad)

    companion object {
        // Branches are checked top to bottom, and the first equal code wins. For example, get(48)
        // returns `SiteAdsFeedIsNotActiveException`, while get(-1) and get(0) fall to `else` and
        // return null. The inferred return type is nullable `SpaceErrors`, so callers must handle
        // null.
        fun get(code: Int) = when (code) {
            ObjectNotFoundException.code -> ObjectNotFoundException
            TicketStatusesMismatchErrorException.code -> TicketStatusesMismatchErrorException
            SiteAdsFeedIsNotActiveException.code -> SiteAdsFeedIsNotActiveException
            FinishDateNotBiggerThanStartException.code -> FinishDateNotBiggerThanStartException
            PremiumFinishDateNotBiggerThanStartException.code -> PremiumFinishDateNotBiggerThanStartException
            PremiumFinishAfterAdvertEndingException.code -> PremiumFinishAfterAdvertEndingException
            DescriptionTooLongException.code -> DescriptionTooLongException
            AdvertCanSubmittedOnlyByResponsibleException.code -> AdvertCanSubmittedOnlyByResponsibleException
            NonResponsibleAdsLimitReachedException.code -> NonResponsibleAdsLimitReachedException
            AllPremiumsAlreadyUsedException.code -> AllPremiumsAlreadyUsedException
            PremiumAlreadyUsedException.code -> PremiumAlreadyUsedException
            PremiumAllowedOnlyForResponsibleException.code -> PremiumAllowedOnlyForResponsibleException
            ClientNotFoundException.code -> ClientNotFoundException
            PaymentException.code -> PaymentException
            AdvertExpiredException.code -> AdvertExpiredException
            AdsLimitReachedException.code -> AdsLimitReachedException
            AdvertProlongationException.code -> AdvertProlongationException
            FeedIsForbiddenForTargetException.code -> FeedIsForbiddenForTargetException
            AdvertDuplicatesLimitReachedException.code -> AdvertDuplicatesLimitReachedException
            // A new object is reachable through `get` only if a branch for it is added to this
            // list.
            AdvertiseOnDepositNotAllowedException.code -> AdvertiseOnDepositNotAllowedException
            else -> null
        }
    }
}
