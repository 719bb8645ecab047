/*
 * Maps numeric error codes to Android string resources, with an optional plural-form message for
 * when several items fail the same way. get finds a type by its code, and areAllErrorsIdentical
 * tells a caller whether a batch of errors shares one type. getAppropriateMessage then picks the
 * single or the plural resource.
 */
package com.veltario.models.data.errors

import com.veltario.models.R

/**
 * multipleMessageRes defaults to messageRes, so only entries given a third argument, such as
 * DESCRIPTION_TOO_LONG, have a distinct plural message.
 */
enum class SpaceErrorType(
    val code: Int,
    val messageRes: Int,
    val multipleMessageRes: Int = messageRes
) {
    OBJECT_NOT_FOUND(6, R.string.deeplink_object_not_found),
    OBJECT_TYPES_MISMATCH(46, R.string.shared_inappropriate_object_type),
    TICKET_STATUSES_MISMATCH(47, R.string.error_code_invalid_application_status),
    SITE_ADS_FEED_NOT_ACTIVE(48, R.string.error_site_ads_feed_is_not_active),
    FINISH_DATE_NOT_BIGGER_THAN_START(49, R.string.error_finish_date_not_bigger_than_start),
    PREMIUM_FINISH_DATE_NOT_BIGGER_THAN_START(50, R.string.error_premium_finish_date_not_bigger_than_start),
    PREMIUM_FINISH_AFTER_ADVERT_ENDING(51, R.string.error_premium_finish_after_advert_ending),
    DESCRIPTION_TOO_LONG(52, R.string.error_description_too_long, R.string.error_descriptions_too_long),
    ADVERT_CAN_SUBMITTED_ONLY_BY_RESPONSIBLE(53, R.string.error_advert_can_submitted_only_by_responsible),
    NON_RESPONSIBLE_ADS_LIMIT_REACHED(54, R.string.error_non_responsible_ads_limit_reached),
    ALL_PREMIUMS_ALREADY_USED(55, R.string.error_all_premiums_already_used),
    PREMIUM_ALREADY_USED(56, R.string.error_premium_already_used),
    PREMIUM_ALLOWED_ONLY_FOR_RESPONSIBLE(57, R.string.error_premium_allowed_only_for_responsible),
    CLIENT_NOT_FOUND(58, R.string.error_client_not_found),
    TASK_PASSED_AUTO_DELINEATION(76, R.string.error_code_task_passed_auto_delineation),
    PAYMENT_EXCEPTION(78, R.string.error_payment),
    ADVERT_EXPIRED(79, R.string.error_advert_expired, R.string.error_adverts_expired),
    ADS_LIMIT_REACHED(80, R.string.error_ads_limit_reached),
    ADVERT_PROLONGATION(81, R.string.error_advert_prolongation, R.string.error_adverts_prolongation),
    FEED_IS_FORBIDDEN_FOR_TARGET(84, R.string.error_feed_is_forbidden_for_target, R.string.error_feeds_is_forbidden_for_target),
    BILLS_BALANCE_LIMIT_REACHED(98, R.string.shared_not_enough_money),
    ADVERT_DUPLICATES_LIMIT_REACHED(104, R.string.error_advert_duplicates_limit_reached),
    ADVERTISE_ON_DEPOSIT_NOT_ALLOWED(107, R.string.error_advertise_on_deposit_not_allowed),
    OBJECT_VALIDATION_ERROR(128, R.string.error_object_validation),
    PREMIUM_TITLE_TOO_SHORT(142, R.string.ad_premium_title_too_short),
    PREMIUM_TITLE_TOO_LONG(143, R.string.ad_premium_title_too_long),
    NO_DEAL_MEMBER_SELECTED(158, R.string.shared_no_deal_member_selected),
    /**
     * These two use negative codes, unlike every entry above, so get returns them only when passed
     * -1 or -2.
     */
    UNKNOWN_REASON_FOR_CANCELLED_AD(-1, R.string.error_unknown_reason_for_cancelled_ad),
    UNKNOWN_REASON(-2, R.string.shared_unknown_reason);

    /**
     * Pass isSingle = true for one failing item. Entries without a plural resource return
     * messageRes either way.
     */
    fun getAppropriateMessage(isSingle: Boolean): Int {
        return if (isSingle) messageRes
        else multipleMessageRes
    }

    companion object {
        /**
         * Linear scan over all entries that returns the first entry with a matching code, or null
         * when no entry has it. For example, 52 gives DESCRIPTION_TOO_LONG and 0 gives null.
         */
        fun get(code: Int): SpaceErrorType? {
            return values().find { it.code == code }
        }

        /**
         * Each element is compared to the first, so [A, A] gives true and [A, B] gives false. An
         * empty list gives true because all holds over no elements.
         */
        fun areAllErrorsIdentical(errors: List<SpaceErrorType>): Boolean {
            return errors.all { it == errors.firstOrNull() }
        }
    }
}
