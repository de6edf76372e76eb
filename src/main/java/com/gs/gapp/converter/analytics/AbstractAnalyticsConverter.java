/*
 * Abstract model converter that only hands its ModelElementCache to AbstractConverter and adds no
 * conversion steps or element converters of its own.
 */
package com.gs.gapp.converter.analytics;

import com.gs.gapp.metamodel.basic.ModelElementCache;
import com.gs.gapp.metamodel.converter.AbstractConverter;

public abstract class AbstractAnalyticsConverter extends AbstractConverter {

    public AbstractAnalyticsConverter(ModelElementCache modelElementCache) {
        super(modelElementCache);
    }
}
