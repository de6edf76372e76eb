/*
 * Converts a namespace into a new Namespace with the same name.
 */
package com.gs.gapp.converter.persistence.basic;

import com.gs.gapp.metamodel.basic.*;
import com.gs.gapp.metamodel.converter.AbstractConverter;

public class NamespaceToBasicNamespaceConverter<S extends Namespace, T extends Namespace> extends
        AbstractPersistenceToBasicElementConverter<S, T> {

    public NamespaceToBasicNamespaceConverter(AbstractConverter modelConverter) {
        super(modelConverter);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
        // Only the name is taken over; this class copies none of the source's elements.
        return (T)new Namespace(sourceModelElement.getName());
    }
}
