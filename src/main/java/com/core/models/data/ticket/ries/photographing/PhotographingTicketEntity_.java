/*
 * Describes the photographing ticket entity to ObjectBox: its class, its names, the list of
 * persisted properties, which of them is the id, and how to read ids and create cursors. Each
 * Property pairs an ordinal, which is its position in __ALL_PROPERTIES, with a property id that
 * PhotographingTicketEntityCursor uses when writing. Converter-backed properties also name their
 * converter and their in-memory type. One shared __INSTANCE is passed into every Property and into
 * the cursor's constructor.
 */
package com.core.models.data.ticket.ries.photographing;

import com.core.models.converters.DateConverter;
import com.core.models.converters.ListTicketNoteConverter;
import com.core.models.converters.PhotographingTicketClientConverter;
import com.core.models.converters.PhotographingTicketEstateConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

public final class PhotographingTicketEntity_ implements EntityInfo<PhotographingTicketEntity> {

    public static final Class<PhotographingTicketEntity> __ENTITY_CLASS = PhotographingTicketEntity.class;

    /**
     * Must stay above the Property fields: static fields initialise in textual order, and each
     * Property is given this instance when it is built.
     */
    public static final PhotographingTicketEntity_ __INSTANCE = new PhotographingTicketEntity_();

    /**
     * The arguments are ordinal, property id, stored type and name; the true flag marks this as
     * the id property, matching __ID_PROPERTY.
     */
    public static final Property<PhotographingTicketEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal and property id differ here (1 and 12), as they do for isSuccessfullyClosed (12 and
     * 13). The cursor writes by property id, so the two numbers are not interchangeable.
     */
    public static final Property<PhotographingTicketEntity> parentId = new Property<>(__INSTANCE, 1, 12, Long.class, "parentId");
    /**
     * The stored type is String while the entity holds a PhotographingTicketClient, and the
     * converter class bridges the two; dateTime does the same with a stored long and a Date.
     */
    public static final Property<PhotographingTicketEntity> client = new Property<>(__INSTANCE, 2, 2, String.class, "client", false, "client", PhotographingTicketClientConverter.class, PhotographingTicketClient.class);
    public static final Property<PhotographingTicketEntity> estate = new Property<>(__INSTANCE, 3, 3, String.class, "estate", false, "estate", PhotographingTicketEstateConverter.class, PhotographingTicketEstate.class);
    public static final Property<PhotographingTicketEntity> dateTime = new Property<>(__INSTANCE, 4, 4, long.class, "dateTime", false, "dateTime", DateConverter.class, Date.class);
    public static final Property<PhotographingTicketEntity> specialistId = new Property<>(__INSTANCE, 5, 5, Long.class, "specialistId");
    public static final Property<PhotographingTicketEntity> isNeedToCallClient = new Property<>(__INSTANCE, 6, 6, boolean.class, "isNeedToCallClient");
    public static final Property<PhotographingTicketEntity> isNeedToCallRealtor = new Property<>(__INSTANCE, 7, 7, boolean.class, "isNeedToCallRealtor");
    public static final Property<PhotographingTicketEntity> isNeedToCallLodgers = new Property<>(__INSTANCE, 8, 8, boolean.class, "isNeedToCallLodgers");
    public static final Property<PhotographingTicketEntity> notes = new Property<>(__INSTANCE, 9, 9, String.class, "notes", false, "notes", ListTicketNoteConverter.class, List.class);
    public static final Property<PhotographingTicketEntity> commentFromRealtor = new Property<>(__INSTANCE, 10, 10, String.class, "commentFromRealtor");
    public static final Property<PhotographingTicketEntity> status = new Property<>(__INSTANCE, 11, 11, String.class, "status");
    public static final Property<PhotographingTicketEntity> isSuccessfullyClosed = new Property<>(__INSTANCE, 12, 13, Boolean.class, "isSuccessfullyClosed");

    /**
     * Each property's position in this array equals its ordinal, from 0 for id to 12 for
     * isSuccessfullyClosed.
     */
    public static final Property<PhotographingTicketEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            parentId,
            client,
            estate,
            dateTime,
            specialistId,
            isNeedToCallClient,
            isNeedToCallRealtor,
            isNeedToCallLodgers,
            notes,
            commentFromRealtor,
            status,
            isSuccessfullyClosed
    };

    public static final Property<PhotographingTicketEntity> __ID_PROPERTY = id;

    @Override
    public Class<PhotographingTicketEntity> getEntityClass() {
        return PhotographingTicketEntity.class;
    }

    @Override
    public String getEntityName() {
        return "PhotographingTicketEntity";
    }

    /**
     * The database name is the same string as the entity name.
     */
    @Override
    public String getDbName() {
        return "PhotographingTicketEntity";
    }

    @Override
    public Property<PhotographingTicketEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<PhotographingTicketEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PhotographingTicketEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PhotographingTicketEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // The store identifies this type by this fixed id, as it identifies each property by the
        // ids declared above.
        return 44;
    }

    /**
     * Reads the id straight from the entity; the cursor's getId goes through this same instance.
     */
    static final class PhotographingTicketEntityIdGetter implements IdGetter<PhotographingTicketEntity> {

        public long getId(PhotographingTicketEntity object) {
            return object.getId();
        }
    }

    static final PhotographingTicketEntityIdGetter __ID_GETTER = new PhotographingTicketEntityIdGetter();

    /**
     * Handed out by getCursorFactory; each createCursor call builds a new
     * PhotographingTicketEntityCursor.
     */
    public static final CursorFactory<PhotographingTicketEntity> __CURSOR_FACTORY = new PhotographingTicketEntityCursor.Factory();
}
