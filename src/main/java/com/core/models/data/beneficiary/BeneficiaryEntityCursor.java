/*
 * Writes BeneficiaryEntity objects into ObjectBox the same way as the bank cursor. put passes the
 * name and current id to the native collect call and stores the returned id on the entity. Factory
 * creates one cursor per transaction for the store.
 */
package com.core.models.data.beneficiary;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BeneficiaryEntityCursor extends Cursor<BeneficiaryEntity> {
    private static final BeneficiaryEntity_.BeneficiaryEntityIdGetter ID_GETTER = BeneficiaryEntity_.__ID_GETTER;

    private static final int __ID_name = BeneficiaryEntity_.name.id;


    public BeneficiaryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BeneficiaryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BeneficiaryEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BeneficiaryEntity entity) {
        String name = entity.getName();
        // A null name gets property id 0, which tells the native call to ignore that string slot.
        int __id2 = name != null ? __ID_name : 0;

        // Flags 3 send the whole object in a single call. When the entity id is 0, the store
        // assigns a new id and returns it here; otherwise it returns the existing one.
        long id = collect313311(this.cursor, entity.getId(),
                3, __id2, name,
                0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        // Keeps the entity in step with its row, so putting it again updates that row rather than
        // adding a new one.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<BeneficiaryEntity> {
        @Override
        public Cursor<BeneficiaryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BeneficiaryEntityCursor(tx, cursor, boxStore);
        }
    }
}
