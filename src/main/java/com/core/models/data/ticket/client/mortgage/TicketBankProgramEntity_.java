/*
 * Describes TicketBankProgramEntity to ObjectBox: its class, its name in the store, one Property
 * per stored field, and helpers that read ids and create cursors. Each Property ties a field name
 * and Java type to a position and a numeric id. TicketBankProgramEntityCursor reads those ids when
 * it writes. The static fields depend on declaration order: __INSTANCE must exist before the
 * Property fields that reference it, and __ALL_PROPERTIES and __ID_PROPERTY must come after those
 * fields.
 */
package com.core.models.data.ticket.client.mortgage;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TicketBankProgramEntity_ implements EntityInfo<TicketBankProgramEntity> {
    public static final Class<TicketBankProgramEntity> __ENTITY_CLASS = TicketBankProgramEntity.class;

    /**
     * Factory that ObjectBox gets from getCursorFactory to build TicketBankProgramEntityCursor
     * instances.
     */
    public static final CursorFactory<TicketBankProgramEntity> __CURSOR_FACTORY = new TicketBankProgramEntityCursor.Factory();

    static final TicketBankProgramEntityIdGetter __ID_GETTER = new TicketBankProgramEntityIdGetter();

    /**
     * Single metadata instance passed into every Property below and into the cursor's super
     * constructor.
     */
    public final static TicketBankProgramEntity_ __INSTANCE = new TicketBankProgramEntity_();

    /**
     * Arguments are the owning metadata, the position in __ALL_PROPERTIES (0), the property id
     * (1), the Java type and the name; true marks this as the id property, and the final "id" is
     * its database name.
     */
    public final static Property<TicketBankProgramEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Other properties use the shorter form with position and then id. For example, setId sits at
     * position 1 with id 2, the value TicketBankProgramEntityCursor caches as __ID_setId.
     */
    public final static Property<TicketBankProgramEntity> setId = new Property<>(__INSTANCE, 1, 2, String.class, "setId");

    public final static Property<TicketBankProgramEntity> currencySymbol = new Property<>(__INSTANCE, 2, 3, String.class, "currencySymbol");

    public final static Property<TicketBankProgramEntity> bankLogoPng = new Property<>(__INSTANCE, 3, 4, String.class, "bankLogoPng");

    public final static Property<TicketBankProgramEntity> bankLogoSvg = new Property<>(__INSTANCE, 4, 5, String.class, "bankLogoSvg");

    public final static Property<TicketBankProgramEntity> bankLogoSvgBackground = new Property<>(__INSTANCE, 5, 6, String.class, "bankLogoSvgBackground");

    public final static Property<TicketBankProgramEntity> bankName = new Property<>(__INSTANCE, 6, 7, String.class, "bankName");

    public final static Property<TicketBankProgramEntity> dateApproved = new Property<>(__INSTANCE, 7, 8, String.class, "dateApproved");

    public final static Property<TicketBankProgramEntity> dateEndApproved = new Property<>(__INSTANCE, 8, 9, String.class, "dateEndApproved");

    public final static Property<TicketBankProgramEntity> programText = new Property<>(__INSTANCE, 9, 10, String.class, "programText");

    public final static Property<TicketBankProgramEntity> approvedBankRate = new Property<>(__INSTANCE, 10, 11, String.class, "approvedBankRate");

    public final static Property<TicketBankProgramEntity> bankRate = new Property<>(__INSTANCE, 11, 12, String.class, "bankRate");

    public final static Property<TicketBankProgramEntity> status = new Property<>(__INSTANCE, 12, 13, String.class, "status");

    /**
     * The only boolean property; the cursor stores it as a long, 1 or 0.
     */
    public final static Property<TicketBankProgramEntity> isActive = new Property<>(__INSTANCE, 13, 14, boolean.class, "isActive");

    public final static Property<TicketBankProgramEntity> summ = new Property<>(__INSTANCE, 14, 15, String.class, "summ");

    public final static Property<TicketBankProgramEntity> approvedSumm = new Property<>(__INSTANCE, 15, 16, String.class, "approvedSumm");

    public final static Property<TicketBankProgramEntity> approvedAvance = new Property<>(__INSTANCE, 16, 17, String.class, "approvedAvance");

    public final static Property<TicketBankProgramEntity> avance = new Property<>(__INSTANCE, 17, 18, String.class, "avance");

    /**
     * Positions and ids do not move together. avancePercent sits at position 18 but has id 25,
     * while years at position 19 has id 20. Code that needs the stored id must read .id rather
     * than infer it from the order.
     */
    public final static Property<TicketBankProgramEntity> avancePercent = new Property<>(__INSTANCE, 18, 25, String.class, "avancePercent");

    public final static Property<TicketBankProgramEntity> years = new Property<>(__INSTANCE, 19, 20, String.class, "years");

    public final static Property<TicketBankProgramEntity> approvedYears = new Property<>(__INSTANCE, 20, 21, String.class, "approvedYears");

    public final static Property<TicketBankProgramEntity> monthlyPayment = new Property<>(__INSTANCE, 21, 22, String.class, "monthlyPayment");

    public final static Property<TicketBankProgramEntity> approvedMonthlyPayment = new Property<>(__INSTANCE, 22, 23, String.class, "approvedMonthlyPayment");

    public final static Property<TicketBankProgramEntity> comment = new Property<>(__INSTANCE, 23, 24, String.class, "comment");

    /**
     * Array order matches each Property's position argument, from 0 for id through 23 for comment,
     * so index i holds the property whose position is i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TicketBankProgramEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            setId,
            currencySymbol,
            bankLogoPng,
            bankLogoSvg,
            bankLogoSvgBackground,
            bankName,
            dateApproved,
            dateEndApproved,
            programText,
            approvedBankRate,
            bankRate,
            status,
            isActive,
            summ,
            approvedSumm,
            approvedAvance,
            avance,
            avancePercent,
            years,
            approvedYears,
            monthlyPayment,
            approvedMonthlyPayment,
            comment
    };

    public final static Property<TicketBankProgramEntity> __ID_PROPERTY = id;

    @Override
    public Class<TicketBankProgramEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "TicketBankProgramEntity";
    }

    @Override
    public Property<TicketBankProgramEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TicketBankProgramEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TicketBankProgramEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TicketBankProgramEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns the same string as getEntityName.
        return "TicketBankProgramEntity";
    }

    @Override
    public int getEntityId() {
        return 107;
    }

    /**
     * Reads the id through the entity's own getter; the cursor's getId and ObjectBox both reach it
     * through __ID_GETTER.
     */
    static final class TicketBankProgramEntityIdGetter implements IdGetter<TicketBankProgramEntity> {
        @Override
        public long getId(TicketBankProgramEntity object) {
            return object.getId();
        }
    }
}
