/*
 * Writes SmartRecommendationsEntity objects into an ObjectBox store through a native cursor. put
 * reads each field and converts the three id lists and the date into storable values. It then
 * sends them in two collect calls: the first opens the record with PUT_FLAG_FIRST, and the second
 * closes it with PUT_FLAG_COMPLETE and returns the stored id. Property ids come from
 * SmartRecommendationsEntity_, which also holds the nested Factory that builds these cursors.
 */
package com.core.models.data.smartrecommendations;

import com.core.models.converters.DateConverter;
import com.core.models.converters.LongListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

/**
 * CRUD for SmartRecommendationsEntity
 */
public final class SmartRecommendationsEntityCursor extends Cursor<SmartRecommendationsEntity> {
    private static final SmartRecommendationsEntity_.SmartRecommendationsEntityIdGetter ID_GETTER = SmartRecommendationsEntity_.__ID_GETTER;
    /**
     * Each constant is the model property id (the Property's id field, not its ordinal), and it is
     * the key every collect call writes under.
     */
    private static final int __ID_uuid = SmartRecommendationsEntity_.uuid.id;
    private static final int __ID_flatsIds = SmartRecommendationsEntity_.flatsIds.id;
    private static final int __ID_offiecesIds = SmartRecommendationsEntity_.offiecesIds.id;
    private static final int __ID_cottagesIds = SmartRecommendationsEntity_.cottagesIds.id;
    private static final int __ID_dateUpdate = SmartRecommendationsEntity_.dateUpdate.id;

    /**
     * There is one converter instance per converted property, and every put on this cursor reuses
     * it.
     */
    private final LongListConverter flatsIdsConverter = new LongListConverter();
    private final LongListConverter offiecesIdsConverter = new LongListConverter();
    private final LongListConverter cottagesIdsConverter = new LongListConverter();
    private final DateConverter dateUpdateConverter = new DateConverter();

    public SmartRecommendationsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SmartRecommendationsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SmartRecommendationsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SmartRecommendationsEntity entity) {
        String uuid = entity.getUuid();
        // A property id of 0 tells the collect call to skip that slot, so a null uuid leaves the
        // field unset instead of storing a value.
        int __id1 = uuid != null ? __ID_uuid : 0;
        List<Long> flatsIds = entity.getFlatsIds();
        int __id3 = flatsIds != null ? __ID_flatsIds : 0;
        List<Long> offiecesIds = entity.getOffiecesIds();
        int __id4 = offiecesIds != null ? __ID_offiecesIds : 0;
        List<Long> cottagesIds = entity.getCottagesIds();
        int __id5 = cottagesIds != null ? __ID_cottagesIds : 0;

        // Sends the string-typed slots: uuid plus the three lists. Each list is turned into its
        // database value by LongListConverter, and only when it is non-null, so the converter
        // never receives null from here.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id1, uuid,
                __id3, __id3 != 0 ? flatsIdsConverter.convertToDatabaseValue(flatsIds) : null,
                __id4, __id4 != 0 ? offiecesIdsConverter.convertToDatabaseValue(offiecesIds) : null,
                __id5, __id5 != 0 ? cottagesIdsConverter.convertToDatabaseValue(cottagesIds) : null);

        Date dateUpdate = entity.getDateUpdate();
        int __id6 = dateUpdate != null ? __ID_dateUpdate : 0;

        // Closes the put with the date in the first long slot. If entity.getId() is 0, ObjectBox
        // stores a new object and returns a fresh id; a non-zero id overwrites that record. A null
        // date sends id 0 and value 0, so nothing is written for it.
        long __id = collect004000(cursor, entity.getId(), Cursor.PUT_FLAG_COMPLETE,
                __id6, __id6 != 0 ? dateUpdateConverter.convertToDatabaseValue(dateUpdate) : 0, 0, 0, 0, 0, 0, 0);

        // Writes the returned id back so a later put of the same object updates the record instead
        // of inserting it again.
        entity.setId(__id);
        return __id;
    }

    /**
     * SmartRecommendationsEntity_ creates one instance and hands it to ObjectBox, which calls
     * createCursor with a transaction and a native cursor handle.
     */
    static final class Factory implements CursorFactory<SmartRecommendationsEntity> {
        @Override
        public Cursor<SmartRecommendationsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SmartRecommendationsEntityCursor(tx, cursor, boxStore);
        }
    }
}
