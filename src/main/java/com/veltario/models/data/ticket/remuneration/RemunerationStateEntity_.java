/*
 * Describes to the ObjectBox store how RemunerationStateEntity is persisted: each static Property
 * gives one field's position, property id, Java type and stored name, and the EntityInfo methods
 * hand these, a cursor factory and an id reader to the store. Static fields are initialized in
 * textual order, so __INSTANCE must be created before the Property fields that receive it, and
 * __ALL_PROPERTIES and __ID_PROPERTY must come after the properties they reference. Fields holding
 * richer objects (tickets, agency, bank, contacts, developer, plan, complex) are stored as strings
 * through converter classes.
 */
package com.veltario.models.data.ticket.remuneration;

import com.core.models.converters.ShortContactConverter;
import com.core.models.data.specialist.ShortContact;
import com.veltario.models.converters.AgencyConverter;
import com.veltario.models.converters.BankConverter;
import com.veltario.models.converters.DeveloperConverter;
import com.veltario.models.converters.GeneralPlanConverter;
import com.veltario.models.converters.NewComplexCatalogConverter;
import com.veltario.models.converters.ShortTicketConverter;
import com.veltario.models.data.agencies.Agency;
import com.veltario.models.data.bank.Bank;
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan;
import com.veltario.models.data.newcomplex.builder.selector.Developer;
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog;
import com.veltario.models.data.ticket.ShortTicket;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Implements EntityInfo so queries and boxes can look up the entity's name, properties, id
 * property and cursor factory through the one shared __INSTANCE.
 */
public final class RemunerationStateEntity_ implements EntityInfo<RemunerationStateEntity> {

    /**
     * Returned by getEntityClass, which ties this metadata to the RemunerationStateEntity class.
     */
    public static final Class<RemunerationStateEntity> __ENTITY_CLASS = RemunerationStateEntity.class;

    /**
     * Shared by every caller of getCursorFactory; the factory creates the cursors that read and
     * write rows of this entity.
     */
    public static final CursorFactory<RemunerationStateEntity> __CURSOR_FACTORY = new RemunerationStateEntityCursor.Factory();

    /**
     * Package-private, unlike the other constants, and reached from outside only through
     * getIdGetter.
     */
    static final RemunerationStateEntityIdGetter __ID_GETTER = new RemunerationStateEntityIdGetter();

    /**
     * Must be declared before the Property fields: each passes __INSTANCE to its constructor, and
     * a later declaration would hand them null.
     */
    public static final RemunerationStateEntity_ __INSTANCE = new RemunerationStateEntity_();

    /**
     * The second argument is the property's position in __ALL_PROPERTIES and the third its
     * property id, which here is always the position plus one. The true flag and the "id" db name
     * mark this as the id property, which __ID_PROPERTY also points at.
     */
    public static final Property<RemunerationStateEntity> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Declared with the primitive long, so it cannot hold null; the boxed Long fields further down
     * can.
     */
    public static final Property<RemunerationStateEntity> ticketTypeId =
            new Property<>(__INSTANCE, 1, 2, long.class, "ticketTypeId");

    /**
     * The only property declared as int; the other whole-number properties use long or Long.
     */
    public static final Property<RemunerationStateEntity> typeAgencyId =
            new Property<>(__INSTANCE, 2, 3, int.class, "typeAgencyId");

    /**
     * The column type is String, while the entity field is a ShortTicket: ShortTicketConverter
     * translates between the two when a row is written or read. mortgageTicket, declared next, is
     * stored the same way.
     */
    public static final Property<RemunerationStateEntity> relatedTicket =
            new Property<>(__INSTANCE, 3, 4, String.class, "relatedTicket",
                    false, "relatedTicket", ShortTicketConverter.class, ShortTicket.class);

    public static final Property<RemunerationStateEntity> mortgageTicket =
            new Property<>(__INSTANCE, 4, 5, String.class, "mortgageTicket",
                    false, "mortgageTicket", ShortTicketConverter.class, ShortTicket.class);

    /**
     * Agency and Bank values are stored as strings through their own converters, in the same way
     * as the ticket properties.
     */
    public static final Property<RemunerationStateEntity> agency =
            new Property<>(__INSTANCE, 5, 6, String.class, "agency",
                    false, "agency", AgencyConverter.class, Agency.class);

    public static final Property<RemunerationStateEntity> bank =
            new Property<>(__INSTANCE, 6, 7, String.class, "bank",
                    false, "bank", BankConverter.class, Bank.class);

    /**
     * A boxed Long, so an unset amount can be stored as null rather than as zero.
     */
    public static final Property<RemunerationStateEntity> costByContract =
            new Property<>(__INSTANCE, 7, 8, Long.class, "costByContract");

    public static final Property<RemunerationStateEntity> actualCost =
            new Property<>(__INSTANCE, 8, 9, Long.class, "actualCost");

    public static final Property<RemunerationStateEntity> rent =
            new Property<>(__INSTANCE, 9, 10, Long.class, "rent");

    public static final Property<RemunerationStateEntity> periodId =
            new Property<>(__INSTANCE, 10, 11, Long.class, "periodId");

    /**
     * The is-prefixed flags use the primitive boolean, so they are stored as true or false and
     * never as null.
     */
    public static final Property<RemunerationStateEntity> isMortgage =
            new Property<>(__INSTANCE, 11, 12, boolean.class, "isMortgage");

    public static final Property<RemunerationStateEntity> isMortgageWithUs =
            new Property<>(__INSTANCE, 12, 13, boolean.class, "isMortgageWithUs");

    public static final Property<RemunerationStateEntity> isCompensation =
            new Property<>(__INSTANCE, 13, 14, boolean.class, "isCompensation");

    public static final Property<RemunerationStateEntity> comment =
            new Property<>(__INSTANCE, 14, 15, String.class, "comment");

    public static final Property<RemunerationStateEntity> lastName =
            new Property<>(__INSTANCE, 15, 16, String.class, "lastName");

    public static final Property<RemunerationStateEntity> firstName =
            new Property<>(__INSTANCE, 16, 17, String.class, "firstName");

    public static final Property<RemunerationStateEntity> middleName =
            new Property<>(__INSTANCE, 17, 18, String.class, "middleName");

    public static final Property<RemunerationStateEntity> commission =
            new Property<>(__INSTANCE, 18, 19, Long.class, "commission");

    /**
     * Percentages and areas are Float, so they keep fractions and may be null.
     */
    public static final Property<RemunerationStateEntity> transferPercentage =
            new Property<>(__INSTANCE, 19, 20, Float.class, "transferPercentage");

    public static final Property<RemunerationStateEntity> transferAmount =
            new Property<>(__INSTANCE, 20, 21, Long.class, "transferAmount");

    public static final Property<RemunerationStateEntity> amountCredit =
            new Property<>(__INSTANCE, 21, 22, Long.class, "amountCredit");

    public static final Property<RemunerationStateEntity> amountOwn =
            new Property<>(__INSTANCE, 22, 23, Long.class, "amountOwn");

    /**
     * Date columns hold a full point in time; there is no separate date-only type among these
     * properties.
     */
    public static final Property<RemunerationStateEntity> deposit =
            new Property<>(__INSTANCE, 23, 24, Date.class, "deposit");

    public static final Property<RemunerationStateEntity> loanAgreement =
            new Property<>(__INSTANCE, 24, 25, Date.class, "loanAgreement");

    public static final Property<RemunerationStateEntity> registrationChamber =
            new Property<>(__INSTANCE, 25, 26, Date.class, "registrationChamber");

    public static final Property<RemunerationStateEntity> transactionRegistrationChamber =
            new Property<>(__INSTANCE, 26, 27, Date.class, "transactionRegistrationChamber");

    public static final Property<RemunerationStateEntity> busyBefore =
            new Property<>(__INSTANCE, 27, 28, Date.class, "busyBefore");

    public static final Property<RemunerationStateEntity> registrationEnd =
            new Property<>(__INSTANCE, 28, 29, Date.class, "registrationEnd");

    public static final Property<RemunerationStateEntity> percentageEmployer =
            new Property<>(__INSTANCE, 29, 30, Float.class, "percentageEmployer");

    public static final Property<RemunerationStateEntity> percentageLandlord =
            new Property<>(__INSTANCE, 30, 31, Float.class, "percentageLandlord");

    /**
     * transmittedWho and transmittedFrom both hold ShortContact values, written as strings by
     * ShortContactConverter.
     */
    public static final Property<RemunerationStateEntity> transmittedWho =
            new Property<>(__INSTANCE, 31, 32, String.class, "transmittedWho",
                    false, "transmittedWho", ShortContactConverter.class, ShortContact.class);

    public static final Property<RemunerationStateEntity> transmittedFrom =
            new Property<>(__INSTANCE, 32, 33, String.class, "transmittedFrom",
                    false, "transmittedFrom", ShortContactConverter.class, ShortContact.class);

    public static final Property<RemunerationStateEntity> roomsCount =
            new Property<>(__INSTANCE, 33, 34, Long.class, "roomsCount");

    public static final Property<RemunerationStateEntity> totalArea =
            new Property<>(__INSTANCE, 34, 35, Float.class, "totalArea");

    public static final Property<RemunerationStateEntity> floor =
            new Property<>(__INSTANCE, 35, 36, Long.class, "floor");

    public static final Property<RemunerationStateEntity> entranceNumber =
            new Property<>(__INSTANCE, 36, 37, Long.class, "entranceNumber");

    public static final Property<RemunerationStateEntity> storeys =
            new Property<>(__INSTANCE, 37, 38, Long.class, "storeys");

    public static final Property<RemunerationStateEntity> isProportion =
            new Property<>(__INSTANCE, 38, 39, boolean.class, "isProportion");

    public static final Property<RemunerationStateEntity> isStudio =
            new Property<>(__INSTANCE, 39, 40, boolean.class, "isStudio");

    public static final Property<RemunerationStateEntity> land =
            new Property<>(__INSTANCE, 40, 41, String.class, "land");

    public static final Property<RemunerationStateEntity> landArea =
            new Property<>(__INSTANCE, 41, 42, Float.class, "landArea");

    public static final Property<RemunerationStateEntity> houseSquare =
            new Property<>(__INSTANCE, 42, 43, Float.class, "houseSquare");

    public static final Property<RemunerationStateEntity> countFloors =
            new Property<>(__INSTANCE, 43, 44, Long.class, "countFloors");

    public static final Property<RemunerationStateEntity> landSquare =
            new Property<>(__INSTANCE, 44, 45, Float.class, "landSquare");

    public static final Property<RemunerationStateEntity> square =
            new Property<>(__INSTANCE, 45, 46, Float.class, "square");

    public static final Property<RemunerationStateEntity> house =
            new Property<>(__INSTANCE, 46, 47, String.class, "house");

    public static final Property<RemunerationStateEntity> objectTypeId =
            new Property<>(__INSTANCE, 47, 48, Long.class, "objectTypeId");

    public static final Property<RemunerationStateEntity> placementGarageId =
            new Property<>(__INSTANCE, 48, 49, Long.class, "placementGarageId");

    public static final Property<RemunerationStateEntity> mainContractNumber =
            new Property<>(__INSTANCE, 49, 50, String.class, "mainContractNumber");

    public static final Property<RemunerationStateEntity> endRegistrationActual =
            new Property<>(__INSTANCE, 50, 51, Date.class, "endRegistrationActual");

    public static final Property<RemunerationStateEntity> mainContract =
            new Property<>(__INSTANCE, 51, 52, Date.class, "mainContract");

    public static final Property<RemunerationStateEntity> address =
            new Property<>(__INSTANCE, 52, 53, String.class, "address");

    public static final Property<RemunerationStateEntity> houseNumber =
            new Property<>(__INSTANCE, 53, 54, String.class, "houseNumber");

    public static final Property<RemunerationStateEntity> boxNumber =
            new Property<>(__INSTANCE, 54, 55, String.class, "boxNumber");

    public static final Property<RemunerationStateEntity> numberRoom =
            new Property<>(__INSTANCE, 55, 56, String.class, "numberRoom");

    public static final Property<RemunerationStateEntity> plotNumber =
            new Property<>(__INSTANCE, 56, 57, String.class, "plotNumber");

    public static final Property<RemunerationStateEntity> flatNumber =
            new Property<>(__INSTANCE, 57, 58, String.class, "flatNumber");

    /**
     * The property is named builder, yet it holds a Developer, converted to and from a string by
     * DeveloperConverter.
     */
    public static final Property<RemunerationStateEntity> builder =
            new Property<>(__INSTANCE, 58, 59, String.class, "builder",
                    false, "builder", DeveloperConverter.class, Developer.class);

    public static final Property<RemunerationStateEntity> flatNumberSite =
            new Property<>(__INSTANCE, 59, 60, Long.class, "flatNumberSite");

    public static final Property<RemunerationStateEntity> settlementDeveloper =
            new Property<>(__INSTANCE, 60, 61, Date.class, "settlementDeveloper");

    public static final Property<RemunerationStateEntity> purposeId =
            new Property<>(__INSTANCE, 61, 62, Long.class, "purposeId");

    /**
     * generalPlan and newComplex, declared next, are stored as strings through their converters,
     * like the other object-valued properties.
     */
    public static final Property<RemunerationStateEntity> generalPlan =
            new Property<>(__INSTANCE, 62, 63, String.class, "generalPlan",
                    false, "generalPlan", GeneralPlanConverter.class, GeneralPlan.class);

    public static final Property<RemunerationStateEntity> newComplex =
            new Property<>(__INSTANCE, 63, 64, String.class, "newComplex",
                    false, "newComplex", NewComplexCatalogConverter.class, NewComplexCatalog.class);

    /**
     * Last property: position 64, property id 65, so __ALL_PROPERTIES holds 65 entries.
     */
    public static final Property<RemunerationStateEntity> isNewBuilding =
            new Property<>(__INSTANCE, 64, 65, boolean.class, "isNewBuilding");

    @Override
    public String getEntityName() {
        // Returns the same text as getDbName, so the entity's name in code and its name in the
        // store match.
        return "RemunerationStateEntity";
    }

    @Override
    public int getEntityId() {
        // A fixed number rather than one computed at run time, so the store sees the same id for
        // this entity every time the program runs.
        return 24;
    }

    @Override
    public Class<RemunerationStateEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "RemunerationStateEntity";
    }

    @Override
    @Internal
    public Property<RemunerationStateEntity>[] getAllProperties() {
        // Returns the shared static array itself, not a copy, so any caller sees the same Property
        // objects in their declared order.
        return __ALL_PROPERTIES;
    }
    /**
     * Each index equals the position passed to that Property's constructor, from id at 0 to
     * isNewBuilding at 64. For example, amountCredit was built with position 21 and property id
     * 22, and it sits at index 21 here. A new property must be appended in the same order so that
     * index and position stay aligned.
     */
    @Internal
    @SuppressWarnings("unchecked")
    public static final Property<RemunerationStateEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            ticketTypeId,
            typeAgencyId,
            relatedTicket,
            mortgageTicket,
            agency,
            bank,
            costByContract,
            actualCost,
            rent,
            periodId,
            isMortgage,
            isMortgageWithUs,
            isCompensation,
            comment,
            lastName,
            firstName,
            middleName,
            commission,
            transferPercentage,
            transferAmount,
            amountCredit,
            amountOwn,
            deposit,
            loanAgreement,
            registrationChamber,
            transactionRegistrationChamber,
            busyBefore,
            registrationEnd,
            percentageEmployer,
            percentageLandlord,
            transmittedWho,
            transmittedFrom,
            roomsCount,
            totalArea,
            floor,
            entranceNumber,
            storeys,
            isProportion,
            isStudio,
            land,
            landArea,
            houseSquare,
            countFloors,
            landSquare,
            square,
            house,
            objectTypeId,
            placementGarageId,
            mainContractNumber,
            endRegistrationActual,
            mainContract,
            address,
            houseNumber,
            boxNumber,
            numberRoom,
            plotNumber,
            flatNumber,
            builder,
            flatNumberSite,
            settlementDeveloper,
            purposeId,
            generalPlan,
            newComplex,
            isNewBuilding
    };

    @Override
    @Internal
    public Property<RemunerationStateEntity> getIdProperty() {
        // Returns __ID_PROPERTY, which is the same object as id, not a second description of it.
        return __ID_PROPERTY;
    }

    /**
     * Declared after id, which it copies; placed above id it would be read while still null.
     */
    public static final Property<RemunerationStateEntity> __ID_PROPERTY = id;

    @Override
    @Internal
    public IdGetter<RemunerationStateEntity> getIdGetter() {
        // Gives the store a way to read an object's id without reflection.
        return __ID_GETTER;
    }

    @Override
    @Internal
    public CursorFactory<RemunerationStateEntity> getCursorFactory() {
        // The same factory instance is returned on every call.
        return __CURSOR_FACTORY;
    }

    /**
     * Holds no state, so the single __ID_GETTER instance can be reused for every read.
     */
    @Internal
    static final class RemunerationStateEntityIdGetter implements IdGetter<RemunerationStateEntity> {
        /**
         * Returns whatever getId on the entity returns; a null object throws NullPointerException
         * here.
         */
        @Override
        public long getId(RemunerationStateEntity object) { return object.getId(); }
    }

}
