/*
 * Flags for whether an element converter needs a previous element, runs only indirectly, and fills
 * its target at once.
 */
package com.gs.gapp.metamodel.converter;

public record ModelElementConverterBehavior(boolean previousResultingElementRequired, boolean indirectConversionOnly,
        boolean createAndConvertInOneGo) {
}
