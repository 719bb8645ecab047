/*
 * Writes CurrencyEntity objects into an ObjectBox store through a native cursor handle. The
 * property ids cached from CurrencyEntity_ tell the native collect calls which column each value
 * belongs to. put returns the id the store assigns and also writes it back into the entity.
 * Instances come from the nested Factory, which CurrencyEntity_ exposes as its cursor factory.
 */
package com.core.models.data.currency;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CurrencyEntityCursor extends Cursor<CurrencyEntity> {
    /**
     * The same id getter instance CurrencyEntity_ holds; getId delegates to it.
     */
    private final static CurrencyEntity_.CurrencyEntityIdGetter ID_GETTER = CurrencyEntity_.__ID_GETTER;

    /**
     * Column ids are read once from the metadata class; put passes them to the native collect
     * calls to name the target column of each value.
     */
    private final static int __ID_numberCode = CurrencyEntity_.numberCode.id;
    private final static int __ID_stringCode = CurrencyEntity_.stringCode.id;
    private final static int __ID_name = CurrencyEntity_.name.id;
    private final static int __ID_nationalName = CurrencyEntity_.nationalName.id;
    private final static int __ID_symbol = CurrencyEntity_.symbol.id;
    private final static int __ID_nominal = CurrencyEntity_.nominal.id;
    private final static int __ID_digitValue = CurrencyEntity_.digitValue.id;
    private final static int __ID_value = CurrencyEntity_.value.id;

    public CurrencyEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CurrencyEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CurrencyEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CurrencyEntity entity) {
        String stringCode = entity.getStringCode();
        // An id of 0 makes collect skip that slot, so a null string is left unwritten instead of
        // stored. The other three strings follow the same rule.
        int __id2 = stringCode != null ? __ID_stringCode : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String nationalName = entity.getNationalName();
        int __id4 = nationalName != null ? __ID_nationalName : 0;
        String symbol = entity.getSymbol();
        int __id7 = symbol != null ? __ID_symbol : 0;

        // The strings go in a first partial put, the numeric fields complete it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, stringCode, __id3, name, __id4, nationalName, __id7, symbol);
        // This call carries the entity's current id and finishes the write. The zero id/value
        // pairs fill slots this entity has no field for, so nothing is written for them.
        long __assignedId = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_numberCode, entity.getNumberCode(), 0, 0, __ID_nominal, entity.getNominal(), __ID_digitValue, entity.getDigitValue(), __ID_value, entity.getValue(), 0, 0, 0, 0, 0, 0);
        // The id the store used is written back, so a new entity put with id 0 comes back holding
        // its new id.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Lets the store build a cursor of this type for a transaction without knowing the concrete
     * class.
     */
    static final class Factory implements CursorFactory<CurrencyEntity> {
        @Override
        public Cursor<CurrencyEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CurrencyEntityCursor(tx, cursor, boxStore);
        }
    }
}
