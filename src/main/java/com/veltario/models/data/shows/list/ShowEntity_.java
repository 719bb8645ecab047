/*
 * Describes ShowEntity to ObjectBox: its name, its entity id 12, and one Property descriptor for
 * each of its 21 fields. Each descriptor gives the field's position, property id, Java type and
 * name. It also says which property is the id, how to read the id from an object, and which
 * factory creates cursors. Queries refer to the static Property fields, and ShowEntityCursor
 * copies their ids for writing. Converted fields are declared as String together with a converter
 * class and the custom type they map to.
 */
package com.veltario.models.data.shows.list;

import com.veltario.models.data.shows.ticketinfo.TicketInfo;
import com.veltario.models.data.shows.ticketinfo.TicketInfoConverter;
import com.veltario.models.data.shows.valuation.ShowValuation;
import com.veltario.models.data.shows.valuation.ShowValuationConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "ShowEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ShowEntity_ implements EntityInfo<ShowEntity> {

    public static final Class<ShowEntity> __ENTITY_CLASS = ShowEntity.class;

    /**
     * The single metadata instance; every Property below and the cursor's base class are given
     * this object.
     */
    public static final ShowEntity_ __INSTANCE = new ShowEntity_();

    /**
     * The arguments are the owning instance, the position (0 to 20, matching __ALL_PROPERTIES),
     * the property id, the Java type and the name; the true and the repeated "id" mark the id
     * property and its database name.
     */
    public static final Property<ShowEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ShowEntity> tabStatus = new Property<>(__INSTANCE, 1, 2, long.class, "tabStatus");
    public static final Property<ShowEntity> ticketId = new Property<>(__INSTANCE, 2, 4, Long.class, "ticketId");
    public static final Property<ShowEntity> ticketType = new Property<>(__INSTANCE, 3, 5, Long.class, "ticketType");
    public static final Property<ShowEntity> clientName = new Property<>(__INSTANCE, 4, 6, String.class, "clientName");
    public static final Property<ShowEntity> clientPhone = new Property<>(__INSTANCE, 5, 7, String.class, "clientPhone");
    /**
     * Property ids do not follow positions: showDate sits at position 6 with id 22,
     * housingComplexName sits at position 10 with id 23, and ids 3 and 8 belong to no property
     * here.
     */
    public static final Property<ShowEntity> showDate = new Property<>(__INSTANCE, 6, 22, Date.class, "showDate");
    public static final Property<ShowEntity> note = new Property<>(__INSTANCE, 7, 9, String.class, "note");
    public static final Property<ShowEntity> objectTicketId = new Property<>(__INSTANCE, 8, 10, Long.class, "objectTicketId");
    public static final Property<ShowEntity> housingComplexId = new Property<>(__INSTANCE, 9, 11, Long.class, "housingComplexId");
    public static final Property<ShowEntity> housingComplexName = new Property<>(__INSTANCE, 10, 23, String.class, "housingComplexName");
    public static final Property<ShowEntity> objectAddress = new Property<>(__INSTANCE, 11, 12, String.class, "objectAddress");
    public static final Property<ShowEntity> objectUrl = new Property<>(__INSTANCE, 12, 13, String.class, "objectUrl");
    public static final Property<ShowEntity> realtorId = new Property<>(__INSTANCE, 13, 14, Long.class, "realtorId");
    public static final Property<ShowEntity> realtorName = new Property<>(__INSTANCE, 14, 15, String.class, "realtorName");
    public static final Property<ShowEntity> realtorPhone = new Property<>(__INSTANCE, 15, 16, String.class, "realtorPhone");
    public static final Property<ShowEntity> agency = new Property<>(__INSTANCE, 16, 17, String.class, "agency");
    /**
     * Stored as a String column, with ShowValuationConverter mapping it to ShowValuation;
     * ShowEntityCursor uses the same converter type when writing.
     */
    public static final Property<ShowEntity> myValuation = new Property<>(__INSTANCE, 17, 18, String.class, "myValuation", false, "myValuation", ShowValuationConverter.class, ShowValuation.class);
    public static final Property<ShowEntity> oppositeSideValuation = new Property<>(__INSTANCE, 18, 19, String.class, "oppositeSideValuation", false, "oppositeSideValuation", ShowValuationConverter.class, ShowValuation.class);
    public static final Property<ShowEntity> isOppositeSideCompleted = new Property<>(__INSTANCE, 19, 20, Boolean.class, "isOppositeSideCompleted");
    public static final Property<ShowEntity> oppositeTicket = new Property<>(__INSTANCE, 20, 21, String.class, "oppositeTicket", false, "oppositeTicket", TicketInfoConverter.class, TicketInfo.class);

    /**
     * The array lists the properties in position order; an array of the generic Property type
     * cannot be created directly, hence the unchecked raw array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ShowEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            tabStatus,
            ticketId,
            ticketType,
            clientName,
            clientPhone,
            showDate,
            note,
            objectTicketId,
            housingComplexId,
            housingComplexName,
            objectAddress,
            objectUrl,
            realtorId,
            realtorName,
            realtorPhone,
            agency,
            myValuation,
            oppositeSideValuation,
            isOppositeSideCompleted,
            oppositeTicket
    };

    public static final Property<ShowEntity> __ID_PROPERTY = id;

    @Override
    public Class<ShowEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ShowEntity";
    }

    @Override
    public int getEntityId() {
        // Fixed numeric id that identifies this entity type in the store's model.
        return 12;
    }

    @Override
    public Property<ShowEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ShowEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ShowEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ShowEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Read by ShowEntityCursor's static ID_GETTER and returned by getIdGetter.
     */
    static final ShowEntityIdGetter __ID_GETTER = new ShowEntityIdGetter();

    @Override
    public String getDbName() {
        return "ShowEntity";
    }

    /**
     * Gets the id straight from the object's getId, so it is 0 until a put assigns one.
     */
    static final class ShowEntityIdGetter implements IdGetter<ShowEntity> {
        @Override
        public long getId(ShowEntity object) {
            return object.getId();
        }
    }

    /**
     * CursorFactory for this entity to create Cursor instances.
     */
    public static final CursorFactory<ShowEntity> __CURSOR_FACTORY = new ShowEntityCursor.Factory();
}
