/*
 * Relation-end variant of EntityFieldToFieldConverter: S is bounded by EntityRelationEnd, so
 * getSourceClass yields EntityRelationEnd and the inherited isResponsibleFor accepts only relation
 * ends, while creation, type redirection and collection copying are inherited unchanged.
 */
package com.gs.gapp.converter.persistence.basic;

import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.persistence.EntityRelationEnd;

/**
 * Turns a single-valued relation end into a field of the related entity's complex type.
 */
public class EntityRelationEndToFieldConverter<S extends EntityRelationEnd, T extends Field> extends
        EntityFieldToFieldConverter<S, T> {

    public EntityRelationEndToFieldConverter(AbstractConverter modelConverter, boolean previousResultingElementRequired,
            boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
        super(modelConverter, previousResultingElementRequired, indirectConversionOnly, createAndConvertInOneGo);
    }
}
