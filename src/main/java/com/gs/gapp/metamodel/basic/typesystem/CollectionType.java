/*
 * Collection kinds a Field can carry; a Field's collection type stays null until set.
 */
package com.gs.gapp.metamodel.basic.typesystem;

public enum CollectionType {

    LIST
    ,SET;
}
