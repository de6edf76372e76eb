/*
 * Maps a pair of source object and converter class to the element that converter made from it, so
 * converting the same pair a second time returns the first result.
 */
package com.gs.gapp.metamodel.basic;

import java.util.*;

/**
 * Remembers each conversion result by source element and converter class.
 */
public class ModelElementCache {

    private final Map<List<Object>, ModelElementI> results = new HashMap<>();

    public ModelElementI get(Object source, Class<?> converterClass) {
        // List.of rejects null, so a null source or class throws NullPointerException; model
        // elements keep Object equality, so two elements with the same name get separate entries.
        return this.results.get(List.of(source, converterClass));
    }

    public void put(Object source, Class<?> converterClass, ModelElementI result) {
        this.results.put(List.of(source, converterClass), result);
    }
}
