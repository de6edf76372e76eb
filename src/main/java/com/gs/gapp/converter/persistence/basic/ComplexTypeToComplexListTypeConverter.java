/*
 * Creates, for a complex type, a companion complex type whose name adds a "List" suffix and whose
 * one field "elements" holds a list of the source type. onCreateModelElement makes the empty named
 * type, and onConvert adds the field and registers the new type with the source's module and that
 * module's namespace.
 */
package com.gs.gapp.converter.persistence.basic;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.typesystem.*;
import com.gs.gapp.metamodel.converter.AbstractConverter;

/**
 * Adds a &lt;Name&gt;List type. Indirect only, since an entity is a complex type too.
 */
public class ComplexTypeToComplexListTypeConverter<S extends ComplexType, T extends ComplexType> extends
        AbstractPersistenceToBasicElementConverter<S, T> {

    public ComplexTypeToComplexListTypeConverter(AbstractConverter modelConverter) {
        super(modelConverter, false, true, true);
    }

    @Override
    protected void onConvert(S sourceModelElement, T targetModelElement) {
        super.onConvert(sourceModelElement, targetModelElement);
        // The Field constructor appends the field to the target's field list, so the list type
        // ends up with this one field.
        Field field = new Field("elements", targetModelElement);
        field.setType(sourceModelElement);
        field.setCollectionType(CollectionType.LIST);
        // Module.addElement also sets the list type's module to the source's module; a source
        // without a module, or a module without a namespace, throws NullPointerException here.
        Module module = sourceModelElement.getModule();
        module.addElement(targetModelElement);
        module.getNamespace().addElement(targetModelElement);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
        // Example: a source named Customer gives a type named CustomerList.
        return (T)new ComplexType(sourceModelElement.getName() + "List");
    }
}
