package com.core.models.space.data.objects;

import com.core.models.converters.AddressConverter;
import com.core.models.converters.FullObjectResponsibleConverter;
import com.core.models.converters.StringListConverter;
import com.core.models.space.data.address.Address;
import com.core.models.space.data.objects.object.FullObjectResponsible;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * @generated
 * Properties of ObjectEntity as MyObjectBox declares them (entity 98): the same names, ids and
 * order, read by ObjectEntityCursor.
 */
public final class ObjectEntity_ implements EntityInfo<ObjectEntity> {

    public static final Class<ObjectEntity> __ENTITY_CLASS = ObjectEntity.class;

    public static final CursorFactory<ObjectEntity> __CURSOR_FACTORY = new ObjectEntityCursor.Factory();

    static final ObjectEntityIdGetter __ID_GETTER = new ObjectEntityIdGetter();

    public static final ObjectEntity_ __INSTANCE = new ObjectEntity_();

    public final static Property<ObjectEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ObjectEntity> typeId = new Property<>(__INSTANCE, 1, 2, long.class, "typeId");

    public final static Property<ObjectEntity> ticketTypeId = new Property<>(__INSTANCE, 2, 27, long.class, "ticketTypeId");

    public final static Property<ObjectEntity> statusId = new Property<>(__INSTANCE, 3, 3, long.class, "statusId");

    public final static Property<ObjectEntity> officeId = new Property<>(__INSTANCE, 4, 29, Long.class, "officeId");

    public final static Property<ObjectEntity> price = new Property<>(__INSTANCE, 5, 4, long.class, "price");

    public final static Property<ObjectEntity> priceCurrencyId = new Property<>(__INSTANCE, 6, 5, long.class, "priceCurrencyId");

    public final static Property<ObjectEntity> oldPrice = new Property<>(__INSTANCE, 7, 6, Long.class, "oldPrice");

    public final static Property<ObjectEntity> oldPriceCurrencyId = new Property<>(__INSTANCE, 8, 7, Long.class, "oldPriceCurrencyId");

    public final static Property<ObjectEntity> photos = new Property<>(__INSTANCE, 9, 8, String.class, "photos", false, "photos", StringListConverter.class, List.class);

    public final static Property<ObjectEntity> layouts = new Property<>(__INSTANCE, 10, 21, String.class, "layouts", false, "layouts", StringListConverter.class, List.class);

    public final static Property<ObjectEntity> square = new Property<>(__INSTANCE, 11, 9, Float.class, "square");

    public final static Property<ObjectEntity> landSquare = new Property<>(__INSTANCE, 12, 10, Float.class, "landSquare");

    public final static Property<ObjectEntity> houseSquare = new Property<>(__INSTANCE, 13, 11, Float.class, "houseSquare");

    public final static Property<ObjectEntity> floorNumber = new Property<>(__INSTANCE, 14, 12, Integer.class, "floorNumber");

    public final static Property<ObjectEntity> floorsCount = new Property<>(__INSTANCE, 15, 13, Integer.class, "floorsCount");

    public final static Property<ObjectEntity> objectId = new Property<>(__INSTANCE, 16, 19, Long.class, "objectId");

    public final static Property<ObjectEntity> width = new Property<>(__INSTANCE, 17, 14, Float.class, "width");

    public final static Property<ObjectEntity> height = new Property<>(__INSTANCE, 18, 15, Float.class, "height");

    public final static Property<ObjectEntity> length = new Property<>(__INSTANCE, 19, 16, Float.class, "length");

    public final static Property<ObjectEntity> roomsCount = new Property<>(__INSTANCE, 20, 17, Integer.class, "roomsCount");

    public final static Property<ObjectEntity> isStudio = new Property<>(__INSTANCE, 21, 24, boolean.class, "isStudio");

    public final static Property<ObjectEntity> hasSitePhotosOrReadyLayouts = new Property<>(__INSTANCE, 22, 25, boolean.class, "hasSitePhotosOrReadyLayouts");

    public final static Property<ObjectEntity> urgentSale = new Property<>(__INSTANCE, 23, 26, boolean.class, "urgentSale");

    public final static Property<ObjectEntity> address = new Property<>(__INSTANCE, 24, 18, String.class, "address", false, "address", AddressConverter.class, Address.class);

    public final static Property<ObjectEntity> responsible = new Property<>(__INSTANCE, 25, 22, String.class, "responsible", false, "responsible", FullObjectResponsibleConverter.class, FullObjectResponsible.class);

    public final static Property<ObjectEntity> objectDescription = new Property<>(__INSTANCE, 26, 23, String.class, "objectDescription");

    @SuppressWarnings("unchecked")
    public final static Property<ObjectEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            typeId,
            ticketTypeId,
            statusId,
            officeId,
            price,
            priceCurrencyId,
            oldPrice,
            oldPriceCurrencyId,
            photos,
            layouts,
            square,
            landSquare,
            houseSquare,
            floorNumber,
            floorsCount,
            objectId,
            width,
            height,
            length,
            roomsCount,
            isStudio,
            hasSitePhotosOrReadyLayouts,
            urgentSale,
            address,
            responsible,
            objectDescription
    };

    public final static Property<ObjectEntity> __ID_PROPERTY = id;

    @Override
    public Class<ObjectEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ObjectEntity";
    }

    @Override
    public int getEntityId() {
        return 98;
    }

    @Override
    public Property<ObjectEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ObjectEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ObjectEntity";
    }

    /**
     * @generated
     */
    static final class ObjectEntityIdGetter implements IdGetter<ObjectEntity> {
        @Override
        public long getId(ObjectEntity object) {
            return object.getId();
        }
    }

}
