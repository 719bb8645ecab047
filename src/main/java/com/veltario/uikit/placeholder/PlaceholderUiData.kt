/*
 * Defines a closed set of placeholder screens, each subtype fixing the title, body text, image and
 * button setup it passes to PlaceholderUi through the single ui property. Cases that show buttons
 * take a PlaceholderView.Listener and bind its onStubErrorActionClick or onStubActionClick to the
 * button callbacks as method references, so the listener is captured when the instance is built.
 * Button-less cases are shared objects, except InternalTicketNotFound, which is a class. Callers
 * read ui to render, and because the class is sealed, a when over its subtypes can be exhaustive.
 */
package com.veltario.uikit.placeholder

import com.veltario.uikit.R

/**
 * The ui property is the only state; every subtype builds it once in its super call, so nothing
 * here changes after construction.
 */
sealed class PlaceholderUiData(val ui: PlaceholderUi) {

    /**
     * Both constructors give the same title, text and retry wiring; the second only swaps the
     * image, passing imageResId straight through, including null.
     */
    class NetworkError : PlaceholderUiData {

        /**
         * The single centre button, labelled shared_retry, calls the listener's
         * onStubErrorActionClick.
         */
        constructor(
            listener: PlaceholderView.Listener
        ) : super(
            PlaceholderUi(
                titleRes = R.string.shared_network_error,
                textRes = R.string.errors_network,
                imageRes = R.drawable.ic_no_internet,
                centerButtonTextRes = R.string.shared_retry,
                onCenterButtonClick = listener::onStubErrorActionClick
            )
        )

        /**
         * Lets a screen keep the network-error wording while choosing its own picture or none.
         */
        constructor(
            imageResId: Int?,
            listener: PlaceholderView.Listener
        ) : super(
            PlaceholderUi(
                titleRes = R.string.shared_network_error,
                textRes = R.string.errors_network,
                imageRes = imageResId,
                centerButtonTextRes = R.string.shared_retry,
                onCenterButtonClick = listener::onStubErrorActionClick
            )
        )
    }

    /**
     * There are two buttons: the left one, labelled shared_call, goes to onStubActionClick, and
     * the right one, labelled retry, goes to onStubErrorActionClick, so the listener must tell the
     * two actions apart.
     */
    class ServiceError : PlaceholderUiData {

        constructor(
            listener: PlaceholderView.Listener
        ) : super(
            PlaceholderUi(
                titleRes = R.string.errors_service,
                textRes = R.string.shared_error_service,
                imageRes = R.drawable.ic_server_error,
                leftButtonTextRes = R.string.shared_call,
                rightButtonTextRes = R.string.shared_retry,
                onLeftButtonClick = listener::onStubActionClick,
                onRightButtonClick = listener::onStubErrorActionClick
            )
        )

        /**
         * This is the same two-button wiring with a caller-chosen, possibly null, image.
         */
        constructor(
            imageResId: Int?,
            listener: PlaceholderView.Listener
        ) : super(
            PlaceholderUi(
                titleRes = R.string.errors_service,
                textRes = R.string.shared_error_service,
                imageRes = imageResId,
                leftButtonTextRes = R.string.shared_call,
                rightButtonTextRes = R.string.shared_retry,
                onLeftButtonClick = listener::onStubActionClick,
                onRightButtonClick = listener::onStubErrorActionClick
            )
        )
    }

    /**
     * Only the text and a centre retry button are set, so title and image take whatever
     * PlaceholderUi defaults to.
     */
    class SimpleError(
        listener: PlaceholderView.Listener
    ) : PlaceholderUiData(
        PlaceholderUi(
            textRes = R.string.errors_has_occurred,
            centerButtonTextRes = R.string.shared_retry,
            onCenterButtonClick = listener::onStubErrorActionClick
        )
    )

    /**
     * This keeps ServiceError's title and text but drops the image and the call button; retry
     * moves to the centre button.
     */
    class ServiceErrorWithoutPhone(
        listener: PlaceholderView.Listener
    ) : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.errors_service,
            textRes = R.string.shared_error_service,
            centerButtonTextRes = R.string.shared_retry,
            onCenterButtonClick = listener::onStubErrorActionClick
        )
    )

    /**
     * This has no listener and no buttons, so one shared object serves every screen and can be
     * compared by identity.
     */
    object EmptySearch : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.errors_empty_request,
            imageRes = R.drawable.fashion_not_found
        )
    )

    /**
     * It differs from EmptySearch only in its body text.
     */
    object EmptySearchForSharing : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.sharing_stories_item_active_and_available_for_download,
            imageRes = R.drawable.fashion_not_found
        )
    )

    /**
     * It shares the title and image with the other empty-search cases; only the text changes.
     */
    object EmptyGeneralSearch : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.shared_enter_another_request,
            imageRes = R.drawable.fashion_not_found
        )
    )

    /**
     * It pairs the nothing-found title with the ticket image rather than the search image.
     */
    object EmptyPhotographingSearch : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.photographing_no_ticket_for_current_date,
            imageRes = R.drawable.fashion_ticket_empty
        )
    )

    /**
     * NoShowsByTicket, NoShowsByObject, EmptyRecommendations and EmptyOffers all use
     * fashion_search_save and differ only in text.
     */
    object NoShowsByTicket : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.shows_you_have_no_shows_by_ticket,
            imageRes = R.drawable.fashion_search_save
        )
    )

    object NoShowsByObject : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.shows_you_have_no_shows_by_object,
            imageRes = R.drawable.fashion_search_save
        )
    )

    object EmptyRecommendations : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.shared_you_no_longer_have_recommendations,
            imageRes = R.drawable.fashion_search_save
        )
    )

    object EmptyOffers : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.offers_currently_no_active,
            imageRes = R.drawable.fashion_search_save
        )
    )

    /**
     * As a class without an equals override, each construction is a distinct instance, so two
     * InternalTicketNotFound values are not equal even though their contents match.
     */
    class InternalTicketNotFound : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.tickets_you_dont_have_any_tickets,
            imageRes = R.drawable.fashion_ticket_empty
        )
    )

    /**
     * No titleRes is given, so only text and image are set.
     */
    object NoPhotosAndLayouts : PlaceholderUiData(
        PlaceholderUi(
            textRes = R.string.shared_no_photos_and_layouts,
            imageRes = R.drawable.fashion_no_house_found
        )
    )

    object InvalidDataInSigningSides : PlaceholderUiData(
        PlaceholderUi(
            textRes = R.string.lawyer_invalid_data_in_signing_sides,
            imageRes = R.drawable.fashion_specialist
        )
    )

    /**
     * It shares the fashion_specialist image with InvalidDataInSigningSides but also sets a title.
     */
    object NoPartiesToSign : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.lawyer_no_parties_to_sign,
            textRes = R.string.lawyer_no_sellers_buyers_added_legal_application,
            imageRes = R.drawable.fashion_specialist
        )
    )

    object NoSelectedObjects : PlaceholderUiData(
        PlaceholderUi(
            textRes = R.string.no_selected_objects_info,
            imageRes = R.drawable.fashion_city
        )
    )

    object EmptyCalendar : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_calendar_is_empty,
            textRes = R.string.shared_empty_calendar_description,
            imageRes = R.drawable.fashion_calendar
        )
    )

    /**
     * Its centre button is labelled shared_call and goes to onStubActionClick, not the retry
     * callback.
     */
    class ZimbraAccountNotFound(
        listener: PlaceholderView.Listener
    ) : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_account_not_found,
            textRes = R.string.shared_account_not_found_zimbra_description,
            imageRes = R.drawable.fashion_not_found_light,
            centerButtonTextRes = R.string.shared_call,
            onCenterButtonClick = listener::onStubActionClick
        )
    )

    /**
     * Only text is set, so there is no image or title beyond PlaceholderUi's defaults.
     */
    object EventNotFound : PlaceholderUiData(
        PlaceholderUi(
            textRes = R.string.calendar_event_not_found
        )
    )

    object NoEvents : PlaceholderUiData(
        PlaceholderUi(
            textRes = R.string.calendar_no_events,
            imageRes = R.drawable.fashion_calendar
        )
    )

    /**
     * It is text-only like EventNotFound.
     */
    object EnterSearchParameters : PlaceholderUiData(
        PlaceholderUi(
            textRes = R.string.shared_enter_search_parameters
        )
    )

    /**
     * The shared_understandably button goes to onStubActionClick, so the listener's plain action
     * handles this acknowledgement.
     */
    class TechnicalWorks(listener: PlaceholderView.Listener) : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_something_went_wrong,
            textRes = R.string.technical_works_info,
            imageRes = R.drawable.fashion_no_access,
            centerButtonTextRes = R.string.shared_understandably,
            onCenterButtonClick = listener::onStubActionClick
        )
    )

    /**
     * It reuses fashion_calendar, which EmptyCalendar and NoEvents also use.
     */
    object CalendarInDevelopment : PlaceholderUiData(
        PlaceholderUi(
            titleRes = R.string.shared_section_under_development,
            textRes = R.string.calendar_coming_soon,
            imageRes = R.drawable.fashion_calendar
        )
    )

    /**
     * It sets text and image, with no title or buttons.
     */
    object NoDocumentsInSurvey : PlaceholderUiData(
        PlaceholderUi(
            textRes = R.string.survey_documents_for_your_office_not_found,
            imageRes = R.drawable.fashion_search_save
        )
    )
}
