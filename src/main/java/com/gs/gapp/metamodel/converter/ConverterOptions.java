/*
 * Read-only view of the option map, which it keeps by reference, so later changes to the map show
 * through.
 */
package com.gs.gapp.metamodel.converter;

import java.util.Map;

public class ConverterOptions {

    private final Map<String, String> options;

    public ConverterOptions(Map<String, String> options) {
        this.options = options;
    }

    protected String getString(String key) {
        return this.options.get(key);
    }

    protected boolean getBoolean(String key) {
        // True only for "true" in any letter case; a missing key gives false.
        return Boolean.parseBoolean(this.options.get(key));
    }
}
