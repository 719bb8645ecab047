/*
 * Declares one holder of constants whose fields each bind a readable name to a distinct positive
 * int, with no methods, no mutable state and no required order of calls. Field names appear sorted
 * by character code, and the numbers rise strictly from the first field to the last, so the
 * listing order and the numeric order agree. Code that needs one of these values reads the field
 * by its name; the class itself does no lookup or checking.
 */
package com.veltario.uikit;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a
 * default one, but an instance would hold nothing because every field is static.
 */
public final class R$id {
   /**
    * Every value here is a compile-time constant, so Java copies the number into each class that
    * reads it, and a changed value reaches those readers only once they are rebuilt. No two fields
    * share a value, so several of them can appear together as case labels in one switch without a
    * duplicate-label error.
    */
   public static final int action = 2131361845;
   /**
    * The numbers skip ahead unevenly, here from 2131361845 to 2131361848, so one value cannot be
    * found from its neighbour by adding one; read the field rather than doing arithmetic on these
    * ints.
    */
   public static final int actionView = 2131361848;
   public static final int adControlItemContainer = 2131361879;
   public static final int adSubtitle = 2131361880;
   public static final int adTagsContainer = 2131361881;
   public static final int adTitle = 2131361882;
   public static final int after_text_image = 2131361917;
   public static final int alertButton = 2131361922;
   public static final int alertCloseIcon = 2131361923;
   public static final int alertText = 2131361924;
   public static final int alertTitle = 2131361925;
   public static final int attachIcon = 2131361986;
   public static final int avatar = 2131362006;
   public static final int avatarMember = 2131362009;
   public static final int bank_label = 2131362033;
   public static final int bank_percent = 2131362034;
   public static final int bannerButton = 2131362038;
   public static final int bannerIcon = 2131362041;
   public static final int bannerText = 2131362042;
   public static final int bannerTitle = 2131362043;
   public static final int before_text_image = 2131362057;
   public static final int bottomSheet = 2131362093;
   public static final int button = 2131362149;
   /**
    * Ordering example: button, then button_cancel, then buttonsContainer, because a name that is a
    * prefix of another comes first and the underscore (code 95) sorts before lowercase s (code
    * 115). Their values 2131362149, 2131362160 and 2131362162 rise in the same order.
    */
   public static final int button_cancel = 2131362160;
   public static final int buttonsContainer = 2131362162;
   /**
    * The seven cardAction fields run without a gap from 2131362186 to 2131362192, a difference of
    * 6, one less than the count of names.
    */
   public static final int cardActionContent = 2131362186;
   public static final int cardActionLabel = 2131362187;
   public static final int cardActionLoader = 2131362188;
   public static final int cardActionPhone = 2131362189;
   public static final int cardActionPlaceholder = 2131362190;
   public static final int cardActionSubtitle = 2131362191;
   public static final int cardActionTitle = 2131362192;
   public static final int cardFlatSmallControl = 2131362197;
   public static final int cardFlatSmallDivider = 2131362198;
   public static final int cardFlatSmallFirstText = 2131362199;
   public static final int cardFlatSmallLayout = 2131362201;
   public static final int cardFlatSmallSecondText = 2131362202;
   public static final int cardFlatSmallSubTitle = 2131362203;
   public static final int cardFlatSmallTitle = 2131362204;
   public static final int cardMoreContent = 2131362206;
   public static final int cardMoreIconArrow = 2131362207;
   public static final int cardMoreIconLeft = 2131362208;
   public static final int cardMoreStatus = 2131362209;
   public static final int cardMoreSubtitle = 2131362210;
   /**
    * cardMoreSubtitle is 2131362210 and cardMoreTitle is 2131362212, so no field in this class
    * holds 2131362211, even though the two names are neighbours.
    */
   public static final int cardMoreTitle = 2131362212;
   public static final int cardNewsAuthor = 2131362215;
   public static final int cardNewsDate = 2131362216;
   public static final int cardNewsNotification = 2131362217;
   public static final int cardNewsTitle = 2131362218;
   public static final int cardObjectCompareCounter = 2131362219;
   public static final int cardObjectComparePhotosPager = 2131362220;
   public static final int cardObjectComparePlaceholder = 2131362221;
   public static final int cardObjectContainer = 2131362222;
   public static final int cardObjectHeaderButtonsLayout = 2131362224;
   public static final int cardObjectHeaderCollapsingToolbar = 2131362225;
   public static final int cardObjectHeaderCounter = 2131362226;
   public static final int cardObjectHeaderPhotoContainer = 2131362227;
   public static final int cardObjectHeaderRecycler = 2131362228;
   public static final int cardObjectHeaderTopBar = 2131362230;
   public static final int cardObjectHeaderViewPager = 2131362231;
   public static final int cardObjectInfo = 2131362232;
   public static final int cardObjectMiniContainer = 2131362233;
   public static final int cardPeopleSmallAvatar = 2131362234;
   public static final int cardPeopleSmallControl = 2131362235;
   public static final int cardPeopleSmallSubtitle = 2131362236;
   public static final int cardPeopleSmallTitle = 2131362237;
   /**
    * The ten cardRating fields form another unbroken run, 2131362239 through 2131362248.
    */
   public static final int cardRatingBar = 2131362239;
   public static final int cardRatingContainer = 2131362240;
   public static final int cardRatingContent = 2131362241;
   public static final int cardRatingDivider = 2131362242;
   public static final int cardRatingLoader = 2131362243;
   public static final int cardRatingMainContent = 2131362244;
   public static final int cardRatingMore = 2131362245;
   public static final int cardRatingNumber = 2131362246;
   public static final int cardRatingPlaceholder = 2131362247;
   public static final int cardRatingTitle = 2131362248;
   /**
    * The thirteen cardShowing fields take every value from 2131362251 to 2131362263.
    */
   public static final int cardShowingCardText = 2131362251;
   public static final int cardShowingCardTitle = 2131362252;
   public static final int cardShowingCloseBtn = 2131362253;
   public static final int cardShowingContactsBtn = 2131362254;
   public static final int cardShowingControl = 2131362255;
   public static final int cardShowingDoneBtn = 2131362256;
   public static final int cardShowingFinishStateDate = 2131362257;
   public static final int cardShowingFinishStateTag = 2131362258;
   public static final int cardShowingObjectImage = 2131362259;
   public static final int cardShowingSelectionView = 2131362260;
   public static final int cardShowingShowDateBtn = 2131362261;
   public static final int cardShowingShowDateText = 2131362262;
   public static final int cardShowingShowResultBtn = 2131362263;
   public static final int cardTicketInfo = 2131362264;
   public static final int cardTicketItemRight = 2131362265;
   public static final int cardTicketObject = 2131362266;
   public static final int cardTicketStatuses = 2131362267;
   public static final int cardTicketSubtitle = 2131362268;
   public static final int cardTicketTitle = 2131362269;
   public static final int catalogHeader = 2131362274;
   public static final int catalogTickets = 2131362275;
   public static final int cellDivider = 2131362277;
   public static final int cellLeftItemV2 = 2131362278;
   public static final int cellRightFirstItemV2 = 2131362279;
   public static final int cellRightSecondItemV2 = 2131362280;
   public static final int cellTextFirstV2 = 2131362281;
   public static final int cellTextSecondV2 = 2131362282;
   public static final int cellTextThirdV2 = 2131362283;
   public static final int chipCancelContainer = 2131362318;
   public static final int chipTitle = 2131362319;
   public static final int closeIcon = 2131362337;
   public static final int commentAvatar = 2131362357;
   public static final int commentName = 2131362362;
   public static final int commentText = 2131362363;
   public static final int commentTime = 2131362364;
   public static final int compilationComment = 2131362383;
   public static final int counter = 2131362468;
   public static final int counterStage = 2131362470;
   public static final int counterText = 2131362471;
   public static final int counterView = 2131362472;
   public static final int departmentMember = 2131362588;
   public static final int desc = 2131362594;
   public static final int description = 2131362596;
   public static final int descriptionEvent = 2131362600;
   public static final int divider = 2131362635;
   public static final int dividerBottom = 2131362636;
   public static final int errorIcon = 2131362723;
   /**
    * errorIcon precedes error_action because uppercase I (code 73) sorts before the underscore
    * (code 95). text_txt after textView and title_txt after titleEvent follow the same rule.
    */
   public static final int error_action = 2131362728;
   public static final int fileContainer = 2131362784;
   public static final int fileImage = 2131362785;
   public static final int fileName = 2131362786;
   public static final int fileSize = 2131362787;
   public static final int fileStatus = 2131362789;
   public static final int fileStatusText = 2131362790;
   public static final int firstText = 2131362810;
   public static final int firstTextContainer = 2131362811;
   public static final int geoAddressView = 2131362884;
   public static final int geoContainer = 2131362885;
   public static final int geoIconView = 2131362886;
   public static final int horizontalScrollObjectButton = 2131362943;
   public static final int icon = 2131362952;
   public static final int iconContainerEvent = 2131362953;
   public static final int iconEvent = 2131362954;
   public static final int iconObjectBtn = 2131362955;
   public static final int imageEvent = 2131362965;
   public static final int imageView = 2131362966;
   public static final int itemFirstContainer = 2131363007;
   public static final int itemSecondContainer = 2131363008;
   public static final int leftContainer = 2131363064;
   public static final int leftImageView = 2131363065;
   public static final int leftTextView = 2131363066;
   public static final int legendIcon = 2131363070;
   public static final int legendText = 2131363071;
   public static final int linearButtonContainer = 2131363082;
   public static final int loader = 2131363096;
   public static final int loaderErrorContainer = 2131363098;
   public static final int loaderView = 2131363100;
   public static final int loadingCardImage = 2131363102;
   public static final int loadingCardProgress = 2131363103;
   public static final int memberContainer = 2131363201;
   public static final int members = 2131363202;
   public static final int messageArchive = 2131363209;
   public static final int messageAttachments = 2131363210;
   public static final int messageAvatar = 2131363211;
   public static final int messageBarDivider = 2131363214;
   public static final int messageBubble = 2131363215;
   public static final int messageContainer = 2131363216;
   public static final int messageCount = 2131363217;
   public static final int messageEditState = 2131363218;
   public static final int messageError = 2131363219;
   public static final int messageIndicator = 2131363221;
   public static final int messageLoader = 2131363223;
   public static final int messageMedia = 2131363224;
   public static final int messageName = 2131363225;
   public static final int messageNotifications = 2131363226;
   public static final int messagePinning = 2131363228;
   /**
    * The ten fields from messageStatus to messageTitleContainer are consecutive, 2131363229 to
    * 2131363238. messageIndicator, messageLoader and messagePinning above each sit beside a value
    * no field here uses.
    */
   public static final int messageStatus = 2131363229;
   public static final int messageText = 2131363230;
   public static final int messageTextContainer = 2131363231;
   public static final int messageTextFirstPart = 2131363232;
   public static final int messageTextIconContainer = 2131363233;
   public static final int messageTextImageItem = 2131363234;
   public static final int messageTextSecondPart = 2131363235;
   public static final int messageTime = 2131363236;
   public static final int messageTitle = 2131363237;
   public static final int messageTitleContainer = 2131363238;
   public static final int meta = 2131363250;
   public static final int nameMember = 2131363332;
   public static final int objectButton = 2131363401;
   public static final int objectCardMiniAddress = 2131363402;
   public static final int objectCardMiniCharacteristics = 2131363403;
   public static final int objectCardMiniPhoto = 2131363404;
   public static final int objectCardMiniPrice = 2131363405;
   public static final int objectCompareCardsContainer = 2131363412;
   public static final int objectCompareContainerButton = 2131363413;
   public static final int objectCompareFirstCall = 2131363414;
   public static final int objectCompareFirstCard = 2131363415;
   public static final int objectCompareFirstDelete = 2131363416;
   public static final int objectCompareSecondCall = 2131363417;
   public static final int objectCompareSecondCard = 2131363418;
   public static final int objectCompareSecondDelete = 2131363419;
   public static final int objectSliderIconCheck = 2131363442;
   public static final int objectSliderImage = 2131363443;
   public static final int objectSliderMainContainer = 2131363444;
   public static final int objectSliderPrice = 2131363445;
   public static final int objectSliderTag = 2131363446;
   public static final int objectSliderTagContainer = 2131363447;
   public static final int objectStoriesPreviewImage = 2131363453;
   public static final int objectStoriesViewedCounter = 2131363457;
   public static final int otherDescDescription = 2131363539;
   public static final int otherDescDividerBottom = 2131363540;
   public static final int otherDescDividerTop = 2131363541;
   public static final int otherDescIcon = 2131363542;
   public static final int overlay = 2131363550;
   public static final int peopleAvatar = 2131363593;
   public static final int peopleText = 2131363594;
   public static final int phone_bealine = 2131363609;
   public static final int phone_megafone = 2131363612;
   public static final int phone_mts = 2131363613;
   public static final int phone_tele_2 = 2131363614;
   public static final int photoSliderComment = 2131363621;
   public static final int photoSliderImageView = 2131363623;
   public static final int photoSliderLoader = 2131363624;
   public static final int placeholderButtonsSpace = 2131363653;
   public static final int placeholderCenterButton = 2131363654;
   public static final int placeholderImage = 2131363656;
   public static final int placeholderLeftButton = 2131363657;
   public static final int placeholderRightButton = 2131363658;
   public static final int placeholderText = 2131363659;
   public static final int placeholderTitle = 2131363660;
   public static final int priceBarButton = 2131363700;
   public static final int priceBarOldPriceText = 2131363702;
   public static final int priceBarPriceText = 2131363703;
   public static final int priceBarStatusText = 2131363704;
   public static final int primaryText = 2131363716;
   public static final int progress = 2131363726;
   public static final int progress_bar = 2131363730;
   public static final int promoBannerButton = 2131363737;
   public static final int promoBannerClose = 2131363738;
   public static final int promoBannerFirstLayer = 2131363739;
   public static final int promoBannerFirstText = 2131363740;
   public static final int promoBannerIcon = 2131363741;
   public static final int promoBannerSecondLayer = 2131363742;
   public static final int promoBannerSecondText = 2131363743;
   public static final int promoBannerThirdText = 2131363744;
   public static final int replyIcon = 2131363819;
   public static final int rightContainer = 2131363847;
   public static final int rightImageView = 2131363848;
   public static final int rightTextView = 2131363849;
   public static final int scrollObjectButtonContainer = 2131363890;
   public static final int scrollStagesContainer = 2131363891;
   public static final int secondText = 2131363935;
   public static final int secondaryText = 2131363941;
   public static final int selectObjectCell = 2131363952;
   public static final int sendIcon = 2131363977;
   public static final int serverStatusErrorIcon = 2131363987;
   public static final int serverStatusIcon = 2131363988;
   public static final int serverStatusLoader = 2131363989;
   public static final int serverStatusTitle = 2131363990;
   public static final int snackbarButton = 2131364035;
   public static final int snackbarContainer = 2131364036;
   public static final int snackbarImage = 2131364037;
   public static final int snackbarText = 2131364038;
   public static final int spacingLeft = 2131364057;
   public static final int spacingRight = 2131364058;
   public static final int specialistCard = 2131364062;
   public static final int storyImageView = 2131364114;
   public static final int storyTextView = 2131364116;
   public static final int tabLayoutButtonsContainer = 2131364154;
   public static final int tabLayoutButtonsScroll = 2131364155;
   public static final int tabLayoutSwitcher = 2131364156;
   public static final int tabLayoutTabs = 2131364157;
   public static final int tabLayoutViewPager = 2131364158;
   public static final int tag = 2131364168;
   public static final int tagViewImage = 2131364169;
   public static final int tagViewText = 2131364170;
   public static final int text = 2131364189;
   public static final int textContainer = 2131364191;
   public static final int textField = 2131364193;
   public static final int textFieldBottomContainer = 2131364194;
   public static final int textFieldBottomText = 2131364195;
   /**
    * textFieldBottomText is 2131364195 and this field is 2131364198, leaving two values unused in
    * this class. From here to textFieldStart, the eight fields are consecutive.
    */
   public static final int textFieldCounterText = 2131364198;
   public static final int textFieldEditText = 2131364199;
   public static final int textFieldEnd = 2131364200;
   public static final int textFieldLeftItemContainer = 2131364201;
   public static final int textFieldMainContainer = 2131364202;
   public static final int textFieldPlaceholder = 2131364203;
   public static final int textFieldRightItemContainer = 2131364204;
   public static final int textFieldStart = 2131364205;
   public static final int textObjectBtn = 2131364208;
   public static final int textStage = 2131364211;
   public static final int textView = 2131364214;
   public static final int text_txt = 2131364222;
   public static final int timeEvent = 2131364276;
   public static final int title = 2131364277;
   public static final int titleEvent = 2131364279;
   public static final int title_txt = 2131364285;
   /**
    * The fourteen topBar fields are one unbroken run, 2131364296 to 2131364309, so any new field
    * given a number inside that range would repeat an existing value.
    */
   public static final int topBarBankLogo = 2131364296;
   public static final int topBarDivider = 2131364297;
   public static final int topBarItemsContainer = 2131364298;
   public static final int topBarLoader = 2131364299;
   public static final int topBarLogo = 2131364300;
   public static final int topBarNavigationIcon = 2131364301;
   public static final int topBarOverlay = 2131364302;
   public static final int topBarSearchEditText = 2131364303;
   public static final int topBarSearchItemsContainer = 2131364304;
   public static final int topBarSearchNavigationIcon = 2131364305;
   public static final int topBarSubtitle = 2131364306;
   public static final int topBarTitle = 2131364307;
   public static final int topBarTitleContainer = 2131364308;
   public static final int topBarTitleIcon = 2131364309;
   public static final int twoLineViewErrorImageView = 2131364348;
   public static final int twoLineViewTextLabel = 2131364349;
   public static final int upperDivider = 2131364373;
   public static final int userDeleted = 2131364380;
   public static final int viewsCounter = 2131364416;
   public static final int viewsIcon = 2131364417;
   /**
    * The last and largest value, 2131364425, leaves 2147483647 minus 2131364425, that is 16119222,
    * below the int maximum. Every field is positive, so a caller that tests against 0 or -1 as a
    * marker for no value cannot match any of them.
    */
   public static final int visitStoryView = 2131364425;
}
