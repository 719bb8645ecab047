/*
 * Finds the Toothpick Factory that builds instances of a requested class. It answers for its own
 * listed classes and passes every other request to a list of child registries. Construction adds
 * the children, then fills classNameToIndex with 351 binary class names numbered 0 to 350.
 * getFactory looks up the requested class's name in that map and divides the index by 200 to
 * choose getFromGroup0 or getFromGroup1. The chosen switch then creates a new $$Factory object for
 * that index. The map is written only in the constructor and only read afterwards, so each put
 * value must match a case label in the right group.
 */
package com.veltario.ries;

import java.util.HashMap;
import java.util.Map;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

/**
 * Declared final, so no subclass can replace getFactory and change the rule that own entries win
 * over children. addChildRegistry and getFactoryInChildrenRegistries, used below, come from
 * Toothpick's AbstractFactoryRegistry.
 */
public final class FactoryRegistry extends AbstractFactoryRegistry {
  /**
   * Maps a class's binary name to the case label that builds its factory: 0 to 199 are served by
   * getFromGroup0 and 200 to 350 by getFromGroup1. A HashMap at default capacity 16 and load
   * factor 0.75 doubles five times while the 351 entries go in: 32, 64, 128, 256, then 512. It
   * stops at 512 because 351 is below that table's 384 threshold. As a final field filled in the
   * constructor, and with the constructor never handing out this, its contents are visible to
   * threads that get the finished registry.
   */
  private final Map<String, Integer> classNameToIndex = new HashMap<>();

  /**
   * Does all setup in one pass: child registries first, then the two registerGroup calls. No
   * lookup can run before the constructor returns, so swapping these two phases would not change
   * any getFactory result; both only need to finish first. Each child registry is created here
   * eagerly, so its construction cost is paid when this registry is created.
   */
  public FactoryRegistry() {
    // Children are kept in the order they are added. Toothpick's getFactoryInChildrenRegistries
    // asks them in that order and returns the first non-null factory. So if two children can both
    // answer for a class, the one added earlier wins, and moving a line in this list can change
    // which factory is used.
    addChildRegistry(new com.quararo.authorizationries.FactoryRegistry());
    addChildRegistry(new com.quararo.profile.ries.FactoryRegistry());
    addChildRegistry(new com.quararo.profile.FactoryRegistry());
    addChildRegistry(new com.core.stuffs.FactoryRegistry());
    addChildRegistry(new com.quararo.catalogs.FactoryRegistry());
    addChildRegistry(new com.quararo.objects.FactoryRegistry());
    addChildRegistry(new com.veltario.coreandroid.FactoryRegistry());
    addChildRegistry(new com.veltario.filter.FactoryRegistry());
    addChildRegistry(new com.veltario.updatecatalogs.FactoryRegistry());
    addChildRegistry(new com.quararo.applicationcity.FactoryRegistry());
    addChildRegistry(new com.veltario.contacts.FactoryRegistry());
    addChildRegistry(new com.fenritro.FactoryRegistry());
    addChildRegistry(new com.quararo.specialist.FactoryRegistry());
    // A child is asked only after this registry's own map misses and after every child above it
    // has returned null. A class served by a child lower in the list therefore costs one
    // getFactory call per earlier child.
    addChildRegistry(new com.core.models.FactoryRegistry());
    addChildRegistry(new com.quararo.location.FactoryRegistry());
    addChildRegistry(new com.quararo.trafficlight.FactoryRegistry());
    addChildRegistry(new com.quararo.searchmap.FactoryRegistry());
    addChildRegistry(new com.quararo.ticketsries.FactoryRegistry());
    addChildRegistry(new com.quararo.tickets.FactoryRegistry());
    addChildRegistry(new com.quararo.documentscanner.FactoryRegistry());
    addChildRegistry(new com.quararo.objectsui.FactoryRegistry());
    addChildRegistry(new com.quararo.mortgage.FactoryRegistry());
    addChildRegistry(new com.quararo.mortgageui.FactoryRegistry());
    addChildRegistry(new com.quararo.chat.FactoryRegistry());
    addChildRegistry(new com.quararo.chatriesui.FactoryRegistry());
    addChildRegistry(new com.quararo.comments.FactoryRegistry());
    addChildRegistry(new com.quararo.address.FactoryRegistry());
    addChildRegistry(new com.quararo.calendar.FactoryRegistry());
    addChildRegistry(new com.quararo.stories.FactoryRegistry());
    addChildRegistry(new com.veltario.notification.FactoryRegistry());
    addChildRegistry(new com.quararo.applicationupdate.FactoryRegistry());
    addChildRegistry(new com.veltario.barcodereader.FactoryRegistry());
    addChildRegistry(new com.veltario.ipaddress.FactoryRegistry());
    addChildRegistry(new com.veltario.localization.FactoryRegistry());
    addChildRegistry(new com.quararo.selectarea.FactoryRegistry());
    addChildRegistry(new com.quararo.parsecatalogs.FactoryRegistry());
    addChildRegistry(new com.veltario.echat.FactoryRegistry());
    addChildRegistry(new com.veltario.authorizationspace.FactoryRegistry());
    addChildRegistry(new com.veltario.hostchecker.FactoryRegistry());
    addChildRegistry(new com.veltario.featureflagsui.FactoryRegistry());
    addChildRegistry(new com.veltario.spacewebview.FactoryRegistry());
    addChildRegistry(new com.veltario.echat.FactoryRegistry());
    // Added last, so it is asked last. A class with no own entry and no child able to build it
    // leaves getFactory with whatever the children search yields once the whole list has been
    // tried.
    addChildRegistry(new com.dorroro.ads.FactoryRegistry());

    // Puts indices 0 to 199. Every lookup depends on these entries, which is why both groups are
    // filled inside the constructor rather than on first use.
    registerGroup0();
    // Puts indices 200 to 350. A new class can be appended as 351 here with a matching case 351 in
    // getFromGroup1, since 351 / 200 = 1 routes it to that switch.
    registerGroup1();
  }

  /**
   * Each put pairs a binary class name with the label of the getFromGroup0 case that creates that
   * class's $$Factory. A second put with a name already present replaces the earlier value,
   * leaving the earlier index unreachable. A name that is never put is not answered here and goes
   * to the children.
   */
  private void registerGroup0() {
    // Trace for index 0: 0 / 200 = 0, so getFromThisRegistry calls getFromGroup0(0). A negative
    // value would also give 0, because Java integer division truncates toward zero, and would then
    // land on that switch's default.
    this.classNameToIndex.put("com.mirarel.RiesApplication", 0);
    this.classNameToIndex.put("com.mirarel.business.appbanner.AppBannerFacadeImpl", 1);
    this.classNameToIndex.put("com.mirarel.business.appbanner.notification.NotificationBannerInteractorImpl", 2);
    this.classNameToIndex.put("com.mirarel.business.appbanner.notification.NotificationBannerRepositoryImpl", 3);
    this.classNameToIndex.put("com.mirarel.business.callaccess.CallOwnerInteractorImpl", 4);
    this.classNameToIndex.put("com.mirarel.business.deniedactions.DeniedActionInteractorImpl", 5);
    // UpdateEstateHolder appears twice, at 6 here and at 38 further down, under different
    // packages. Keys are whole binary names, so the two Class objects give different strings and
    // reach different cases; only the package of the requested class decides which factory is
    // built.
    this.classNameToIndex.put("com.mirarel.business.estate.UpdateEstateHolder", 6);
    this.classNameToIndex.put("com.mirarel.business.estate.feedback.EstateFeedbackInteractor", 7);
    this.classNameToIndex.put("com.mirarel.business.estatecharacteristics.EstateCharacteristicsInteractor", 8);
    this.classNameToIndex.put("com.mirarel.business.feedback.FeedbackInteractor", 9);
    this.classNameToIndex.put("com.mirarel.business.global.GlobalActionsExecutorsProviderImpl", 10);
    this.classNameToIndex.put("com.mirarel.business.global.checkspacecity.CheckSpaceCityExecutor", 11);
    this.classNameToIndex.put("com.mirarel.business.global.clearsmallcache.ClearSmallCacheExecutor", 12);
    this.classNameToIndex.put("com.mirarel.business.global.signout.SignOutExecutor", 13);
    this.classNameToIndex.put("com.mirarel.business.hmslocation.HmsLocationInteractor", 14);
    this.classNameToIndex.put("com.mirarel.business.homesales.HomeSalesInteractor", 15);
    this.classNameToIndex.put("com.mirarel.business.lawyerqueue.LawyerQueueInteractor", 16);
    this.classNameToIndex.put("com.mirarel.business.location.LocationInteractor", 17);
    this.classNameToIndex.put("com.mirarel.business.news.NewsInteractor", 18);
    this.classNameToIndex.put("com.mirarel.business.omni.OmniTokensRepositoryImpl", 19);
    this.classNameToIndex.put("com.mirarel.business.opa.OpaInteractorImpl", 20);
    this.classNameToIndex.put("com.mirarel.business.phonebook.LatestSearchesInteractor", 21);
    this.classNameToIndex.put("com.mirarel.business.realtorobjects.RealtorObjectsInteractor", 22);
    this.classNameToIndex.put("com.mirarel.business.searchfilter.SearchFilterHolder", 23);
    // The order of put calls does not affect lookups, because HashMap retrieval depends only on
    // the key. What matters is that the number stored here, 24, is the same number used as the
    // case label in getFromGroup0.
    this.classNameToIndex.put("com.mirarel.business.searchfilter.SpaceSearchFilterHolder", 24);
    this.classNameToIndex.put("com.mirarel.business.searchhistory.SearchHistoryInteractorImpl", 25);
    this.classNameToIndex.put("com.mirarel.business.selectobjects.SelectObjectsInteractor", 26);
    this.classNameToIndex.put("com.mirarel.business.shows.FinishShowInteractor", 27);
    this.classNameToIndex.put("com.mirarel.business.shows.ShowsInteractor", 28);
    this.classNameToIndex.put("com.mirarel.business.signout.SignOutInteractor", 29);
    this.classNameToIndex.put("com.mirarel.business.snackbar.SnackBarInteractorImpl", 30);
    this.classNameToIndex.put("com.mirarel.business.specialist.FavoriteSpecialistInteractor", 31);
    this.classNameToIndex.put("com.mirarel.business.stories.CityStoriesInteractorImpl", 32);
    this.classNameToIndex.put("com.mirarel.business.tips.TipsInteractorImpl", 33);
    this.classNameToIndex.put("com.mirarel.business.training.TrainingInteractor", 34);
    this.classNameToIndex.put("com.mirarel.business.training.TrainingRepository", 35);
    this.classNameToIndex.put("com.mirarel.business.viewedobjects.ViewedObjectsInteractorImpl", 36);
    // The businessspace entries, 37 to 44, share simple names with business entries:
    // NewsInteractor at 18 and 41, ShowsInteractor at 28 and 43. A caller asking for one package's
    // class never gets the other's factory, because the lookup uses the full name.
    this.classNameToIndex.put("com.mirarel.businessspace.ads.AdsInteractor", 37);
    this.classNameToIndex.put("com.mirarel.businessspace.estate.UpdateEstateHolder", 38);
    this.classNameToIndex.put("com.mirarel.businessspace.estatecharacteristics.EstateCharacteristicsInteractor", 39);
    this.classNameToIndex.put("com.mirarel.businessspace.leavereview.LeaveReviewInteractor", 40);
    this.classNameToIndex.put("com.mirarel.businessspace.news.NewsInteractor", 41);
    this.classNameToIndex.put("com.mirarel.businessspace.searchhistory.SearchHistoryInteractorImpl", 42);
    this.classNameToIndex.put("com.mirarel.businessspace.shows.ShowsInteractor", 43);
    this.classNameToIndex.put("com.mirarel.businessspace.stories.StoriesInteractorImpl", 44);
    this.classNameToIndex.put("com.mirarel.data.ColorSchemeInteractor", 45);
    this.classNameToIndex.put("com.mirarel.data.estate.feedback.EstateFeedbackRepository", 46);
    this.classNameToIndex.put("com.mirarel.data.estatecharacteristics.EstateCharacteristicsRepository", 47);
    this.classNameToIndex.put("com.mirarel.data.feedback.FeedbackRepository", 48);
    this.classNameToIndex.put("com.mirarel.data.homesales.HomeSalesRepository", 49);
    this.classNameToIndex.put("com.mirarel.data.lawyerqueue.LawyerQueueRepository", 50);
    this.classNameToIndex.put("com.mirarel.data.news.NewsRepository", 51);
    this.classNameToIndex.put("com.mirarel.data.phonebook.LatestSearchesRepository", 52);
    this.classNameToIndex.put("com.mirarel.data.realtorobjects.RealtorObjectsRepository", 53);
    this.classNameToIndex.put("com.mirarel.data.searchhistory.SearchHistoryRepositoryImpl", 54);
    this.classNameToIndex.put("com.mirarel.data.selectobjects.SelectObjectsRepository", 55);
    this.classNameToIndex.put("com.mirarel.data.shows.FinishShowRepository", 56);
    this.classNameToIndex.put("com.mirarel.data.shows.ShowsRepository", 57);
    this.classNameToIndex.put("com.mirarel.data.specialist.FavoriteSpecialistRepository", 58);
    this.classNameToIndex.put("com.mirarel.dataspace.ads.AdsRepository", 59);
    this.classNameToIndex.put("com.mirarel.dataspace.estatecharacteristics.EstateCharacteristicsRepository", 60);
    this.classNameToIndex.put("com.mirarel.dataspace.leavereview.LeaveReviewRepository", 61);
    this.classNameToIndex.put("com.mirarel.dataspace.news.NewsRepository", 62);
    this.classNameToIndex.put("com.mirarel.dataspace.searchhistory.SearchHistoryRepositoryImpl", 63);
    this.classNameToIndex.put("com.mirarel.dataspace.shows.ShowsRepository", 64);
    this.classNameToIndex.put("com.mirarel.dataspace.stories.StoriesRepositoryImpl", 65);
    this.classNameToIndex.put("com.mirarel.dataspace.users.UsersInteractor", 66);
    this.classNameToIndex.put("com.mirarel.dataspace.users.UsersRepository", 67);
    // A lookup hits only when the requested Class is exactly the listed class. Asking for a
    // supertype or an interface that a listed class implements gives a name that has no key here,
    // so that request goes to the children instead.
    this.classNameToIndex.put("com.mirarel.di.network.AuthorizationFailFastHttpProvider", 68);
    this.classNameToIndex.put("com.mirarel.di.network.FailFastHttpProvider", 69);
    this.classNameToIndex.put("com.mirarel.di.network.GsonProvider", 70);
    this.classNameToIndex.put("com.mirarel.di.network.HttpProvider", 71);
    this.classNameToIndex.put("com.mirarel.di.network.OkHttpClientProvider", 72);
    this.classNameToIndex.put("com.mirarel.di.network.SpaceHttpProvider", 73);
    this.classNameToIndex.put("com.mirarel.features.address.AddressSelectionMapPresenter", 74);
    this.classNameToIndex.put("com.mirarel.features.ads.AdsHolder", 75);
    this.classNameToIndex.put("com.mirarel.features.ads.addedit.AdEditPresenter", 76);
    this.classNameToIndex.put("com.mirarel.features.ads.addinfo.AdInfoPresenter", 77);
    this.classNameToIndex.put("com.mirarel.features.ads.addinfo.date.AdPublicationDatePresenter", 78);
    this.classNameToIndex.put("com.mirarel.features.ads.addsubmiting.AddSubmitPresenter", 79);
    this.classNameToIndex.put("com.mirarel.features.ads.adsettings.AdSettingsPresenter", 80);
    this.classNameToIndex.put("com.mirarel.features.ads.adslist.AdsListPresenter", 81);
    this.classNameToIndex.put("com.mirarel.features.ads.adslist.PlatformsHolder", 82);
    this.classNameToIndex.put("com.mirarel.features.ads.auction.AdAuctionPresenter", 83);
    this.classNameToIndex.put("com.mirarel.features.ads.forbiddenplatforms.ForbiddenPlatformsPresenter", 84);
    this.classNameToIndex.put("com.mirarel.features.ads.generalads.AdsPresenter", 85);
    this.classNameToIndex.put("com.mirarel.features.ads.generalads.AdsSelectHolder", 86);
    this.classNameToIndex.put("com.mirarel.features.ads.masssubmitting.AdsMassSubmittingPresenter", 87);
    this.classNameToIndex.put("com.mirarel.features.ads.premiumstatus.PremiumStatusPresenter", 88);
    this.classNameToIndex.put("com.mirarel.features.authorization.AuthorizationPresenter", 89);
    this.classNameToIndex.put("com.mirarel.features.bottomtabs.BottomTabHolder", 90);
    this.classNameToIndex.put("com.mirarel.features.bottomtabs.BottomTabsFragment", 91);
    this.classNameToIndex.put("com.mirarel.features.bottomtabs.BottomTabsPresenter", 92);
    this.classNameToIndex.put("com.mirarel.features.bottomtabs.TabFragment", 93);
    this.classNameToIndex.put("com.mirarel.features.builder.BuilderPresenter", 94);
    this.classNameToIndex.put("com.mirarel.features.builder.buildersprojects.BuilderProjectsPresenter", 95);
    this.classNameToIndex.put("com.mirarel.features.builder.moreTerms.BuilderMoreTermsPresenter", 96);
    this.classNameToIndex.put("com.mirarel.features.changeobjectduplicate.changeobjecttype.ChangingObjectTypePresenter", 97);
    this.classNameToIndex.put("com.mirarel.features.changeobjectduplicate.changeresponsibleobject.ChangingResponsibleObjectPresenter", 98);
    this.classNameToIndex.put("com.mirarel.features.chat.ChatNavigatorImpl", 99);
    // Moving from 99 to 100 changes nothing in routing: both are below 200 and go to
    // getFromGroup0. Only the step from 199 to 200 moves an entry to the other switch.
    this.classNameToIndex.put("com.mirarel.features.chat.CreateChatTicketSelectDelegate", 100);
    this.classNameToIndex.put("com.mirarel.features.chat.createchat.CreateChatHolder", 101);
    this.classNameToIndex.put("com.mirarel.features.chats.ChatsPresenter", 102);
    this.classNameToIndex.put("com.mirarel.features.chats.ClientChatsStateHolder", 103);
    this.classNameToIndex.put("com.mirarel.features.chats.chat.ChatPresenter", 104);
    this.classNameToIndex.put("com.mirarel.features.chats.chatinformation.ChatInformationPresenter", 105);
    this.classNameToIndex.put("com.mirarel.features.chats.geolocation.GeolocationMapPresenter", 106);
    this.classNameToIndex.put("com.mirarel.features.chats.list.clientstab.ClientsChatTabPresenter", 107);
    this.classNameToIndex.put("com.mirarel.features.chats.list.omnitab.OmniChatsTabPresenter", 108);
    this.classNameToIndex.put("com.mirarel.features.chats.omnichat.OmniChatPresenter", 109);
    this.classNameToIndex.put("com.mirarel.features.chats.search.ChatSearchPresenter", 110);
    this.classNameToIndex.put("com.mirarel.features.chats.search.list.ChatSearchListPresenter", 111);
    this.classNameToIndex.put("com.mirarel.features.chats.stubchat.StubChatPresenter", 112);
    this.classNameToIndex.put("com.mirarel.features.chats.userinformation.ChatUserInformationPresenter", 113);
    this.classNameToIndex.put("com.mirarel.features.colorscheme.ColorSchemePresenter", 114);
    this.classNameToIndex.put("com.mirarel.features.compilations.allObjects.AllObjectsCompilationPresenter", 115);
    this.classNameToIndex.put("com.mirarel.features.compilations.notsendedcompilation.NotSendedCompilationPresenter", 116);
    this.classNameToIndex.put("com.mirarel.features.compilations.sendedcompilation.SendedCompilationPresenter", 117);
    this.classNameToIndex.put("com.mirarel.features.cottagevillage.CottageVillagePresenter", 118);
    this.classNameToIndex.put("com.mirarel.features.cottagevillage.details.CottageVillageQueuePresenter", 119);
    this.classNameToIndex.put("com.mirarel.features.cottagevillage.queueobject.CottageVillageQueueObjectPresenter", 120);
    this.classNameToIndex.put("com.mirarel.features.demand.objects.DemandObjectsPresenter", 121);
    this.classNameToIndex.put("com.mirarel.features.detailedflat.DetailedFlatPresenter", 122);
    this.classNameToIndex.put("com.mirarel.features.detailedflat.bookingnewcomplex.BookingNewComplexDelegate", 123);
    this.classNameToIndex.put("com.mirarel.features.detailedflat.bookingnewcomplex.BookingNewComplexPresenter", 124);
    this.classNameToIndex.put("com.mirarel.features.estate.EstatePresenter", 125);
    this.classNameToIndex.put("com.mirarel.features.estate.bottomsheet.EstateBottomSheetPresenter", 126);
    this.classNameToIndex.put("com.mirarel.features.estate.dragandddrop.PhotoUploadsItemHolder", 127);
    this.classNameToIndex.put("com.mirarel.features.estate.editvideos.EditVideosPresenter", 128);
    this.classNameToIndex.put("com.mirarel.features.estate.estatecharacteristics.EstateCharacteristicsPresenter", 129);
    this.classNameToIndex.put("com.mirarel.features.estate.estateedit.EstateEditingPresenter", 130);
    this.classNameToIndex.put("com.mirarel.features.estate.feedbackshows.FeedbackByShowsPresenter", 131);
    this.classNameToIndex.put("com.mirarel.features.estate.layouts.EditLayoutsPresenter", 132);
    this.classNameToIndex.put("com.mirarel.features.estate.layouts.delineationlayout.CreateDelineationLayoutPresenter", 133);
    this.classNameToIndex.put("com.mirarel.features.estate.leavereview.LeaveReviewPresenter", 134);
    this.classNameToIndex.put("com.mirarel.features.estate.photos.EditPhotosPresenter", 135);
    this.classNameToIndex.put("com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderPresenter", 136);
    this.classNameToIndex.put("com.mirarel.features.estate.picker.LayoutPickerPresenter", 137);
    this.classNameToIndex.put("com.mirarel.features.estate.picker.home.LayoutPickerHomePresenter", 138);
    this.classNameToIndex.put("com.mirarel.features.estate.recommendations.RecommendationsPresenter", 139);
    this.classNameToIndex.put("com.mirarel.features.estate.recommendations.detailed.DetailedRecommendationsPresenter", 140);
    this.classNameToIndex.put("com.mirarel.features.estate.upload.UploadEstateItemPresenter", 141);
    this.classNameToIndex.put("com.mirarel.features.estate.uploadvideo.UploadVideoPresenter", 142);
    this.classNameToIndex.put("com.mirarel.features.estate.videos.VideosPresenter", 143);
    this.classNameToIndex.put("com.mirarel.features.estatelist.EstateListPresenter", 144);
    this.classNameToIndex.put("com.mirarel.features.feedback.FeedbackPresenter", 145);
    this.classNameToIndex.put("com.mirarel.features.groupflats.GroupDetailedFlatPresenter", 146);
    this.classNameToIndex.put("com.mirarel.features.homesales.HomeSalesPresenter", 147);
    this.classNameToIndex.put("com.mirarel.features.intenthandler.IntentHandlerPresenter", 148);
    this.classNameToIndex.put("com.mirarel.features.intenthandler.NotificationHandler", 149);
    this.classNameToIndex.put("com.mirarel.features.ipaddress.IpAddressFacadeImpl", 150);
    this.classNameToIndex.put("com.mirarel.features.lawyerqueue.LawyerQueueHolder", 151);
    this.classNameToIndex.put("com.mirarel.features.lawyerqueue.LawyerQueuePresenter", 152);
    this.classNameToIndex.put("com.mirarel.features.lawyerqueue.all.LawyerAllQueuePresenter", 153);
    this.classNameToIndex.put("com.mirarel.features.lawyerqueue.my.LawyerMyQueuePresenter", 154);
    // SearchMapImpl has three keys, 155 here plus 256 and 292 in registerGroup1, and they are
    // split across both groups. 155 / 200 = 0 sends the first to getFromGroup0, while 256 / 200
    // and 292 / 200 both give 1 and use getFromGroup1.
    this.classNameToIndex.put("com.mirarel.features.map.SearchMapImpl", 155);
    this.classNameToIndex.put("com.mirarel.features.mediacontent.MediaContentPresenter", 156);
    this.classNameToIndex.put("com.mirarel.features.menu.MenuPresenter", 157);
    this.classNameToIndex.put("com.mirarel.features.mortgage.MortgageNavigatorImpl", 158);
    this.classNameToIndex.put("com.mirarel.features.mortgage.TicketSelectDelegateFactoryImpl", 159);
    this.classNameToIndex.put("com.mirarel.features.mortgage.banklist.MortgageBankListPresenter", 160);
    this.classNameToIndex.put("com.mirarel.features.mortgage.bankwithprograms.MortgageBankWithProgramsPresenter", 161);
    this.classNameToIndex.put("com.mirarel.features.mortgage.program.MortgageProgramPresenter", 162);
    this.classNameToIndex.put("com.mirarel.features.newcomplex.NewComplexPresenter", 163);
    this.classNameToIndex.put("com.mirarel.features.newcomplex.flatlist.FlatListPresenter", 164);
    this.classNameToIndex.put("com.mirarel.features.news.NewsContainerPresenter", 165);
    this.classNameToIndex.put("com.mirarel.features.news.NewsTabsVisibilityHolder", 166);
    this.classNameToIndex.put("com.mirarel.features.news.attachments.AttachmentsPresenter", 167);
    this.classNameToIndex.put("com.mirarel.features.news.detail.NewsPresenter", 168);
    this.classNameToIndex.put("com.mirarel.features.news.list.NewsListPresenter", 169);
    this.classNameToIndex.put("com.mirarel.features.news.search.NewsSearchPresenter", 170);
    this.classNameToIndex.put("com.mirarel.features.nogoogleservice.NoGoogleServicePresenter", 171);
    this.classNameToIndex.put("com.mirarel.features.phonebook.ContactsHolder", 172);
    this.classNameToIndex.put("com.mirarel.features.phonebook.PhoneBookPresenter", 173);
    this.classNameToIndex.put("com.mirarel.features.phonebook.contact.agency.AgencyPresenter", 174);
    this.classNameToIndex.put("com.mirarel.features.phonebook.contact.agent.AgentPresenter", 175);
    this.classNameToIndex.put("com.mirarel.features.phonebook.contactsfilter.ContactsFilterPresenter", 176);
    this.classNameToIndex.put("com.mirarel.features.phonebook.favoritescontacts.FavoritesContactsPresenter", 177);
    this.classNameToIndex.put("com.mirarel.features.phonebook.filtercontactslist.FilterContactsListPresenter", 178);
    this.classNameToIndex.put("com.mirarel.features.phonebook.search.PhoneBookSearchPresenter", 179);
    this.classNameToIndex.put("com.mirarel.features.profile.ProfilePresenter", 180);
    this.classNameToIndex.put("com.mirarel.features.profile.calldetection.CallDetectionPresenter", 181);
    this.classNameToIndex.put("com.mirarel.features.realtorobjects.RealtorObjectsPresenter", 182);
    this.classNameToIndex.put("com.mirarel.features.root.RootActivity", 183);
    this.classNameToIndex.put("com.mirarel.features.root.RootPresenter", 184);
    this.classNameToIndex.put("com.mirarel.features.searchfilter.FilterInitializerInteractorImpl", 185);
    this.classNameToIndex.put("com.mirarel.features.searchfilter.SearchFilterPresenter", 186);
    this.classNameToIndex.put("com.mirarel.features.searchfilter.generalsearch.GeneralSearchPresenter", 187);
    this.classNameToIndex.put("com.mirarel.features.searchhistory.SearchHistoryPresenter", 188);
    this.classNameToIndex.put("com.mirarel.features.searchhistory.SubscribesSearchHolder", 189);
    this.classNameToIndex.put("com.mirarel.features.searchhistory.SubscribesTopBarHolder", 190);
    this.classNameToIndex.put("com.mirarel.features.searchhistory.detailed.DetailedSearchHistoryPresenter", 191);
    this.classNameToIndex.put("com.mirarel.features.searchhistory.list.SearchHistoryListPresenter", 192);
    this.classNameToIndex.put("com.mirarel.features.searchhistory.selectDemandTicket.SelectFromListDemandDelegate", 193);
    this.classNameToIndex.put("com.mirarel.features.selectedobjects.SelectedObjectsPresenter", 194);
    this.classNameToIndex.put("com.mirarel.features.selectedobjects.compareobjects.CompareObjectsPresenter", 195);
    this.classNameToIndex.put("com.mirarel.features.selectedobjects.compareobjects.holder.CompareHolder", 196);
    this.classNameToIndex.put("com.mirarel.features.share.SharingPresenter", 197);
    this.classNameToIndex.put("com.mirarel.features.share.newcomplexesforsharing.NewComplexesForSharingConfiguration", 198);
    // 199 is the highest index this group can serve, since 199 / 200 = 0. An entry numbered 200
    // placed here would be routed to getFromGroup1, so new entries in this method must stay at or
    // below 199 and get a matching case in getFromGroup0.
    this.classNameToIndex.put("com.mirarel.features.share.objectforsharing.ObjectForSharingPresenter", 199);
  }

  /**
   * Values here must lie in 200 to 399 to reach getFromGroup1. A value of 400 or more divides to 2
   * or more and hits the default in getFromThisRegistry, so its factory would never be built.
   */
  private void registerGroup1() {
    // 200 / 200 = 1, making this the first value routed to the second switch.
    this.classNameToIndex.put("com.mirarel.features.shows.ShowsPresenter", 200);
    this.classNameToIndex.put("com.mirarel.features.shows.ShowsSearchHolder", 201);
    this.classNameToIndex.put("com.mirarel.features.shows.ShowsTabHolder", 202);
    this.classNameToIndex.put("com.mirarel.features.shows.ShowsTopBarHolder", 203);
    this.classNameToIndex.put("com.mirarel.features.shows.contacts.ShowsContactsPresenter", 204);
    this.classNameToIndex.put("com.mirarel.features.shows.createagencyshow.CreateAgencyShowPresenter", 205);
    this.classNameToIndex.put("com.mirarel.features.shows.createagencyshow.SimilarObjectsHolder", 206);
    this.classNameToIndex.put("com.mirarel.features.shows.createagencyshow.objectcharacteristics.ObjectCharacteristicsPresenter", 207);
    this.classNameToIndex.put("com.mirarel.features.shows.createagencyshowbyobject.CreateAgencyShowByObjectPresenter", 208);
    this.classNameToIndex.put("com.mirarel.features.shows.createnewhouseshow.CreateNewComplexShowPresenter", 209);
    this.classNameToIndex.put("com.mirarel.features.shows.createobjectshow.CreateObjectShowPresenter", 210);
    this.classNameToIndex.put("com.mirarel.features.shows.createobjectsshow.CreateObjectsShowPresenter", 211);
    this.classNameToIndex.put("com.mirarel.features.shows.createrealtorshow.CreateRealtorShowPresenter", 212);
    this.classNameToIndex.put("com.mirarel.features.shows.createrealtorshow.selectors.RealtorConfiguration", 213);
    this.classNameToIndex.put("com.mirarel.features.shows.createrealtorshow.ticketsforselect.TicketForSelectPresenter", 214);
    this.classNameToIndex.put("com.mirarel.features.shows.createshowselectnewcomplex.CreateShowSelectNewComplexPresenter", 215);
    this.classNameToIndex.put("com.mirarel.features.shows.createshowselectnewhouse.CreateShowSelectNewHousePresenter", 216);
    this.classNameToIndex.put("com.mirarel.features.shows.detail.ShowDetailHomePresenter", 217);
    this.classNameToIndex.put("com.mirarel.features.shows.detail.status.ShowDetailStatusPresenter", 218);
    this.classNameToIndex.put("com.mirarel.features.shows.detailedshows.DetailedShowsPresenter", 219);
    this.classNameToIndex.put("com.mirarel.features.shows.finish.FinishShowPresenter", 220);
    this.classNameToIndex.put("com.mirarel.features.shows.finish.choosingside.ChoosingSidePresenter", 221);
    this.classNameToIndex.put("com.mirarel.features.shows.finish.findrealtor.FindAlienRealtorPresenter", 222);
    this.classNameToIndex.put("com.mirarel.features.shows.finish.object.FinishShowByObjectPresenter", 223);
    this.classNameToIndex.put("com.mirarel.features.shows.finish.objectslist.FinishObjectsShowPresenter", 224);
    this.classNameToIndex.put("com.mirarel.features.shows.finishshowselectagency.AgencyForFinishShowConfiguration", 225);
    this.classNameToIndex.put("com.mirarel.features.shows.finishshowselectagency.FinishShowAgencySelectDelegate", 226);
    this.classNameToIndex.put("com.mirarel.features.shows.finishshowselectagency.ForwardingSelectorDelegateFactoryImpl", 227);
    this.classNameToIndex.put("com.mirarel.features.shows.finishshowselectnewhouse.FinishShowSelectNewHouseDelegate", 228);
    this.classNameToIndex.put("com.mirarel.features.shows.finishshowselectticket.FinishShowSelectTicketDelegate", 229);
    this.classNameToIndex.put("com.mirarel.features.shows.finishshowselecttype.FinishShowSelectTypePresenter", 230);
    this.classNameToIndex.put("com.mirarel.features.shows.selectshowticket.CreateEstateShowDelegate", 231);
    this.classNameToIndex.put("com.mirarel.features.shows.selectshowticket.CreateFromListShowDelegate", 232);
    this.classNameToIndex.put("com.mirarel.features.shows.selectshowticket.CreateNewComplexShowDelegate", 233);
    this.classNameToIndex.put("com.mirarel.features.shows.selectshowticket.CreateNewhouseShowDelegate", 234);
    this.classNameToIndex.put("com.mirarel.features.shows.selectshowticket.CreateOtherAgencyShowByClientDelegate", 235);
    this.classNameToIndex.put("com.mirarel.features.shows.selectshowticket.CreateOtherAgencyShowDelegate", 236);
    this.classNameToIndex.put("com.mirarel.features.shows.selectshowticket.FinishFromListShowDelegate", 237);
    this.classNameToIndex.put("com.mirarel.features.shows.selectshowticket.FinishFromListSingleShowDelegate", 238);
    this.classNameToIndex.put("com.mirarel.features.shows.selectshowticket.SelectTicketForShowDelegate", 239);
    this.classNameToIndex.put("com.mirarel.features.shows.showsbyid.ShowsByIdPresenter", 240);
    this.classNameToIndex.put("com.mirarel.features.showsandcompilations.ShowsAndCompilationsPresenter", 241);
    this.classNameToIndex.put("com.mirarel.features.similarobjects.createobject.ObjectDoublesPresenter", 242);
    this.classNameToIndex.put("com.mirarel.features.similarobjects.shows.SimilarObjectsPresenter", 243);
    this.classNameToIndex.put("com.mirarel.features.speciallist.SpecialistPresenter", 244);
    this.classNameToIndex.put("com.mirarel.features.splash.SplashPresenter", 245);
    this.classNameToIndex.put("com.mirarel.features.technicalworks.TechnicalWorksPresenter", 246);
    this.classNameToIndex.put("com.mirarel.features.trafficlight.TrafficLightPresenter", 247);
    this.classNameToIndex.put("com.mirarel.features.trafficlight.common.CommonTrafficLightPresenter", 248);
    this.classNameToIndex.put("com.mirarel.features.trafficlight.dynamic.TrafficDynamicPresenter", 249);
    this.classNameToIndex.put("com.mirarel.features.trafficlight.my.MyTrafficLightPresenter", 250);
    this.classNameToIndex.put("com.mirarel.features.trafficlight.selectmanager.SelectManagerPresenter", 251);
    this.classNameToIndex.put("com.mirarel.features.trafficlight.selectrealtor.SelectRealtorPresenter", 252);
    this.classNameToIndex.put("com.mirarel.features.training.actionslisttrainig.ActionsMenuTrainingPresenter", 253);
    this.classNameToIndex.put("com.mirarel.features.twofactorauthorization.TwoFactorAuthorizationPresenter", 254);
    // The featureshalfold block runs from 255 to 260 and reuses simple names from the features
    // block, such as GeneralSearchPresenter at 187 and 259. The two differ only in package, so
    // each key reaches its own case: 187 in getFromGroup0 and 259 in getFromGroup1.
    this.classNameToIndex.put("com.mirarel.featureshalfold.estatelist.EstateListPresenter", 255);
    this.classNameToIndex.put("com.mirarel.featureshalfold.map.SearchMapImpl", 256);
    this.classNameToIndex.put("com.mirarel.featureshalfold.searchfilter.FilterInitializerInteractorImpl", 257);
    this.classNameToIndex.put("com.mirarel.featureshalfold.searchfilter.SearchFilterPresenter", 258);
    this.classNameToIndex.put("com.mirarel.featureshalfold.searchfilter.generalsearch.GeneralSearchPresenter", 259);
    this.classNameToIndex.put("com.mirarel.featureshalfold.shows.showsbyid.ShowsByIdPresenter", 260);
    // The featuresold block spans 261 to 346, which is 86 entries, all in group 1 because 261 /
    // 200 and 346 / 200 both give 1. New entries need unused values, and the unused values in
    // group 1 are 351 to 399.
    this.classNameToIndex.put("com.mirarel.featuresold.ads.AdsHolder", 261);
    this.classNameToIndex.put("com.mirarel.featuresold.ads.addedit.AdEditPresenter", 262);
    this.classNameToIndex.put("com.mirarel.featuresold.ads.addinfo.AdInfoPresenter", 263);
    this.classNameToIndex.put("com.mirarel.featuresold.ads.additionalstatus.AdditionalStatusPresenter", 264);
    this.classNameToIndex.put("com.mirarel.featuresold.ads.addsubmiting.AddSubmitPresenter", 265);
    this.classNameToIndex.put("com.mirarel.featuresold.ads.adslist.AdsListPresenter", 266);
    this.classNameToIndex.put("com.mirarel.featuresold.ads.adslist.PlatformsHolder", 267);
    this.classNameToIndex.put("com.mirarel.featuresold.ads.auction.AdAuctionHolder", 268);
    this.classNameToIndex.put("com.mirarel.featuresold.ads.auction.AdAuctionPresenter", 269);
    this.classNameToIndex.put("com.mirarel.featuresold.ads.generalads.AdsPresenter", 270);
    this.classNameToIndex.put("com.mirarel.featuresold.ads.generalads.AdsSelectHolder", 271);
    this.classNameToIndex.put("com.mirarel.featuresold.builder.BuilderPresenter", 272);
    this.classNameToIndex.put("com.mirarel.featuresold.compilations.estates.EstatesByCompilationPresenter", 273);
    this.classNameToIndex.put("com.mirarel.featuresold.compilations.flats.NewHouseFlatsByCompilationPresenter", 274);
    this.classNameToIndex.put("com.mirarel.featuresold.cottagevillage.CottageVillagePresenter", 275);
    this.classNameToIndex.put("com.mirarel.featuresold.cottagevillage.details.CottageVillageQueuePresenter", 276);
    this.classNameToIndex.put("com.mirarel.featuresold.detailedflat.DetailedFlatPresenter", 277);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.EstatePresenter", 278);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.dragandddrop.PhotoUploadsItemHolder", 279);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.estatecharacteristics.EstateCharacteristicsPresenter", 280);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.estateedit.EstateEditingPresenter", 281);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.feedback.EstateFeedbackPresenter", 282);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.layouts.EditLayoutsPresenter", 283);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.photos.EditPhotosPresenter", 284);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.photoviewer.EstateEditPhotoSliderPresenter", 285);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.picker.LayoutPickerPresenter", 286);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.picker.home.LayoutPickerHomePresenter", 287);
    this.classNameToIndex.put("com.mirarel.featuresold.estate.upload.UploadEstateItemPresenter", 288);
    this.classNameToIndex.put("com.mirarel.featuresold.estatelist.EstateListPresenter", 289);
    this.classNameToIndex.put("com.mirarel.featuresold.intenthandler.IntentHandlerPresenter", 290);
    this.classNameToIndex.put("com.mirarel.featuresold.intenthandler.NotificationHandler", 291);
    this.classNameToIndex.put("com.mirarel.featuresold.map.SearchMapImpl", 292);
    this.classNameToIndex.put("com.mirarel.featuresold.mediacontent.MediaContentPresenter", 293);
    this.classNameToIndex.put("com.mirarel.featuresold.menu.MenuPresenter", 294);
    this.classNameToIndex.put("com.mirarel.featuresold.mortgage.TicketSelectDelegateFactoryImpl", 295);
    this.classNameToIndex.put("com.mirarel.featuresold.newcomplex.NewComplexPresenter", 296);
    this.classNameToIndex.put("com.mirarel.featuresold.newcomplex.flatlist.FlatListPresenter", 297);
    this.classNameToIndex.put("com.mirarel.featuresold.news.NewsContainerPresenter", 298);
    this.classNameToIndex.put("com.mirarel.featuresold.news.NewsTabsVisibilityHolder", 299);
    this.classNameToIndex.put("com.mirarel.featuresold.news.attachments.AttachmentsPresenter", 300);
    this.classNameToIndex.put("com.mirarel.featuresold.news.detail.NewsPresenter", 301);
    this.classNameToIndex.put("com.mirarel.featuresold.news.list.NewsListPresenter", 302);
    this.classNameToIndex.put("com.mirarel.featuresold.news.search.NewsSearchPresenter", 303);
    this.classNameToIndex.put("com.mirarel.featuresold.phonebook.PhoneBookPresenter", 304);
    this.classNameToIndex.put("com.mirarel.featuresold.phonebook.contact.agency.AgencyPresenter", 305);
    this.classNameToIndex.put("com.mirarel.featuresold.phonebook.contact.agent.AgentPresenter", 306);
    this.classNameToIndex.put("com.mirarel.featuresold.phonebook.contactsfilter.ContactsFilterPresenter", 307);
    this.classNameToIndex.put("com.mirarel.featuresold.phonebook.favoritescontacts.FavoritesContactsPresenter", 308);
    this.classNameToIndex.put("com.mirarel.featuresold.phonebook.filtercontactslist.FilterContactsListPresenter", 309);
    this.classNameToIndex.put("com.mirarel.featuresold.phonebook.search.PhoneBookSearchPresenter", 310);
    this.classNameToIndex.put("com.mirarel.featuresold.profile.ProfilePresenter", 311);
    this.classNameToIndex.put("com.mirarel.featuresold.profile.calldetection.CallDetectionPresenter", 312);
    this.classNameToIndex.put("com.mirarel.featuresold.realtorobjects.RealtorObjectsPresenter", 313);
    this.classNameToIndex.put("com.mirarel.featuresold.searchfilter.FilterInitializerInteractorImpl", 314);
    this.classNameToIndex.put("com.mirarel.featuresold.searchfilter.SearchFilterPresenter", 315);
    this.classNameToIndex.put("com.mirarel.featuresold.searchfilter.generalsearch.GeneralSearchPresenter", 316);
    this.classNameToIndex.put("com.mirarel.featuresold.searchhistory.SearchHistoryPresenter", 317);
    this.classNameToIndex.put("com.mirarel.featuresold.searchhistory.detailed.DetailedSearchHistoryPresenter", 318);
    this.classNameToIndex.put("com.mirarel.featuresold.selectedobjects.SelectedObjectsPresenter", 319);
    this.classNameToIndex.put("com.mirarel.featuresold.selectedobjects.compareobjects.CompareObjectsPresenter", 320);
    this.classNameToIndex.put("com.mirarel.featuresold.share.SharingPresenter", 321);
    this.classNameToIndex.put("com.mirarel.featuresold.share.cottagevillageforsharing.CottageVillageForSharingConfiguration", 322);
    this.classNameToIndex.put("com.mirarel.featuresold.share.newcomplexesforsharing.NewComplexesForSharingConfiguration", 323);
    this.classNameToIndex.put("com.mirarel.featuresold.share.objectforsharing.ObjectForSharingPresenter", 324);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.ShowsPresenter", 325);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.ShowsSearchHolder", 326);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.ShowsTabHolder", 327);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.ShowsTopBarHolder", 328);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.contacts.ShowsContactsPresenter", 329);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.createagencyshow.CreateAgencyShowPresenter", 330);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.createnewhouseshow.CreateNewComplexShowPresenter", 331);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.createobjectsshow.CreateObjectsShowPresenter", 332);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.createshowselectnewcomplex.CreateShowSelectNewComplexPresenter", 333);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.createshowselectnewhouse.CreateShowSelectNewHousePresenter", 334);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.detail.ShowDetailHomePresenter", 335);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.detail.status.ShowDetailStatusPresenter", 336);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.detailedshows.DetailedShowsPresenter", 337);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.finish.FinishShowPresenter", 338);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.finish.object.FinishShowByObjectPresenter", 339);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.selectshowticket.CreateEstateShowDelegate", 340);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.selectshowticket.CreateFromListShowDelegate", 341);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.selectshowticket.CreateNewComplexShowDelegate", 342);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.selectshowticket.CreateNewhouseShowDelegate", 343);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.selectshowticket.CreateOtherAgencyShowDelegate", 344);
    this.classNameToIndex.put("com.mirarel.featuresold.shows.showsbyid.ShowsByIdPresenter", 345);
    this.classNameToIndex.put("com.mirarel.featuresold.speciallist.SpecialistPresenter", 346);
    // The four navigation entries, 347 to 350, end the list, and getFromGroup1 serves each of them
    // since 347 / 200 = 1.
    this.classNameToIndex.put("com.mirarel.navigation.CalendarNavigatorImpl", 347);
    this.classNameToIndex.put("com.mirarel.navigation.ObjectsNavigatorImpl", 348);
    this.classNameToIndex.put("com.mirarel.navigation.RecommendationsNavigationImpl", 349);
    // 350 is the largest value put into the map. That leaves 49 values, 351 to 399, that can be
    // added to this group before a third group and a case 2 in getFromThisRegistry would be
    // needed.
    this.classNameToIndex.put("com.mirarel.navigation.TicketNavigatorImpl", 350);
  }

  /**
   * Own entries are checked before children, so a class listed here is answered by this registry
   * even when a child could also build it. A non-null result is returned without asking any child.
   * A null Class argument throws NullPointerException inside getFromThisRegistry, where getName is
   * called on it.
   */
  @Override public <T> Factory<T> getFactory(Class<T> type) {
    // Returns either a new factory or null; an unknown name gives null rather than an exception.
    Factory<T> factory = getFromThisRegistry(type);
    if(factory == null) {
      // Reached for any name absent from classNameToIndex, and also if a mapped index had no case
      // in its group switch, because both paths return null.
      return getFactoryInChildrenRegistries(type);
    }
    return factory;
  }

  /**
   * Uses two steps: a HashMap get turns the name into an int, then index / 200 picks one of two
   * switch methods. Trace for MenuPresenter: get returns 157, 157 / 200 = 0, so getFromGroup0(157)
   * builds the factory. For ShowsTabHolder: get returns 202, 202 / 200 = 1, so getFromGroup1(202)
   * is used.
   */
  @SuppressWarnings("unchecked") private <T> Factory<T> getFromThisRegistry(Class<T> type) {
    // getName() gives the binary name: "com.mirarel.features.menu.MenuPresenter" for a top-level
    // class, and Outer$Inner for a nested one. The keys put in the registerGroup methods use the
    // same form.
    Integer index = classNameToIndex.get(type.getName());
    // The null check must come before index / 200: dividing unboxes the Integer, and unboxing null
    // throws NullPointerException. Returning null here instead is what lets getFactory move on to
    // the children.
    if(index == null) return null;
    // Integer division by 200 gives the group number: 0 to 199 give 0, and 200 to 399 give 1. This
    // divisor must match the way the case labels are split between getFromGroup0 and
    // getFromGroup1.
    switch(index / 200) {
      case 0: return this.getFromGroup0(index);
      case 1: return this.getFromGroup1(index);
      // Only an index of 400 or more ends here; none exists now, since the largest put is 350. A
      // third group would need its own method and a case 2 in this switch.
      default: return null;
    }
  }

  /**
   * Creates a new factory object on every call, with no caching here, so two lookups for the same
   * class return two separate instances. The cast to Factory<T> is unchecked because generics are
   * erased at run time. If a case built the wrong class's factory, the error would not show here
   * but only later, where the caller uses the result as a factory for T.
   */
  @SuppressWarnings("unchecked") private <T> Factory<T> getFromGroup0(int index) {
    switch(index) {
      // Case numbers must match the values put in registerGroup0. Here 0 pairs with
      // "com.mirarel.RiesApplication".
      case 0: { return (Factory<T>) new com.mirarel.RiesApplication$$Factory(); }
      case 1: { return (Factory<T>) new com.mirarel.business.appbanner.AppBannerFacadeImpl$$Factory(); }
      case 2: { return (Factory<T>) new com.mirarel.business.appbanner.notification.NotificationBannerInteractorImpl$$Factory(); }
      case 3: { return (Factory<T>) new com.mirarel.business.appbanner.notification.NotificationBannerRepositoryImpl$$Factory(); }
      case 4: { return (Factory<T>) new com.mirarel.business.callaccess.CallOwnerInteractorImpl$$Factory(); }
      case 5: { return (Factory<T>) new com.mirarel.business.deniedactions.DeniedActionInteractorImpl$$Factory(); }
      // Renaming or moving this class means updating both the string stored at index 6 in
      // registerGroup0 and the class named here. Changing only the string makes lookups for the
      // new name miss and fall to the children. Changing only the class breaks compilation of this
      // case.
      case 6: { return (Factory<T>) new com.mirarel.business.estate.UpdateEstateHolder$$Factory(); }
      case 7: { return (Factory<T>) new com.mirarel.business.estate.feedback.EstateFeedbackInteractor$$Factory(); }
      case 8: { return (Factory<T>) new com.mirarel.business.estatecharacteristics.EstateCharacteristicsInteractor$$Factory(); }
      case 9: { return (Factory<T>) new com.mirarel.business.feedback.FeedbackInteractor$$Factory(); }
      case 10: { return (Factory<T>) new com.mirarel.business.global.GlobalActionsExecutorsProviderImpl$$Factory(); }
      case 11: { return (Factory<T>) new com.mirarel.business.global.checkspacecity.CheckSpaceCityExecutor$$Factory(); }
      case 12: { return (Factory<T>) new com.mirarel.business.global.clearsmallcache.ClearSmallCacheExecutor$$Factory(); }
      case 13: { return (Factory<T>) new com.mirarel.business.global.signout.SignOutExecutor$$Factory(); }
      case 14: { return (Factory<T>) new com.mirarel.business.hmslocation.HmsLocationInteractor$$Factory(); }
      case 15: { return (Factory<T>) new com.mirarel.business.homesales.HomeSalesInteractor$$Factory(); }
      case 16: { return (Factory<T>) new com.mirarel.business.lawyerqueue.LawyerQueueInteractor$$Factory(); }
      case 17: { return (Factory<T>) new com.mirarel.business.location.LocationInteractor$$Factory(); }
      case 18: { return (Factory<T>) new com.mirarel.business.news.NewsInteractor$$Factory(); }
      case 19: { return (Factory<T>) new com.mirarel.business.omni.OmniTokensRepositoryImpl$$Factory(); }
      case 20: { return (Factory<T>) new com.mirarel.business.opa.OpaInteractorImpl$$Factory(); }
      case 21: { return (Factory<T>) new com.mirarel.business.phonebook.LatestSearchesInteractor$$Factory(); }
      case 22: { return (Factory<T>) new com.mirarel.business.realtorobjects.RealtorObjectsInteractor$$Factory(); }
      case 23: { return (Factory<T>) new com.mirarel.business.searchfilter.SearchFilterHolder$$Factory(); }
      case 24: { return (Factory<T>) new com.mirarel.business.searchfilter.SpaceSearchFilterHolder$$Factory(); }
      case 25: { return (Factory<T>) new com.mirarel.business.searchhistory.SearchHistoryInteractorImpl$$Factory(); }
      case 26: { return (Factory<T>) new com.mirarel.business.selectobjects.SelectObjectsInteractor$$Factory(); }
      case 27: { return (Factory<T>) new com.mirarel.business.shows.FinishShowInteractor$$Factory(); }
      case 28: { return (Factory<T>) new com.mirarel.business.shows.ShowsInteractor$$Factory(); }
      case 29: { return (Factory<T>) new com.mirarel.business.signout.SignOutInteractor$$Factory(); }
      case 30: { return (Factory<T>) new com.mirarel.business.snackbar.SnackBarInteractorImpl$$Factory(); }
      case 31: { return (Factory<T>) new com.mirarel.business.specialist.FavoriteSpecialistInteractor$$Factory(); }
      case 32: { return (Factory<T>) new com.mirarel.business.stories.CityStoriesInteractorImpl$$Factory(); }
      case 33: { return (Factory<T>) new com.mirarel.business.tips.TipsInteractorImpl$$Factory(); }
      case 34: { return (Factory<T>) new com.mirarel.business.training.TrainingInteractor$$Factory(); }
      case 35: { return (Factory<T>) new com.mirarel.business.training.TrainingRepository$$Factory(); }
      case 36: { return (Factory<T>) new com.mirarel.business.viewedobjects.ViewedObjectsInteractorImpl$$Factory(); }
      case 37: { return (Factory<T>) new com.mirarel.businessspace.ads.AdsInteractor$$Factory(); }
      case 38: { return (Factory<T>) new com.mirarel.businessspace.estate.UpdateEstateHolder$$Factory(); }
      case 39: { return (Factory<T>) new com.mirarel.businessspace.estatecharacteristics.EstateCharacteristicsInteractor$$Factory(); }
      case 40: { return (Factory<T>) new com.mirarel.businessspace.leavereview.LeaveReviewInteractor$$Factory(); }
      case 41: { return (Factory<T>) new com.mirarel.businessspace.news.NewsInteractor$$Factory(); }
      case 42: { return (Factory<T>) new com.mirarel.businessspace.searchhistory.SearchHistoryInteractorImpl$$Factory(); }
      case 43: { return (Factory<T>) new com.mirarel.businessspace.shows.ShowsInteractor$$Factory(); }
      case 44: { return (Factory<T>) new com.mirarel.businessspace.stories.StoriesInteractorImpl$$Factory(); }
      case 45: { return (Factory<T>) new com.mirarel.data.ColorSchemeInteractor$$Factory(); }
      case 46: { return (Factory<T>) new com.mirarel.data.estate.feedback.EstateFeedbackRepository$$Factory(); }
      case 47: { return (Factory<T>) new com.mirarel.data.estatecharacteristics.EstateCharacteristicsRepository$$Factory(); }
      case 48: { return (Factory<T>) new com.mirarel.data.feedback.FeedbackRepository$$Factory(); }
      case 49: { return (Factory<T>) new com.mirarel.data.homesales.HomeSalesRepository$$Factory(); }
      case 50: { return (Factory<T>) new com.mirarel.data.lawyerqueue.LawyerQueueRepository$$Factory(); }
      case 51: { return (Factory<T>) new com.mirarel.data.news.NewsRepository$$Factory(); }
      case 52: { return (Factory<T>) new com.mirarel.data.phonebook.LatestSearchesRepository$$Factory(); }
      case 53: { return (Factory<T>) new com.mirarel.data.realtorobjects.RealtorObjectsRepository$$Factory(); }
      case 54: { return (Factory<T>) new com.mirarel.data.searchhistory.SearchHistoryRepositoryImpl$$Factory(); }
      case 55: { return (Factory<T>) new com.mirarel.data.selectobjects.SelectObjectsRepository$$Factory(); }
      case 56: { return (Factory<T>) new com.mirarel.data.shows.FinishShowRepository$$Factory(); }
      case 57: { return (Factory<T>) new com.mirarel.data.shows.ShowsRepository$$Factory(); }
      case 58: { return (Factory<T>) new com.mirarel.data.specialist.FavoriteSpecialistRepository$$Factory(); }
      case 59: { return (Factory<T>) new com.mirarel.dataspace.ads.AdsRepository$$Factory(); }
      case 60: { return (Factory<T>) new com.mirarel.dataspace.estatecharacteristics.EstateCharacteristicsRepository$$Factory(); }
      case 61: { return (Factory<T>) new com.mirarel.dataspace.leavereview.LeaveReviewRepository$$Factory(); }
      case 62: { return (Factory<T>) new com.mirarel.dataspace.news.NewsRepository$$Factory(); }
      case 63: { return (Factory<T>) new com.mirarel.dataspace.searchhistory.SearchHistoryRepositoryImpl$$Factory(); }
      case 64: { return (Factory<T>) new com.mirarel.dataspace.shows.ShowsRepository$$Factory(); }
      case 65: { return (Factory<T>) new com.mirarel.dataspace.stories.StoriesRepositoryImpl$$Factory(); }
      case 66: { return (Factory<T>) new com.mirarel.dataspace.users.UsersInteractor$$Factory(); }
      case 67: { return (Factory<T>) new com.mirarel.dataspace.users.UsersRepository$$Factory(); }
      case 68: { return (Factory<T>) new com.mirarel.di.network.AuthorizationFailFastHttpProvider$$Factory(); }
      case 69: { return (Factory<T>) new com.mirarel.di.network.FailFastHttpProvider$$Factory(); }
      case 70: { return (Factory<T>) new com.mirarel.di.network.GsonProvider$$Factory(); }
      case 71: { return (Factory<T>) new com.mirarel.di.network.HttpProvider$$Factory(); }
      case 72: { return (Factory<T>) new com.mirarel.di.network.OkHttpClientProvider$$Factory(); }
      // A $$Factory class is initialized only when its new expression first runs. A class that is
      // never requested therefore causes no static initialization of its factory, however many
      // cases this switch holds.
      case 73: { return (Factory<T>) new com.mirarel.di.network.SpaceHttpProvider$$Factory(); }
      case 74: { return (Factory<T>) new com.mirarel.features.address.AddressSelectionMapPresenter$$Factory(); }
      case 75: { return (Factory<T>) new com.mirarel.features.ads.AdsHolder$$Factory(); }
      case 76: { return (Factory<T>) new com.mirarel.features.ads.addedit.AdEditPresenter$$Factory(); }
      case 77: { return (Factory<T>) new com.mirarel.features.ads.addinfo.AdInfoPresenter$$Factory(); }
      case 78: { return (Factory<T>) new com.mirarel.features.ads.addinfo.date.AdPublicationDatePresenter$$Factory(); }
      case 79: { return (Factory<T>) new com.mirarel.features.ads.addsubmiting.AddSubmitPresenter$$Factory(); }
      case 80: { return (Factory<T>) new com.mirarel.features.ads.adsettings.AdSettingsPresenter$$Factory(); }
      case 81: { return (Factory<T>) new com.mirarel.features.ads.adslist.AdsListPresenter$$Factory(); }
      case 82: { return (Factory<T>) new com.mirarel.features.ads.adslist.PlatformsHolder$$Factory(); }
      case 83: { return (Factory<T>) new com.mirarel.features.ads.auction.AdAuctionPresenter$$Factory(); }
      case 84: { return (Factory<T>) new com.mirarel.features.ads.forbiddenplatforms.ForbiddenPlatformsPresenter$$Factory(); }
      case 85: { return (Factory<T>) new com.mirarel.features.ads.generalads.AdsPresenter$$Factory(); }
      case 86: { return (Factory<T>) new com.mirarel.features.ads.generalads.AdsSelectHolder$$Factory(); }
      case 87: { return (Factory<T>) new com.mirarel.features.ads.masssubmitting.AdsMassSubmittingPresenter$$Factory(); }
      case 88: { return (Factory<T>) new com.mirarel.features.ads.premiumstatus.PremiumStatusPresenter$$Factory(); }
      case 89: { return (Factory<T>) new com.mirarel.features.authorization.AuthorizationPresenter$$Factory(); }
      case 90: { return (Factory<T>) new com.mirarel.features.bottomtabs.BottomTabHolder$$Factory(); }
      case 91: { return (Factory<T>) new com.mirarel.features.bottomtabs.BottomTabsFragment$$Factory(); }
      case 92: { return (Factory<T>) new com.mirarel.features.bottomtabs.BottomTabsPresenter$$Factory(); }
      // Trace for TabFragment: its name maps to 93, 93 / 200 = 0, and this case returns its
      // factory. Fragments, presenters and holders all go through the same path, since the switch
      // does not distinguish kinds of class.
      case 93: { return (Factory<T>) new com.mirarel.features.bottomtabs.TabFragment$$Factory(); }
      case 94: { return (Factory<T>) new com.mirarel.features.builder.BuilderPresenter$$Factory(); }
      case 95: { return (Factory<T>) new com.mirarel.features.builder.buildersprojects.BuilderProjectsPresenter$$Factory(); }
      case 96: { return (Factory<T>) new com.mirarel.features.builder.moreTerms.BuilderMoreTermsPresenter$$Factory(); }
      case 97: { return (Factory<T>) new com.mirarel.features.changeobjectduplicate.changeobjecttype.ChangingObjectTypePresenter$$Factory(); }
      case 98: { return (Factory<T>) new com.mirarel.features.changeobjectduplicate.changeresponsibleobject.ChangingResponsibleObjectPresenter$$Factory(); }
      case 99: { return (Factory<T>) new com.mirarel.features.chat.ChatNavigatorImpl$$Factory(); }
      case 100: { return (Factory<T>) new com.mirarel.features.chat.CreateChatTicketSelectDelegate$$Factory(); }
      case 101: { return (Factory<T>) new com.mirarel.features.chat.createchat.CreateChatHolder$$Factory(); }
      case 102: { return (Factory<T>) new com.mirarel.features.chats.ChatsPresenter$$Factory(); }
      case 103: { return (Factory<T>) new com.mirarel.features.chats.ClientChatsStateHolder$$Factory(); }
      case 104: { return (Factory<T>) new com.mirarel.features.chats.chat.ChatPresenter$$Factory(); }
      case 105: { return (Factory<T>) new com.mirarel.features.chats.chatinformation.ChatInformationPresenter$$Factory(); }
      case 106: { return (Factory<T>) new com.mirarel.features.chats.geolocation.GeolocationMapPresenter$$Factory(); }
      case 107: { return (Factory<T>) new com.mirarel.features.chats.list.clientstab.ClientsChatTabPresenter$$Factory(); }
      case 108: { return (Factory<T>) new com.mirarel.features.chats.list.omnitab.OmniChatsTabPresenter$$Factory(); }
      case 109: { return (Factory<T>) new com.mirarel.features.chats.omnichat.OmniChatPresenter$$Factory(); }
      case 110: { return (Factory<T>) new com.mirarel.features.chats.search.ChatSearchPresenter$$Factory(); }
      case 111: { return (Factory<T>) new com.mirarel.features.chats.search.list.ChatSearchListPresenter$$Factory(); }
      case 112: { return (Factory<T>) new com.mirarel.features.chats.stubchat.StubChatPresenter$$Factory(); }
      case 113: { return (Factory<T>) new com.mirarel.features.chats.userinformation.ChatUserInformationPresenter$$Factory(); }
      case 114: { return (Factory<T>) new com.mirarel.features.colorscheme.ColorSchemePresenter$$Factory(); }
      case 115: { return (Factory<T>) new com.mirarel.features.compilations.allObjects.AllObjectsCompilationPresenter$$Factory(); }
      case 116: { return (Factory<T>) new com.mirarel.features.compilations.notsendedcompilation.NotSendedCompilationPresenter$$Factory(); }
      case 117: { return (Factory<T>) new com.mirarel.features.compilations.sendedcompilation.SendedCompilationPresenter$$Factory(); }
      case 118: { return (Factory<T>) new com.mirarel.features.cottagevillage.CottageVillagePresenter$$Factory(); }
      case 119: { return (Factory<T>) new com.mirarel.features.cottagevillage.details.CottageVillageQueuePresenter$$Factory(); }
      case 120: { return (Factory<T>) new com.mirarel.features.cottagevillage.queueobject.CottageVillageQueueObjectPresenter$$Factory(); }
      case 121: { return (Factory<T>) new com.mirarel.features.demand.objects.DemandObjectsPresenter$$Factory(); }
      case 122: { return (Factory<T>) new com.mirarel.features.detailedflat.DetailedFlatPresenter$$Factory(); }
      case 123: { return (Factory<T>) new com.mirarel.features.detailedflat.bookingnewcomplex.BookingNewComplexDelegate$$Factory(); }
      case 124: { return (Factory<T>) new com.mirarel.features.detailedflat.bookingnewcomplex.BookingNewComplexPresenter$$Factory(); }
      case 125: { return (Factory<T>) new com.mirarel.features.estate.EstatePresenter$$Factory(); }
      case 126: { return (Factory<T>) new com.mirarel.features.estate.bottomsheet.EstateBottomSheetPresenter$$Factory(); }
      case 127: { return (Factory<T>) new com.mirarel.features.estate.dragandddrop.PhotoUploadsItemHolder$$Factory(); }
      case 128: { return (Factory<T>) new com.mirarel.features.estate.editvideos.EditVideosPresenter$$Factory(); }
      case 129: { return (Factory<T>) new com.mirarel.features.estate.estatecharacteristics.EstateCharacteristicsPresenter$$Factory(); }
      case 130: { return (Factory<T>) new com.mirarel.features.estate.estateedit.EstateEditingPresenter$$Factory(); }
      case 131: { return (Factory<T>) new com.mirarel.features.estate.feedbackshows.FeedbackByShowsPresenter$$Factory(); }
      case 132: { return (Factory<T>) new com.mirarel.features.estate.layouts.EditLayoutsPresenter$$Factory(); }
      case 133: { return (Factory<T>) new com.mirarel.features.estate.layouts.delineationlayout.CreateDelineationLayoutPresenter$$Factory(); }
      case 134: { return (Factory<T>) new com.mirarel.features.estate.leavereview.LeaveReviewPresenter$$Factory(); }
      case 135: { return (Factory<T>) new com.mirarel.features.estate.photos.EditPhotosPresenter$$Factory(); }
      case 136: { return (Factory<T>) new com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderPresenter$$Factory(); }
      case 137: { return (Factory<T>) new com.mirarel.features.estate.picker.LayoutPickerPresenter$$Factory(); }
      case 138: { return (Factory<T>) new com.mirarel.features.estate.picker.home.LayoutPickerHomePresenter$$Factory(); }
      case 139: { return (Factory<T>) new com.mirarel.features.estate.recommendations.RecommendationsPresenter$$Factory(); }
      case 140: { return (Factory<T>) new com.mirarel.features.estate.recommendations.detailed.DetailedRecommendationsPresenter$$Factory(); }
      case 141: { return (Factory<T>) new com.mirarel.features.estate.upload.UploadEstateItemPresenter$$Factory(); }
      case 142: { return (Factory<T>) new com.mirarel.features.estate.uploadvideo.UploadVideoPresenter$$Factory(); }
      case 143: { return (Factory<T>) new com.mirarel.features.estate.videos.VideosPresenter$$Factory(); }
      case 144: { return (Factory<T>) new com.mirarel.features.estatelist.EstateListPresenter$$Factory(); }
      case 145: { return (Factory<T>) new com.mirarel.features.feedback.FeedbackPresenter$$Factory(); }
      case 146: { return (Factory<T>) new com.mirarel.features.groupflats.GroupDetailedFlatPresenter$$Factory(); }
      case 147: { return (Factory<T>) new com.mirarel.features.homesales.HomeSalesPresenter$$Factory(); }
      case 148: { return (Factory<T>) new com.mirarel.features.intenthandler.IntentHandlerPresenter$$Factory(); }
      case 149: { return (Factory<T>) new com.mirarel.features.intenthandler.NotificationHandler$$Factory(); }
      case 150: { return (Factory<T>) new com.mirarel.features.ipaddress.IpAddressFacadeImpl$$Factory(); }
      case 151: { return (Factory<T>) new com.mirarel.features.lawyerqueue.LawyerQueueHolder$$Factory(); }
      case 152: { return (Factory<T>) new com.mirarel.features.lawyerqueue.LawyerQueuePresenter$$Factory(); }
      case 153: { return (Factory<T>) new com.mirarel.features.lawyerqueue.all.LawyerAllQueuePresenter$$Factory(); }
      case 154: { return (Factory<T>) new com.mirarel.features.lawyerqueue.my.LawyerMyQueuePresenter$$Factory(); }
      case 155: { return (Factory<T>) new com.mirarel.features.map.SearchMapImpl$$Factory(); }
      // Removing a class needs both its put and its case removed. A case left without a put is
      // never reached. A put left without a case gives null from this switch's default, and the
      // request then goes on to the child registries.
      case 156: { return (Factory<T>) new com.mirarel.features.mediacontent.MediaContentPresenter$$Factory(); }
      case 157: { return (Factory<T>) new com.mirarel.features.menu.MenuPresenter$$Factory(); }
      case 158: { return (Factory<T>) new com.mirarel.features.mortgage.MortgageNavigatorImpl$$Factory(); }
      case 159: { return (Factory<T>) new com.mirarel.features.mortgage.TicketSelectDelegateFactoryImpl$$Factory(); }
      case 160: { return (Factory<T>) new com.mirarel.features.mortgage.banklist.MortgageBankListPresenter$$Factory(); }
      case 161: { return (Factory<T>) new com.mirarel.features.mortgage.bankwithprograms.MortgageBankWithProgramsPresenter$$Factory(); }
      case 162: { return (Factory<T>) new com.mirarel.features.mortgage.program.MortgageProgramPresenter$$Factory(); }
      case 163: { return (Factory<T>) new com.mirarel.features.newcomplex.NewComplexPresenter$$Factory(); }
      case 164: { return (Factory<T>) new com.mirarel.features.newcomplex.flatlist.FlatListPresenter$$Factory(); }
      case 165: { return (Factory<T>) new com.mirarel.features.news.NewsContainerPresenter$$Factory(); }
      case 166: { return (Factory<T>) new com.mirarel.features.news.NewsTabsVisibilityHolder$$Factory(); }
      case 167: { return (Factory<T>) new com.mirarel.features.news.attachments.AttachmentsPresenter$$Factory(); }
      case 168: { return (Factory<T>) new com.mirarel.features.news.detail.NewsPresenter$$Factory(); }
      case 169: { return (Factory<T>) new com.mirarel.features.news.list.NewsListPresenter$$Factory(); }
      case 170: { return (Factory<T>) new com.mirarel.features.news.search.NewsSearchPresenter$$Factory(); }
      case 171: { return (Factory<T>) new com.mirarel.features.nogoogleservice.NoGoogleServicePresenter$$Factory(); }
      case 172: { return (Factory<T>) new com.mirarel.features.phonebook.ContactsHolder$$Factory(); }
      case 173: { return (Factory<T>) new com.mirarel.features.phonebook.PhoneBookPresenter$$Factory(); }
      case 174: { return (Factory<T>) new com.mirarel.features.phonebook.contact.agency.AgencyPresenter$$Factory(); }
      case 175: { return (Factory<T>) new com.mirarel.features.phonebook.contact.agent.AgentPresenter$$Factory(); }
      case 176: { return (Factory<T>) new com.mirarel.features.phonebook.contactsfilter.ContactsFilterPresenter$$Factory(); }
      case 177: { return (Factory<T>) new com.mirarel.features.phonebook.favoritescontacts.FavoritesContactsPresenter$$Factory(); }
      case 178: { return (Factory<T>) new com.mirarel.features.phonebook.filtercontactslist.FilterContactsListPresenter$$Factory(); }
      case 179: { return (Factory<T>) new com.mirarel.features.phonebook.search.PhoneBookSearchPresenter$$Factory(); }
      case 180: { return (Factory<T>) new com.mirarel.features.profile.ProfilePresenter$$Factory(); }
      case 181: { return (Factory<T>) new com.mirarel.features.profile.calldetection.CallDetectionPresenter$$Factory(); }
      case 182: { return (Factory<T>) new com.mirarel.features.realtorobjects.RealtorObjectsPresenter$$Factory(); }
      // Trace for RootActivity: its name maps to 183, 183 / 200 = 0 selects this method, and case
      // 183 returns a new factory for it.
      case 183: { return (Factory<T>) new com.mirarel.features.root.RootActivity$$Factory(); }
      case 184: { return (Factory<T>) new com.mirarel.features.root.RootPresenter$$Factory(); }
      case 185: { return (Factory<T>) new com.mirarel.features.searchfilter.FilterInitializerInteractorImpl$$Factory(); }
      case 186: { return (Factory<T>) new com.mirarel.features.searchfilter.SearchFilterPresenter$$Factory(); }
      case 187: { return (Factory<T>) new com.mirarel.features.searchfilter.generalsearch.GeneralSearchPresenter$$Factory(); }
      case 188: { return (Factory<T>) new com.mirarel.features.searchhistory.SearchHistoryPresenter$$Factory(); }
      case 189: { return (Factory<T>) new com.mirarel.features.searchhistory.SubscribesSearchHolder$$Factory(); }
      case 190: { return (Factory<T>) new com.mirarel.features.searchhistory.SubscribesTopBarHolder$$Factory(); }
      case 191: { return (Factory<T>) new com.mirarel.features.searchhistory.detailed.DetailedSearchHistoryPresenter$$Factory(); }
      case 192: { return (Factory<T>) new com.mirarel.features.searchhistory.list.SearchHistoryListPresenter$$Factory(); }
      case 193: { return (Factory<T>) new com.mirarel.features.searchhistory.selectDemandTicket.SelectFromListDemandDelegate$$Factory(); }
      case 194: { return (Factory<T>) new com.mirarel.features.selectedobjects.SelectedObjectsPresenter$$Factory(); }
      case 195: { return (Factory<T>) new com.mirarel.features.selectedobjects.compareobjects.CompareObjectsPresenter$$Factory(); }
      case 196: { return (Factory<T>) new com.mirarel.features.selectedobjects.compareobjects.holder.CompareHolder$$Factory(); }
      case 197: { return (Factory<T>) new com.mirarel.features.share.SharingPresenter$$Factory(); }
      case 198: { return (Factory<T>) new com.mirarel.features.share.newcomplexesforsharing.NewComplexesForSharingConfiguration$$Factory(); }
      // The highest label this switch can be reached with. getFromThisRegistry never passes 200 or
      // more here, so a case 200 added to this method would have no effect.
      case 199: { return (Factory<T>) new com.mirarel.features.share.objectforsharing.ObjectForSharingPresenter$$Factory(); }
      // Reached only by an index below 200 that has no case. Every value from 0 to 199 has one, so
      // no mapped name reaches this branch with the current entries.
      default: return null;
    }
  }

  /**
   * Follows the same rules as getFromGroup0 for indices 200 to 350. Each call creates a new
   * factory, the cast is unchecked and depends on each label matching the name put in
   * registerGroup1, and a label with no case gives null.
   */
  @SuppressWarnings("unchecked") private <T> Factory<T> getFromGroup1(int index) {
    switch(index) {
      // Pairs with the entry "com.mirarel.features.shows.ShowsPresenter" put at 200 in
      // registerGroup1.
      case 200: { return (Factory<T>) new com.mirarel.features.shows.ShowsPresenter$$Factory(); }
      // Trace for ShowsSearchHolder: its name maps to 201, 201 / 200 = 1, getFromThisRegistry
      // calls this method, and this case returns a new factory.
      case 201: { return (Factory<T>) new com.mirarel.features.shows.ShowsSearchHolder$$Factory(); }
      case 202: { return (Factory<T>) new com.mirarel.features.shows.ShowsTabHolder$$Factory(); }
      case 203: { return (Factory<T>) new com.mirarel.features.shows.ShowsTopBarHolder$$Factory(); }
      case 204: { return (Factory<T>) new com.mirarel.features.shows.contacts.ShowsContactsPresenter$$Factory(); }
      case 205: { return (Factory<T>) new com.mirarel.features.shows.createagencyshow.CreateAgencyShowPresenter$$Factory(); }
      case 206: { return (Factory<T>) new com.mirarel.features.shows.createagencyshow.SimilarObjectsHolder$$Factory(); }
      case 207: { return (Factory<T>) new com.mirarel.features.shows.createagencyshow.objectcharacteristics.ObjectCharacteristicsPresenter$$Factory(); }
      case 208: { return (Factory<T>) new com.mirarel.features.shows.createagencyshowbyobject.CreateAgencyShowByObjectPresenter$$Factory(); }
      case 209: { return (Factory<T>) new com.mirarel.features.shows.createnewhouseshow.CreateNewComplexShowPresenter$$Factory(); }
      case 210: { return (Factory<T>) new com.mirarel.features.shows.createobjectshow.CreateObjectShowPresenter$$Factory(); }
      case 211: { return (Factory<T>) new com.mirarel.features.shows.createobjectsshow.CreateObjectsShowPresenter$$Factory(); }
      case 212: { return (Factory<T>) new com.mirarel.features.shows.createrealtorshow.CreateRealtorShowPresenter$$Factory(); }
      case 213: { return (Factory<T>) new com.mirarel.features.shows.createrealtorshow.selectors.RealtorConfiguration$$Factory(); }
      case 214: { return (Factory<T>) new com.mirarel.features.shows.createrealtorshow.ticketsforselect.TicketForSelectPresenter$$Factory(); }
      case 215: { return (Factory<T>) new com.mirarel.features.shows.createshowselectnewcomplex.CreateShowSelectNewComplexPresenter$$Factory(); }
      case 216: { return (Factory<T>) new com.mirarel.features.shows.createshowselectnewhouse.CreateShowSelectNewHousePresenter$$Factory(); }
      case 217: { return (Factory<T>) new com.mirarel.features.shows.detail.ShowDetailHomePresenter$$Factory(); }
      case 218: { return (Factory<T>) new com.mirarel.features.shows.detail.status.ShowDetailStatusPresenter$$Factory(); }
      case 219: { return (Factory<T>) new com.mirarel.features.shows.detailedshows.DetailedShowsPresenter$$Factory(); }
      case 220: { return (Factory<T>) new com.mirarel.features.shows.finish.FinishShowPresenter$$Factory(); }
      case 221: { return (Factory<T>) new com.mirarel.features.shows.finish.choosingside.ChoosingSidePresenter$$Factory(); }
      case 222: { return (Factory<T>) new com.mirarel.features.shows.finish.findrealtor.FindAlienRealtorPresenter$$Factory(); }
      case 223: { return (Factory<T>) new com.mirarel.features.shows.finish.object.FinishShowByObjectPresenter$$Factory(); }
      case 224: { return (Factory<T>) new com.mirarel.features.shows.finish.objectslist.FinishObjectsShowPresenter$$Factory(); }
      case 225: { return (Factory<T>) new com.mirarel.features.shows.finishshowselectagency.AgencyForFinishShowConfiguration$$Factory(); }
      case 226: { return (Factory<T>) new com.mirarel.features.shows.finishshowselectagency.FinishShowAgencySelectDelegate$$Factory(); }
      case 227: { return (Factory<T>) new com.mirarel.features.shows.finishshowselectagency.ForwardingSelectorDelegateFactoryImpl$$Factory(); }
      case 228: { return (Factory<T>) new com.mirarel.features.shows.finishshowselectnewhouse.FinishShowSelectNewHouseDelegate$$Factory(); }
      case 229: { return (Factory<T>) new com.mirarel.features.shows.finishshowselectticket.FinishShowSelectTicketDelegate$$Factory(); }
      case 230: { return (Factory<T>) new com.mirarel.features.shows.finishshowselecttype.FinishShowSelectTypePresenter$$Factory(); }
      case 231: { return (Factory<T>) new com.mirarel.features.shows.selectshowticket.CreateEstateShowDelegate$$Factory(); }
      case 232: { return (Factory<T>) new com.mirarel.features.shows.selectshowticket.CreateFromListShowDelegate$$Factory(); }
      case 233: { return (Factory<T>) new com.mirarel.features.shows.selectshowticket.CreateNewComplexShowDelegate$$Factory(); }
      case 234: { return (Factory<T>) new com.mirarel.features.shows.selectshowticket.CreateNewhouseShowDelegate$$Factory(); }
      case 235: { return (Factory<T>) new com.mirarel.features.shows.selectshowticket.CreateOtherAgencyShowByClientDelegate$$Factory(); }
      case 236: { return (Factory<T>) new com.mirarel.features.shows.selectshowticket.CreateOtherAgencyShowDelegate$$Factory(); }
      case 237: { return (Factory<T>) new com.mirarel.features.shows.selectshowticket.FinishFromListShowDelegate$$Factory(); }
      case 238: { return (Factory<T>) new com.mirarel.features.shows.selectshowticket.FinishFromListSingleShowDelegate$$Factory(); }
      case 239: { return (Factory<T>) new com.mirarel.features.shows.selectshowticket.SelectTicketForShowDelegate$$Factory(); }
      case 240: { return (Factory<T>) new com.mirarel.features.shows.showsbyid.ShowsByIdPresenter$$Factory(); }
      case 241: { return (Factory<T>) new com.mirarel.features.showsandcompilations.ShowsAndCompilationsPresenter$$Factory(); }
      case 242: { return (Factory<T>) new com.mirarel.features.similarobjects.createobject.ObjectDoublesPresenter$$Factory(); }
      case 243: { return (Factory<T>) new com.mirarel.features.similarobjects.shows.SimilarObjectsPresenter$$Factory(); }
      case 244: { return (Factory<T>) new com.mirarel.features.speciallist.SpecialistPresenter$$Factory(); }
      case 245: { return (Factory<T>) new com.mirarel.features.splash.SplashPresenter$$Factory(); }
      case 246: { return (Factory<T>) new com.mirarel.features.technicalworks.TechnicalWorksPresenter$$Factory(); }
      case 247: { return (Factory<T>) new com.mirarel.features.trafficlight.TrafficLightPresenter$$Factory(); }
      case 248: { return (Factory<T>) new com.mirarel.features.trafficlight.common.CommonTrafficLightPresenter$$Factory(); }
      case 249: { return (Factory<T>) new com.mirarel.features.trafficlight.dynamic.TrafficDynamicPresenter$$Factory(); }
      case 250: { return (Factory<T>) new com.mirarel.features.trafficlight.my.MyTrafficLightPresenter$$Factory(); }
      case 251: { return (Factory<T>) new com.mirarel.features.trafficlight.selectmanager.SelectManagerPresenter$$Factory(); }
      case 252: { return (Factory<T>) new com.mirarel.features.trafficlight.selectrealtor.SelectRealtorPresenter$$Factory(); }
      case 253: { return (Factory<T>) new com.mirarel.features.training.actionslisttrainig.ActionsMenuTrainingPresenter$$Factory(); }
      case 254: { return (Factory<T>) new com.mirarel.features.twofactorauthorization.TwoFactorAuthorizationPresenter$$Factory(); }
      // This is the first featureshalfold case. EstateListPresenter has three factories in this
      // registry: case 144 in getFromGroup0 and cases 255 and 289 here. The package of the
      // requested class alone decides which one is built.
      case 255: { return (Factory<T>) new com.mirarel.featureshalfold.estatelist.EstateListPresenter$$Factory(); }
      case 256: { return (Factory<T>) new com.mirarel.featureshalfold.map.SearchMapImpl$$Factory(); }
      case 257: { return (Factory<T>) new com.mirarel.featureshalfold.searchfilter.FilterInitializerInteractorImpl$$Factory(); }
      case 258: { return (Factory<T>) new com.mirarel.featureshalfold.searchfilter.SearchFilterPresenter$$Factory(); }
      case 259: { return (Factory<T>) new com.mirarel.featureshalfold.searchfilter.generalsearch.GeneralSearchPresenter$$Factory(); }
      case 260: { return (Factory<T>) new com.mirarel.featureshalfold.shows.showsbyid.ShowsByIdPresenter$$Factory(); }
      // Builds AdsHolder's factory for the featuresold package, while case 75 in getFromGroup0
      // builds it for the features package. The two are separate classes with separate keys and
      // labels.
      case 261: { return (Factory<T>) new com.mirarel.featuresold.ads.AdsHolder$$Factory(); }
      case 262: { return (Factory<T>) new com.mirarel.featuresold.ads.addedit.AdEditPresenter$$Factory(); }
      case 263: { return (Factory<T>) new com.mirarel.featuresold.ads.addinfo.AdInfoPresenter$$Factory(); }
      case 264: { return (Factory<T>) new com.mirarel.featuresold.ads.additionalstatus.AdditionalStatusPresenter$$Factory(); }
      case 265: { return (Factory<T>) new com.mirarel.featuresold.ads.addsubmiting.AddSubmitPresenter$$Factory(); }
      case 266: { return (Factory<T>) new com.mirarel.featuresold.ads.adslist.AdsListPresenter$$Factory(); }
      case 267: { return (Factory<T>) new com.mirarel.featuresold.ads.adslist.PlatformsHolder$$Factory(); }
      case 268: { return (Factory<T>) new com.mirarel.featuresold.ads.auction.AdAuctionHolder$$Factory(); }
      case 269: { return (Factory<T>) new com.mirarel.featuresold.ads.auction.AdAuctionPresenter$$Factory(); }
      case 270: { return (Factory<T>) new com.mirarel.featuresold.ads.generalads.AdsPresenter$$Factory(); }
      case 271: { return (Factory<T>) new com.mirarel.featuresold.ads.generalads.AdsSelectHolder$$Factory(); }
      case 272: { return (Factory<T>) new com.mirarel.featuresold.builder.BuilderPresenter$$Factory(); }
      case 273: { return (Factory<T>) new com.mirarel.featuresold.compilations.estates.EstatesByCompilationPresenter$$Factory(); }
      case 274: { return (Factory<T>) new com.mirarel.featuresold.compilations.flats.NewHouseFlatsByCompilationPresenter$$Factory(); }
      case 275: { return (Factory<T>) new com.mirarel.featuresold.cottagevillage.CottageVillagePresenter$$Factory(); }
      case 276: { return (Factory<T>) new com.mirarel.featuresold.cottagevillage.details.CottageVillageQueuePresenter$$Factory(); }
      case 277: { return (Factory<T>) new com.mirarel.featuresold.detailedflat.DetailedFlatPresenter$$Factory(); }
      case 278: { return (Factory<T>) new com.mirarel.featuresold.estate.EstatePresenter$$Factory(); }
      case 279: { return (Factory<T>) new com.mirarel.featuresold.estate.dragandddrop.PhotoUploadsItemHolder$$Factory(); }
      case 280: { return (Factory<T>) new com.mirarel.featuresold.estate.estatecharacteristics.EstateCharacteristicsPresenter$$Factory(); }
      case 281: { return (Factory<T>) new com.mirarel.featuresold.estate.estateedit.EstateEditingPresenter$$Factory(); }
      case 282: { return (Factory<T>) new com.mirarel.featuresold.estate.feedback.EstateFeedbackPresenter$$Factory(); }
      case 283: { return (Factory<T>) new com.mirarel.featuresold.estate.layouts.EditLayoutsPresenter$$Factory(); }
      case 284: { return (Factory<T>) new com.mirarel.featuresold.estate.photos.EditPhotosPresenter$$Factory(); }
      case 285: { return (Factory<T>) new com.mirarel.featuresold.estate.photoviewer.EstateEditPhotoSliderPresenter$$Factory(); }
      case 286: { return (Factory<T>) new com.mirarel.featuresold.estate.picker.LayoutPickerPresenter$$Factory(); }
      case 287: { return (Factory<T>) new com.mirarel.featuresold.estate.picker.home.LayoutPickerHomePresenter$$Factory(); }
      case 288: { return (Factory<T>) new com.mirarel.featuresold.estate.upload.UploadEstateItemPresenter$$Factory(); }
      case 289: { return (Factory<T>) new com.mirarel.featuresold.estatelist.EstateListPresenter$$Factory(); }
      case 290: { return (Factory<T>) new com.mirarel.featuresold.intenthandler.IntentHandlerPresenter$$Factory(); }
      case 291: { return (Factory<T>) new com.mirarel.featuresold.intenthandler.NotificationHandler$$Factory(); }
      // Trace for the featuresold SearchMapImpl: its name maps to 292, 292 / 200 = 1, and this
      // case runs. Requests for the features or featureshalfold variants get 155 and 256 instead.
      case 292: { return (Factory<T>) new com.mirarel.featuresold.map.SearchMapImpl$$Factory(); }
      case 293: { return (Factory<T>) new com.mirarel.featuresold.mediacontent.MediaContentPresenter$$Factory(); }
      case 294: { return (Factory<T>) new com.mirarel.featuresold.menu.MenuPresenter$$Factory(); }
      case 295: { return (Factory<T>) new com.mirarel.featuresold.mortgage.TicketSelectDelegateFactoryImpl$$Factory(); }
      case 296: { return (Factory<T>) new com.mirarel.featuresold.newcomplex.NewComplexPresenter$$Factory(); }
      case 297: { return (Factory<T>) new com.mirarel.featuresold.newcomplex.flatlist.FlatListPresenter$$Factory(); }
      case 298: { return (Factory<T>) new com.mirarel.featuresold.news.NewsContainerPresenter$$Factory(); }
      case 299: { return (Factory<T>) new com.mirarel.featuresold.news.NewsTabsVisibilityHolder$$Factory(); }
      case 300: { return (Factory<T>) new com.mirarel.featuresold.news.attachments.AttachmentsPresenter$$Factory(); }
      case 301: { return (Factory<T>) new com.mirarel.featuresold.news.detail.NewsPresenter$$Factory(); }
      case 302: { return (Factory<T>) new com.mirarel.featuresold.news.list.NewsListPresenter$$Factory(); }
      case 303: { return (Factory<T>) new com.mirarel.featuresold.news.search.NewsSearchPresenter$$Factory(); }
      case 304: { return (Factory<T>) new com.mirarel.featuresold.phonebook.PhoneBookPresenter$$Factory(); }
      case 305: { return (Factory<T>) new com.mirarel.featuresold.phonebook.contact.agency.AgencyPresenter$$Factory(); }
      case 306: { return (Factory<T>) new com.mirarel.featuresold.phonebook.contact.agent.AgentPresenter$$Factory(); }
      case 307: { return (Factory<T>) new com.mirarel.featuresold.phonebook.contactsfilter.ContactsFilterPresenter$$Factory(); }
      case 308: { return (Factory<T>) new com.mirarel.featuresold.phonebook.favoritescontacts.FavoritesContactsPresenter$$Factory(); }
      case 309: { return (Factory<T>) new com.mirarel.featuresold.phonebook.filtercontactslist.FilterContactsListPresenter$$Factory(); }
      case 310: { return (Factory<T>) new com.mirarel.featuresold.phonebook.search.PhoneBookSearchPresenter$$Factory(); }
      case 311: { return (Factory<T>) new com.mirarel.featuresold.profile.ProfilePresenter$$Factory(); }
      case 312: { return (Factory<T>) new com.mirarel.featuresold.profile.calldetection.CallDetectionPresenter$$Factory(); }
      case 313: { return (Factory<T>) new com.mirarel.featuresold.realtorobjects.RealtorObjectsPresenter$$Factory(); }
      case 314: { return (Factory<T>) new com.mirarel.featuresold.searchfilter.FilterInitializerInteractorImpl$$Factory(); }
      case 315: { return (Factory<T>) new com.mirarel.featuresold.searchfilter.SearchFilterPresenter$$Factory(); }
      case 316: { return (Factory<T>) new com.mirarel.featuresold.searchfilter.generalsearch.GeneralSearchPresenter$$Factory(); }
      case 317: { return (Factory<T>) new com.mirarel.featuresold.searchhistory.SearchHistoryPresenter$$Factory(); }
      case 318: { return (Factory<T>) new com.mirarel.featuresold.searchhistory.detailed.DetailedSearchHistoryPresenter$$Factory(); }
      case 319: { return (Factory<T>) new com.mirarel.featuresold.selectedobjects.SelectedObjectsPresenter$$Factory(); }
      case 320: { return (Factory<T>) new com.mirarel.featuresold.selectedobjects.compareobjects.CompareObjectsPresenter$$Factory(); }
      case 321: { return (Factory<T>) new com.mirarel.featuresold.share.SharingPresenter$$Factory(); }
      case 322: { return (Factory<T>) new com.mirarel.featuresold.share.cottagevillageforsharing.CottageVillageForSharingConfiguration$$Factory(); }
      case 323: { return (Factory<T>) new com.mirarel.featuresold.share.newcomplexesforsharing.NewComplexesForSharingConfiguration$$Factory(); }
      case 324: { return (Factory<T>) new com.mirarel.featuresold.share.objectforsharing.ObjectForSharingPresenter$$Factory(); }
      // ShowsPresenter maps to 200 in the features package and 325 in featuresold, and both labels
      // sit in this switch. One switch can hold factories for same-named classes as long as their
      // labels differ.
      case 325: { return (Factory<T>) new com.mirarel.featuresold.shows.ShowsPresenter$$Factory(); }
      case 326: { return (Factory<T>) new com.mirarel.featuresold.shows.ShowsSearchHolder$$Factory(); }
      case 327: { return (Factory<T>) new com.mirarel.featuresold.shows.ShowsTabHolder$$Factory(); }
      case 328: { return (Factory<T>) new com.mirarel.featuresold.shows.ShowsTopBarHolder$$Factory(); }
      case 329: { return (Factory<T>) new com.mirarel.featuresold.shows.contacts.ShowsContactsPresenter$$Factory(); }
      case 330: { return (Factory<T>) new com.mirarel.featuresold.shows.createagencyshow.CreateAgencyShowPresenter$$Factory(); }
      case 331: { return (Factory<T>) new com.mirarel.featuresold.shows.createnewhouseshow.CreateNewComplexShowPresenter$$Factory(); }
      case 332: { return (Factory<T>) new com.mirarel.featuresold.shows.createobjectsshow.CreateObjectsShowPresenter$$Factory(); }
      case 333: { return (Factory<T>) new com.mirarel.featuresold.shows.createshowselectnewcomplex.CreateShowSelectNewComplexPresenter$$Factory(); }
      case 334: { return (Factory<T>) new com.mirarel.featuresold.shows.createshowselectnewhouse.CreateShowSelectNewHousePresenter$$Factory(); }
      case 335: { return (Factory<T>) new com.mirarel.featuresold.shows.detail.ShowDetailHomePresenter$$Factory(); }
      case 336: { return (Factory<T>) new com.mirarel.featuresold.shows.detail.status.ShowDetailStatusPresenter$$Factory(); }
      case 337: { return (Factory<T>) new com.mirarel.featuresold.shows.detailedshows.DetailedShowsPresenter$$Factory(); }
      case 338: { return (Factory<T>) new com.mirarel.featuresold.shows.finish.FinishShowPresenter$$Factory(); }
      case 339: { return (Factory<T>) new com.mirarel.featuresold.shows.finish.object.FinishShowByObjectPresenter$$Factory(); }
      case 340: { return (Factory<T>) new com.mirarel.featuresold.shows.selectshowticket.CreateEstateShowDelegate$$Factory(); }
      case 341: { return (Factory<T>) new com.mirarel.featuresold.shows.selectshowticket.CreateFromListShowDelegate$$Factory(); }
      case 342: { return (Factory<T>) new com.mirarel.featuresold.shows.selectshowticket.CreateNewComplexShowDelegate$$Factory(); }
      case 343: { return (Factory<T>) new com.mirarel.featuresold.shows.selectshowticket.CreateNewhouseShowDelegate$$Factory(); }
      case 344: { return (Factory<T>) new com.mirarel.featuresold.shows.selectshowticket.CreateOtherAgencyShowDelegate$$Factory(); }
      case 345: { return (Factory<T>) new com.mirarel.featuresold.shows.showsbyid.ShowsByIdPresenter$$Factory(); }
      case 346: { return (Factory<T>) new com.mirarel.featuresold.speciallist.SpecialistPresenter$$Factory(); }
      // Trace for CalendarNavigatorImpl: its name maps to 347, 347 / 200 = 1, and this case
      // returns a new factory.
      case 347: { return (Factory<T>) new com.mirarel.navigation.CalendarNavigatorImpl$$Factory(); }
      case 348: { return (Factory<T>) new com.mirarel.navigation.ObjectsNavigatorImpl$$Factory(); }
      case 349: { return (Factory<T>) new com.mirarel.navigation.RecommendationsNavigationImpl$$Factory(); }
      // The largest label in this registry, matching the last put in registerGroup1. A new entry
      // numbered 351 would need a case added after this one.
      case 350: { return (Factory<T>) new com.mirarel.navigation.TicketNavigatorImpl$$Factory(); }
      // The only other values the division by 200 can send here are 351 to 399. The map holds none
      // of them, so this branch gives null only if a put in registerGroup1 gets a number that has
      // no matching case.
      default: return null;
    }
  }
}
