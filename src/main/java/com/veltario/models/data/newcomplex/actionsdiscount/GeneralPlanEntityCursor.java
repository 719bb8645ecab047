/*
 * Persists GeneralPlanEntity objects into ObjectBox. put reads the name, the project declaration
 * link and the optional newComplexId, drops any that are null, and passes the rest to one native
 * call. It then stores the returned id on the entity. The Factory lets GeneralPlanEntity_ give the
 * store a way to build this cursor.
 */
package com.veltario.models.data.newcomplex.actionsdiscount;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A cursor for the {@link GeneralPlanEntity} entity.
 *
 * @see Cursor
 */
public final class GeneralPlanEntityCursor extends Cursor<GeneralPlanEntity> {
    private final static GeneralPlanEntity_.GeneralPlanEntityIdGetter ID_GETTER = GeneralPlanEntity_.__ID_GETTER;

    /**
     * These hold property ids from GeneralPlanEntity_, so newComplexId resolves to 4 even though
     * it is the second property by ordinal.
     */
    private final static int __ID_newComplexId = GeneralPlanEntity_.newComplexId.id;
    private final static int __ID_name = GeneralPlanEntity_.name.id;
    private final static int __ID_projectDeclarationLink = GeneralPlanEntity_.projectDeclarationLink.id;

    public GeneralPlanEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GeneralPlanEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GeneralPlanEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(GeneralPlanEntity entity) {
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String projectDeclarationLink = entity.getProjectDeclarationLink();
        int __id3 = projectDeclarationLink != null ? __ID_projectDeclarationLink : 0;
        Long newComplexId = entity.getNewComplexId();
        // newComplexId is a boxed Long, and a null value gives id 0. The ternary below then passes
        // 0L without unboxing, because unboxing null would throw a NullPointerException.
        int __id1 = newComplexId != null ? __ID_newComplexId : 0;

        // Both strings fill the first two string slots and newComplexId fills the first long slot.
        // The remaining pairs carry id 0 and are ignored.
        long __assignedId = collect313311(
                        cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                        __id2, name,
                        __id3, projectDeclarationLink,
                        0, null,
                        0, null,
                        __id1,
                        __id1 != 0 ? newComplexId.longValue() : 0L,
                        0, 0L,
                        0, 0L,
                        0, 0, 0, 0, 0, 0,
                        0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<GeneralPlanEntity> {
        @Override
        public Cursor<GeneralPlanEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GeneralPlanEntityCursor(tx, cursor, boxStore);
        }
    }
}
