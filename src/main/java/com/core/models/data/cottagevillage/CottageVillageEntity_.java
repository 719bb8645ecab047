/*
 * Describes CottageVillageEntity to ObjectBox. Each field gets a Property holding its position,
 * model id, Java type and name, and converter-backed fields also name the converter class and the
 * original type. CottageVillageEntityCursor reads the model ids from these constants when it
 * writes rows. The interface methods give the store the property array, the id property, the id
 * getter and the cursor factory. The specialist RelationInfo ties the specialistId property to the
 * entity's ToOne field. Static fields initialize in textual order, so __INSTANCE exists before the
 * Property constants that pass it.
 */
package com.core.models.data.cottagevillage;

import com.core.models.converters.CottageVillageCharacteristicsConverter;
import com.core.models.converters.CottageVillageSchemasConverter;
import com.core.models.converters.EstatePhotosConverter;
import com.core.models.converters.LatLngConverter;
import com.core.models.converters.LongListConverter;
import com.core.models.converters.StringListConverter;
import com.core.models.data.coordinates.LatLng;
import com.core.models.data.specialist.SpecialistEntity;
import com.core.models.data.specialist.SpecialistEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
  EntityInfo has constants for the properties of an Entity.
 <p>
  "Meta" because it has constants about properties.
  Property constants are used with Query conditions and Order.
  @see Property
 */
public final class CottageVillageEntity_ implements EntityInfo<CottageVillageEntity> {

    public static final Class<CottageVillageEntity> __ENTITY_CLASS = CottageVillageEntity.class;

    /**
     * The factory is created once here and shared by every cursor request for this entity.
     */
    public static final CursorFactory<CottageVillageEntity> __CURSOR_FACTORY = new CottageVillageEntityCursor.Factory();

    static final CottageVillageEntityIdGetter __ID_GETTER = new CottageVillageEntityIdGetter();

    public final static CottageVillageEntity_ __INSTANCE = new CottageVillageEntity_();

    /**
     * The arguments are position, model id, type and name. The extra true and name mark this as
     * the id property, stored under "id".
     */
    public final static Property<CottageVillageEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<CottageVillageEntity> price = new Property<>(__INSTANCE, 1, 2, long.class, "price");

    public final static Property<CottageVillageEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<CottageVillageEntity> description = new Property<>(__INSTANCE, 3, 4, String.class, "description");

    public final static Property<CottageVillageEntity> distanceToCenter = new Property<>(__INSTANCE, 4, 5, String.class, "distanceToCenter");

    public final static Property<CottageVillageEntity> cityId = new Property<>(__INSTANCE, 5, 6, long.class, "cityId");

    public final static Property<CottageVillageEntity> districtName = new Property<>(__INSTANCE, 6, 7, String.class, "districtName");

    public final static Property<CottageVillageEntity> category = new Property<>(__INSTANCE, 7, 8, String.class, "category");

    public final static Property<CottageVillageEntity> traktName = new Property<>(__INSTANCE, 8, 9, String.class, "traktName");

    public final static Property<CottageVillageEntity> schemeUrl = new Property<>(__INSTANCE, 9, 10, String.class, "schemeUrl");

    public final static Property<CottageVillageEntity> tractDescription = new Property<>(__INSTANCE, 10, 11, String.class, "tractDescription");

    /**
     * The column is stored as String.class, and LatLngConverter maps it to and from LatLng. The
     * cursor applies the converter before writing.
     */
    public final static Property<CottageVillageEntity> coordinates = new Property<>(__INSTANCE, 11, 12, String.class, "coordinates", false, "coordinates", LatLngConverter.class, LatLng.class);

    public final static Property<CottageVillageEntity> cottageAreasCount = new Property<>(__INSTANCE, 12, 13, int.class, "cottageAreasCount");

    public final static Property<CottageVillageEntity> photos = new Property<>(__INSTANCE, 13, 14, String.class, "photos", false, "photos", EstatePhotosConverter.class, List.class);

    public final static Property<CottageVillageEntity> minLandArea = new Property<>(__INSTANCE, 14, 15, String.class, "minLandArea");

    public final static Property<CottageVillageEntity> maxLandArea = new Property<>(__INSTANCE, 15, 16, String.class, "maxLandArea");

    public final static Property<CottageVillageEntity> roadName = new Property<>(__INSTANCE, 16, 17, String.class, "roadName");

    public final static Property<CottageVillageEntity> communicationIds = new Property<>(__INSTANCE, 17, 18, String.class, "communicationIds", false, "communicationIds", LongListConverter.class, List.class);

    public final static Property<CottageVillageEntity> infrastructureIds = new Property<>(__INSTANCE, 18, 19, String.class, "infrastructureIds", false, "infrastructureIds", LongListConverter.class, List.class);

    public final static Property<CottageVillageEntity> characteristicIds = new Property<>(__INSTANCE, 19, 20, String.class, "characteristicIds", false, "characteristicIds", LongListConverter.class, List.class);

    public final static Property<CottageVillageEntity> landType = new Property<>(__INSTANCE, 20, 21, String.class, "landType");

    public final static Property<CottageVillageEntity> isViewed = new Property<>(__INSTANCE, 21, 22, boolean.class, "isViewed");

    /**
     * Model ids do not follow position order: videoUrls is position 22 with id 25, videoDistrict
     * is 23 with 26, and shareLink is 24 with 23. Code must therefore use .id rather than the
     * position to address a column.
     */
    public final static Property<CottageVillageEntity> videoUrls = new Property<>(__INSTANCE, 22, 25, String.class, "videoUrls", false, "videoUrls", StringListConverter.class, List.class);

    public final static Property<CottageVillageEntity> videoDistrict = new Property<>(__INSTANCE, 23, 26, String.class, "videoDistrict");

    public final static Property<CottageVillageEntity> shareLink = new Property<>(__INSTANCE, 24, 23, String.class, "shareLink");

    public final static Property<CottageVillageEntity> cottageVillageSchemas = new Property<>(__INSTANCE, 25, 28, String.class, "cottageVillageSchemas", false, "cottageVillageSchemas", CottageVillageSchemasConverter.class, List.class);

    public final static Property<CottageVillageEntity> characteristics = new Property<>(__INSTANCE, 26, 29, String.class, "characteristics", false, "characteristics", CottageVillageCharacteristicsConverter.class, List.class);

    /**
     * Holds the target id of the specialist relation; the cursor fills it from
     * entity.specialist.getTargetId().
     */
    public final static Property<CottageVillageEntity> specialistId = new Property<>(__INSTANCE, 27, 27, long.class, "specialistId", true);

    /**
     * The array order must match each Property's position argument, running from id at 0 to
     * specialistId at 27.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CottageVillageEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            price,
            name,
            description,
            distanceToCenter,
            cityId,
            districtName,
            category,
            traktName,
            schemeUrl,
            tractDescription,
            coordinates,
            cottageAreasCount,
            photos,
            minLandArea,
            maxLandArea,
            roadName,
            communicationIds,
            infrastructureIds,
            characteristicIds,
            landType,
            isViewed,
            videoUrls,
            videoDistrict,
            shareLink,
            cottageVillageSchemas,
            characteristics,
            specialistId
    };

    /**
     * The same object as id, exposed under the name the interface getter returns.
     */
    public final static Property<CottageVillageEntity> __ID_PROPERTY = id;

    /**
     * Reads the id via getId; it is shared with the cursor as __ID_GETTER.
     */
    static final class CottageVillageEntityIdGetter implements IdGetter<CottageVillageEntity> {
        @Override
        public long getId(CottageVillageEntity object) {
            return object.getId();
        }
    }
    /** To-one relation "specialist". */
    public static final RelationInfo<CottageVillageEntity, SpecialistEntity> specialist = new RelationInfo<>(__INSTANCE, SpecialistEntity_.__INSTANCE,
            specialistId,
            new ToOneGetter<CottageVillageEntity, SpecialistEntity>() {
                // Hands back the entity's ToOne field, so the relation can read and set the
                // specialist target through specialistId.
                @Override
                public ToOne<SpecialistEntity> getToOne(CottageVillageEntity entity) {
                    return entity.specialist;
                }
            });


    @Override
    public Class<CottageVillageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CottageVillageEntity";
    }

    @Override
    public Property<CottageVillageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<CottageVillageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<CottageVillageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CottageVillageEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // The store receives this fixed entity id exactly as written here.
        return 19;
    }

    @Override
    public String getDbName() {
        // Returns the same string as getEntityName, so the stored name equals the entity name.
        return "CottageVillageEntity";
    }

}
