/*
 * Writes SpecialProgramEntity objects to the store. put gathers name and title and sends them in
 * one collect313311 call that carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE, so a single
 * native call opens and finishes the record. Property ids come from SpecialProgramEntity_, whose
 * Factory builds this cursor per transaction.
 */
package com.core.models.data.socialprogram;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CRUD for SpecialProgramEntity
 */
public final class SpecialProgramEntityCursor extends Cursor<SpecialProgramEntity> {
    private static final SpecialProgramEntity_.SpecialProgramEntityIdGetter ID_GETTER = SpecialProgramEntity_.__ID_GETTER;

    private static final int __ID_name = SpecialProgramEntity_.name.id;
    private static final int __ID_title = SpecialProgramEntity_.title.id;

    public SpecialProgramEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpecialProgramEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SpecialProgramEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SpecialProgramEntity entity) {
        String name = entity.getName();
        // A null name or title sends property id 0, which leaves that field unset.
        int __id1 = name != null ? __ID_name : 0;

        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;

        // Only the first two string slots are used. The remaining string, byte-array, long, int,
        // float and double slots all carry id 0 and are ignored. The result is the existing id, or
        // a new one when entity.getId() is 0.
        long __id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, name, __id2, title,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Stores the assigned id on the entity so a repeated put updates the same record.
        entity.setId(__id);
        return __id;
    }

    static final class Factory implements CursorFactory<SpecialProgramEntity> {
        @Override
        public Cursor<SpecialProgramEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SpecialProgramEntityCursor(tx, cursor, boxStore);
        }
    }
}
