/*
 * Writes NewsAuthorSpaceEntity objects into the ObjectBox store within a transaction. put passes
 * the three string fields to one native collect call and writes the assigned id back into the
 * object. Property ids and the id getter come from NewsAuthorSpaceEntity_, and the nested Factory
 * lets the store create this cursor for a given transaction.
 */
package com.veltario.models.data.news;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "NewsAuthorSpaceEntity". Do not instantiate or access directly.
 */
@Internal
public final class NewsAuthorSpaceEntityCursor extends Cursor<NewsAuthorSpaceEntity> {

    private static final NewsAuthorSpaceEntity_.NewsAuthorSpaceEntityIdGetter ID_GETTER = NewsAuthorSpaceEntity_.__ID_GETTER;
    /**
     * Model property ids are read once from NewsAuthorSpaceEntity_, so they follow any change made
     * there.
     */
    private static final int __ID_fullName = NewsAuthorSpaceEntity_.fullName.id;
    private static final int __ID_photoUrl = NewsAuthorSpaceEntity_.photoUrl.id;
    private static final int __ID_position = NewsAuthorSpaceEntity_.position.id;

    public NewsAuthorSpaceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NewsAuthorSpaceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NewsAuthorSpaceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(NewsAuthorSpaceEntity entity) {
        String fullName = entity.getFullName();
        // A null string gets id 0, which leaves its slot empty in the collect call, so the field
        // is stored as absent.
        int __id1 = fullName != null ? __ID_fullName : 0;
        String photoUrl = entity.getPhotoUrl();
        int __id2 = photoUrl != null ? __ID_photoUrl : 0;
        String position = entity.getPosition();
        int __id3 = position != null ? __ID_position : 0;

        // A single call with both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE writes the whole object,
        // because the three strings fit the call's three string slots and every other slot gets id
        // 0. The object's current id is the key, and the call returns the id the store used.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, fullName, __id2, photoUrl, __id3, position,
                0, null, 0, 0, 0, 0, 0, 0, 0, 0,
                0,0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put of the same object address the stored entry through
        // that id.
        entity.setId(__assignedId);
        return __assignedId;
    }
    @Internal
    static final class Factory implements CursorFactory<NewsAuthorSpaceEntity> {
        @Override
        public Cursor<NewsAuthorSpaceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NewsAuthorSpaceEntityCursor(tx, cursor, boxStore);
        }
    }
}
