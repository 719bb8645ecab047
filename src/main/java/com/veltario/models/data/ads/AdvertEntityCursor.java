/*
 * Writes AdvertEntity objects into an ObjectBox store. An advert has more values than one native
 * collect call has slots for. put therefore spreads them over four calls flagged first, middle,
 * middle and complete. Only the final call passes the entity id, and it returns the id the store
 * assigns. Nullable wrappers are unboxed only when set, dates are stored as epoch milliseconds,
 * booleans become 1 or 0, and the attachment list goes through a converter.
 */
package com.veltario.models.data.ads;

import com.core.models.converters.LongListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

/**
 * Cursor class for {@link AdvertEntity}. Used for CRUD operations.
 */
public final class AdvertEntityCursor extends Cursor<AdvertEntity> {
    static final class Factory implements CursorFactory<AdvertEntity> {
        @Override
        public Cursor<AdvertEntity> createCursor(Transaction tx, long cursorHandle,
                                                 BoxStore boxStoreForEntities) {
            return new AdvertEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final AdvertEntity_.AdvertEntityIdGetter ID_GETTER = AdvertEntity_.__ID_GETTER;

    /**
     * Property ids cached from AdvertEntity_. Each one labels a value in the native calls below.
     */
    private static final int __ID_isActive = AdvertEntity_.isActive.id;
    private static final int __ID_feedId = AdvertEntity_.feedId.id;
    private static final int __ID_startDate = AdvertEntity_.startDate.id;
    private static final int __ID_finishDate = AdvertEntity_.finishDate.id;
    private static final int __ID_autoContent = AdvertEntity_.autoContent.id;
    private static final int __ID_isInfinity = AdvertEntity_.isInfinity.id;
    private static final int __ID_description = AdvertEntity_.description.id;
    private static final int __ID_attachments = AdvertEntity_.attachments.id;
    private static final int __ID_price = AdvertEntity_.price.id;
    private static final int __ID_isPremiumAvailable = AdvertEntity_.isPremiumAvailable.id;
    private static final int __ID_premiumId = AdvertEntity_.premiumId.id;
    private static final int __ID_premiumTitle = AdvertEntity_.premiumTitle.id;
    private static final int __ID_premiumStartDate = AdvertEntity_.premiumStartDate.id;
    private static final int __ID_premiumFinishDate = AdvertEntity_.premiumFinishDate.id;
    private static final int __ID_auctionDateStart = AdvertEntity_.auctionDateStart.id;
    private static final int __ID_auctionDateEnd = AdvertEntity_.auctionDateEnd.id;
    private static final int __ID_auctionBetSize = AdvertEntity_.auctionBetSize.id;
    private static final int __ID_auctionDaysAmount = AdvertEntity_.auctionDaysAmount.id;
    private static final int __ID_feedName = AdvertEntity_.feedName.id;
    private static final int __ID_remainingPeriods = AdvertEntity_.remainingPeriods.id;
    private static final int __ID_cancelReasonCode = AdvertEntity_.cancelReasonCode.id;
    private static final int __ID_link = AdvertEntity_.link.id;
    private static final int __ID_priceCurrencyId = AdvertEntity_.priceCurrencyId.id;
    
    /**
     * Each cursor instance has its own converter. It turns the attachment id list into the value
     * sent in a string slot, and it is called only when the list is non-null.
     */
    private final LongListConverter attachmentsConverter = new LongListConverter();


    @Override
    public long getId(AdvertEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Creates a cursor for use in a {@link Transaction}.
     */
    public AdvertEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdvertEntity_.__INSTANCE, boxStore);
    }

    // The properties are written in several native calls; only the last one completes the put and assigns the ID.
    @Override
    public long put(AdvertEntity entity) {

        String description = entity.getDescription();
        // A null property gets id 0, so the native side leaves it out. Otherwise the id from
        // AdvertEntity_ is used. Every nullable value below follows this pattern.
        int __id2 = description != null ? __ID_description : 0;

        List<Long> attachments = entity.getAttachments();
        int __id6 = attachments != null ? __ID_attachments : 0;

        String premiumTitle = entity.getPremiumTitle();
        int __id12 = premiumTitle != null ? __ID_premiumTitle : 0;

        String feedName = entity.getFeedName();
        int __id19 = feedName != null ? __ID_feedName : 0;

        // This first call uses flag 1 and key 0 and fills the four string slots. An attachment
        // list such as [5, 9] is converted first, while a null list sends id 0 and null.
        collect400000(this.cursor, 0, 1, __id2, description,
                __id6, __id6 != 0 ? attachmentsConverter.convertToDatabaseValue(attachments): null,
                __id12, premiumTitle, __id19, feedName);

        String link = entity.getLink();
        int __id21 = link != null ? __ID_link : 0;

        // These Long, Integer and Float values may be null. The call below unboxes each one only
        // after its id check, so a missing value never triggers a null dereference.
        Long feedId = entity.getFeedId();
        int __id3 = feedId != null ? __ID_feedId : 0;

        Long premiumId = entity.getPremiumId();
        int __id11 = premiumId != null ? __ID_premiumId : 0;

        Long priceCurrencyId = entity.getPriceCurrencyId();
        int __id22 = priceCurrencyId != null ? __ID_priceCurrencyId : 0;

        Integer auctionBetSize = entity.getAuctionBetSize();
        int __id17 = auctionBetSize != null ? __ID_auctionBetSize : 0;

        Integer auctionDaysAmount = entity.getAuctionDaysAmount();
        int __id18 = auctionDaysAmount != null ? __ID_auctionDaysAmount : 0;

        Integer remainingPeriods = entity.getRemainingPeriods();
        int __id20 = remainingPeriods != null ? __ID_remainingPeriods : 0;

        Float price = entity.getPrice();
        int __id9 = price != null ? __ID_price : 0;

        // This middle call uses flag 0. link goes in the first string slot, and the byte-array
        // slot is unused. The three long slots take the feed, premium and currency ids. The three
        // int slots take bet size, days amount and remaining periods. price goes in the float
        // slot.
        collect313311(this.cursor, 0, 0, __id21, link,
                0, null, 0, null, 0, null,
                __id3, __id3 != 0 ? feedId.longValue() : 0L,
                __id11, __id11 != 0 ? premiumId.longValue() : 0L,
                __id22, __id22 != 0 ? priceCurrencyId.longValue() : 0L,
                __id17, __id17 != 0 ? auctionBetSize.intValue() : 0,
                __id18, __id18 != 0 ? auctionDaysAmount.intValue() : 0,
                __id20, __id20 != 0 ? remainingPeriods.intValue() : 0,
                __id9, __id9 != 0 ? price.floatValue() : 0.0F, 0, 0);

        // Dates are written through getTime as milliseconds since the epoch. For example, a start
        // date at the epoch itself is stored as 0L with a non-zero property id, which keeps it
        // distinct from an absent date.
        Date startDate = entity.getStartDate();
        int __id4 = startDate != null ? __ID_startDate : 0;

        Date finishDate = entity.getFinishDate();
        int __id5 = finishDate != null ? __ID_finishDate : 0;

        Date premiumStartDate = entity.getPremiumStartDate();
        int __id14 = premiumStartDate != null ? __ID_premiumStartDate : 0;

        Integer cancelReasonCode = entity.getCancelReasonCode();
        int __id23 = cancelReasonCode != null ? __ID_cancelReasonCode : 0;

        Boolean autoContent = entity.getAutoContent();
        int __id7 = autoContent != null ? __ID_autoContent : 0;

        // isActive is always sent with its real id, so false is stored as 0 rather than skipped.
        // For autoContent, the && stops before unboxing when the value is null.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id4, __id4 != 0 ? startDate.getTime() : 0L,
                __id5, __id5 != 0 ? finishDate.getTime() : 0L,
                __id14, __id14 != 0 ? premiumStartDate.getTime() : 0L,
                __id23, __id23 != 0 ? cancelReasonCode.intValue() : 0,
                __ID_isActive, entity.isActive() ? 1 : 0,
                __id7, __id7 != 0 && autoContent ? 1 : 0, 0, 0, 0, 0);

        // These are the remaining long and int values, since the earlier calls have already filled
        // their three long and three int slots.
        Date premiumFinishDate = entity.getPremiumFinishDate();
        int __id15 = premiumFinishDate != null ? __ID_premiumFinishDate : 0;

        Date auctionDateStart = entity.getAuctionDateStart();
        int __id16 = auctionDateStart != null ? __ID_auctionDateStart : 0;

        Date auctionDateEnd = entity.getAuctionDateEnd();
        int __id24 = auctionDateEnd != null ? __ID_auctionDateEnd : 0;

        Boolean infinity = entity.isInfinity();
        int __id8 = infinity != null ? __ID_isInfinity : 0;

        // This last call carries flag 2 and the entity id, which completes the put. With an id of
        // 0 the store assigns a new one. isPremiumAvailable is always written as 1 or 0, and
        // infinity uses the same null-guarded unboxing as autoContent.
        long __assignedId = collect313311(this.cursor, entity.getId(), 2, 0, null,
                0, null, 0, null, 0, null,
                __id15, __id15 != 0 ? premiumFinishDate.getTime() : 0L,
                __id16, __id16 != 0 ? auctionDateStart.getTime() : 0L,
                __id24, __id24 != 0 ? auctionDateEnd.getTime() : 0L,
                __id8, __id8 != 0 && infinity ? 1 : 0,
                __ID_isPremiumAvailable, entity.isPremiumAvailable() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        // The assigned id is copied onto the entity, so later puts update this object instead of
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
