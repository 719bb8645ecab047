/*
 * Writes SpecialistBannerEntity objects into an ObjectBox store. put reads the three string fields
 * and the boolean, passes them with their property ids to one native collect call, and stores the
 * returned id back on the entity. Property ids and the id getter are read once from
 * SpecialistBannerEntity_. The nested Factory lets the store build one cursor for each
 * transaction.
 */
package com.core.models.data.specialist.banner;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "SpecialistBannerEntity".
 */
@SuppressWarnings("unused")
public final class SpecialistBannerEntityCursor extends Cursor<SpecialistBannerEntity> {
    private final static SpecialistBannerEntity_.SpecialistBannerEntityIdGetter ID_GETTER = SpecialistBannerEntity_.__ID_GETTER;

    /**
     * These are cached from SpecialistBannerEntity_, where the third Property argument gives each
     * id: fullName resolves to 2, position to 3, avatar to 4 and isShowBanner to 5.
     */
    private final static int __ID_fullName = SpecialistBannerEntity_.fullName.id;
    private final static int __ID_position = SpecialistBannerEntity_.position.id;
    private final static int __ID_avatar = SpecialistBannerEntity_.avatar.id;
    private final static int __ID_isShowBanner = SpecialistBannerEntity_.isShowBanner.id;


    public SpecialistBannerEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpecialistBannerEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SpecialistBannerEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same value as {@link SpecialistBannerEntity#getId()}).
     */
    @Override
    public long put(SpecialistBannerEntity entity) {
        String description = entity.getFullName();
        // A property id of 0 makes the collect call skip that slot, so a null fullName is left out
        // rather than written.
        int __id1 = description != null ? __ID_fullName : 0;
        String person = entity.getPosition();
        int __id2 = person != null ? __ID_position : 0;
        String googleDocId = entity.getAvatar();
        int __id3 = googleDocId != null ? __ID_avatar : 0;
        // The slots run three strings, an unused byte-array pair, then longs. The boolean takes
        // the first long slot as 1 or 0, so isShowBanner true is stored as 1. The flags send the
        // whole entity in this single call.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, description, __id2, person, __id3, googleDocId, 0, null, __ID_isShowBanner, entity.isShowBanner() ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // An entity put with id 0 now carries the id the store assigned, so a later put updates
        // that record instead of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }


    /**
     * This is reached through SpecialistBannerEntity_.__CURSOR_FACTORY. Each call wraps the given
     * native cursor handle in a new cursor tied to that transaction.
     */
    static final class Factory implements CursorFactory<SpecialistBannerEntity> {
        @Override
        public Cursor<SpecialistBannerEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SpecialistBannerEntityCursor(tx, cursor, boxStore);
        }
    }
}
