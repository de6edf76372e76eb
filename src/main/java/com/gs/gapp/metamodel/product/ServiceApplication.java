/*
 * Named service application holding an ordered set of service implementations, which Capability
 * searches for entities.
 */
package com.gs.gapp.metamodel.product;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.function.ServiceImplementation;

import java.util.*;

public class ServiceApplication extends ModelElement {

    private final Set<ServiceImplementation> services = new LinkedHashSet<>();

    public ServiceApplication(String name) {
        super(name);
    }

    public Set<ServiceImplementation> getServices() {
        return this.services;
    }
}
