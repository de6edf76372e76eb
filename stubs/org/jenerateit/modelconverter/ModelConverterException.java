// Stand-in for the generator host's exception; the host is not part of this project.
package org.jenerateit.modelconverter;

/**
 * Raised when a model cannot be converted.
 */
public class ModelConverterException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ModelConverterException(String message) {
        super(message);
    }
}
