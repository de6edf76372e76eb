/*
 * Converts a persistence module into a plain Module with the same name; this class sets neither a
 * namespace nor elements on it.
 */
package com.gs.gapp.converter.persistence.basic;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

public class PersistenceModuleToBasicModuleConverter<S extends PersistenceModule, T extends Module> extends
        AbstractPersistenceToBasicElementConverter<S, T> {

    public PersistenceModuleToBasicModuleConverter(AbstractConverter modelConverter) {
        super(modelConverter);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {
        // Example: a PersistenceModule named shop yields a Module named shop whose namespace stays
        // null until something sets one.
        return (T)new Module(sourceModelElement.getName());
    }
}
