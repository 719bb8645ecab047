/*
 * Holds two kinds of constant: int[] fields listing attribute resource IDs for a view or style,
 * and int fields named after an array plus an attribute, whose value is a position in that array.
 * Under Android's styleable convention the array goes to obtainStyledAttributes, and the matching
 * index reads one value from the TypedArray that comes back. An index is therefore meaningful only
 * against the array its prefix names: BankInterestRow_label = 1 selects 2130969571, the second
 * entry of BankInterestRow. The same attribute ID often sits at different positions in different
 * arrays, so each view carries its own indices. No method, state or call order is involved; the
 * class only supplies values.
 */
package com.veltario.uikit;

/**
 * Has only static final fields: the int index constants come first, then the int[] arrays they
 * point into.
 */
public final class R$styleable {
    /**
     * The four BankInterestRow indices 0 to 3 cover its four-entry array exactly: end_padding
     * reads 2130969282 and text_percent_color at 3 reads the last entry, 2130970291. The positions
     * follow the rising ID order of the array.
     */
    public static final int BankInterestRow_end_padding = 0;
    public static final int BankInterestRow_label = 1;
    public static final int BankInterestRow_start_padding = 2;
    public static final int BankInterestRow_text_percent_color = 3;
    /**
     * Indices for the nine-entry BannerAdditionalView array. icon = 2 reads 2130969441, the same
     * ID that ButtonIconView_icon reads at 0 and ButtonView_icon reads at 2. One icon attribute
     * serves several views, each at its own offset.
     */
    public static final int BannerAdditionalView_buttonTextColor = 1;
    public static final int BannerAdditionalView_icon = 2;
    public static final int BannerAdditionalView_iconTint = 3;
    /**
     * text at 4 and textAppearance at 5 read 2130970207 and 2130970209. BannerView holds the same
     * pair at 8 and 9, so an index copied from one view to the other would read the wrong slot.
     */
    public static final int BannerAdditionalView_text = 4;
    public static final int BannerAdditionalView_textAppearance = 5;
    public static final int BannerAdditionalView_textButton = 6;
    /**
     * title at 7 and titleAppearance at 8 read 2130970334 and 2130970335. These are the last two
     * entries of this array.
     */
    public static final int BannerAdditionalView_title = 7;
    public static final int BannerAdditionalView_titleAppearance = 8;
    /**
     * Slot 0 holds 16842964, which is smaller than all twelve app-level IDs after it in
     * BannerView. That is why this android_ entry sorts first and takes index 0.
     */
    public static final int BannerView_android_background = 0;
    /**
     * avatarImage = 1 reads 2130968654 and avatarStyle = 2 reads 2130968656. The plain avatar ID
     * used by the card and message views, 2130968652, is a different attribute.
     */
    public static final int BannerView_avatarImage = 1;
    public static final int BannerView_avatarStyle = 2;
    public static final int BannerView_buttonFirstText = 3;
    public static final int BannerView_buttonSecondText = 4;
    public static final int BannerView_buttonsStyle = 5;
    public static final int BannerView_closeIconTint = 6;
    public static final int BannerView_closeIconVisible = 7;
    /**
     * text = 8 and textAppearance = 9 read 2130970207 and 2130970209, the pair
     * BannerAdditionalView keeps at 4 and 5.
     */
    public static final int BannerView_text = 8;
    public static final int BannerView_textAppearance = 9;
    /**
     * textMaxLines = 10 reads 2130970271. That ID occurs only in BannerView among the kit arrays
     * that have index constants here.
     */
    public static final int BannerView_textMaxLines = 10;
    /**
     * title = 11 reads 2130970334, the ID also found under title in CardActionView (10),
     * CardAdView (2), StubView (9) and TopBarView (8). titleAppearance = 12 is the last of the
     * thirteen slots, 2130970335.
     */
    public static final int BannerView_title = 11;
    public static final int BannerView_titleAppearance = 12;
    /**
     * ButtonIconView's four IDs also appear in ButtonView. Here icon, iconSize, iconTint and
     * loaderColor are 0 to 3, reading 2130969441, 2130969450, 2130969453 and 2130969691; in
     * ButtonView the same IDs sit at 2, 4, 6 and 9.
     */
    public static final int ButtonIconView_icon = 0;
    public static final int ButtonIconView_iconSize = 1;
    public static final int ButtonIconView_iconTint = 2;
    public static final int ButtonIconView_loaderColor = 3;
    /**
     * isSelected reads 2130969498 and tint reads 2130970331. The isSelected ID recurs at 8 in
     * ButtonView, 1 in CardClassView and 0 in CatalogView, and the tint ID at 1 in TextLabelView.
     */
    public static final int ButtonThemeView_isSelected = 0;
    public static final int ButtonThemeView_tint = 1;
    /**
     * Indices 0 to 13 span the fourteen-entry ButtonView array. buttonMaxLines reads 2130968768,
     * and textGravity = 13 reads the last entry, 2130970259.
     */
    public static final int ButtonView_buttonMaxLines = 0;
    public static final int ButtonView_buttonMinWidth = 1;
    public static final int ButtonView_icon = 2;
    /**
     * iconPosition = 3 (2130969449) and iconTextMargin = 5 (2130969452) fall between the shared
     * icon IDs. They push iconSize to 4 and iconTint to 6.
     */
    public static final int ButtonView_iconPosition = 3;
    public static final int ButtonView_iconSize = 4;
    public static final int ButtonView_iconTextMargin = 5;
    public static final int ButtonView_iconTint = 6;
    /**
     * isLayoutCentered = 7 reads 2130969490 and isSelected = 8 reads 2130969498, the selection ID
     * shared with ButtonThemeView.
     */
    public static final int ButtonView_isLayoutCentered = 7;
    public static final int ButtonView_isSelected = 8;
    public static final int ButtonView_loaderColor = 9;
    public static final int ButtonView_text = 10;
    public static final int ButtonView_textAppearance = 11;
    /**
     * textColor = 12 reads 2130970248. The same ID is read by EditableBannerView_textColor (3),
     * SingleLineView_textColor (9), TagView_textColor (3), TextLabelView_textColor (0) and
     * TwoLineView_textColor (13).
     */
    public static final int ButtonView_textColor = 12;
    public static final int ButtonView_textGravity = 13;
    /**
     * The eight CalendarEventView indices 0 to 7 match its array. description = 0 reads
     * 2130969215, the ID StubView_description reads at 3.
     */
    public static final int CalendarEventView_description = 0;
    public static final int CalendarEventView_icon = 1;
    public static final int CalendarEventView_iconBackgroundTint = 2;
    public static final int CalendarEventView_itemType = 3;
    public static final int CalendarEventView_overlayVisibility = 4;
    /**
     * photo = 5 reads 2130969941, shared with CardObjectMiniView_photo at 2. itemType = 3 reads
     * 2130969562 and overlayVisibility = 4 reads 2130969911.
     */
    public static final int CalendarEventView_photo = 5;
    public static final int CalendarEventView_time = 6;
    public static final int CalendarEventView_title = 7;
    /**
     * Indices 0 to 11 for the twelve-entry CardActionView array. The four cardActionButton*
     * constants read consecutive IDs, 2130968794 to 2130968797.
     */
    public static final int CardActionView_cardActionButtonIcon = 0;
    public static final int CardActionView_cardActionButtonMaxLines = 1;
    public static final int CardActionView_cardActionButtonStyle = 2;
    public static final int CardActionView_cardActionButtonText = 3;
    public static final int CardActionView_isSubtitleStriked = 4;
    /**
     * labelText = 5 reads 2130969575, the same ID TwoLineView_labelText reads at 7.
     * phoneInputVisible = 6 reads 2130969940.
     */
    public static final int CardActionView_labelText = 5;
    public static final int CardActionView_phoneInputVisible = 6;
    /**
     * subtitle, subtitleAppearance and subtitleTopMargin at 7, 8 and 9 read 2130970156, 2130970157
     * and 2130970162.
     */
    public static final int CardActionView_subtitle = 7;
    public static final int CardActionView_subtitleAppearance = 8;
    public static final int CardActionView_subtitleTopMargin = 9;
    public static final int CardActionView_title = 10;
    public static final int CardActionView_titleAppearance = 11;
    /**
     * CardAdView has three entries. subtitle = 1 reads 2130970156, the subtitle ID also used by
     * CardActionView, CardMoreTextView, CardPeopleSmallView, CardRequestView, CardTicketView and
     * TopBarView. controlItemType = 0 reads 2130969152, which is distinct from ControlView's
     * 2130969153 and 2130969154.
     */
    public static final int CardAdView_controlItemType = 0;
    public static final int CardAdView_subtitle = 1;
    public static final int CardAdView_title = 2;
    /**
     * image = 0 reads 2130969457, the same ID as FilterButtonView_image (1), CircleBoxView_image
     * (2) and TagView's second slot.
     */
    public static final int CardClassView_image = 0;
    public static final int CardClassView_isSelected = 1;
    public static final int CardClassView_text = 2;
    /**
     * CardCommentView has eight entries. The seven comment* constants read the consecutive IDs
     * 2130969115 through 2130969121 at 0 to 6, and isReplyIconVisible = 7 reads 2130969497.
     */
    public static final int CardCommentView_commentAvatar = 0;
    public static final int CardCommentView_commentName = 1;
    public static final int CardCommentView_commentStyle = 2;
    public static final int CardCommentView_commentText = 3;
    public static final int CardCommentView_commentTextCollapsed = 4;
    public static final int CardCommentView_commentTextCollapsingEnabled = 5;
    public static final int CardCommentView_commentTime = 6;
    public static final int CardCommentView_isReplyIconVisible = 7;
    /**
     * CardFlatSmallView has six entries. controlEnabled = 0 reads 2130969151 and dividerEnabled =
     * 1 reads 2130969229, the divider flag shared with CellViewV2 and CardRatingView.
     */
    public static final int CardFlatSmallView_controlEnabled = 0;
    public static final int CardFlatSmallView_dividerEnabled = 1;
    /**
     * firstText = 2 reads 2130969347, and secondText = 3 reads 2130970028. CardPeopleView,
     * PromoBannerView and TableTextItemView use the same two IDs at their own positions.
     */
    public static final int CardFlatSmallView_firstText = 2;
    public static final int CardFlatSmallView_secondText = 3;
    /**
     * subTitle = 4 reads 2130970150, not the 2130970156 behind the lowercase subtitle constants.
     * The two spellings are separate attributes, and a value set under one is not found under the
     * other.
     */
    public static final int CardFlatSmallView_subTitle = 4;
    public static final int CardFlatSmallView_title = 5;
    /**
     * CardMoreTextView has eleven entries, 0 to 10. chevronEnabled reads 2130968831, and
     * collapsingEnabled = 1 reads 2130968876.
     */
    public static final int CardMoreTextView_chevronEnabled = 0;
    public static final int CardMoreTextView_collapsingEnabled = 1;
    public static final int CardMoreTextView_contentCollapsed = 2;
    /**
     * contentText = 3 and contentTextAppearance = 4 read 2130969147 and 2130969148. OtherDescView
     * holds the same pair at 0 and 1, and CardRatingView_contentText reads 2130969147 at 0.
     */
    public static final int CardMoreTextView_contentText = 3;
    public static final int CardMoreTextView_contentTextAppearance = 4;
    public static final int CardMoreTextView_icon = 5;
    public static final int CardMoreTextView_iconTint = 6;
    /**
     * status = 7 reads 2130970137 and statusColor = 8 reads 2130970141. These sit between the icon
     * IDs and subtitle, which is why subtitle lands at 9.
     */
    public static final int CardMoreTextView_status = 7;
    public static final int CardMoreTextView_statusColor = 8;
    public static final int CardMoreTextView_subtitle = 9;
    public static final int CardMoreTextView_title = 10;
    /**
     * CardObjectMiniView has four entries. price = 3 reads 2130969966, the ID PriceBarView_price
     * reads at 2.
     */
    public static final int CardObjectMiniView_address = 0;
    public static final int CardObjectMiniView_characteristics = 1;
    public static final int CardObjectMiniView_photo = 2;
    public static final int CardObjectMiniView_price = 3;
    /**
     * avatar = 0 reads 2130968652, which is also slot 0 for CardRequestView_avatar,
     * MessageBubble_avatar and MessageCardView_avatar.
     */
    public static final int CardPeopleBoxView_avatar = 0;
    public static final int CardPeopleBoxView_text = 1;
    /**
     * CardPeopleSmallView has five entries. icon and iconTint at 0 and 1 read 2130969441 and
     * 2130969453, and titleAppearance = 4 reads 2130970335.
     */
    public static final int CardPeopleSmallView_icon = 0;
    public static final int CardPeopleSmallView_iconTint = 1;
    public static final int CardPeopleSmallView_subtitle = 2;
    public static final int CardPeopleSmallView_title = 3;
    public static final int CardPeopleSmallView_titleAppearance = 4;
    /**
     * CardPeopleView has fifteen entries. cardPeopleDivider = 0 reads 2130968806, and
     * cardPeopleType = 1 reads 2130968807.
     */
    public static final int CardPeopleView_cardPeopleDivider = 0;
    public static final int CardPeopleView_cardPeopleType = 1;
    public static final int CardPeopleView_firstText = 2;
    /**
     * The itemRight* constants at 3 to 12 reuse CellViewV2 IDs, but not at a fixed offset.
     * itemRightFirstControlStyle = 3 and CellViewV2's 15 both read 2130969527, while
     * itemRightFirstType = 7 and CellViewV2's 23 both read 2130969535.
     */
    public static final int CardPeopleView_itemRightFirstControlStyle = 3;
    public static final int CardPeopleView_itemRightFirstCounterStyle = 4;
    public static final int CardPeopleView_itemRightFirstImage = 5;
    public static final int CardPeopleView_itemRightFirstImageTint = 6;
    public static final int CardPeopleView_itemRightFirstType = 7;
    public static final int CardPeopleView_itemRightSecondControlStyle = 8;
    public static final int CardPeopleView_itemRightSecondCounterStyle = 9;
    public static final int CardPeopleView_itemRightSecondImage = 10;
    public static final int CardPeopleView_itemRightSecondImageTint = 11;
    public static final int CardPeopleView_itemRightSecondType = 12;
    public static final int CardPeopleView_secondText = 13;
    /**
     * userDeleted = 14 is the last slot, 2130970415.
     */
    public static final int CardPeopleView_userDeleted = 14;
    /**
     * CardRatingView has five entries. rating = 2 reads 2130969978, the ID RatingBar_rating reads
     * at 4, and ratingNumberVisible = 3 reads 2130969982.
     */
    public static final int CardRatingView_contentText = 0;
    public static final int CardRatingView_dividerEnabled = 1;
    public static final int CardRatingView_rating = 2;
    public static final int CardRatingView_ratingNumberVisible = 3;
    public static final int CardRatingView_title = 4;
    /**
     * CardRequestView has four entries. specialistName = 1 reads 2130970103, and subtitle and
     * title at 2 and 3 read the shared 2130970156 and 2130970334.
     */
    public static final int CardRequestView_avatar = 0;
    public static final int CardRequestView_specialistName = 1;
    public static final int CardRequestView_subtitle = 2;
    public static final int CardRequestView_title = 3;
    /**
     * additionalTagStyle = 0 reads 2130968615. date = 1 reads 2130969201, the same ID
     * NewsCardView_date reads at 1.
     */
    public static final int CardShowing_additionalTagStyle = 0;
    public static final int CardShowing_date = 1;
    public static final int CardShowing_text = 2;
    public static final int CardShowing_title = 3;
    /**
     * isFavoriteVisible = 0 reads 2130969487, and ticketInfo = 2 reads 2130970327.
     * CardTicketSmallView is a separate four-entry array with no indices here.
     */
    public static final int CardTicketView_isFavoriteVisible = 0;
    public static final int CardTicketView_subtitle = 1;
    public static final int CardTicketView_ticketInfo = 2;
    public static final int CardTicketView_title = 3;
    /**
     * CatalogView has two entries: isSelected reads 2130969498 and title reads 2130970334.
     */
    public static final int CatalogView_isSelected = 0;
    public static final int CatalogView_title = 1;
    /**
     * CellViewV2 has 57 entries, indices 0 to 56. cellMinHeight reads 2130968812, and
     * textsVerticalMargin = 56 reads the final entry, 2130970292.
     */
    public static final int CellViewV2_cellMinHeight = 0;
    /**
     * dividerEnabled = 1 reads 2130969229. dividerLeftMargin = 2 and dividerRightMargin = 3 read
     * 2130969234 and 2130969236.
     */
    public static final int CellViewV2_dividerEnabled = 1;
    public static final int CellViewV2_dividerLeftMargin = 2;
    public static final int CellViewV2_dividerRightMargin = 3;
    /**
     * itemLeft* constants from 4 to 13 read consecutive IDs, from 2130969511 through 2130969520.
     */
    public static final int CellViewV2_itemLeftButtonStyle = 4;
    public static final int CellViewV2_itemLeftControlStyle = 5;
    public static final int CellViewV2_itemLeftCounterStyle = 6;
    public static final int CellViewV2_itemLeftImage = 7;
    public static final int CellViewV2_itemLeftImageTint = 8;
    public static final int CellViewV2_itemLeftLoaderStyle = 9;
    public static final int CellViewV2_itemLeftText = 10;
    public static final int CellViewV2_itemLeftTouchTarget = 12;
    public static final int CellViewV2_itemLeftType = 13;
    /**
     * itemRightFirst* constants from 14 to 23 read 2130969526 through 2130969535. The
     * itemRightSecond* block at 24 to 33 continues with 2130969536 through 2130969545, so the two
     * blocks keep the same internal order.
     */
    public static final int CellViewV2_itemRightFirstButtonStyle = 14;
    public static final int CellViewV2_itemRightFirstControlStyle = 15;
    public static final int CellViewV2_itemRightFirstCounterStyle = 16;
    public static final int CellViewV2_itemRightFirstImage = 17;
    public static final int CellViewV2_itemRightFirstImageTint = 18;
    public static final int CellViewV2_itemRightFirstLoaderStyle = 19;
    public static final int CellViewV2_itemRightFirstText = 20;
    public static final int CellViewV2_itemRightFirstTextAppearance = 21;
    public static final int CellViewV2_itemRightFirstTouchTarget = 22;
    public static final int CellViewV2_itemRightFirstType = 23;
    public static final int CellViewV2_itemRightSecondButtonStyle = 24;
    public static final int CellViewV2_itemRightSecondControlStyle = 25;
    public static final int CellViewV2_itemRightSecondCounterStyle = 26;
    public static final int CellViewV2_itemRightSecondImage = 27;
    public static final int CellViewV2_itemRightSecondImageTint = 28;
    public static final int CellViewV2_itemRightSecondLoaderStyle = 29;
    public static final int CellViewV2_itemRightSecondText = 30;
    public static final int CellViewV2_itemRightSecondTextAppearance = 31;
    public static final int CellViewV2_itemRightSecondTouchTarget = 32;
    public static final int CellViewV2_itemRightSecondType = 33;
    /**
     * itemsLeftMargin = 34 and itemsRightMargin = 35 read 2130969564 and 2130969565.
     */
    public static final int CellViewV2_itemsLeftMargin = 34;
    public static final int CellViewV2_itemsRightMargin = 35;
    /**
     * The textFirst* group takes six slots, 36 to 41 (2130970253 to 2130970258). It has no
     * TopMargin member, while textSecond* and textThird* have seven each, at 42 to 48 and 49 to
     * 55.
     */
    public static final int CellViewV2_textFirst = 36;
    public static final int CellViewV2_textFirstAllCaps = 37;
    public static final int CellViewV2_textFirstAppearance = 38;
    public static final int CellViewV2_textFirstEnabled = 39;
    public static final int CellViewV2_textFirstMaxLines = 40;
    public static final int CellViewV2_textFirstWithRequired = 41;
    public static final int CellViewV2_textSecond = 42;
    public static final int CellViewV2_textSecondAllCaps = 43;
    public static final int CellViewV2_textSecondAppearance = 44;
    public static final int CellViewV2_textSecondEnabled = 45;
    public static final int CellViewV2_textSecondMaxLines = 46;
    public static final int CellViewV2_textSecondTopMargin = 47;
    public static final int CellViewV2_textSecondWithRequired = 48;
    public static final int CellViewV2_textThird = 49;
    public static final int CellViewV2_textThirdAllCaps = 50;
    public static final int CellViewV2_textThirdAppearance = 51;
    public static final int CellViewV2_textThirdEnabled = 52;
    public static final int CellViewV2_textThirdMaxLines = 53;
    public static final int CellViewV2_textThirdTopMargin = 54;
    public static final int CellViewV2_textThirdWithRequired = 55;
    public static final int CellViewV2_textsVerticalMargin = 56;
    /**
     * CircleBoxView has six entries. The four corner styles read 2130968726, 2130968728,
     * 2130970366 and 2130970367, and image = 2 reads the shared 2130969457.
     */
    public static final int CircleBoxView_bottomLeftStyle = 0;
    public static final int CircleBoxView_bottomRightStyle = 1;
    public static final int CircleBoxView_image = 2;
    public static final int CircleBoxView_imageTint = 3;
    public static final int CircleBoxView_topLeftStyle = 4;
    public static final int CircleBoxView_topRightStyle = 5;
    /**
     * ControlView has two entries: controlState reads 2130969153 and controlType reads 2130969154.
     */
    public static final int ControlView_controlState = 0;
    public static final int ControlView_controlType = 1;
    /**
     * CounterButton has four entries. progress = 2 reads 2130969968, the ID
     * ProgressButton_progress reads at 0, and count = 0 reads 2130969173.
     */
    public static final int CounterButton_count = 0;
    public static final int CounterButton_icon = 1;
    public static final int CounterButton_progress = 2;
    public static final int CounterButton_text = 3;
    /**
     * counterRestrictionsOld reads 2130969182. This is distinct from the 2130969181 behind
     * TextFieldView_counterRestrictions, so the two are separate attributes.
     */
    public static final int CounterTextView_counterRestrictionsOld = 0;
    /**
     * backgroundColor = 0 reads 2130968658. That ID is also read by DividerView,
     * EditableBannerView, NotificationView and TagView at 0, and by LabelView and ShadowView at 1.
     */
    public static final int CounterView_backgroundColor = 0;
    /**
     * CounterView has eleven entries. The number* constants from 2 to 8 read consecutive IDs,
     * 2130969886 through 2130969892, and useBackground = 10 reads the last, 2130970410.
     */
    public static final int CounterView_number = 2;
    public static final int CounterView_numberHorizontalPadding = 3;
    public static final int CounterView_numberMax = 4;
    public static final int CounterView_numberMaxWithPlus = 5;
    public static final int CounterView_numberMinWidth = 6;
    public static final int CounterView_numberTextAppearance = 7;
    public static final int CounterView_numberVerticalPadding = 8;
    public static final int CounterView_useBackground = 10;
    /**
     * DividerView has four entries. dividerColor = 1 reads 2130969225, which is also the first ID
     * of MaterialDivider, and orientation = 3 reads 2130969906.
     */
    public static final int DividerView_backgroundColor = 0;
    public static final int DividerView_dividerColor = 1;
    public static final int DividerView_orientation = 3;
    /**
     * DoubleFilterButtonView has four entries: leftImage reads 2130969662, leftText 2130969666,
     * rightImage 2130969993 and rightText 2130969999.
     */
    public static final int DoubleFilterButtonView_leftImage = 0;
    public static final int DoubleFilterButtonView_leftText = 1;
    public static final int DoubleFilterButtonView_rightImage = 2;
    public static final int DoubleFilterButtonView_rightText = 3;
    /**
     * EditableBannerView has four entries. primaryText = 1 reads 2130969967 and secondaryText = 2
     * reads 2130970038.
     */
    public static final int EditableBannerView_backgroundColor = 0;
    public static final int EditableBannerView_primaryText = 1;
    public static final int EditableBannerView_secondaryText = 2;
    public static final int EditableBannerView_textColor = 3;
    /**
     * EditingTabBarView has one entry, so 0 is its only valid index; it reads 2130969265.
     */
    public static final int EditingTabBarView_editingTabBarType = 0;
    /**
     * FilterButtonView has five entries. counterNumber reads 2130969178, isCounterVisible = 2
     * reads 2130969482, and isLoading = 3 reads 2130969492.
     */
    public static final int FilterButtonView_counterNumber = 0;
    public static final int FilterButtonView_image = 1;
    public static final int FilterButtonView_isCounterVisible = 2;
    public static final int FilterButtonView_isLoading = 3;
    public static final int FilterButtonView_text = 4;
    /**
     * ImageBoxChild's five constants read the consecutive IDs 2130969460 to 2130969464, in the
     * same order as their names.
     */
    public static final int ImageBoxChild_imageBoxChildCornerMargin = 0;
    public static final int ImageBoxChild_imageBoxChildIconAppearance = 1;
    public static final int ImageBoxChild_imageBoxChildNotificationAppearance = 2;
    public static final int ImageBoxChild_imageBoxChildSize = 3;
    public static final int ImageBoxChild_imageBoxChildType = 4;
    /**
     * LabelView has four entries. android_textAppearance = 0 reads 16842804, which also opens
     * AppCompatTextHelper, AppCompatTextView, Chip and MaterialTextView. cornersType = 2 reads
     * 2130969172, and paddingHorizontal = 3 reads 2130969915.
     */
    public static final int LabelView_android_textAppearance = 0;
    public static final int LabelView_backgroundColor = 1;
    public static final int LabelView_cornersType = 2;
    public static final int LabelView_paddingHorizontal = 3;
    /**
     * LegendRowView has three entries: icon, iconTint and text read 2130969441, 2130969453 and
     * 2130970207.
     */
    public static final int LegendRowView_icon = 0;
    public static final int LegendRowView_iconTint = 1;
    public static final int LegendRowView_text = 2;
    /**
     * LoaderView has one entry, 2130968882, which also appears at index 3 of DrawerArrowToggle.
     */
    public static final int LoaderView_color = 0;
    /**
     * LoadingCardView has four entries. cardImage, cardImageColor and cardImageSize read
     * 2130968802 to 2130968804, and cardProgressSize = 3 reads 2130968809.
     */
    public static final int LoadingCardView_cardImage = 0;
    public static final int LoadingCardView_cardImageColor = 1;
    public static final int LoadingCardView_cardImageSize = 2;
    public static final int LoadingCardView_cardProgressSize = 3;
    /**
     * MessageBarView has two entries. placeholderText = 1 reads 2130969948, the same ID as
     * TextFieldView_placeholderText at 17 and position 55 of TextInputLayout.
     */
    public static final int MessageBarView_isAttachButtonVisible = 0;
    public static final int MessageBarView_placeholderText = 1;
    /**
     * MessageBubble has sixteen entries. messageText = 10 reads 2130969810, as
     * MessageCardView_messageText does. messageTime and messageTitle read 2130969812 and
     * 2130969813 here at 12 and 13, but at 11 and 12 in MessageCardView.
     */
    public static final int MessageBubble_avatar = 0;
    public static final int MessageBubble_avatarBackground = 1;
    public static final int MessageBubble_isSingleChat = 3;
    public static final int MessageBubble_messageIconTint = 4;
    public static final int MessageBubble_messageLinkColor = 5;
    public static final int MessageBubble_messageMicroTextAppearance = 6;
    public static final int MessageBubble_messageState = 7;
    public static final int MessageBubble_messageStyle = 9;
    public static final int MessageBubble_messageText = 10;
    public static final int MessageBubble_messageTextAppearance = 11;
    public static final int MessageBubble_messageTime = 12;
    public static final int MessageBubble_messageTitle = 13;
    public static final int MessageBubble_messageTitleAppearance = 14;
    /**
     * unsupportedMessageTextAppearance = 15 is the last slot, 2130970408.
     */
    public static final int MessageBubble_unsupportedMessageTextAppearance = 15;
    /**
     * MessageCardView has fourteen entries. messageCount = 6 reads 2130969800, and messageType =
     * 13 reads the last, 2130969815.
     */
    public static final int MessageCardView_avatar = 0;
    public static final int MessageCardView_avatarBackground = 1;
    public static final int MessageCardView_isAvatarNotificationVisible = 3;
    /**
     * isChat = 4 reads 2130969480, and isErrorVisible = 5 reads 2130969485.
     */
    public static final int MessageCardView_isChat = 4;
    public static final int MessageCardView_isErrorVisible = 5;
    public static final int MessageCardView_messageCount = 6;
    public static final int MessageCardView_messageIndicator = 7;
    public static final int MessageCardView_messageName = 8;
    public static final int MessageCardView_messageSender = 9;
    public static final int MessageCardView_messageText = 10;
    public static final int MessageCardView_messageTime = 11;
    public static final int MessageCardView_messageTitle = 12;
    public static final int MessageCardView_messageType = 13;
    /**
     * MessageMediaBoxView has four entries. textAppearance = 3 reads 2130970209, the same ID
     * BannerView_textAppearance reads at 9.
     */
    public static final int MessageMediaBoxView_errorIconSize = 0;
    public static final int MessageMediaBoxView_loaderStyle = 1;
    public static final int MessageMediaBoxView_stopIconSize = 2;
    public static final int MessageMediaBoxView_textAppearance = 3;
    /**
     * MoreTextView has five entries. collapsedMaxLines = 1 reads 2130968871, and isCollapsed = 2
     * reads 2130969481.
     */
    public static final int MoreTextView_backgroundMore = 0;
    public static final int MoreTextView_collapsedMaxLines = 1;
    public static final int MoreTextView_isCollapsed = 2;
    public static final int MoreTextView_morePadding = 3;
    public static final int MoreTextView_textMore = 4;
    /**
     * NewsCardView has four entries. author reads 2130968643, and isRead = 2 reads 2130969496.
     */
    public static final int NewsCardView_author = 0;
    public static final int NewsCardView_date = 1;
    public static final int NewsCardView_isRead = 2;
    public static final int NewsCardView_title = 3;
    /**
     * NotificationImageView's five constants read the consecutive IDs 2130969881 to 2130969885.
     */
    public static final int NotificationImageView_notificationHasBorder = 0;
    public static final int NotificationImageView_notificationMarginRight = 1;
    public static final int NotificationImageView_notificationMarginTop = 2;
    public static final int NotificationImageView_notificationStyle = 3;
    public static final int NotificationImageView_notificationVisible = 4;
    /**
     * hasBorder = 1 reads 2130969415. This differs from
     * NotificationImageView_notificationHasBorder, which reads 2130969881, so the two border flags
     * are separate attributes. strokeWidthBorder = 2 reads 2130970145.
     */
    public static final int NotificationView_backgroundColor = 0;
    public static final int NotificationView_hasBorder = 1;
    public static final int NotificationView_strokeWidthBorder = 2;
    /**
     * ObjectButtonView: icon = 0, iconTint = 1 and text = 2 read 2130969441, 2130969453 and
     * 2130970207 from its four-entry array.
     */
    public static final int ObjectButtonView_icon = 0;
    public static final int ObjectButtonView_iconTint = 1;
    public static final int ObjectButtonView_text = 2;
    /**
     * Offsets holds four consecutive IDs, 2130969895 to 2130969898. Bottom, Left, Right and Top
     * take 0 to 3 in that order.
     */
    public static final int Offsets_offsetBottom = 0;
    public static final int Offsets_offsetLeft = 1;
    public static final int Offsets_offsetRight = 2;
    public static final int Offsets_offsetTop = 3;
    /**
     * OtherDescView has six entries. dividerBottomEnabled = 2 reads 2130969224, and
     * dividerTopEnabled = 3 reads 2130969238.
     */
    public static final int OtherDescView_contentText = 0;
    public static final int OtherDescView_contentTextAppearance = 1;
    public static final int OtherDescView_dividerBottomEnabled = 2;
    public static final int OtherDescView_dividerTopEnabled = 3;
    public static final int OtherDescView_icon = 4;
    public static final int OtherDescView_iconTint = 5;
    /**
     * PriceBarView has three entries. buttonText reads 2130968776, and oldPrice = 1 reads
     * 2130969899.
     */
    public static final int PriceBarView_buttonText = 0;
    public static final int PriceBarView_oldPrice = 1;
    public static final int PriceBarView_price = 2;
    /**
     * ProgressBar has one entry, 2130969469.
     */
    public static final int ProgressBar_indeterminateDrawableTint = 0;
    /**
     * ProgressButton has three entries. styleButton = 1 reads 2130970147, and text = 2 reads the
     * shared 2130970207.
     */
    public static final int ProgressButton_progress = 0;
    public static final int ProgressButton_styleButton = 1;
    public static final int ProgressButton_text = 2;
    /**
     * PromoBannerView has 33 entries, 0 to 32. bannerButtonText reads 2130968693, buttonMargins
     * reads 2130968767, and buttonVisible reads 2130968782.
     */
    public static final int PromoBannerView_bannerButtonText = 0;
    public static final int PromoBannerView_buttonMargins = 1;
    public static final int PromoBannerView_buttonVisible = 2;
    public static final int PromoBannerView_firstLayerColor = 3;
    public static final int PromoBannerView_firstLayerDrawable = 4;
    /**
     * The three text groups each take seven slots in the same member order: first* at 5 to 11,
     * second* at 19 to 25 and third* at 26 to 32. For example, firstTextAppearance = 7 reads
     * 2130969349 and secondTextAppearance = 21 reads 2130970030, the pair SegmentedInfoCardView
     * reads at 0 and 1.
     */
    public static final int PromoBannerView_firstText = 5;
    public static final int PromoBannerView_firstTextAllCaps = 6;
    public static final int PromoBannerView_firstTextAppearance = 7;
    public static final int PromoBannerView_firstTextMargins = 8;
    public static final int PromoBannerView_firstTextPaddings = 9;
    public static final int PromoBannerView_firstTextVisible = 10;
    public static final int PromoBannerView_firstTextWidthPercent = 11;
    /**
     * The icon* block from 12 to 17 reads 2130969441, 2130969442, 2130969446, 2130969450,
     * 2130969453 and 2130969454. The icon, iconSize and iconTint IDs are the ones ButtonView uses.
     */
    public static final int PromoBannerView_icon = 12;
    public static final int PromoBannerView_iconAnchor = 13;
    public static final int PromoBannerView_iconMargins = 14;
    public static final int PromoBannerView_iconSize = 15;
    public static final int PromoBannerView_iconTint = 16;
    public static final int PromoBannerView_iconTintDrawable = 17;
    /**
     * secondLayerDrawable = 18 reads 2130970023. It sits between the icon block and the second*
     * group, which is why secondText starts at 19.
     */
    public static final int PromoBannerView_secondLayerDrawable = 18;
    public static final int PromoBannerView_secondText = 19;
    public static final int PromoBannerView_secondTextAllCaps = 20;
    public static final int PromoBannerView_secondTextAppearance = 21;
    public static final int PromoBannerView_secondTextMargins = 22;
    public static final int PromoBannerView_secondTextPaddings = 23;
    public static final int PromoBannerView_secondTextVisible = 24;
    public static final int PromoBannerView_secondTextWidthPercent = 25;
    public static final int PromoBannerView_thirdText = 26;
    public static final int PromoBannerView_thirdTextAllCaps = 27;
    public static final int PromoBannerView_thirdTextAppearance = 28;
    public static final int PromoBannerView_thirdTextMargins = 29;
    public static final int PromoBannerView_thirdTextPaddings = 30;
    public static final int PromoBannerView_thirdTextVisible = 31;
    public static final int PromoBannerView_thirdTextWidthPercent = 32;
    /**
     * ProximaTextView has four entries. extraBottomPadding and extraTopPadding read 2130969319 and
     * 2130969321, the first two IDs of ProximaEditText as well, and textSizeType = 2 reads
     * 2130970280.
     */
    public static final int ProximaTextView_extraBottomPadding = 0;
    public static final int ProximaTextView_extraTopPadding = 1;
    public static final int ProximaTextView_textSizeType = 2;
    public static final int ProximaTextView_textWithRequired = 3;
    /**
     * RangeViewV2 has thirteen entries. The first* constants at 0 to 4 and the second* constants
     * at 6 to 10 mirror each other, and title and titleWithRequired at 11 and 12 read 2130970334
     * and 2130970355.
     */
    public static final int RangeViewV2_firstPlaceholderRequired = 0;
    public static final int RangeViewV2_firstPlaceholderText = 1;
    public static final int RangeViewV2_firstRightItem = 2;
    public static final int RangeViewV2_firstRightItemTint = 3;
    public static final int RangeViewV2_firstTextEditable = 4;
    public static final int RangeViewV2_isTitleVisible = 5;
    public static final int RangeViewV2_secondPlaceholderRequired = 6;
    public static final int RangeViewV2_secondPlaceholderText = 7;
    public static final int RangeViewV2_secondRightItem = 8;
    public static final int RangeViewV2_secondRightItemTint = 9;
    public static final int RangeViewV2_secondTextEditable = 10;
    public static final int RangeViewV2_title = 11;
    public static final int RangeViewV2_titleWithRequired = 12;
    /**
     * RatingBar has ten entries. emptyRes, filledRes and halfFilledRes read 2130969272, 2130969336
     * and 2130969412, and starsTint = 9 reads the last, 2130970117.
     */
    public static final int RatingBar_emptyRes = 0;
    public static final int RatingBar_filledRes = 1;
    public static final int RatingBar_halfFilledRes = 2;
    public static final int RatingBar_isIndicator = 3;
    public static final int RatingBar_rating = 4;
    /**
     * spacing = 6 reads 2130970101. The two star* constants at 7 and 8 read 2130970115 and
     * 2130970116.
     */
    public static final int RatingBar_spacing = 6;
    public static final int RatingBar_starSize = 7;
    public static final int RatingBar_starsNumber = 8;
    public static final int RatingBar_starsTint = 9;
    /**
     * ReadMoreTextView has seven entries. colorClickableText = 0 reads 2130968924, as
     * TitledReadMoreTextView_colorClickableText also does, and trimMode = 6 reads the last,
     * 2130970397.
     */
    public static final int ReadMoreTextView_colorClickableText = 0;
    public static final int ReadMoreTextView_showTrimExpandedText = 1;
    public static final int ReadMoreTextView_trimCollapsedText = 2;
    public static final int ReadMoreTextView_trimExpandedText = 3;
    public static final int ReadMoreTextView_trimLength = 4;
    public static final int ReadMoreTextView_trimLines = 5;
    public static final int ReadMoreTextView_trimMode = 6;
    /**
     * The single entry, 2130969162, is the cornerRadius ID that ShadowView reads at 2 and
     * SquareBoxView at 1.
     */
    public static final int RoundedCornersFrameLayout_cornerRadius = 0;
    /**
     * SegmentedControlView has two entries: segmentsMode reads 2130970040 and switcherModeAnimated
     * reads 2130970172.
     */
    public static final int SegmentedControlView_segmentsMode = 0;
    public static final int SegmentedControlView_switcherModeAnimated = 1;
    public static final int SegmentedInfoCardView_firstTextAppearance = 0;
    public static final int SegmentedInfoCardView_secondTextAppearance = 1;
    /**
     * ShadowView has sixteen entries, 0 to 15. android_foreground = 0 reads 16843017, which is
     * also the first entry of ForegroundLinearLayout.
     */
    public static final int ShadowView_android_foreground = 0;
    public static final int ShadowView_backgroundColor = 1;
    public static final int ShadowView_cornerRadius = 2;
    /**
     * The per-corner radii BL, BR, TL and TR take 3 to 6 and read 2130969163 to 2130969166, right
     * after the shared cornerRadius at 2.
     */
    public static final int ShadowView_cornerRadiusBL = 3;
    public static final int ShadowView_cornerRadiusBR = 4;
    public static final int ShadowView_cornerRadiusTL = 5;
    public static final int ShadowView_cornerRadiusTR = 6;
    /**
     * The shadow* constants from 7 to 15 read nine consecutive IDs, 2130970047 through 2130970055.
     */
    public static final int ShadowView_shadowBlurRadius = 7;
    public static final int ShadowView_shadowColor = 8;
    public static final int ShadowView_shadowDx = 9;
    public static final int ShadowView_shadowDy = 10;
    public static final int ShadowView_shadowMargin = 11;
    public static final int ShadowView_shadowMarginBottom = 12;
    public static final int ShadowView_shadowMarginLeft = 13;
    public static final int ShadowView_shadowMarginRight = 14;
    public static final int ShadowView_shadowMarginTop = 15;
    /**
     * SingleLineView has eleven entries. Its first six IDs match TwoLineView's slots 0 to 3, 5 and
     * 6. TwoLineView inserts beforeTextAvatarBorder at 4, so beforeTextIcon is 4 here but 5 there,
     * though both read 2130968702.
     */
    public static final int SingleLineView_afterText = 0;
    public static final int SingleLineView_afterTextIcon = 1;
    public static final int SingleLineView_afterTextIconTint = 2;
    public static final int SingleLineView_beforeText = 3;
    public static final int SingleLineView_beforeTextIcon = 4;
    public static final int SingleLineView_beforeTextIconTint = 5;
    /**
     * required = 6 reads 2130969990, the ID TwoLineView_required reads at 10.
     */
    public static final int SingleLineView_required = 6;
    public static final int SingleLineView_text = 7;
    public static final int SingleLineView_textAppearance = 8;
    public static final int SingleLineView_textColor = 9;
    /**
     * textWrapping = 10 reads 2130970290, shared with TwoLineView_textWrapping at 14.
     */
    public static final int SingleLineView_textWrapping = 10;
    /**
     * SliderView has two entries: tickSizeActive reads 2130970321 and tickSizeInactive reads
     * 2130970322.
     */
    public static final int SliderView_tickSizeActive = 0;
    public static final int SliderView_tickSizeInactive = 1;
    /**
     * SquareBoxView has five entries. borderStyle reads 2130968719, overlayColor = 2 reads
     * 2130969910, and the two placeholder constants at 3 and 4 read 2130969945 and 2130969946.
     */
    public static final int SquareBoxView_borderStyle = 0;
    public static final int SquareBoxView_cornerRadius = 1;
    public static final int SquareBoxView_overlayColor = 2;
    public static final int SquareBoxView_placeholderImage = 3;
    public static final int SquareBoxView_placeholderImageSize = 4;
    /**
     * StageView has two entries: stageNumber reads 2130970113 and text reads 2130970207.
     */
    public static final int StageView_stageNumber = 0;
    public static final int StageView_text = 1;
    /**
     * StaticMapBlockView has one entry, 2130970342.
     */
    public static final int StaticMapBlockView_titleIsVisible = 0;
    /**
     * StubView has ten entries. action = 0 reads 2130968576, the smallest app-level ID in the
     * array. errorAction and errorActionTint read 2130969288 and 2130969289, and isFashion = 8
     * reads 2130969486.
     */
    public static final int StubView_action = 0;
    public static final int StubView_background = 1;
    public static final int StubView_description = 3;
    public static final int StubView_errorAction = 4;
    public static final int StubView_errorActionTint = 5;
    public static final int StubView_icon = 6;
    public static final int StubView_iconTint = 7;
    public static final int StubView_isFashion = 8;
    public static final int StubView_title = 9;
    /**
     * SwitcherView has one entry, 2130969416.
     */
    public static final int SwitcherView_hasChangeByClick = 0;
    /**
     * TabLayoutView has one entry, 2130970202, which is not among the IDs of the separate
     * TabLayout array.
     */
    public static final int TabLayoutView_tabsType = 0;
    /**
     * TableTextItemView has six entries. secondTextGravity = 4 reads 2130970032, and
     * secondTextWidthType = 5 reads 2130970037.
     */
    public static final int TableTextItemView_firstText = 0;
    public static final int TableTextItemView_firstTextAppearance = 1;
    public static final int TableTextItemView_secondText = 2;
    public static final int TableTextItemView_secondTextAppearance = 3;
    public static final int TableTextItemView_secondTextGravity = 4;
    public static final int TableTextItemView_secondTextWidthType = 5;
    /**
     * TableTextView has one entry, 2130969557.
     */
    public static final int TableTextView_itemStyle = 0;
    /**
     * TagView has four entries: backgroundColor, image, text and textColor read 2130968658,
     * 2130969457, 2130970207 and 2130970248.
     */
    public static final int TagView_backgroundColor = 0;
    public static final int TagView_image = 1;
    public static final int TagView_text = 2;
    public static final int TagView_textColor = 3;
    /**
     * TextDividerView has three entries. dividedText and dividedTextAllCaps read 2130969221 and
     * 2130969222, and dividerHeight reads 2130969230.
     */
    public static final int TextDividerView_dividedText = 0;
    public static final int TextDividerView_dividedTextAllCaps = 1;
    public static final int TextDividerView_dividerHeight = 2;
    /**
     * The five android_ constants are declared from 4 down to 0, but each names its own slot.
     * android_text = 0 reads 16843087 and android_imeOptions = 4 reads 16843364, so the positions
     * follow the rising IDs rather than the names.
     */
    public static final int TextFieldView_android_imeOptions = 4;
    public static final int TextFieldView_android_inputType = 3;
    public static final int TextFieldView_android_maxLength = 2;
    public static final int TextFieldView_android_maxLines = 1;
    public static final int TextFieldView_android_text = 0;
    /**
     * bottomContainerHeightWithContent = 5 and bottomContainerHeightWithoutContent = 6 read
     * 2130968723 and 2130968724, the first app-level IDs after the five android_ slots.
     */
    public static final int TextFieldView_bottomContainerHeightWithContent = 5;
    public static final int TextFieldView_bottomContainerHeightWithoutContent = 6;
    /**
     * counterEnabled = 7 and counterMaxLength = 8 read 2130969175 and 2130969177. The same two IDs
     * sit at 18 and 19 of TextInputLayout.
     */
    public static final int TextFieldView_counterEnabled = 7;
    public static final int TextFieldView_counterMaxLength = 8;
    public static final int TextFieldView_counterRestrictions = 9;
    /**
     * errorText = 10 reads 2130969297. helperText = 11 reads 2130969421, which TextInputLayout
     * holds at 41.
     */
    public static final int TextFieldView_errorText = 10;
    public static final int TextFieldView_helperText = 11;
    public static final int TextFieldView_isEditable = 12;
    /**
     * leftItem* constants at 13 to 15 read 2130969663 to 2130969665. The rightItem* constants at
     * 19 to 23 read 2130969994 to 2130969998.
     */
    public static final int TextFieldView_leftItemImage = 13;
    public static final int TextFieldView_leftItemImageTint = 14;
    public static final int TextFieldView_leftItemType = 15;
    /**
     * placeholderMode = 16 reads 2130969947, and placeholderWithRequired = 18 reads 2130969951.
     */
    public static final int TextFieldView_placeholderMode = 16;
    public static final int TextFieldView_placeholderText = 17;
    public static final int TextFieldView_placeholderWithRequired = 18;
    public static final int TextFieldView_rightItemImage = 19;
    public static final int TextFieldView_rightItemImageTint = 20;
    public static final int TextFieldView_rightItemText = 21;
    public static final int TextFieldView_rightItemTextAppearance = 22;
    public static final int TextFieldView_rightItemType = 23;
    /**
     * textFieldType = 24 is the last of the 25 slots, 2130970252.
     */
    public static final int TextFieldView_textFieldType = 24;
    /**
     * TextInputLayout has 74 entries. hintRequired = 47 reads 2130969433, and withErrorIcon = 73
     * reads the last, 2130970447. These two are the only TextInputLayout indices in this class.
     */
    public static final int TextInputLayout_hintRequired = 47;
    public static final int TextInputLayout_withErrorIcon = 73;
    /**
     * TextLabelView has two entries: textColor reads 2130970248 and tint reads 2130970331.
     */
    public static final int TextLabelView_textColor = 0;
    public static final int TextLabelView_tint = 1;
    /**
     * TitledReadMoreTextView has four entries. colorClickableText, text, title and titleAppearance
     * read 2130968924, 2130970207, 2130970334 and 2130970335.
     */
    public static final int TitledReadMoreTextView_colorClickableText = 0;
    public static final int TitledReadMoreTextView_text = 1;
    public static final int TitledReadMoreTextView_title = 2;
    public static final int TitledReadMoreTextView_titleAppearance = 3;
    /**
     * TopBarView has fourteen entries. logo = 0 reads 2130969693, which Toolbar holds at 11, and
     * navigationIcon = 1 reads 2130969871, which Toolbar holds at 16.
     */
    public static final int TopBarView_logo = 0;
    public static final int TopBarView_navigationIcon = 1;
    /**
     * navigationIconTint = 2 reads 2130969872, which is also index 2 of MaterialToolbar.
     */
    public static final int TopBarView_navigationIconTint = 2;
    /**
     * The search* constants from 3 to 5 read 2130970014, 2130970017 and 2130970018.
     * showTopbarDivider = 6 reads 2130970081.
     */
    public static final int TopBarView_searchHint = 3;
    public static final int TopBarView_searchNavigationIcon = 4;
    public static final int TopBarView_searchNavigationIconTint = 5;
    public static final int TopBarView_showTopbarDivider = 6;
    public static final int TopBarView_subtitle = 7;
    public static final int TopBarView_title = 8;
    /**
     * titleIcon, titleIconSize and titleIconType at 9 to 11 read 2130970339 to 2130970341, and
     * topbarMode = 13 reads the last, 2130970368.
     */
    public static final int TopBarView_titleIcon = 9;
    public static final int TopBarView_titleIconSize = 10;
    public static final int TopBarView_titleIconType = 11;
    public static final int TopBarView_titleStyle = 12;
    public static final int TopBarView_topbarMode = 13;
    /**
     * TwoLineView has seventeen entries. beforeTextAvatarBorder = 4 reads 2130968701, which shifts
     * every later shared attribute one slot past its SingleLineView position.
     */
    public static final int TwoLineView_afterText = 0;
    public static final int TwoLineView_afterTextIcon = 1;
    public static final int TwoLineView_afterTextIconTint = 2;
    public static final int TwoLineView_beforeText = 3;
    public static final int TwoLineView_beforeTextAvatarBorder = 4;
    public static final int TwoLineView_beforeTextIcon = 5;
    public static final int TwoLineView_beforeTextIconTint = 6;
    /**
     * labelText = 7 reads 2130969575, as CardActionView_labelText does at 5. maxLines = 8 reads
     * 2130969774, and meta = 9 reads 2130969816.
     */
    public static final int TwoLineView_labelText = 7;
    public static final int TwoLineView_maxLines = 8;
    public static final int TwoLineView_meta = 9;
    public static final int TwoLineView_required = 10;
    public static final int TwoLineView_text = 11;
    public static final int TwoLineView_textAppearance = 12;
    public static final int TwoLineView_textColor = 13;
    public static final int TwoLineView_textWrapping = 14;
    /**
     * title = 15 and titleAppearance = 16 read 2130970334 and 2130970335, the last two slots.
     */
    public static final int TwoLineView_title = 15;
    public static final int TwoLineView_titleAppearance = 16;
    /**
     * ActionBar has 29 entries and no index constants in this class. It still holds 2130970156 and
     * 2130970334, the IDs behind the kit's subtitle and title indices. The final modifier fixes
     * only the array reference, so any element written here is seen by every reader of the field.
     */
    public static final int[] ActionBar = {2130968657, 2130968665, 2130968666, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969198, 2130969220, 2130969223, 2130969266, 2130969420, 2130969428,
            2130969436, 2130969437, 2130969441, 2130969470, 2130969523, 2130969693, 2130969873, 2130969955,
            2130969969, 2130969970, 2130970156, 2130970161, 2130970334, 2130970354};
    /**
     * ActionBarLayout's single entry, 16842931, also opens CoordinatorLayout_Layout,
     * LinearLayoutCompat_Layout and NavigationView.
     */
    public static final int[] ActionBarLayout = {16842931};
    public static final int[] ActionMenuItemView = {16843071};
    /**
     * This array has zero length, so no index is valid against it and a lookup with it reads no
     * attributes.
     */
    public static final int[] ActionMenuView = new int[0];
    /**
     * Five of ActionMode's six IDs also appear in ActionBar; only 2130968868 does not.
     */
    public static final int[] ActionMode = {2130968657, 2130968665, 2130968868, 2130969420, 2130970161, 2130970354};
    public static final int[] ActivityChooserView = {2130969301, 2130969476};
    public static final int[] AlertDialog = {16842994, 2130968763, 2130968770, 2130969679, 2130969680, 2130969869, 2130970080,
            2130970091};
    /**
     * Holds the same six IDs in the same order as StateListDrawable. The two are still separate
     * array objects, so a change to one does not affect the other.
     */
    public static final int[] AnimatedStateListDrawableCompat = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] AnimatedStateListDrawableItem = {16842960, 16843161};
    /**
     * 16843161 leads this array and is also in AnimatedStateListDrawableItem and
     * StateListDrawableItem.
     */
    public static final int[] AnimatedStateListDrawableTransition = {16843161, 16843849, 16843850, 16843851};
    public static final int[] AppBarLayout = {16842964, 16843919, 16844096, 2130969266, 2130969302, 2130969668, 2130969669,
            2130969670, 2130970139};
    public static final int[] AppBarLayoutStates = {2130970128, 2130970129, 2130970133, 2130970134};
    public static final int[] AppBarLayout_Layout = {2130969658, 2130969659, 2130969660};
    /**
     * Another zero-length array: there is nothing to index and nothing is read.
     */
    public static final int[] AppCompatEmojiHelper = new int[0];
    public static final int[] AppCompatImageView = {16843033, 2130970111, 2130970331, 2130970332};
    public static final int[] AppCompatSeekBar = {16843074, 2130970316, 2130970317, 2130970318};
    /**
     * All seven entries are below 16843700, the small-ID range that the android_ constants above
     * also point into.
     */
    public static final int[] AppCompatTextHelper = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Starts with 16842804, the same first entry as LabelView, which
     * LabelView_android_textAppearance reads at 0.
     */
    public static final int[] AppCompatTextView = {16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130969245,
            2130969246, 2130969247, 2130969248, 2130969250, 2130969251, 2130969252, 2130969253, 2130969270,
            2130969338, 2130969393, 2130969402, 2130969580, 2130969672, 2130970208, 2130970270};
    public static final int[] AppCompatTheme = {16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968613, 2130968620, 2130968621, 2130968622, 2130968623,
            2130968644, 2130968721, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968774,
            2130968775, 2130968819, 2130968830, 2130968883, 2130968890, 2130968919, 2130968933, 2130968934,
            2130968935, 2130968940, 2130969017, 2130969022, 2130969059, 2130969150, 2130969216, 2130969217,
            2130969218, 2130969231, 2130969239, 2130969257, 2130969258, 2130969261, 2130969262, 2130969263,
            2130969436, 2130969465, 2130969675, 2130969676, 2130969677, 2130969678, 2130969681, 2130969682,
            2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969922,
            2130969923, 2130969924, 2130969954, 2130969956, 2130969976, 2130969979, 2130969980, 2130969981,
            2130970020, 2130970039, 2130970041, 2130970042, 2130970105, 2130970106, 2130970170, 2130970232,
            2130970234, 2130970235, 2130970236, 2130970238, 2130970239, 2130970240, 2130970241, 2130970249,
            2130970250, 2130970358, 2130970359, 2130970361, 2130970362, 2130970421, 2130970433, 2130970434,
            2130970435, 2130970436, 2130970437, 2130970438, 2130970439, 2130970440, 2130970441, 2130970442};
    public static final int[] AppTheme = {2130968937, 2130968938, 2130968939, 2130968961, 2130968962, 2130968965, 2130969018,
            2130969019, 2130969020, 2130969031, 2130969038, 2130969039, 2130969043, 2130969065, 2130969076,
            2130969102, 2130969264, 2130969300, 2130969907, 2130969970, 2130969971, 2130970093, 2130970146,
            2130970268, 2130970399};
    public static final int[] AppThemeColors = {2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968891,
            2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899,
            2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907,
            2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915,
            2130968916, 2130968917, 2130968918, 2130968920, 2130968921, 2130968922, 2130968923, 2130968925,
            2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968936, 2130968942,
            2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950,
            2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
            2130968959, 2130968960, 2130968963, 2130968964, 2130968987, 2130968988, 2130968991, 2130968992,
            2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000,
            2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008,
            2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016,
            2130969023, 2130969026, 2130969028, 2130969040, 2130969041, 2130969042, 2130969044, 2130969045,
            2130969046, 2130969047, 2130969048, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
            2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
            2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101};
    /**
     * Badge begins with 2130968658, the ID that the kit's backgroundColor constants read.
     */
    public static final int[] Badge = {2130968658, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968675,
            2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
            2130969438, 2130969439, 2130969769, 2130969886, 2130969894, 2130970419, 2130970420};
    /**
     * These four IDs are read by BankInterestRow_end_padding through
     * BankInterestRow_text_percent_color at 0 to 3.
     */
    public static final int[] BankInterestRow = {2130969282, 2130969571, 2130970126, 2130970291};
    public static final int[] BannerAdditionalView = {16842964, 2130968777, 2130969441, 2130969453, 2130970207, 2130970209,
            2130970247, 2130970334, 2130970335};
    public static final int[] BannerView = {16842964, 2130968654, 2130968656, 2130968760, 2130968771, 2130968783, 2130968866,
            2130968867, 2130970207, 2130970209, 2130970271, 2130970334, 2130970335};
    public static final int[] BaseProgressIndicator = {16843065, 2130969425, 2130969471, 2130969818, 2130970070, 2130970072,
            2130970374, 2130970377, 2130970382};
    public static final int[] BottomAppBar = {2130968614, 2130968667, 2130969266, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969429, 2130969798, 2130969872, 2130969913, 2130969916,
            2130969917, 2130969988};
    public static final int[] BottomNavigationView = {16843072, 2130969123, 2130969507};
    public static final int[] BottomSheetBehavior_Layout = {16843039, 16843040, 16843840, 2130968667, 2130968706, 2130968707,
            2130968708, 2130968709, 2130968710, 2130968712, 2130968713, 2130968714, 2130968715, 2130969409,
            2130969717, 2130969718, 2130969719, 2130969913, 2130969916, 2130969917, 2130969920, 2130970056,
            2130970064, 2130970068};
    public static final int[] ButtonBarLayout = {2130968626};
    public static final int[] ButtonIconView = {2130969441, 2130969450, 2130969453, 2130969691};
    public static final int[] ButtonThemeView = {2130969498, 2130970331};
    /**
     * The fourteen IDs rise from 2130968768 to 2130970259 and are read by
     * ButtonView_buttonMaxLines through ButtonView_textGravity.
     */
    public static final int[] ButtonView = {2130968768, 2130968769, 2130969441, 2130969449, 2130969450, 2130969452, 2130969453,
            2130969490, 2130969498, 2130969691, 2130970207, 2130970209, 2130970248, 2130970259};
    public static final int[] CalendarEventView = {2130969215, 2130969441, 2130969443, 2130969562, 2130969911, 2130969941,
            2130970330, 2130970334};
    public static final int[] Capability = {2130969974, 2130970067};
    public static final int[] CardActionView = {2130968794, 2130968795, 2130968796, 2130968797, 2130969501, 2130969575, 2130969940,
            2130970156, 2130970157, 2130970162, 2130970334, 2130970335};
    public static final int[] CardAdView = {2130969152, 2130970156, 2130970334};
    public static final int[] CardClassView = {2130969457, 2130969498, 2130970207};
    public static final int[] CardCommentView = {2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
            2130969497};
    public static final int[] CardFlatSmallView = {2130969151, 2130969229, 2130969347, 2130970028, 2130970150, 2130970334};
    public static final int[] CardMoreTextView = {2130968831, 2130968876, 2130969131, 2130969147, 2130969148, 2130969441, 2130969453,
            2130970137, 2130970141, 2130970156, 2130970334};
    public static final int[] CardObjectMiniView = {2130968616, 2130968815, 2130969941, 2130969966};
    public static final int[] CardPeopleBoxView = {2130968652, 2130970207};
    public static final int[] CardPeopleSmallView = {2130969441, 2130969453, 2130970156, 2130970334, 2130970335};
    public static final int[] CardPeopleView = {2130968806, 2130968807, 2130969347, 2130969527, 2130969528, 2130969529, 2130969530,
            2130969535, 2130969537, 2130969538, 2130969539, 2130969540, 2130969545, 2130970028, 2130970415};
    public static final int[] CardRatingView = {2130969147, 2130969229, 2130969978, 2130969982, 2130970334};
    public static final int[] CardRequestView = {2130968652, 2130970103, 2130970156, 2130970334};
    public static final int[] CardShowing = {2130968615, 2130969201, 2130970207, 2130970334};
    public static final int[] CardTicketSmallView = {2130969489, 2130969575, 2130970326, 2130970328};
    public static final int[] CardTicketView = {2130969487, 2130970156, 2130970327, 2130970334};
    /**
     * CardView shares five IDs from the 2130969139 to 2130969145 range with ShapeableImageView, at
     * different positions.
     */
    public static final int[] CardView = {16843071, 16843072, 2130968798, 2130968799, 2130968800, 2130968805, 2130968808, 2130968810,
            2130969139, 2130969140, 2130969142, 2130969143, 2130969145};
    public static final int[] CatalogView = {2130969498, 2130970334};
    /**
     * The 57 IDs read by CellViewV2_cellMinHeight through CellViewV2_textsVerticalMargin. The
     * grouped constants map onto the consecutive runs in this list.
     */
    public static final int[] CellViewV2 = {2130968812, 2130969229, 2130969234, 2130969236, 2130969511, 2130969512, 2130969513,
            2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969526,
            2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534,
            2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542,
            2130969543, 2130969544, 2130969545, 2130969564, 2130969565, 2130970253, 2130970254, 2130970255,
            2130970256, 2130970257, 2130970258, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277,
            2130970278, 2130970279, 2130970282, 2130970283, 2130970284, 2130970285, 2130970286, 2130970287,
            2130970288, 2130970292};
    public static final int[] CheckView = {2130970209, 2130970334};
    public static final int[] CheckableGroup = {2130968852, 2130969271};
    public static final int[] CheckedTextView = {16843016, 2130968816, 2130968817, 2130968818};
    public static final int[] Chip = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968822, 2130968823,
            2130968827, 2130968828, 2130968832, 2130968833, 2130968834, 2130968836, 2130968837, 2130968838,
            2130968839, 2130968840, 2130968841, 2130968842, 2130968847, 2130968848, 2130968849, 2130968851,
            2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130969285,
            2130969426, 2130969444, 2130969451, 2130970000, 2130970056, 2130970064, 2130970077, 2130970251,
            2130970281};
    public static final int[] ChipGroup = {2130968821, 2130968843, 2130968844, 2130968845, 2130970043, 2130970092, 2130970094};
    public static final int[] CircleBoxView = {2130968726, 2130968728, 2130969457, 2130969466, 2130970366, 2130970367};
    public static final int[] CircularProgressIndicator = {2130969472, 2130969474, 2130969475};
    public static final int[] ClockFaceView = {2130968857, 2130968860};
    public static final int[] ClockHandView = {2130968858, 2130969749, 2130970044};
    public static final int[] CollapsingToolbarLayout = {2130968873, 2130968874, 2130968875, 2130969146, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969320, 2130969404,
            2130969774, 2130970011, 2130970013, 2130970140, 2130970334, 2130970337, 2130970338, 2130970349,
            2130970353, 2130970357};
    public static final int[] CollapsingToolbarLayout_Layout = {2130969594, 2130969595};
    public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968627, 2130969570};
    public static final int[] CompoundButton = {16843015, 2130968758, 2130968778, 2130968779};
    /**
     * IDs in the 2130969596 to 2130969649 range recur across Constraint, ConstraintLayout_Layout,
     * ConstraintSet and Layout, each array with its own gaps, so positions differ between them.
     */
    public static final int[] Constraint = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968695,
            2130968696, 2130968697, 2130968814, 2130969127, 2130969128, 2130969244, 2130969373, 2130969374,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969385, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
            2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603,
            2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
            2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619,
            2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627,
            2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635,
            2130969636, 2130969637, 2130969639, 2130969640, 2130969644, 2130969645, 2130969646, 2130969647,
            2130969648, 2130969649, 2130969862, 2130969863, 2130969930, 2130969944, 2130970386, 2130970388,
            2130970423};
    public static final int[] ConstraintLayout_Layout = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968695, 2130968696,
            2130968697, 2130968814, 2130969124, 2130969127, 2130969128, 2130969373, 2130969374, 2130969375,
            2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
            2130969384, 2130969385, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969587,
            2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603,
            2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
            2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619,
            2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627,
            2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635,
            2130969636, 2130969637, 2130969639, 2130969640, 2130969644, 2130969645, 2130969646, 2130969647,
            2130969648, 2130969649, 2130969656};
    public static final int[] ConstraintLayout_placeholder = {2130969130, 2130969952};
    public static final int[] ConstraintSet = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968633, 2130968695, 2130968696, 2130968697, 2130968814, 2130969127, 2130969128,
            2130969214, 2130969244, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378,
            2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969387,
            2130969388, 2130969389, 2130969390, 2130969391, 2130969596, 2130969597, 2130969598, 2130969599,
            2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607,
            2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615,
            2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623,
            2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631,
            2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969639, 2130969640,
            2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969862, 2130969863,
            2130969930, 2130969944, 2130970386, 2130970388};
    public static final int[] ControlView = {2130969153, 2130969154};
    public static final int[] CoordinatorLayout = {2130969569, 2130970138};
    public static final int[] CoordinatorLayout_Layout = {16842931, 2130969591, 2130969592, 2130969593, 2130969638, 2130969650,
            2130969651};
    public static final int[] CounterButton = {2130969173, 2130969441, 2130969968, 2130970207};
    public static final int[] CounterTextView = {2130969182};
    public static final int[] CounterView = {2130968658, 2130969189, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890,
            2130969891, 2130969892, 2130970369, 2130970410};
    public static final int[] CustomAttribute = {2130968642, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969199, 2130969200};
    public static final int[] DecorationListView = {2130969441, 2130970207, 2130970334};
    public static final int[] DividerView = {2130968658, 2130969225, 2130969240, 2130969906};
    public static final int[] DoubleFilterButtonView = {2130969662, 2130969666, 2130969993, 2130969999};
    public static final int[] DrawerArrowToggle = {2130968638, 2130968639, 2130968694, 2130968882, 2130969249, 2130969408,
            2130970104, 2130970294};
    public static final int[] DrawerLayout = {2130969266};
    public static final int[] EditTextWithPostfix = {2130969959, 2130970207};
    public static final int[] EditableBannerView = {2130968658, 2130969967, 2130970038, 2130970248};
    public static final int[] EditingTabBarView = {2130969265};
    public static final int[] ExtendedFloatingActionButton = {2130968872, 2130969266, 2130969312, 2130969313, 2130969426, 2130970077,
            2130970084};
    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = {2130968704, 2130968705};
    public static final int[] FilterButtonView = {2130969178, 2130969457, 2130969482, 2130969492, 2130970207};
    public static final int[] FlexboxLayout = {2130968624, 2130968625, 2130969226, 2130969227, 2130969228, 2130969356, 2130969357,
            2130969566, 2130969773, 2130970073, 2130970074, 2130970075};
    public static final int[] FlexboxLayout_Layout = {2130969590, 2130969641, 2130969642, 2130969643, 2130969652, 2130969653,
            2130969654, 2130969655, 2130969657, 2130969661};
    public static final int[] FloatingActionButton = {16842766, 2130968667, 2130968668, 2130968720, 2130969266, 2130969285,
            2130969329, 2130969330, 2130969426, 2130969440, 2130969772, 2130969965, 2130970000, 2130970056,
            2130970064, 2130970077, 2130970411};
    public static final int[] FloatingActionButton_Behavior_Layout = {2130968704};
    public static final int[] FlowLayout = {2130969554, 2130969673};
    public static final int[] FontFamily = {2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400};
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969392, 2130969401, 2130969402,
            2130969403, 2130970398};
    public static final int[] ForegroundLinearLayout = {16843017, 16843264, 2130969406};
    public static final int[] Fragment = {16842755, 16842960, 16842961};
    public static final int[] FragmentContainerView = {16842755, 16842961};
    public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] GradientColorItem = {16843173, 16844052};
    /**
     * The five consecutive IDs behind the ImageBoxChild_* constants.
     */
    public static final int[] ImageBoxChild = {2130969460, 2130969461, 2130969462, 2130969463, 2130969464};
    public static final int[] ImageFilterView = {2130968629, 2130968752, 2130969149, 2130969188, 2130969909, 2130970002, 2130970003,
            2130970007, 2130970426};
    public static final int[] Insets = {2130969717, 2130969718, 2130969719, 2130969913, 2130969916, 2130969917, 2130969920};
    public static final int[] KeyAttribute = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969191, 2130969407, 2130969862, 2130969864, 2130970386,
            2130970388};
    public static final int[] KeyCycle = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969191, 2130969407, 2130969862, 2130969864, 2130970386, 2130970388, 2130970429,
            2130970430, 2130970431, 2130970432};
    public static final int[] KeyPosition = {2130969191, 2130969244, 2130969407, 2130969567, 2130969864, 2130969930, 2130969933,
            2130969934, 2130969935, 2130969936, 2130970096, 2130970386};
    public static final int[] KeyTimeCycle = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969191, 2130969407, 2130969862, 2130969864, 2130970386, 2130970388, 2130970428,
            2130970429, 2130970430, 2130970431};
    public static final int[] KeyTrigger = {2130969407, 2130969864, 2130969865, 2130969866, 2130969900, 2130969902, 2130969903,
            2130970390, 2130970391, 2130970392};
    public static final int[] LabelView = {16842804, 2130968658, 2130969172, 2130969915};
    public static final int[] Layout = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968695, 2130968696, 2130968697, 2130968814, 2130969127, 2130969128, 2130969596, 2130969597,
            2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605,
            2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613,
            2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621,
            2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969628, 2130969629, 2130969630,
            2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969639,
            2130969640, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969770,
            2130969776, 2130969817, 2130969821};
    public static final int[] LegendRowView = {2130969441, 2130969453, 2130970207};
    public static final int[] LinearLayoutCompat = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969223, 2130969235,
            2130969796, 2130970076};
    public static final int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};
    public static final int[] LinearProgressIndicator = {2130969468, 2130969473};
    public static final int[] ListPopupWindow = {16843436, 16843437};
    public static final int[] LoaderView = {2130968882};
    public static final int[] LoadingCardView = {2130968802, 2130968803, 2130968804, 2130968809};
    public static final int[] LoadingImageView = {2130968853, 2130969458, 2130969459};
    /**
     * LottieAnimationView holds seventeen consecutive IDs, 2130969698 through 2130969714. It has
     * no index constants in this class.
     */
    public static final int[] LottieAnimationView = {2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703,
            2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711,
            2130969712, 2130969713, 2130969714};
    public static final int[] MapAttrs = {2130968630, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790,
            2130968791, 2130969582, 2130969583, 2130969584, 2130969585, 2130969690, 2130969715, 2130970400,
            2130970401, 2130970402, 2130970403, 2130970404, 2130970405, 2130970406, 2130970407, 2130970414,
            2130970451};
    public static final int[] MaterialAlertDialog = {2130968659, 2130968660, 2130968661, 2130968662};
    public static final int[] MaterialAlertDialogTheme = {2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726};
    public static final int[] MaterialAutoCompleteTextView = {16843296, 16843916, 2130970087, 2130970088, 2130970089, 2130970090};
    public static final int[] MaterialButton = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668,
            2130969162, 2130969266, 2130969441, 2130969445, 2130969448, 2130969450, 2130969453, 2130969455,
            2130970000, 2130970056, 2130970064, 2130970143, 2130970144, 2130970356};
    public static final int[] MaterialButtonToggleGroup = {16842766, 2130968820, 2130970043, 2130970094};
    public static final int[] MaterialCalendar = {16843277, 2130969203, 2130969204, 2130969205, 2130969206, 2130969879, 2130969977,
            2130970448, 2130970449, 2130970450};
    public static final int[] MaterialCalendarItem = {16843191, 16843192, 16843193, 16843194, 2130969505, 2130969547, 2130969548,
            2130969555, 2130969556, 2130969561};
    public static final int[] MaterialCardView = {16843237, 2130968801, 2130968822, 2130968824, 2130968825, 2130968826, 2130968827,
            2130970000, 2130970056, 2130970064, 2130970130, 2130970143, 2130970144};
    public static final int[] MaterialCheckBox = {16843015, 2130968758, 2130968762, 2130968764, 2130968765, 2130968778, 2130968813,
            2130968829, 2130969286, 2130969296, 2130970413};
    public static final int[] MaterialCheckBoxStates = {2130970131, 2130970132};
    public static final int[] MaterialDivider = {2130969225, 2130969232, 2130969233, 2130969237, 2130969581};
    public static final int[] MaterialRadioButton = {2130968778, 2130970413};
    public static final int[] MaterialShape = {2130970056, 2130970064};
    public static final int[] MaterialSwitch = {2130970304, 2130970305, 2130970306, 2130970378, 2130970379, 2130970380};
    public static final int[] MaterialTextAppearance = {16843958, 16844159, 2130969672};
    public static final int[] MaterialTextView = {16842804, 16844159, 2130969672};
    public static final int[] MaterialTimePicker = {2130968859, 2130969568};
    public static final int[] MaterialToolbar = {2130969694, 2130969696, 2130969872, 2130970158, 2130970336};
    public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968628, 2130969132,
            2130969453, 2130969455, 2130969893, 2130970071, 2130970364};
    public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969964,
            2130970149};
    public static final int[] MessageBarView = {2130969478, 2130969948};
    /**
     * The sixteen IDs read by MessageBubble_avatar through
     * MessageBubble_unsupportedMessageTextAppearance.
     */
    public static final int[] MessageBubble = {2130968652, 2130968653, 2130969479, 2130969500, 2130969801, 2130969803, 2130969804,
            2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814,
            2130970408};
    /**
     * The fourteen IDs behind MessageCardView_*, several of which also appear in MessageBubble at
     * other positions.
     */
    public static final int[] MessageCardView = {2130968652, 2130968653, 2130968654, 2130969479, 2130969480, 2130969485, 2130969800,
            2130969802, 2130969805, 2130969806, 2130969810, 2130969812, 2130969813, 2130969815};
    public static final int[] MessageInputView = {2130968698, 2130968699, 2130970045, 2130970046, 2130970260};
    public static final int[] MessageMediaBoxView = {2130969293, 2130969692, 2130970142, 2130970209};
    public static final int[] MockView = {2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828};
    public static final int[] MoreTextView = {2130968663, 2130968871, 2130969481, 2130969829, 2130970272};
    public static final int[] Motion = {2130968633, 2130969244, 2130969861, 2130969863, 2130969930, 2130970386};
    public static final int[] MotionHelper = {2130969901, 2130969904};
    public static final int[] MotionLayout = {2130968636, 2130969190, 2130969587, 2130969830, 2130969862, 2130970078};
    public static final int[] MotionScene = {2130969207, 2130969588};
    public static final int[] MotionTelltales = {2130970204, 2130970205, 2130970206};
    public static final int[] NavigationBarActiveIndicator = {16843093, 16843097, 16843173, 2130969716, 2130970056};
    public static final int[] NavigationBarView = {2130968667, 2130969266, 2130969503, 2130969504, 2130969509, 2130969510,
            2130969524, 2130969525, 2130969546, 2130969559, 2130969560, 2130969561, 2130969577, 2130969797};
    public static final int[] NavigationRailView = {2130969418, 2130969522, 2130969799, 2130969913, 2130969920};
    public static final int[] NavigationView = {16842931, 16842964, 16842973, 16843039, 2130968725, 2130969232, 2130969233,
            2130969255, 2130969266, 2130969418, 2130969504, 2130969506, 2130969508, 2130969509, 2130969510,
            2130969521, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
            2130969553, 2130969558, 2130969561, 2130969563, 2130969797, 2130970056, 2130970064, 2130970151,
            2130970152, 2130970153, 2130970154, 2130970365};
    public static final int[] NewsCardView = {2130968643, 2130969201, 2130969496, 2130970334};
    public static final int[] NotificationImageView = {2130969881, 2130969882, 2130969883, 2130969884, 2130969885};
    public static final int[] NotificationView = {2130968658, 2130969415, 2130970145};
    public static final int[] ObjectButtonView = {2130969441, 2130969453, 2130970207, 2130970248};
    public static final int[] ObjectTickerView = {2130970118, 2130970324, 2130970325};
    public static final int[] Offsets = {2130969895, 2130969896, 2130969897, 2130969898};
    public static final int[] OnClick = {2130968856, 2130970203};
    public static final int[] OnSwipe = {2130969241, 2130969242, 2130969243, 2130969671, 2130969766, 2130969775, 2130969868,
            2130969877, 2130969905, 2130970370, 2130970371, 2130970372};
    public static final int[] OtherDescView = {2130969147, 2130969148, 2130969224, 2130969238, 2130969441, 2130969453};
    public static final int[] PinCodeView = {2130968734, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968751,
            2130969219, 2130969298, 2130969484, 2130969942};
    public static final int[] PlaceholderView = {2130969411};
    public static final int[] PopupWindow = {16843126, 16843465, 2130969908};
    public static final int[] PopupWindowBackgroundState = {2130970127};
    public static final int[] PostfixEditText = {2130969959, 2130969960};
    public static final int[] PriceBarView = {2130968776, 2130969899, 2130969966};
    public static final int[] ProgressBar = {2130969469};
    public static final int[] ProgressButton = {2130969968, 2130970147, 2130970207};
    /**
     * The 33 IDs read by the PromoBannerView_* constants from bannerButtonText to
     * thirdTextWidthPercent.
     */
    public static final int[] PromoBannerView = {2130968693, 2130968767, 2130968782, 2130969341, 2130969342, 2130969347, 2130969348,
            2130969349, 2130969351, 2130969352, 2130969353, 2130969354, 2130969441, 2130969442, 2130969446,
            2130969450, 2130969453, 2130969454, 2130970023, 2130970028, 2130970029, 2130970030, 2130970033,
            2130970034, 2130970035, 2130970036, 2130970295, 2130970296, 2130970297, 2130970298, 2130970299,
            2130970300, 2130970301};
    public static final int[] PropertySet = {16842972, 16843551, 2130969627, 2130969862, 2130970423};
    public static final int[] ProximaEditText = {2130969319, 2130969321, 2130969417, 2130970280};
    public static final int[] ProximaTextView = {2130969319, 2130969321, 2130970280, 2130970289};
    public static final int[] RadialViewGroup = {2130969749};
    public static final int[] RangeSlider = {2130969819, 2130970418};
    public static final int[] RangeView = {2130969959, 2130970334};
    public static final int[] RangeViewV2 = {2130969343, 2130969344, 2130969345, 2130969346, 2130969350, 2130969502, 2130970024,
            2130970025, 2130970026, 2130970027, 2130970031, 2130970334, 2130970355};
    public static final int[] RatingBar = {2130969272, 2130969336, 2130969412, 2130969488, 2130969978, 2130969979, 2130970101,
            2130970115, 2130970116, 2130970117};
    public static final int[] ReadMoreTextView = {2130968924, 2130970082, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397};
    public static final int[] RecycleListView = {2130969912, 2130969919};
    public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969589, 2130969991, 2130970102, 2130970112};
    public static final int[] ReviewView = {2130968655, 2130969147, 2130969202, 2130969229, 2130969447, 2130969978, 2130969992,
            2130970427};
    public static final int[] RoomsCountView = {2130970001};
    public static final int[] RoundedCornersFrameLayout = {2130969162};
    public static final int[] RowView = {2130970005, 2130970006};
    public static final int[] ScrimInsetsFrameLayout = {2130969477};
    public static final int[] ScrollingViewBehavior_Layout = {2130968711};
    public static final int[] SearchBar = {16842804, 16843087, 16843088, 2130969208, 2130969210, 2130969266, 2130969405, 2130969427,
            2130969872, 2130970143, 2130970144, 2130970333};
    public static final int[] SearchView = {16842804, 16842970, 16843039, 16843087, 16843088, 16843104, 16843296, 16843364,
            2130968631, 2130968632, 2130968645, 2130968861, 2130969122, 2130969209, 2130969410, 2130969418,
            2130969427, 2130969430, 2130969456, 2130969586, 2130969972, 2130969973, 2130970015, 2130970016,
            2130970019, 2130970155, 2130970166, 2130970412, 2130970424};
    public static final int[] SegmentedControlView = {2130970040, 2130970172};
    public static final int[] SegmentedInfoCardView = {2130969349, 2130970030};
    /**
     * Starts with 16843017, then backgroundColor, cornerRadius and the shadow run read by the
     * ShadowView_* constants.
     */
    public static final int[] ShadowView = {16843017, 2130968658, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
            2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054,
            2130970055};
    public static final int[] ShapeAppearance = {2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969171};
    public static final int[] ShapeableImageView = {2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130970056, 2130970064, 2130970143, 2130970144};
    public static final int[] SideSheetBehavior_Layout = {16843039, 16843040, 16843840, 2130968667, 2130968706, 2130969156,
            2130970056, 2130970064};
    public static final int[] SignInButton = {2130968772, 2130969032, 2130970010};
    /**
     * SingleLineMenuView's first six IDs are the same as SingleLineView's first six. It has no
     * index constants in this class.
     */
    public static final int[] SingleLineMenuView = {2130968617, 2130968618, 2130968619, 2130968700, 2130968702, 2130968703,
            2130969174, 2130969183, 2130969186, 2130969572, 2130969575, 2130969576, 2130970207, 2130970290};
    public static final int[] SingleLineView = {2130968617, 2130968618, 2130968619, 2130968700, 2130968702, 2130968703, 2130969990,
            2130970207, 2130970209, 2130970248, 2130970290};
    public static final int[] Slider = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969413, 2130969414, 2130969573,
            2130969574, 2130969820, 2130970302, 2130970303, 2130970307, 2130970308, 2130970309, 2130970313,
            2130970314, 2130970315, 2130970319, 2130970320, 2130970323, 2130970374, 2130970375, 2130970376,
            2130970381};
    public static final int[] SliderView = {2130970321, 2130970322};
    public static final int[] Snackbar = {2130970098, 2130970099, 2130970100};
    public static final int[] SnackbarLayout = {16843039, 2130968611, 2130968634, 2130968664, 2130968667, 2130968668, 2130969266,
            2130969767, 2130970056, 2130970064};
    public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130969955};
    public static final int[] SquareBoxView = {2130968719, 2130969162, 2130969910, 2130969945, 2130969946};
    public static final int[] StageView = {2130970113, 2130970207};
    public static final int[] State = {16842960, 2130969129};
    /**
     * Same contents as AnimatedStateListDrawableCompat.
     */
    public static final int[] StateListDrawable = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] StateListDrawableItem = {16843161};
    public static final int[] StateSet = {2130969211};
    public static final int[] StaticMapBlockView = {2130970342};
    public static final int[] StubView = {2130968576, 2130968657, 2130968784, 2130969215, 2130969288, 2130969289, 2130969441,
            2130969453, 2130969486, 2130970334};
    public static final int[] SubMenuExtendedFab = {2130969441, 2130970207};
    public static final int[] SwipeRefreshLayout = {2130970167};
    public static final int[] SwitchCompat = {16843044, 16843045, 16843074, 2130970079, 2130970108, 2130970168, 2130970169,
            2130970171, 2130970310, 2130970311, 2130970312, 2130970373, 2130970383, 2130970384};
    public static final int[] SwitchMaterial = {2130970413};
    public static final int[] SwitcherView = {2130969416};
    public static final int[] TabItem = {16842754, 16842994, 16843087};
    public static final int[] TabLayout = {2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179,
            2130970180, 2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187,
            2130970188, 2130970189, 2130970190, 2130970191, 2130970192, 2130970193, 2130970194, 2130970196,
            2130970197, 2130970199, 2130970200, 2130970201};
    public static final int[] TabLayoutView = {2130970202};
    public static final int[] TableTextItemView = {2130969347, 2130969349, 2130970028, 2130970030, 2130970032, 2130970037};
    public static final int[] TableTextView = {2130969557};
    public static final int[] TableView = {2130969176};
    public static final int[] TagView = {2130968658, 2130969457, 2130970207, 2130970248};
    public static final int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969393, 2130969402, 2130970208, 2130970270};
    public static final int[] TextDividerView = {2130969221, 2130969222, 2130969230};
    /**
     * The 25 IDs read by the TextFieldView_* constants. The five small IDs come first, then the
     * app-level IDs from 2130968723 up.
     */
    public static final int[] TextFieldView = {16843087, 16843091, 16843104, 16843296, 16843364, 2130968723, 2130968724, 2130969175,
            2130969177, 2130969181, 2130969297, 2130969421, 2130969483, 2130969663, 2130969664, 2130969665,
            2130969947, 2130969948, 2130969951, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998,
            2130970252};
    public static final int[] TextInputEditText = {2130970264};
    /**
     * The 74-entry array that TextInputLayout_hintRequired (47) and TextInputLayout_withErrorIcon
     * (73) index into.
     */
    public static final int[] TextInputLayout = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968735,
            2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968747, 2130968748,
            2130968749, 2130968750, 2130969175, 2130969177, 2130969179, 2130969180, 2130969184, 2130969185,
            2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969287, 2130969290, 2130969291, 2130969292, 2130969294, 2130969295, 2130969298, 2130969299,
            2130969303, 2130969421, 2130969422, 2130969423, 2130969424, 2130969431, 2130969432, 2130969433,
            2130969434, 2130969435, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969948,
            2130969949, 2130969950, 2130969961, 2130969962, 2130969963, 2130970056, 2130970064, 2130970119,
            2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970163, 2130970164,
            2130970165, 2130970447};
    /**
     * Its single ID, 2130969959, also leads EditTextWithPostfix, PostfixEditText and RangeView.
     */
    public static final int[] TextInputLayoutPostfix = {2130969959};
    public static final int[] TextLabelView = {2130970248, 2130970331};
    public static final int[] ThemeEnforcement = {16842804, 2130969283, 2130969284};
    public static final int[] TitledReadMoreTextView = {2130968924, 2130970207, 2130970334, 2130970335};
    public static final int[] Toolbar = {16842927, 16843072, 2130968761, 2130968869, 2130968870, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969693, 2130969695, 2130969768, 2130969797, 2130969870,
            2130969871, 2130969955, 2130970156, 2130970159, 2130970160, 2130970334, 2130970343, 2130970344,
            2130970345, 2130970346, 2130970347, 2130970348, 2130970351, 2130970352};
    public static final int[] Tooltip = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667};
    /**
     * The fourteen IDs read by TopBarView_logo through TopBarView_topbarMode.
     */
    public static final int[] TopBarView = {2130969693, 2130969871, 2130969872, 2130970014, 2130970017, 2130970018, 2130970081,
            2130970156, 2130970334, 2130970339, 2130970340, 2130970341, 2130970350, 2130970368};
    public static final int[] Transform = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840};
    public static final int[] Transition = {16842960, 2130968651, 2130969125, 2130969126, 2130969259, 2130969588, 2130969859,
            2130969930, 2130970114, 2130970385, 2130970387};
    /**
     * The seventeen IDs read by the TwoLineView_* constants, with 2130968701 at 4 being the one
     * SingleLineView lacks.
     */
    public static final int[] TwoLineView = {2130968617, 2130968618, 2130968619, 2130968700, 2130968701, 2130968702, 2130968703,
            2130969575, 2130969774, 2130969816, 2130969990, 2130970207, 2130970209, 2130970248, 2130970290,
            2130970334, 2130970335};
    public static final int[] ValueAndPercentView = {2130969937, 2130969938, 2130970416, 2130970417};
    public static final int[] Variant = {2130969129, 2130969984, 2130969985, 2130969986, 2130969987};
    public static final int[] VectorTextView = {2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
            2130968691, 2130968692};
    public static final int[] View = {16842752, 16842970, 2130969914, 2130969918, 2130970293};
    public static final int[] ViewBackgroundHelper = {16842964, 2130968667, 2130968668};
    public static final int[] ViewPager2 = {16842948};
    public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};
    /**
     * The last three arrays have 6, 4 and 2 entries and no index constants. Together they hold
     * each ID from 2130969103 to 2130969114 exactly once, split between them.
     */
    public static final int[] com_facebook_like_view = {2130969103, 2130969105, 2130969106, 2130969110, 2130969111, 2130969113};
    public static final int[] com_facebook_login_view = {2130969104, 2130969108, 2130969109, 2130969114};
    public static final int[] com_facebook_profile_picture_view = {2130969107, 2130969112};
}
