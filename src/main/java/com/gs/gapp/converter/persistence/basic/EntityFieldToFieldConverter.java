/*
 * Copies an entity field onto a complex type built earlier. The caller passes that type as the
 * previous resulting element, onCreateModelElement attaches a Field of the same name to it, and
 * onConvert copies the field type and collection type. A field whose type is an entity is pointed
 * instead at the complex type that another converter makes for that entity.
 */
package com.gs.gapp.converter.persistence.basic;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.*;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.persistence.*;

/**
 * Turns an entity field into a field of the previous resulting complex type.
 */
public class EntityFieldToFieldConverter<S extends EntityField, T extends Field> extends
        AbstractPersistenceToBasicElementConverter<S, T> {

    public EntityFieldToFieldConverter(AbstractConverter modelConverter, boolean previousResultingElementRequired,
            boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
        super(modelConverter, previousResultingElementRequired, indirectConversionOnly, createAndConvertInOneGo);
    }

    // A relation end is an entity field too: it is left to the relation end converter.
    @Override
    public boolean isResponsibleFor(Object sourceModelElement, ModelElementI previousResultingModelElement) {
        // Example: here getSourceClass is EntityField, so EntityRelationEnd.class.isAssignableFrom
        // gives false and only fields that are not relation ends match; a subclass bounded by
        // EntityRelationEnd gets true and matches only relation ends.
        return super.isResponsibleFor(sourceModelElement, previousResultingModelElement)
                && (sourceModelElement instanceof EntityRelationEnd) == EntityRelationEnd.class.isAssignableFrom(this.getSourceClass());
    }

    @Override
    protected void onConvert(S sourceModelElement, T targetModelElement) {
        super.onConvert(sourceModelElement, targetModelElement);
        Type type = sourceModelElement.getType();
        if (type instanceof Entity) {
            // The first responsible converter with a ComplexType target answers, and its cache
            // returns the target it already made for that entity; if no converter responds, the
            // field type becomes null.
            type = (Type)this.convertWithOtherConverter(ComplexType.class, type);
        }
        targetModelElement.setType(type);
        targetModelElement.setCollectionType(sourceModelElement.getCollectionType());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
        // The cast needs a ComplexType as previous element, and since Field adds itself to its
        // owner, the new field is appended to that type's fields at creation, in conversion order.
        return (T)new Field(sourceModelElement.getName(), (ComplexType)previousResultingModelElement);
    }
}
