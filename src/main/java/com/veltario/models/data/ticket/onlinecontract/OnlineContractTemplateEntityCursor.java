/*
 * Writes OnlineContractTemplateEntity objects into an ObjectBox store in one collect call that
 * carries only the title. Property ids and the id getter come from OnlineContractTemplateEntity_.
 * The key the store returns is written back to the entity before being returned.
 */
package com.veltario.models.data.ticket.onlinecontract;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CRUD operations for OnlineContractTemplateEntity entities.
 */
public final class OnlineContractTemplateEntityCursor extends Cursor<OnlineContractTemplateEntity> {
    private static final OnlineContractTemplateEntity_.OnlineContractTemplateEntityIdGetter ID_GETTER = OnlineContractTemplateEntity_.__ID_GETTER;

    private static final int __ID_title = OnlineContractTemplateEntity_.title.id;


    public OnlineContractTemplateEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OnlineContractTemplateEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(OnlineContractTemplateEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the entity put (if it was newly inserted in the box, has now an ID).
     */
    @Override
    public long put(OnlineContractTemplateEntity entity) {
        String title = entity.getTitle();
        // A null title gives id 0, so its slot goes unused and nothing is written for it.
        int __id1 = title != null ? __ID_title : 0;

        // Only the first pair carries data and every other pair has id 0. Both flags set mean this
        // one call starts and completes the record.
        long __key = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, title, 0, null, 0, null,
                0, null, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back gives a newly inserted entity its assigned id.
        entity.setId(__key);
        return __key;
    }

    static final class Factory implements CursorFactory<OnlineContractTemplateEntity> {
        @Override
        public Cursor<OnlineContractTemplateEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OnlineContractTemplateEntityCursor(tx, cursor, boxStore);
        }
    }
}
