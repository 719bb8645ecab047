package com.veltario.uikit.placeholder

import com.veltario.uikit.R

/**
 * Each subtype fixes one PlaceholderUi. Variants that wire buttons take a Listener, and their
 * method references bind to that listener instance at construction. A new listener therefore needs
 * a new instance. The singleton objects have no buttons and so need no listener.
 */
sealed class PlaceholderUiData(val ui: PlaceholderUi) {

    class NetworkError : PlaceholderUiData {

        constructor(
            listener: PlaceholderView.Listener
        ) : super(
            PlaceholderUi(
                titleResId = R.string.shared_network_error,
                detailResId = R.string.errors_network,
                imageResId = R.drawable.ic_no_internet,
                retryButtonResId = R.string.shared_retry,
                isRetryButtonLoading = false,
                onRetryButtonClick = listener::onStubErrorActionClick
            )
        )

        /**
         * Same texts and retry wiring as the listener-only constructor, but the caller supplies
         * the image. The type is nullable, so null is passed straight through to PlaceholderUi.
         */
        constructor(
            imageResId: Int?,
            listener: PlaceholderView.Listener
        ) : super(
            PlaceholderUi(
                titleResId = R.string.shared_network_error,
                detailResId = R.string.errors_network,
                imageResId = imageResId,
                retryButtonResId = R.string.shared_retry,
                isRetryButtonLoading = false,
                onRetryButtonClick = listener::onStubErrorActionClick
            )
        )
    }

    /**
     * Two actions: the primary button (shared_call) goes to onStubActionClick, and retry goes to
     * onStubErrorActionClick. Both loading flags start as false.
     */
    class ServiceError : PlaceholderUiData {

        constructor(
            listener: PlaceholderView.Listener
        ) : super(
            PlaceholderUi(
                titleResId = R.string.errors_service,
                detailResId = R.string.shared_error_service,
                imageResId = R.drawable.ic_server_error,
                primaryButtonResId = R.string.shared_call,
                isPrimaryButtonLoading = false,
                retryButtonResId = R.string.shared_retry,
                isRetryButtonLoading = false,
                onPrimaryButtonClick = listener::onStubActionClick,
                onRetryButtonClick = listener::onStubErrorActionClick
            )
        )

        /**
         * Same as the listener-only constructor, except that the image comes from the caller,
         * nullable.
         */
        constructor(
            imageResId: Int?,
            listener: PlaceholderView.Listener
        ) : super(
            PlaceholderUi(
                titleResId = R.string.errors_service,
                detailResId = R.string.shared_error_service,
                imageResId = imageResId,
                primaryButtonResId = R.string.shared_call,
                isPrimaryButtonLoading = false,
                retryButtonResId = R.string.shared_retry,
                isRetryButtonLoading = false,
                onPrimaryButtonClick = listener::onStubActionClick,
                onRetryButtonClick = listener::onStubErrorActionClick
            )
        )
    }

    /**
     * Only a detail text and a retry button. No title or image is passed.
     */
    class SimpleError(
        listener: PlaceholderView.Listener
    ) : PlaceholderUiData(
        PlaceholderUi(
            detailResId = R.string.errors_has_occurred,
            retryButtonResId = R.string.shared_retry,
            isRetryButtonLoading = false,
            onRetryButtonClick = listener::onStubErrorActionClick
        )
    )

    /**
     * Same title and detail as ServiceError, but with no image and no primary button, so only the
     * retry action reaches the listener.
     */
    class ServiceErrorWithoutPhone(
        listener: PlaceholderView.Listener
    ) : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.errors_service,
            detailResId = R.string.shared_error_service,
            retryButtonResId = R.string.shared_retry,
            isRetryButtonLoading = false,
            onRetryButtonClick = listener::onStubErrorActionClick
        )
    )

    /**
     * Several empty-search variants share this title and image and differ only in the detail text.
     */
    object EmptySearch : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_nothing_found,
            detailResId = R.string.errors_empty_request,
            imageResId = R.drawable.fashion_not_found
        )
    )

    object EmptySearchForSharing : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_nothing_found,
            detailResId = R.string.sharing_stories_item_active_and_available_for_download,
            imageResId = R.drawable.fashion_not_found
        )
    )

    object EmptyGeneralSearch : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_nothing_found,
            detailResId = R.string.shared_enter_another_request,
            imageResId = R.drawable.fashion_not_found
        )
    )

    object EmptyPhotographingSearch : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_nothing_found,
            detailResId = R.string.photographing_no_ticket_for_current_date,
            imageResId = R.drawable.fashion_ticket_empty
        )
    )

    object NoShowsByTicket : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_nothing_found,
            detailResId = R.string.shows_you_have_no_shows_by_ticket,
            imageResId = R.drawable.fashion_search_save
        )
    )

    object NoShowsByObject : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_nothing_found,
            detailResId = R.string.shows_you_have_no_shows_by_object,
            imageResId = R.drawable.fashion_search_save
        )
    )

    object EmptyRecommendations : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_nothing_found,
            detailResId = R.string.shared_you_no_longer_have_recommendations,
            imageResId = R.drawable.fashion_search_save
        )
    )

    object EmptyOffers : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_nothing_found,
            detailResId = R.string.offers_currently_no_active,
            imageResId = R.drawable.fashion_search_save
        )
    )

    /**
     * Unlike the other button-free variants, this is a class, not an object. Each construction
     * gives a distinct instance, and with no equals override two instances never compare equal.
     */
    class InternalTicketNotFound : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_nothing_found,
            detailResId = R.string.tickets_you_dont_have_any_tickets,
            imageResId = R.drawable.fashion_ticket_empty
        )
    )

    object NoPhotosAndLayouts : PlaceholderUiData(
        PlaceholderUi(
            detailResId = R.string.shared_no_photos_and_layouts,
            imageResId = R.drawable.fashion_no_house_found
        )
    )

    object InvalidDataInSigningSides : PlaceholderUiData(
        PlaceholderUi(
            detailResId = R.string.lawyer_invalid_data_in_signing_sides,
            imageResId = R.drawable.fashion_specialist
        )
    )

    object NoPartiesToSign : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.lawyer_no_parties_to_sign,
            detailResId = R.string.lawyer_no_sellers_buyers_added_legal_application,
            imageResId = R.drawable.fashion_specialist
        )
    )

    object NoSelectedObjects : PlaceholderUiData(
        PlaceholderUi(
            detailResId = R.string.no_selected_objects_info,
            imageResId = R.drawable.fashion_city
        )
    )

    object EmptyCalendar : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_calendar_is_empty,
            detailResId = R.string.shared_empty_calendar_description,
            imageResId = R.drawable.fashion_calendar
        )
    )

    /**
     * Only the primary button is wired and there is no retry button. isPrimaryButtonLoading is not
     * passed, so it takes PlaceholderUi's default.
     */
    class ZimbraAccountNotFound(
        listener: PlaceholderView.Listener
    ) : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_account_not_found,
            detailResId = R.string.shared_account_not_found_zimbra_description,
            imageResId = R.drawable.fashion_not_found_light,
            primaryButtonResId = R.string.shared_call,
            onPrimaryButtonClick = listener::onStubActionClick
        )
    )

    /**
     * Like EnterSearchParameters, this variant passes no image, only a detail text.
     */
    object EventNotFound : PlaceholderUiData(
        PlaceholderUi(
            detailResId = R.string.calendar_event_not_found
        )
    )

    object NoEvents : PlaceholderUiData(
        PlaceholderUi(
            detailResId = R.string.calendar_no_events,
            imageResId = R.drawable.fashion_calendar
        )
    )

    object EnterSearchParameters : PlaceholderUiData(
        PlaceholderUi(
            detailResId = R.string.shared_enter_search_parameters
        )
    )

    /**
     * Unlike the other retry buttons, which call onStubErrorActionClick, this retry button calls
     * onStubActionClick. It is also the only retry button with a label other than shared_retry.
     */
    class TechnicalWorks(listener: PlaceholderView.Listener) : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_something_went_wrong,
            detailResId = R.string.technical_works_info,
            imageResId = R.drawable.fashion_no_access,
            retryButtonResId = R.string.shared_understandably,
            onRetryButtonClick = listener::onStubActionClick
        )
    )

    object CalendarInDevelopment : PlaceholderUiData(
        PlaceholderUi(
            titleResId = R.string.shared_section_under_development,
            detailResId = R.string.calendar_coming_soon,
            imageResId = R.drawable.fashion_calendar
        )
    )

    object NoDocumentsInSurvey : PlaceholderUiData(
        PlaceholderUi(
            detailResId = R.string.survey_documents_for_your_office_not_found,
            imageResId = R.drawable.fashion_search_save
        )
    )
}
