/*
 * Module subtype for the persistence model; it adds no members.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.Module;

public class PersistenceModule extends Module {

    public PersistenceModule(String name) {
        super(name);
    }
}
