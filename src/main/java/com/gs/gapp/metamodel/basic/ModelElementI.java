/*
 * Minimal element contract: a name and a typed link to the originating element.
 */
package com.gs.gapp.metamodel.basic;

public interface ModelElementI {

    String getName();

    <T extends ModelElementI> T getOriginatingElement(Class<T> clazz);

    void setOriginatingElement(ModelElementI originatingElement);
}
