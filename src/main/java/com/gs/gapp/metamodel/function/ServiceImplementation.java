/*
 * Named service implementation bound at construction to the ServiceInterface it implements;
 * Capability follows this link to find entities used by a service.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;

public class ServiceImplementation extends ModelElement {

    private final ServiceInterface serviceInterface;

    public ServiceImplementation(String name, ServiceInterface serviceInterface) {
        super(name);
        this.serviceInterface = serviceInterface;
    }

    public ServiceInterface getServiceInterface() {
        return this.serviceInterface;
    }
}
