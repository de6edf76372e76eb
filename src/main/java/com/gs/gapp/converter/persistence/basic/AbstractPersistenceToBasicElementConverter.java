/*
 * Base class for converters that turn persistence-model elements into basic-model elements. It
 * narrows the owning converter and its options to the persistence-to-basic types. It adds helpers
 * that decide, from the entity filter option and the owning converter's capability context,
 * whether an entity is externalized and which parts of a capability it belongs to. Every
 * capability helper returns null when no capability context is found, so callers must treat null
 * as "unknown" rather than as false.
 */
package com.gs.gapp.converter.persistence.basic;

import com.gs.gapp.dsl.persistence.PersistenceOptionEnum;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractM2MModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.ServiceImplementation;
import com.gs.gapp.metamodel.function.ServiceInterface;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.product.Capability;
import com.gs.gapp.metamodel.product.ServiceApplication;

import org.jenerateit.modelconverter.ModelConverterException;

public abstract class AbstractPersistenceToBasicElementConverter<S extends ModelElementI, T extends ModelElementI> extends
AbstractM2MModelElementConverter<S, T> {

    public AbstractPersistenceToBasicElementConverter(AbstractConverter modelConverter) {
        super(modelConverter);
    }

    public AbstractPersistenceToBasicElementConverter(AbstractConverter modelConverter,
            ModelElementConverterBehavior modelElementConverterBehavior) {
        super(modelConverter, modelElementConverterBehavior);
    }

    public AbstractPersistenceToBasicElementConverter(AbstractConverter modelConverter,
            boolean previousResultingElementRequired, boolean indirectConversionOnly,
            boolean createAndConvertInOneGo) {
        super(modelConverter, previousResultingElementRequired, indirectConversionOnly, createAndConvertInOneGo);
    }

    /**
     * @see com.gs.gapp.metamodel.converter.AbstractM2MModelElementConverter#getModelConverter()
     */
    @Override
    protected PersistenceToBasicConverter getModelConverter() {
        // The cast requires that the converter passed to the constructor is a
        // PersistenceToBasicConverter; any other converter fails here with a ClassCastException on
        // first use.
        return (PersistenceToBasicConverter)super.getModelConverter();
    }

    /**
     * @return the converterOptions
     */
    @Override
    protected PersistenceToBasicConverterOptions getConverterOptions() {
        return this.getModelConverter().getConverterOptions();
    }

    /**
     * With ALL every entity is externalized and with NONE none is. With SELECTED an entity is
     * externalized when its own externalize option is true, or when any service interface of any
     * service application in the capability context contains it. For example, an entity without
     * the option that is used by one exposed service interface yields true.
     */
    protected boolean isEntityExternalized(Entity entity) {

        boolean result = false;

        // A null filter type throws NullPointerException at this switch before the default branch
        // is reached.
        switch(this.getConverterOptions().getEntityFilterType()) {
        case ALL:
            result = true;
            break;
        case NONE:
            result = false;
            break;
        case SELECTED:

            // The option value is null when the entity does not set the externalize option; that
            // case falls through to the service-interface scan.
            OptionDefinition.OptionValue optionValue = PersistenceOptionEnum.OPTION_DEFINITION_EXTERNALIZE.extractOptionValue(entity);

            // The option value is cast to Boolean, so the option must hold a Boolean; an explicit
            // false also falls through to the scan.
            if (optionValue != null && ((Boolean)optionValue.getOptionValue()).equals(true)) {
                result = true;
                // Leaving the switch here skips the capability scan, because the explicit option
                // already decides the result.
                break;
            }

            // otherwise we also check if the entity is used within an exposed service interface
            Capability capabilityContext = this.getModelConverter().getCapabilityContext();

            // Without a capability context there is nothing to scan, so a SELECTED entity without
            // the option stays not externalized.
            if (capabilityContext != null) {
                for (ServiceApplication serviceApplication : capabilityContext.getServiceApplications()) {
                    for (ServiceImplementation serviceImplementation : serviceApplication.getServices()) {
                        ServiceInterface serviceInterface = serviceImplementation.getServiceInterface();
                        if (serviceInterface.contains(entity)) {
                            result = true;
                            break;
                        }
                    }

                    // The inner break only exits the loop over services, so this check stops the
                    // loop over service applications once a match is found.
                    if (result) {
                        break;
                    }
                }
            }

            break;
        default:
            throw new ModelConverterException("unhandled entity filter type '" + this.getConverterOptions().getEntityFilterType() + "' found");
        }

        return result;
    }

    /**
     * This and the four methods below use a three-state result: null when the owning converter
     * finds no capability context, otherwise whatever the capability answers for the entity.
     */
    protected Boolean isEntityPartOfServiceImpl(Entity entity) {

        Capability capability = this.getModelConverter().getCapabilityContext();

        if (capability != null) {
            return capability.isEntityPartOfServiceImpl(entity);
        }

        return null;
    }

    protected Boolean isEntityPartOfBusinessLogic(Entity entity) {

        Capability capability = this.getModelConverter().getCapabilityContext();

        if (capability != null) {
            return capability.isEntityPartOfBusinessLogic(entity);
        }

        return null;
    }

    protected Boolean isEntityPartOfStorage(Entity entity) {

        Capability capability = this.getModelConverter().getCapabilityContext();

        if (capability != null) {
            return capability.isEntityPartOfStorage(entity);
        }

        return null;
    }

    protected Boolean isEntityPartOfBusinessLogicOnly(Entity entity) {

        Capability capability = this.getModelConverter().getCapabilityContext();

        if (capability != null) {
            return capability.isEntityPartOfBusinessLogicOnly(entity);
        }

        return null;
    }

    protected Boolean isEntityPartOfStorageAndBusinessLogicOnly(Entity entity) {

        Capability capability = this.getModelConverter().getCapabilityContext();

        if (capability != null) {
            return capability.isEntityPartOfStorageAndBusinessLogicOnly(entity);
        }

        return null;
    }

}
