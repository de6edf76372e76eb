/*
 * Groups elements in insertion order and carries an optional namespace, which is set separately.
 */
package com.gs.gapp.metamodel.basic;

import java.util.*;

public class Module extends ModelElement {

    private Namespace namespace;
    private final Set<ModelElement> elements = new LinkedHashSet<>();

    public Module(String name) {
        super(name);
    }

    public Namespace getNamespace() {
        return this.namespace;
    }

    public void setNamespace(Namespace namespace) {
        this.namespace = namespace;
    }

    public void addElement(ModelElement element) {
        // Also sets the element's module; an element added to two modules stays in both sets but
        // keeps the later module as its own.
        this.elements.add(element);
        element.setModule(this);
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<ModelElement> getElements() {
        return this.elements;
    }
}
