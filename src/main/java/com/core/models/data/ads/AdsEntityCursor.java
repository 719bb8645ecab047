package com.core.models.data.ads;

import com.core.models.converters.AdsIntegrationErrorsConverter;
import com.core.models.converters.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @generated
 * Writes AdsEntity records for the ObjectBox store, with the property ids of AdsEntity_. put()
 * spreads the values over several collect calls: the first passes PUT_FLAG_FIRST, the last
 * PUT_FLAG_COMPLETE, and a null value is skipped by passing property id 0 for it.
 */
public final class AdsEntityCursor extends Cursor<AdsEntity> {
    private static final AdsEntity_.AdsEntityIdGetter ID_GETTER = AdsEntity_.__ID_GETTER;

    private final StringListConverter photoIdsConverter = new StringListConverter();
    private final StringListConverter layoutIdsConverter = new StringListConverter();
    private final AdsIntegrationErrorsConverter integrationErrorConverter = new AdsIntegrationErrorsConverter();

    private final static int __ID_uploadId = AdsEntity_.uploadId.id;
    private final static int __ID_uploadLink = AdsEntity_.uploadLink.id;
    private final static int __ID_uploadName = AdsEntity_.uploadName.id;
    private final static int __ID_startPublication = AdsEntity_.startPublication.id;
    private final static int __ID_endPublication = AdsEntity_.endPublication.id;
    private final static int __ID_totalPrice = AdsEntity_.totalPrice.id;
    private final static int __ID_isEditLock = AdsEntity_.isEditLock.id;
    private final static int __ID_premiumId = AdsEntity_.premiumId.id;
    private final static int __ID_premiumPrice = AdsEntity_.premiumPrice.id;
    private final static int __ID_premiumStatusId = AdsEntity_.premiumStatusId.id;
    private final static int __ID_premiumStatus = AdsEntity_.premiumStatus.id;
    private final static int __ID_premiumStatusName = AdsEntity_.premiumStatusName.id;
    private final static int __ID_premiumTitle = AdsEntity_.premiumTitle.id;
    private final static int __ID_premiumPeriod = AdsEntity_.premiumPeriod.id;
    private final static int __ID_premiumDateStart = AdsEntity_.premiumDateStart.id;
    private final static int __ID_premiumDateStop = AdsEntity_.premiumDateStop.id;
    private final static int __ID_type = AdsEntity_.type.id;
    private final static int __ID_tillToDeposit = AdsEntity_.tillToDeposit.id;
    private final static int __ID_statusInfo = AdsEntity_.statusInfo.id;
    private final static int __ID_auctionId = AdsEntity_.auctionId.id;
    private final static int __ID_objectStatus = AdsEntity_.objectStatus.id;
    private final static int __ID_auctionObjectId = AdsEntity_.auctionObjectId.id;
    private final static int __ID_auctionAgentId = AdsEntity_.auctionAgentId.id;
    private final static int __ID_auctionUploadId = AdsEntity_.auctionUploadId.id;
    private final static int __ID_auctionStatus = AdsEntity_.auctionStatus.id;
    private final static int __ID_auctionDateStart = AdsEntity_.auctionDateStart.id;
    private final static int __ID_auctionDateStop = AdsEntity_.auctionDateStop.id;
    private final static int __ID_auctionBet = AdsEntity_.auctionBet.id;
    private final static int __ID_shouldHaveAuctionIcon = AdsEntity_.shouldHaveAuctionIcon.id;
    private final static int __ID_photoIds = AdsEntity_.photoIds.id;
    private final static int __ID_layoutIds = AdsEntity_.layoutIds.id;
    private final static int __ID_description = AdsEntity_.description.id;
    private final static int __ID_integrationError = AdsEntity_.integrationError.id;
    private final static int __ID_agentId = AdsEntity_.agentId.id;

    public AdsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AdsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(AdsEntity entity) {
        Long uploadId = entity.getUploadId();
        int __id_uploadId = uploadId != null ? __ID_uploadId : 0;
        String uploadLink = entity.getUploadLink();
        int __id_uploadLink = uploadLink != null ? __ID_uploadLink : 0;
        String uploadName = entity.getUploadName();
        int __id_uploadName = uploadName != null ? __ID_uploadName : 0;
        java.util.Date startPublication = entity.getStartPublication();
        int __id_startPublication = startPublication != null ? __ID_startPublication : 0;
        java.util.Date endPublication = entity.getEndPublication();
        int __id_endPublication = endPublication != null ? __ID_endPublication : 0;
        Float totalPrice = entity.getTotalPrice();
        int __id_totalPrice = totalPrice != null ? __ID_totalPrice : 0;
        Long premiumId = entity.getPremiumId();
        int __id_premiumId = premiumId != null ? __ID_premiumId : 0;
        Float premiumPrice = entity.getPremiumPrice();
        int __id_premiumPrice = premiumPrice != null ? __ID_premiumPrice : 0;
        Integer premiumStatusId = entity.getPremiumStatusId();
        int __id_premiumStatusId = premiumStatusId != null ? __ID_premiumStatusId : 0;
        String premiumStatus = entity.getPremiumStatus();
        int __id_premiumStatus = premiumStatus != null ? __ID_premiumStatus : 0;
        String premiumStatusName = entity.getPremiumStatusName();
        int __id_premiumStatusName = premiumStatusName != null ? __ID_premiumStatusName : 0;
        String premiumTitle = entity.getPremiumTitle();
        int __id_premiumTitle = premiumTitle != null ? __ID_premiumTitle : 0;
        Integer premiumPeriod = entity.getPremiumPeriod();
        int __id_premiumPeriod = premiumPeriod != null ? __ID_premiumPeriod : 0;
        java.util.Date premiumDateStart = entity.getPremiumDateStart();
        int __id_premiumDateStart = premiumDateStart != null ? __ID_premiumDateStart : 0;
        java.util.Date premiumDateStop = entity.getPremiumDateStop();
        int __id_premiumDateStop = premiumDateStop != null ? __ID_premiumDateStop : 0;
        String type = entity.getType();
        int __id_type = type != null ? __ID_type : 0;
        Boolean tillToDeposit = entity.getTillToDeposit();
        int __id_tillToDeposit = tillToDeposit != null ? __ID_tillToDeposit : 0;
        Boolean statusInfo = entity.getStatusInfo();
        int __id_statusInfo = statusInfo != null ? __ID_statusInfo : 0;
        Long auctionId = entity.getAuctionId();
        int __id_auctionId = auctionId != null ? __ID_auctionId : 0;
        String objectStatus = entity.getObjectStatus();
        int __id_objectStatus = objectStatus != null ? __ID_objectStatus : 0;
        Long auctionObjectId = entity.getAuctionObjectId();
        int __id_auctionObjectId = auctionObjectId != null ? __ID_auctionObjectId : 0;
        Long auctionAgentId = entity.getAuctionAgentId();
        int __id_auctionAgentId = auctionAgentId != null ? __ID_auctionAgentId : 0;
        Long auctionUploadId = entity.getAuctionUploadId();
        int __id_auctionUploadId = auctionUploadId != null ? __ID_auctionUploadId : 0;
        String auctionStatus = entity.getAuctionStatus();
        int __id_auctionStatus = auctionStatus != null ? __ID_auctionStatus : 0;
        java.util.Date auctionDateStart = entity.getAuctionDateStart();
        int __id_auctionDateStart = auctionDateStart != null ? __ID_auctionDateStart : 0;
        java.util.Date auctionDateStop = entity.getAuctionDateStop();
        int __id_auctionDateStop = auctionDateStop != null ? __ID_auctionDateStop : 0;
        Integer auctionBet = entity.getAuctionBet();
        int __id_auctionBet = auctionBet != null ? __ID_auctionBet : 0;
        Boolean shouldHaveAuctionIcon = entity.getShouldHaveAuctionIcon();
        int __id_shouldHaveAuctionIcon = shouldHaveAuctionIcon != null ? __ID_shouldHaveAuctionIcon : 0;
        String photoIds = entity.getPhotoIds() != null ? photoIdsConverter.convertToDatabaseValue(entity.getPhotoIds()) : null;
        int __id_photoIds = photoIds != null ? __ID_photoIds : 0;
        String layoutIds = entity.getLayoutIds() != null ? layoutIdsConverter.convertToDatabaseValue(entity.getLayoutIds()) : null;
        int __id_layoutIds = layoutIds != null ? __ID_layoutIds : 0;
        String description = entity.getDescription();
        int __id_description = description != null ? __ID_description : 0;
        String integrationError = entity.getIntegrationError() != null ? integrationErrorConverter.convertToDatabaseValue(entity.getIntegrationError()) : null;
        int __id_integrationError = integrationError != null ? __ID_integrationError : 0;
        Long agentId = entity.getAgentId();
        int __id_agentId = agentId != null ? __ID_agentId : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_uploadLink, uploadLink, __id_uploadName, uploadName, __id_premiumStatus, premiumStatus, __id_premiumStatusName, premiumStatusName);
        collect400000(cursor, 0, 0,
                __id_premiumTitle, premiumTitle, __id_type, type, __id_objectStatus, objectStatus, __id_auctionStatus, auctionStatus);
        collect400000(cursor, 0, 0,
                __id_photoIds, photoIds, __id_layoutIds, layoutIds, __id_description, description, __id_integrationError, integrationError);
        collect004000(cursor, 0, 0,
                __id_uploadId, __id_uploadId != 0 ? uploadId : 0, __id_startPublication, __id_startPublication != 0 ? startPublication.getTime() : 0, __id_endPublication, __id_endPublication != 0 ? endPublication.getTime() : 0, __ID_isEditLock, entity.isEditLock() ? 1 : 0);
        collect004000(cursor, 0, 0,
                __id_premiumId, __id_premiumId != 0 ? premiumId : 0, __id_premiumStatusId, __id_premiumStatusId != 0 ? premiumStatusId : 0, __id_premiumPeriod, __id_premiumPeriod != 0 ? premiumPeriod : 0, __id_premiumDateStart, __id_premiumDateStart != 0 ? premiumDateStart.getTime() : 0);
        collect004000(cursor, 0, 0,
                __id_premiumDateStop, __id_premiumDateStop != 0 ? premiumDateStop.getTime() : 0, __id_tillToDeposit, __id_tillToDeposit != 0 && tillToDeposit ? 1 : 0, __id_statusInfo, __id_statusInfo != 0 && statusInfo ? 1 : 0, __id_auctionId, __id_auctionId != 0 ? auctionId : 0);
        collect004000(cursor, 0, 0,
                __id_auctionObjectId, __id_auctionObjectId != 0 ? auctionObjectId : 0, __id_auctionAgentId, __id_auctionAgentId != 0 ? auctionAgentId : 0, __id_auctionUploadId, __id_auctionUploadId != 0 ? auctionUploadId : 0, __id_auctionDateStart, __id_auctionDateStart != 0 ? auctionDateStart.getTime() : 0);
        collect004000(cursor, 0, 0,
                __id_auctionDateStop, __id_auctionDateStop != 0 ? auctionDateStop.getTime() : 0, __id_auctionBet, __id_auctionBet != 0 ? auctionBet : 0, __id_shouldHaveAuctionIcon, __id_shouldHaveAuctionIcon != 0 && shouldHaveAuctionIcon ? 1 : 0, __id_agentId, __id_agentId != 0 ? agentId : 0);
        long __assignedId = collect002033(cursor, entity.getUplexrId(), PUT_FLAG_COMPLETE,
                0, 0, 0, 0, __id_totalPrice, __id_totalPrice != 0 ? totalPrice : 0, __id_premiumPrice, __id_premiumPrice != 0 ? premiumPrice : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setUplexrId(__assignedId);
        return __assignedId;
    }

    /**
     * @generated
     */
    static final class Factory implements CursorFactory<AdsEntity> {
        @Override
        public Cursor<AdsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AdsEntityCursor(tx, cursor, boxStore);
        }
    }
}
