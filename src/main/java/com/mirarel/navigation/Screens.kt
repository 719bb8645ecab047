/*
 * Collects the app's navigation destinations in one object. Each DialogScreen or FragmentScreen
 * subclass stores its arguments and builds a new fragment only when create is called. Many of them
 * test NavigationType inside create, so the variant chosen depends on the navigation type at that
 * moment, not when the screen object was built. The functions and getters near the top hold no
 * logic: they forward their named arguments, defaults included, to top-level declarations of the
 * same name in com.mirarel.navigation.
 */
package com.mirarel.navigation

import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.core.models.data.chat.echat.Chat
import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.ObjectTypeParcelable
import com.core.models.data.flat.list.FlatListParamsParcelable
import com.core.models.data.navigationspace.NavigationType
import com.core.models.data.trafficlight.TrafficLightMonth
import com.core.models.data.trafficlight.TrafficLightType
import com.core.models.mnemonics.estate.EstateClass
import com.mirarel.features.address.AddressSelectionMapFragment
import com.mirarel.features.ads.addinfo.date.AdPublicationDateFragment
import com.mirarel.features.ads.adsettings.AdSettingsFragment
import com.mirarel.features.ads.masssubmitting.AdsMassSubmittingFragment
import com.mirarel.features.ads.premiumstatus.PremiumStatusFragment
import com.mirarel.features.authorization.AuthorizationFragment
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.bottomtabs.BottomTabsFragment
import com.mirarel.features.builder.buildersprojects.BuilderProjectsFragment
import com.mirarel.features.chats.list.omnitab.OmniChatsTabFragment
import com.mirarel.features.chats.omnichat.OmniChatFragment
import com.mirarel.features.compilations.allObjects.AllObjectsByCompilationFragment
import com.mirarel.features.compilations.notsendedcompilation.NotSendedCompilationFragment
import com.mirarel.features.detailedflat.bookingnewcomplex.BookingNewComplexFragment
import com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderFragment
import com.mirarel.features.estate.upload.UploadEstateItemFragment
import com.mirarel.features.estate.uploadvideo.UploadVideoFragment
import com.mirarel.features.estate.videos.VideosFragment
import com.mirarel.features.intenthandler.IntentHandlerFragment
import com.mirarel.features.nogoogleservice.NoGoogleServiceDialogFragment
import com.mirarel.features.shows.createagencyshow.objectcharacteristics.ObjectCharacteristicsFragment
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.features.trafficlight.TrafficLightFragment
import com.mirarel.features.trafficlight.dynamic.TrafficDynamicFragment
import com.mirarel.features.training.actionslisttrainig.ActionsMenuTrainingFragment
import com.mirarel.features.twofactorauthorization.TwoFactorAuthorizationFragment
import com.mirarel.featuresold.compilations.flats.NewHouseFlatsByCompilationFragment
import com.mirarel.featuresold.news.NewsContainerFragment
import com.mirarel.featuresold.news.attachments.AttachmentsFragment
import com.quararo.chatriesui.chat.geolocationMap.GeolocationMapParams
import com.quararo.mortgageui.banklist.BaseMortgageBankListFragment
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment
import com.quararo.objects.estate.layouts.EstateLayoutClass
import com.quararo.ticketsries.navigation.ShowsBy
import com.veltario.barcodereader.ui.BarCodeReaderFragment
import com.veltario.barcodereader.ui.TypeQRCode
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.FragmentScreen
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.photoslider.PhotoSliderArgumentEvents
import com.veltario.coreandroid.photoslider.PhotoSliderFragment
import com.veltario.echat.chats.ChatArg
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.veltario.models.mnemonic.searchhistory.SearchHistoryScreenType
import com.veltario.objectsui.builder.BaseBuilderInfoFragment
import com.veltario.objectsui.buildermap.BuilderMapFragment
import com.veltario.objectsui.newcomplex.actions.ActionsDiscountFragment
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.objectsui.video.VideoFragment
import com.veltario.objectsui.video.videolist.VideoListFragment
import java.util.Date

/**
 * All screens of the app by name. Each screen picks its fragment when it is created: the new one for a space
 * city, the halfold one for a newhouse half-space city where there is one, the old one otherwise. The screens
 * written in their own files of this package are reached through the functions and values of the same name.
 */
object Screens {

    /**
     * The package name is written out so the call reaches the top-level BuilderScreen rather than
     * this member of the same name. Every forwarder below follows the same pattern.
     */
    fun BuilderScreen(
        data: BaseBuilderInfoFragment.Arguments
    ) = com.mirarel.navigation.BuilderScreen(data = data)

    fun CalendarScreen() = com.mirarel.navigation.CalendarScreen()

    /**
     * A getter rather than a stored value, so each read goes to the top-level declaration again.
     * The same holds for the other vals in this object.
     */
    val CallDetectionScreen get() = com.mirarel.navigation.CallDetectionScreen

    /**
     * Both the type id and the whole object are required and passed on unchanged.
     */
    fun ChangingObjectTypeScreen(
        objectTypeId: Long,
        fullDoubleObject: FullDoubleObject
    ) = com.mirarel.navigation.ChangingObjectTypeScreen(objectTypeId = objectTypeId, fullDoubleObject = fullDoubleObject)

    fun ChangingResponsibleObjectScreen(
        fullDoubleObject: FullDoubleObject
    ) = com.mirarel.navigation.ChangingResponsibleObjectScreen(fullDoubleObject = fullDoubleObject)

    /**
     * The chat type travels with the id, so the information screen gets both.
     */
    fun ChatInformationScreen(
        chatId: Long,
        chatType: Chat.ChatType
    ) = com.mirarel.navigation.ChatInformationScreen(chatId = chatId, chatType = chatType)

    /**
     * The whole ChatArg is forwarded; nothing is unpacked here.
     */
    fun ChatScreen(
        chatArg: ChatArg
    ) = com.mirarel.navigation.ChatScreen(chatArg = chatArg)

    fun ChatSearchScreen() = com.mirarel.navigation.ChatSearchScreen()

    fun ChatUserInformationScreen(
        chatId: Long
    ) = com.mirarel.navigation.ChatUserInformationScreen(chatId = chatId)

    fun ChoosingSideScreen() = com.mirarel.navigation.ChoosingSideScreen()

    val ColorSchemeScreen get() = com.mirarel.navigation.ColorSchemeScreen

    val CompareObjectsScreen get() = com.mirarel.navigation.CompareObjectsScreen

    val ContactsFilterScreen get() = com.mirarel.navigation.ContactsFilterScreen

    /**
     * Callers that do not pass the flag are treated as not coming from the filter.
     */
    fun ContactsListScreen(
        isOpenedFromFilter: Boolean = false
    ) = com.mirarel.navigation.ContactsListScreen(isOpenedFromFilter = isOpenedFromFilter)

    /**
     * Forwards the village id alone. CottageVillageScreen below adds a sharing flag to the same
     * id.
     */
    fun CottageVillageOffers(
        cottageVillageId: Long
    ) = com.mirarel.navigation.CottageVillageOffers(cottageVillageId = cottageVillageId)

    fun CottageVillageQueueObjectScreen(
        queueItemId: Long
    ) = com.mirarel.navigation.CottageVillageQueueObjectScreen(queueItemId = queueItemId)

    /**
     * All three values are required and passed on unchanged.
     */
    fun CottageVillageQueueScreen(
        queueId: Long,
        isSingle: Boolean,
        numQueue: Int
    ) = com.mirarel.navigation.CottageVillageQueueScreen(queueId = queueId, isSingle = isSingle, numQueue = numQueue)

    /**
     * fromSharing defaults to false, as it does in EstateScreen and NewComplexScreen.
     */
    fun CottageVillageScreen(
        cottageVillageId: Long,
        fromSharing: Boolean = false
    ) = com.mirarel.navigation.CottageVillageScreen(cottageVillageId = cottageVillageId, fromSharing = fromSharing)

    fun CreateAgencyShowByObjectScreen(
        objectId: Long
    ) = com.mirarel.navigation.CreateAgencyShowByObjectScreen(objectId = objectId)

    /**
     * Only the ticket id is required. Both flags default to false and addressId defaults to 0.
     */
    fun CreateAgencyShowScreen(
        ticketId: Long,
        isFromObject: Boolean = false,
        isFromTicket: Boolean = false,
        addressId: Long = 0
    ) = com.mirarel.navigation.CreateAgencyShowScreen(ticketId = ticketId, isFromObject = isFromObject, isFromTicket = isFromTicket, addressId = addressId)

    fun CreateDelineationLayoutScreen(
        ticketId: Long
    ) = com.mirarel.navigation.CreateDelineationLayoutScreen(ticketId = ticketId)

    /**
     * isFromTicket defaults to false, as it does in CreateAgencyShowScreen.
     */
    fun CreateNewComplexShowScreen(
        ticketId: Long,
        isFromTicket: Boolean = false
    ) = com.mirarel.navigation.CreateNewComplexShowScreen(ticketId = ticketId, isFromTicket = isFromTicket)

    /**
     * All three values are required here, unlike the flags of the other create-show screens.
     */
    fun CreateObjectShowScreen(
        ticketId: Long,
        showTicketId: Long,
        ticketTypeRes: Int
    ) = com.mirarel.navigation.CreateObjectShowScreen(ticketId = ticketId, showTicketId = showTicketId, ticketTypeRes = ticketTypeRes)

    fun CreateObjectsShowScreen(
        ticketId: Long,
        isSingleEstate: Boolean = false
    ) = com.mirarel.navigation.CreateObjectsShowScreen(ticketId = ticketId, isSingleEstate = isSingleEstate)

    fun CreateRealtorShowScreen(
        ticketId: Long
    ) = com.mirarel.navigation.CreateRealtorShowScreen(ticketId = ticketId)

    /**
     * This screen and CreateShowSelectNewHouseScreen below both take only a ticket id.
     */
    fun CreateShowSelectNewComplexScreen(
        ticketId: Long
    ) = com.mirarel.navigation.CreateShowSelectNewComplexScreen(ticketId = ticketId)

    fun CreateShowSelectNewHouseScreen(
        ticketId: Long
    ) = com.mirarel.navigation.CreateShowSelectNewHouseScreen(ticketId = ticketId)

    /**
     * The id list is forwarded as given; an empty list is not rejected here.
     */
    fun CreatingObjectDoublesScreen(
        objectIds: List<Long>
    ) = com.mirarel.navigation.CreatingObjectDoublesScreen(objectIds = objectIds)

    fun DemandObjectsScreen(
        demandId: Long
    ) = com.mirarel.navigation.DemandObjectsScreen(demandId = demandId)

    /**
     * realtorId defaults to -1 here and in EstateScreen, while NewComplexScreen below defaults its
     * realtorId to 0.
     */
    fun DetailedFlatScreen(
        flatId: Long,
        realtorId: Long = -1,
        shouldDisplayNewComplex: Boolean = false,
        openFromLink: Boolean = false,
        isSearchByFilter: Boolean = false
    ) = com.mirarel.navigation.DetailedFlatScreen(flatId = flatId, realtorId = realtorId, shouldDisplayNewComplex = shouldDisplayNewComplex, openFromLink = openFromLink, isSearchByFilter = isSearchByFilter)

    /**
     * Without a type, the screen is opened with the id of SEARCH_HISTORY.
     */
    fun DetailedSearchHistoryScreen(
        searchHistoryId: Long,
        typeScreen: Long = SearchHistoryScreenType.SEARCH_HISTORY.id
    ) = com.mirarel.navigation.DetailedSearchHistoryScreen(searchHistoryId = searchHistoryId, typeScreen = typeScreen)

    fun EditVideosScreen(
        ticketId: Long
    ) = com.mirarel.navigation.EditVideosScreen(ticketId = ticketId)

    fun EstateBottomSheetScreen(
        objectId: Long
    ) = com.mirarel.navigation.EstateBottomSheetScreen(objectId = objectId)

    /**
     * EstateEditLayoutsScreen and EstateEditPhotosScreen below take the same three parameters with
     * the same default.
     */
    fun EstateCharacteristicsScreen(
        objectId: Long,
        ticketId: Long,
        isFromRecommendations: Boolean = false
    ) = com.mirarel.navigation.EstateCharacteristicsScreen(objectId = objectId, ticketId = ticketId, isFromRecommendations = isFromRecommendations)

    fun EstateEditLayoutsScreen(
        objectId: Long,
        ticketId: Long,
        isFromRecommendations: Boolean = false
    ) = com.mirarel.navigation.EstateEditLayoutsScreen(objectId = objectId, ticketId = ticketId, isFromRecommendations = isFromRecommendations)

    fun EstateEditPhotoSliderScreen(
        data: EstateEditPhotoSliderFragment.Arguments
    ) = com.mirarel.navigation.EstateEditPhotoSliderScreen(data = data)

    fun EstateEditPhotosScreen(
        objectId: Long,
        ticketId: Long,
        isFromRecommendations: Boolean = false
    ) = com.mirarel.navigation.EstateEditPhotosScreen(objectId = objectId, ticketId = ticketId, isFromRecommendations = isFromRecommendations)

    /**
     * Unlike the estate edit screens above, isFromRecommendations has no default here and must be
     * given.
     */
    fun EstateEditUploadScreen(
        arguments: UploadEstateItemFragment.Arguments,
        isFromRecommendations: Boolean
    ) = com.mirarel.navigation.EstateEditUploadScreen(arguments = arguments, isFromRecommendations = isFromRecommendations)

    fun EstateEditingScreen(
        objectId: Long,
        ticketId: Long
    ) = com.mirarel.navigation.EstateEditingScreen(objectId = objectId, ticketId = ticketId)

    fun EstateFeedbackScreen(
        objectId: Long
    ) = com.mirarel.navigation.EstateFeedbackScreen(objectId = objectId)

    /**
     * searchId is 0 unless a search is given, as in SearchMapScreen.
     */
    fun EstateListScreen(
        isNewComplex: Boolean,
        searchId: Long = 0L
    ) = com.mirarel.navigation.EstateListScreen(isNewComplex = isNewComplex, searchId = searchId)

    /**
     * Only estateId is required; the rest default to -1, false and false.
     */
    fun EstateScreen(
        estateId: Long,
        realtorId: Long = -1,
        needRefresh: Boolean = false,
        fromSharing: Boolean = false
    ) = com.mirarel.navigation.EstateScreen(estateId = estateId, realtorId = realtorId, needRefresh = needRefresh, fromSharing = fromSharing)

    /**
     * ids, title and subtitle are all required and forwarded unchanged.
     */
    fun EstatesByCompilationScreen(
        ids: List<Long>,
        title: String,
        subtitle: String
    ) = com.mirarel.navigation.EstatesByCompilationScreen(ids = ids, title = title, subtitle = subtitle)

    val FavoritesContactsScreen get() = com.mirarel.navigation.FavoritesContactsScreen

    fun FeedbackByShowsScreen(
        ticketId: Long
    ) = com.mirarel.navigation.FeedbackByShowsScreen(ticketId = ticketId)

    val FeedbackScreen get() = com.mirarel.navigation.FeedbackScreen

    fun FindAlienRealtorScreen() = com.mirarel.navigation.FindAlienRealtorScreen()

    /**
     * FinishShowByObjectScreen and FinishShowScreen below take the same FinishShowArguments; only
     * the target declaration differs.
     */
    fun FinishShowByObjectScreen(
        arguments: FinishShowArguments
    ) = com.mirarel.navigation.FinishShowByObjectScreen(arguments = arguments)

    fun FinishShowScreen(
        arguments: FinishShowArguments
    ) = com.mirarel.navigation.FinishShowScreen(arguments = arguments)

    fun FinishShowSelectTypeScreen() = com.mirarel.navigation.FinishShowSelectTypeScreen()

    fun FlatsListNewComplexScreen(
        parameters: FlatListParamsParcelable
    ) = com.mirarel.navigation.FlatsListNewComplexScreen(parameters = parameters)

    fun ForbiddenPlatformsScreen(
        ticketId: Long,
        objectId: Long
    ) = com.mirarel.navigation.ForbiddenPlatformsScreen(ticketId = ticketId, objectId = objectId)

    fun GeneralSearchScreen(
        isNewhouse: Boolean
    ) = com.mirarel.navigation.GeneralSearchScreen(isNewhouse = isNewhouse)

    fun GenplanScreen(
        scheme: String,
        newComplexId: Long,
        isSearchByFilter: Boolean,
        cityId: Long
    ) = com.mirarel.navigation.GenplanScreen(scheme = scheme, newComplexId = newComplexId, isSearchByFilter = isSearchByFilter, cityId = cityId)

    /**
     * Internal, so only code in this module can open it.
     */
    internal fun GeolocationMapScreen(
        params: GeolocationMapParams
    ) = com.mirarel.navigation.GeolocationMapScreen(params = params)

    fun HomeSalesScreen(
        objectId: Long
    ) = com.mirarel.navigation.HomeSalesScreen(objectId = objectId)

    /**
     * Takes the fragment's own Arguments type, so that fragment defines what must be filled in.
     */
    fun IntentHandlerScreen(
        data: IntentHandlerFragment.Arguments
    ) = com.mirarel.navigation.IntentHandlerScreen(data = data)

    val LawyerQueueScreen get() = com.mirarel.navigation.LawyerQueueScreen

    fun LayoutPickerHomeScreen(
        objectId: Long
    ) = com.mirarel.navigation.LayoutPickerHomeScreen(objectId = objectId)

    fun LayoutPickerScreen(
        objectId: Long,
        layoutClass: EstateLayoutClass
    ) = com.mirarel.navigation.LayoutPickerScreen(objectId = objectId, layoutClass = layoutClass)

    fun LeaveReviewScreen(
        ticketId: Long,
        objectId: Long
    ) = com.mirarel.navigation.LeaveReviewScreen(ticketId = ticketId, objectId = objectId)

    fun MediaContentScreen(
        newComplexId: Long
    ) = com.mirarel.navigation.MediaContentScreen(newComplexId = newComplexId)

    val MenuScreen get() = com.mirarel.navigation.MenuScreen

    /**
     * headerColor is a required String here, while MortgageProgramInfoScreen below takes it, and
     * the logo URL, as nullable values.
     */
    fun MortgageBankProgramsScreen(
        bankId: Long,
        filterId: Long,
        programsIds: List<Long>,
        headerColor: String
    ) = com.mirarel.navigation.MortgageBankProgramsScreen(bankId = bankId, filterId = filterId, programsIds = programsIds, headerColor = headerColor)

    fun MortgageFilterScreen(
        data: BaseMortgageFilterFragment.Arguments
    ) = com.mirarel.navigation.MortgageFilterScreen(data = data)

    /**
     * id and filterId are required, while headerColor and headerLogoUrl may be null and are
     * forwarded as null.
     */
    fun MortgageProgramInfoScreen(
        id: Long,
        headerColor: String?,
        headerLogoUrl: String?,
        filterId: Long
    ) = com.mirarel.navigation.MortgageProgramInfoScreen(id = id, headerColor = headerColor, headerLogoUrl = headerLogoUrl, filterId = filterId)

    fun MortgageProgramsListScreen(
        data: BaseMortgageBankListFragment.Arguments
    ) = com.mirarel.navigation.MortgageProgramsListScreen(data = data)

    fun NewComplexMapScreen(
        data: Long,
        isSearchByFilter: Boolean
    ) = com.mirarel.navigation.NewComplexMapScreen(data = data, isSearchByFilter = isSearchByFilter)

    fun ProjectDeclarationScreen(
        id: Long
    ) = com.mirarel.navigation.ProjectDeclarationScreen(id = id)

    fun RealtorObjectsScreen(
        realtorId: Long
    ) = com.mirarel.navigation.RealtorObjectsScreen(realtorId = realtorId)

    /**
     * Every forwarder passes its values by name, so two Long ids such as estateId and ticketId
     * cannot be swapped on the way through.
     */
    fun RecommendationsScreen(
        estateId: Long,
        ticketId: Long
    ) = com.mirarel.navigation.RecommendationsScreen(estateId = estateId, ticketId = ticketId)

    fun RoomFilterScreen(
        cityId: Long,
        officeId: Long
    ) = com.mirarel.navigation.RoomFilterScreen(cityId = cityId, officeId = officeId)

    val SearchFilterScreen get() = com.mirarel.navigation.SearchFilterScreen

    fun SearchHistoryScreen(
        isSubscribeScreen: Boolean = false
    ) = com.mirarel.navigation.SearchHistoryScreen(isSubscribeScreen = isSubscribeScreen)

    /**
     * searchId defaults to 0, the same default as EstateListScreen.
     */
    fun SearchMapScreen(
        isNewComplex: Boolean,
        searchId: Long = 0
    ) = com.mirarel.navigation.SearchMapScreen(isNewComplex = isNewComplex, searchId = searchId)

    val SelectManagerScreen get() = com.mirarel.navigation.SelectManagerScreen

    /**
     * managerId may be null and is passed on as null.
     */
    fun SelectRealtorScreen(
        managerId: Long?
    ) = com.mirarel.navigation.SelectRealtorScreen(managerId = managerId)

    /**
     * All three flags default to false.
     */
    fun SelectedObjectsScreen(
        isNewComplexes: Boolean = false,
        hideButton: Boolean = false,
        isClassNewhouse: Boolean = false
    ) = com.mirarel.navigation.SelectedObjectsScreen(isNewComplexes = isNewComplexes, hideButton = hideButton, isClassNewhouse = isClassNewhouse)

    /**
     * All four values are required; NotSendedSelectionScreen further down also takes a selection
     * id and title.
     */
    fun SendedSelectionScreen(
        ticketId: Long,
        selectionId: Long,
        title: String,
        subtitle: String
    ) = com.mirarel.navigation.SendedSelectionScreen(ticketId = ticketId, selectionId = selectionId, title = title, subtitle = subtitle)

    /**
     * The URIs are forwarded as one list; nothing here checks that the list is non-empty.
     */
    fun SharingScreen(
        files: List<Uri>
    ) = com.mirarel.navigation.SharingScreen(files = files)

    fun ShowDetailScreen(
        id: Long,
        eventId: Long,
        isCustomerShows: Boolean
    ) = com.mirarel.navigation.ShowDetailScreen(id = id, eventId = eventId, isCustomerShows = isCustomerShows)

    /**
     * showsBy is forwarded as is. ShowsByIdScreen below takes the same id and showsBy, without a
     * title.
     */
    fun ShowsAndCompilationsScreen(
        titleRes: Int,
        id: Long,
        showsBy: ShowsBy
    ) = com.mirarel.navigation.ShowsAndCompilationsScreen(titleRes = titleRes, id = id, showsBy = showsBy)

    fun ShowsByIdScreen(
        id: Long,
        showsBy: ShowsBy
    ) = com.mirarel.navigation.ShowsByIdScreen(id = id, showsBy = showsBy)

    /**
     * isFromRentalDepartment has no default and must be given.
     */
    fun ShowsScreen(
        isFromRentalDepartment: Boolean
    ) = com.mirarel.navigation.ShowsScreen(isFromRentalDepartment = isFromRentalDepartment)

    fun SimilarObjectsScreen(
        ticketId: Long,
        addressId: Long
    ) = com.mirarel.navigation.SimilarObjectsScreen(ticketId = ticketId, addressId = addressId)

    /**
     * specialistFio may be left out, in which case null is forwarded.
     */
    fun SpecialistScreen(
        specialistId: Long,
        specialistFio: String? = null
    ) = com.mirarel.navigation.SpecialistScreen(specialistId = specialistId, specialistFio = specialistFio)

    val SplashScreen get() = com.mirarel.navigation.SplashScreen

    fun StoryScreen(
        storyId: Long
    ) = com.mirarel.navigation.StoryScreen(storyId = storyId)

    val TechnicalWorksScreen get() = com.mirarel.navigation.TechnicalWorksScreen

    /**
     * All three ids are required Longs and are passed by name.
     */
    fun TicketForSelectScreen(
        selectedTicketId: Long,
        ticketType: Long,
        realtorId: Long
    ) = com.mirarel.navigation.TicketForSelectScreen(selectedTicketId = selectedTicketId, ticketType = ticketType, realtorId = realtorId)

    class ActionsDiscountScreen(private val id: Long) : DialogScreen() {
        // isClient is always false when the dialog is opened through this screen.
        override fun create(): DialogFragment =
            ActionsDiscountFragment.newInstance(newComplexId = id, isClient = false)
    }

    /**
     * An object, so every navigation shares this one screen, while create still builds a new
     * dialog each time.
     */
    object ActionsMenuTrainingScreen : DialogScreen() {
        override fun create(): DialogFragment = ActionsMenuTrainingFragment.newInstance()
    }

    /**
     * The old auction dialog takes no arguments; the new one gets them all.
     */
    class AdAuctionScreen(
        private val ticketId: Long = 0L,
        private val advertId: Long = 0L,
        private val platformId: Long = 0L,
        private val premiumId: Long = 0L,
        private val dateStart: Date = Date(),
        private val dateEnd: Date = Date(),
        private val betSize: Int = 0,
        private val isFromSubmitting: Boolean = false
    ) : DialogScreen() {
        /**
         * The default dates are taken when the screen object is constructed, not when create runs.
         * A screen built now and created a minute later still passes the earlier time.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity())
                /**
                 * Only this branch uses the stored values; the old variant is built without any of
                 * them.
                 */
                com.mirarel.features.ads.auction.AdAuctionFragment.newInstance(
                    ticketId, advertId, platformId, premiumId, dateStart, dateEnd, betSize, isFromSubmitting
                )
            else
                com.mirarel.featuresold.ads.auction.AdAuctionFragment.newInstance()
    }

    class AdEditScreen(
        private val advertsIds: List<Long>,
        private val platforms: List<Long>,
        private val ticketId: Long,
        private val isReset: Boolean
    ) : DialogScreen() {
        /**
         * The platforms list reaches only the old dialog; the new one gets adverts, ticket and
         * reset flag only.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.ads.addedit.AdEditFragment.newInstance(advertsIds, ticketId, isReset)
            else
                com.mirarel.featuresold.ads.addedit.AdEditFragment.newInstance(advertsIds, platforms, ticketId, isReset)
    }

    class AdPublicationDateScreen(private val ticketId: Long, private val advertId: Long) : DialogScreen() {
        override fun create(): DialogFragment = AdPublicationDateFragment.newInstance(ticketId, advertId)
    }

    class AdSettingsScreen(private val objectId: Long) : DialogScreen() {
        override fun create(): DialogFragment = AdSettingsFragment.newInstance(objectId)
    }

    /**
     * The new dialog reads the advert and ticket, the old one the object, uplexr and upload ids.
     */
    class AddInfoScreen(
        private val id: Long = 0L,
        private val ticketId: Long = 0L,
        private val adsType: Int,
        private val objectId: Long = 0L,
        private val uplexrId: Long = 0L,
        private val uploadedId: Long = 0L
    ) : DialogScreen() {
        /**
         * adsType is the one value both variants receive, which is why it alone has no default.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.ads.addinfo.AdInfoFragment.newInstance(id, ticketId, adsType)
            else
                com.mirarel.featuresold.ads.addinfo.AdInfoFragment.newInstance(objectId, uplexrId, adsType, uploadedId)
    }

    class AddSubmitScreen(private val id: Long, private val fromRecommendations: Boolean = false) : DialogScreen() {
        /**
         * Both variants get the same two arguments, so only the class differs.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.ads.addsubmiting.AddSubmitFragment.newInstance(id, fromRecommendations)
            else
                com.mirarel.featuresold.ads.addsubmiting.AddSubmitFragment.newInstance(id, fromRecommendations)
    }

    class AddressSelectionMapScreen(private val coordinates: LatLng) : FragmentScreen() {
        override fun create(): Fragment = AddressSelectionMapFragment.newInstance(coordinates)
    }

    /**
     * isFromEstateList defaults to false.
     */
    class AdsMassSubmittingScreen(private val isFromEstateList: Boolean = false) : FragmentScreen() {
        override fun create(): Fragment = AdsMassSubmittingFragment.newInstance(isFromEstateList)
    }

    class AdsScreen(
        private val objectId: Long,
        private val ticketId: Long = 0L,
        private val isMyObject: Boolean = false
    ) : FragmentScreen() {
        /**
         * The old fragment gets only objectId; ticketId and isMyObject are dropped for it.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.ads.generalads.AdsFragment.newInstance(objectId, ticketId, isMyObject)
            else
                com.mirarel.featuresold.ads.generalads.AdsFragment.newInstance(objectId)
    }

    class AgencyScreen(private val agencyId: Long) : FragmentScreen() {
        /**
         * Both variants take the same agency id. AgentScreen below works the same way with an
         * agent id.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.phonebook.contact.agency.AgencyFragment.newInstance(agencyId)
            else
                com.mirarel.featuresold.phonebook.contact.agency.AgencyFragment.newInstance(agencyId)
    }

    class AgentScreen(private val agentId: Long) : FragmentScreen() {
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.phonebook.contact.agent.AgentFragment.newInstance(agentId)
            else
                com.mirarel.featuresold.phonebook.contact.agent.AgentFragment.newInstance(agentId)
    }

    /**
     * The class name is used as it stands. ticketId, title and subtitle go to the fragment in that
     * order.
     */
    class AlLObjectsByCompilationScreen(
        private val ticketId: Long,
        private val title: String,
        private val subtitle: String
    ) : FragmentScreen() {
        override fun create(): Fragment = AllObjectsByCompilationFragment.newInstance(ticketId, title, subtitle)
    }

    class AlertDialogScreen(private val arguments: AlertDialogFragment.Arguments) : DialogScreen() {
        /**
         * The dialog's whole Arguments object is forwarded.
         */
        override fun create(): DialogFragment = AlertDialogFragment.newInstance(arguments)
    }

    /**
     * hasSessionExpired is false unless the caller passes true.
     */
    class AuthorizationScreen(private val hasSessionExpired: Boolean = false) : FragmentScreen() {
        override fun create(): Fragment = AuthorizationFragment.newInstance(hasSessionExpired)
    }

    class BarCodeReaderScreen(private val typeQRCode: TypeQRCode, private val isEcosystem: Boolean = false) :
        DialogScreen() {
        /**
         * isEcosystem defaults to false, and typeQRCode must be given.
         */
        override fun create(): DialogFragment = BarCodeReaderFragment.newInstance(typeQRCode, isEcosystem)
    }

    class BookingNewComplexScreen(private val arguments: BookingNewComplexFragment.Arguments) : DialogScreen() {
        override fun create(): DialogFragment = BookingNewComplexFragment.newInstance(arguments)
    }

    class BottomTabsScreen(private val screen: BottomTabs) : FragmentScreen() {
        /**
         * The BottomTabs value is handed straight to the container fragment.
         */
        override fun create(): Fragment = BottomTabsFragment.newInstance(screen)
    }

    class BuilderMapScreen(private val id: Long, private val isSearchByFilter: Boolean) : FragmentScreen() {
        /**
         * Both classes are named BuilderMapFragment, so each is written with its package. The
         * imported one is the space-city variant.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity())
                com.veltario.objectsui.buildermap.BuilderMapFragment.newInstance(id, isSearchByFilter)
            else
                com.veltario.objectsui.buildermapold.BuilderMapFragment.newInstance(id, isSearchByFilter)
    }

    class BuilderMoreTermsScreen(private val moreTerms: String) : FragmentScreen() {
        /**
         * The terms text is passed as one String to either variant.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.builder.moreTerms.BuilderMoreTermsFragment.newInstance(moreTerms)
            else
                com.mirarel.featuresold.builder.moreTerms.BuilderMoreTermsFragment.newInstance(moreTerms)
    }

    class BuilderProjectsScreen(private val id: Long) : FragmentScreen() {
        /**
         * The id is passed on under the name builderId.
         */
        override fun create(): Fragment = BuilderProjectsFragment.newInstance(builderId = id)
    }

    /**
     * Only the new complex id is required; url stays null when the complex is not opened by a link.
     */
    class NewComplexScreen(
        private val newcomplexId: Long,
        private val newhouseId: Long = 0L,
        private val realtorId: Long = 0L,
        private val url: String? = null,
        private val ticketId: Long = 0L,
        private val isSearchByFilter: Boolean = false,
        private val fromSharing: Boolean = false
    ) : FragmentScreen() {
        /**
         * Unlike most screens here, the new fragment is also used when only isSpaceNewhouse holds.
         * A city that is not a space city but is a space newhouse gets the features variant.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity() || NavigationType.isSpaceNewhouse())
                /**
                 * url.orEmpty() turns the default null into an empty string for either variant.
                 */
                com.mirarel.features.newcomplex.NewComplexFragment.newInstance(
                    newcomplexId, newhouseId, realtorId, url.orEmpty(), ticketId, isSearchByFilter, fromSharing
                )
            else
                com.mirarel.featuresold.newcomplex.NewComplexFragment.newInstance(
                    newcomplexId, newhouseId, realtorId, url.orEmpty(), ticketId, isSearchByFilter, fromSharing
                )
    }

    class NewHouseFlatsByCompilationScreen(
        private val objectIds: List<Long>,
        private val title: String,
        private val subtitle: String
    ) : FragmentScreen() {
        /**
         * objectIds, title and subtitle are required and go to one fragment, whatever the
         * navigation type.
         */
        override fun create(): Fragment = NewHouseFlatsByCompilationFragment.newInstance(objectIds, title, subtitle)
    }

    class NewsAttachmentsScreen(private val id: Long) : DialogScreen() {
        /**
         * News attachments open as a dialog, while NewsScreen below opens the news itself as a
         * fragment.
         */
        override fun create(): DialogFragment = AttachmentsFragment.newInstance(id)
    }

    /**
     * NewsContainerScreen, NewsSearchScreen and the other objects here are single shared screens
     * with no arguments.
     */
    object NewsContainerScreen : FragmentScreen() {
        override fun create(): Fragment = NewsContainerFragment.newInstance()
    }

    class NewsScreen(private val id: Long) : FragmentScreen() {
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.news.detail.NewsFragment.newInstance(id)
            else
                com.mirarel.featuresold.news.detail.NewsFragment.newInstance(id)
    }

    object NewsSearchScreen : FragmentScreen() {
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.news.search.NewsSearchFragment.newInstance()
            else
                com.mirarel.featuresold.news.search.NewsSearchFragment.newInstance()
    }

    object NoGoogleServiceDialogScreen : DialogScreen() {
        /**
         * The dialog is built with its constructor, not through a newInstance factory, so no
         * arguments are set on it here.
         */
        override fun create(): DialogFragment = NoGoogleServiceDialogFragment()
    }

    class NotSendedSelectionScreen(
        private val ticketId: Long,
        private val selectionId: Long,
        private val title: String,
        private val isFromTicket: Boolean,
        private val objectType: ObjectTypeParcelable
    ) : FragmentScreen() {
        /**
         * All five values are required and go to one fragment, whatever the navigation type.
         */
        override fun create(): Fragment =
            NotSendedCompilationFragment.newInstance(ticketId, selectionId, title, isFromTicket, objectType)
    }

    /**
     * The ticket id alone is forwarded to the characteristics dialog.
     */
    class ObjectCharacteristicsScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = ObjectCharacteristicsFragment.newInstance(ticketId)
    }

    class ObjectForSharingFragmentScreen(private val uri: String) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity())
                /**
                 * The uri is a String and is passed unchanged to either variant.
                 */
                com.mirarel.features.share.objectforsharing.ObjectForSharingFragment.newInstance(uri)
            else
                com.mirarel.featuresold.share.objectforsharing.ObjectForSharingFragment.newInstance(uri)
    }

    /**
     * The preview chooser of objectsui decides itself between its new and old variant.
     */
    class ObjectStoryCreateScreen(private val params: ObjectStoriesParams) : DialogScreen() {
        /**
         * Builds the other module's screen and returns the dialog its create gives, without
         * navigating to that screen itself.
         */
        override fun create(): DialogFragment =
            com.veltario.objectsui.Screens.ObjectStoriesChoosePreviewScreen(params).create()
    }

    class ObjectStoryScreen(private val id: String) : DialogScreen() {
        /**
         * The old variant sits in the objectstoriesold package of the same module.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity())
                com.veltario.objectsui.objectstories.ObjectStoryFragment.newInstance(id)
            else
                com.veltario.objectsui.objectstoriesold.ObjectStoryFragment.newInstance(id)
    }

    class OldCottageVillageQueueScreen(
        private val cottageVillageId: Long,
        private val cottageId: Long,
        private val isSingle: Boolean
    ) : DialogScreen() {
        /**
         * Always the old queue fragment, even in a space city.
         */
        override fun create(): DialogFragment =
            com.mirarel.featuresold.cottagevillage.details.CottageVillageQueueFragment.newInstance(
                cottageVillageId, cottageId, isSingle
            )
    }

    class OmniChatScreen(private val chatId: Long) : FragmentScreen() {
        /**
         * The chat id alone is forwarded.
         */
        override fun create(): Fragment = OmniChatFragment.newInstance(chatId)
    }

    /**
     * A class with no arguments, so every navigation constructs a new screen object.
     */
    class OmniChatsScreen : FragmentScreen() {
        override fun create(): Fragment = OmniChatsTabFragment.newInstance()
    }

    object PhoneBookScreen : FragmentScreen() {
        /**
         * Both variants are built with their constructors and get no arguments; ProfileScreen
         * below does the same.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.phonebook.PhoneBookFragment()
            else
                com.mirarel.featuresold.phonebook.PhoneBookFragment()
    }

    object PhoneBookSearchScreen : FragmentScreen() {
        /**
         * Both search variants are made by newInstance with no arguments.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.phonebook.search.PhoneBookSearchFragment.newInstance()
            else
                com.mirarel.featuresold.phonebook.search.PhoneBookSearchFragment.newInstance()
    }

    /**
     * By default the slider opens at the first photo with zoom on, no titles and no analytics.
     */
    class PhotoSliderScreen(
        private val photosUrls: List<String>,
        private val selectedPosition: Int = 0,
        private val zoomable: Boolean = true,
        private val titles: List<String> = emptyList(),
        private val argumentEvents: PhotoSliderArgumentEvents = PhotoSliderArgumentEvents()
    ) : DialogScreen() {
        /**
         * titles become the photo comments and argumentEvents the analytic events. With two URLs
         * and selectedPosition 1, the slider opens at the second URL.
         */
        override fun create(): DialogFragment =
            PhotoSliderFragment.newInstance(
                PhotoSliderFragment.Arguments(
                    photosUrls,
                    selectedPosition,
                    zoomable,
                    photosComments = titles,
                    analyticEvents = argumentEvents
                )
            )
    }

    /**
     * Every value has a default, so PremiumStatusScreen() opens with zero ids, an empty title and
     * isFromSubmitting false.
     */
    class PremiumStatusScreen(
        private val advertId: Long = 0L,
        private val platformId: Long = 0L,
        private val premiumId: Long = 0L,
        private val premiumTitle: String = "",
        private val isFromSubmitting: Boolean = false
    ) : DialogScreen() {
        /**
         * The same fragment is used in every navigation type.
         */
        override fun create(): DialogFragment =
            PremiumStatusFragment.newInstance(advertId, platformId, premiumId, premiumTitle, isFromSubmitting)
    }

    object ProfileScreen : FragmentScreen() {
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity())
                com.mirarel.features.profile.ProfileFragment()
            else
                com.mirarel.featuresold.profile.ProfileFragment()
    }

    class TrafficDynamicScreen(private val type: TrafficLightType, private val month: TrafficLightMonth) :
        DialogScreen() {
        /**
         * Both the type and the month are required and forwarded.
         */
        override fun create(): DialogFragment = TrafficDynamicFragment.newInstance(type, month)
    }

    object TrafficLightScreen : FragmentScreen() {
        override fun create(): Fragment = TrafficLightFragment.newInstance()
    }

    class TwoFactorAuthorizationScreen(private val arguments: TwoFactorAuthorizationFragment.Arguments) :
        FragmentScreen() {
        /**
         * The arguments object is passed on whole.
         */
        override fun create(): Fragment = TwoFactorAuthorizationFragment.newInstance(arguments)
    }

    class UploadVideoScreen(private val ticketId: Long) : DialogScreen() {
        /**
         * The ticket id alone is forwarded; VideosScreen below takes the same id.
         */
        override fun create(): DialogFragment = UploadVideoFragment.newInstance(ticketId)
    }

    /**
     * The id is the object's, complex's or cottage village's one, as the class says.
     */
    class VideoListScreen(private val estateClass: EstateClass, private val id: Long) : FragmentScreen() {
        /**
         * Example: NEW_HOUSES with id 7 gives estateId 0, newComplexId 7 and cottageVillageId 0.
         * COTTAGE_VILLAGE with 7 gives 0, 0 and 7. Any other class gives estateId 7 and 0 for the
         * rest.
         */
        override fun create(): Fragment = VideoListFragment.newInstance(
            estateClass,
            estateId = if (estateClass == EstateClass.NEW_HOUSES || estateClass == EstateClass.COTTAGE_VILLAGE) 0L else id,
            newComplexId = if (estateClass == EstateClass.NEW_HOUSES) id else 0L,
            cottageVillageId = if (estateClass == EstateClass.COTTAGE_VILLAGE) id else 0L
        )
    }

    class VideoScreen(private val url: String) : DialogScreen() {
        /**
         * The URL goes to the video dialog unchanged.
         */
        override fun create(): DialogFragment = VideoFragment.newInstance(url)
    }

    class VideosScreen(private val ticketId: Long) : DialogScreen() {
        /**
         * One dialog for every navigation type, built from the ticket id alone.
         */
        override fun create(): DialogFragment = VideosFragment.newInstance(ticketId)
    }
}
