/*
 * Base of the element converters: it holds the owning model converter and the behavior flags,
 * takes the source and target classes from its declared type bounds, and decides responsibility
 * from the source class and the previous-element rule; AbstractConverter calls the package-private
 * convert.
 */
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;

/**
 * Source and target classes are the bounds of the converter class's own type parameters.
 */
public abstract class AbstractModelElementConverter<S, T extends ModelElementI> {

    private final AbstractConverter modelConverter;
    private final ModelElementConverterBehavior modelElementConverterBehavior;

    public AbstractModelElementConverter(AbstractConverter modelConverter,
            ModelElementConverterBehavior modelElementConverterBehavior) {
        this.modelConverter = modelConverter;
        this.modelElementConverterBehavior = modelElementConverterBehavior;
    }

    protected AbstractConverter getModelConverter() {
        return this.modelConverter;
    }

    public ModelElementConverterBehavior getModelElementConverterBehavior() {
        return this.modelElementConverterBehavior;
    }

    public Class<?> getSourceClass() {
        // Example: for EntityFieldToFieldConverter<S extends EntityField, T extends Field> this
        // gives EntityField and getTargetClass gives Field; a class without its own type
        // parameters has no index 0 here.
        return (Class<?>)this.getClass().getTypeParameters()[0].getBounds()[0];
    }

    public Class<?> getTargetClass() {
        return (Class<?>)this.getClass().getTypeParameters()[1].getBounds()[0];
    }

    public boolean isResponsibleFor(Object sourceModelElement, ModelElementI previousResultingModelElement) {
        // Example: with previousResultingElementRequired true, a null previous element gives false
        // even when the source matches.
        return this.getSourceClass().isInstance(sourceModelElement) && (previousResultingModelElement != null
                || !this.modelElementConverterBehavior.previousResultingElementRequired());
    }

    abstract T convert(Object sourceModelElement, ModelElementI previousResultingModelElement);
}
