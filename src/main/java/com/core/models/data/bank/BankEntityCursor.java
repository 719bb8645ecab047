/*
 * Writes BankEntity objects into ObjectBox. put sends the name and the current id to the store's
 * native collect call, then copies the id the store returns back onto the entity. Factory lets
 * BankEntity_ give the store a way to build this cursor for each transaction.
 */
package com.core.models.data.bank;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BankEntityCursor extends Cursor<BankEntity> {
    private static final BankEntity_.BankEntityIdGetter ID_GETTER = BankEntity_.__ID_GETTER;

    private static final int __ID_name = BankEntity_.name.id;


    public BankEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BankEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BankEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BankEntity entity) {
        String name = entity.getName();
        // A property id of 0 marks the string slot as unused, so a null name is skipped rather
        // than written.
        int __id2 = name != null ? __ID_name : 0;

        // Flag value 3 marks this as both the first and the final call for the object. The zero
        // ids and nulls fill unused slots. An entity id of 0 asks the store for a new id.
        long __assignedId = collect313311(this.cursor, entity.getId(),
                3, __id2, name,
                0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // With the id written back, a later put of the same object updates its row instead of
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BankEntity> {
        @Override
        public Cursor<BankEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BankEntityCursor(tx, cursor, boxStore);
        }
    }
}
