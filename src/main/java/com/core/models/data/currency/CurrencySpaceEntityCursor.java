/*
 * Writes CurrencySpaceEntity objects into an ObjectBox store through a native cursor. Column ids
 * come from CurrencySpaceEntity_, and the whole object goes out in one native collect call. The id
 * the store assigns is written back into the entity. The nested Factory creates the cursor, and
 * CurrencySpaceEntity_ hands it out.
 */
package com.core.models.data.currency;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CurrencySpaceEntityCursor extends Cursor<CurrencySpaceEntity> {
    private final static CurrencySpaceEntity_.CurrencySpaceEntityIdGetter ID_GETTER = CurrencySpaceEntity_.__ID_GETTER;

    private final static int __ID_numberCode = CurrencySpaceEntity_.numberCode.id;
    private final static int __ID_stringCode = CurrencySpaceEntity_.stringCode.id;
    private final static int __ID_name = CurrencySpaceEntity_.name.id;
    private final static int __ID_symbol = CurrencySpaceEntity_.symbol.id;
    private final static int __ID_digitValue = CurrencySpaceEntity_.digitValue.id;

    public CurrencySpaceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CurrencySpaceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CurrencySpaceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CurrencySpaceEntity entity) {
        String stringCode = entity.getStringCode();
        int __id2 = stringCode != null ? __ID_stringCode : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String symbol = entity.getSymbol();
        int __id4 = symbol != null ? __ID_symbol : 0;
        // digitValue is a boxed Float and may be null, unlike the primitive floats of
        // CurrencyEntity.
        Float digitValue = entity.getDigitValue();
        int __id5 = digitValue != null ? __ID_digitValue : 0;

        // Both flags travel in a single call, so one collect writes the full object. Null strings
        // and a null digitValue get id 0 and are skipped. The ternary passes 0 rather than
        // unboxing a null Float, which would throw NullPointerException. The "0, null" pair is an
        // unused string slot.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, stringCode, __id3, name, __id4, symbol, 0, null, __ID_numberCode, entity.getNumberCode(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id5, __id5 != 0 ? digitValue : 0, 0, 0);
        // The assigned id is written back into the entity so the caller sees it.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<CurrencySpaceEntity> {
        @Override
        public Cursor<CurrencySpaceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CurrencySpaceEntityCursor(tx, cursor, boxStore);
        }
    }
}
