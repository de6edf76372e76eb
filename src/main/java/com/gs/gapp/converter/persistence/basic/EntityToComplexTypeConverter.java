/*
 * Turns a persistence Entity into a basic ComplexType with the same name and abstract flag, then
 * completes it with its owner, parent, namespace, module and fields. Plain fields and
 * single-valued relation ends are handed to other converters with the new type as context.
 * Collection-valued relation ends get a Field built here, typed either with the related entity
 * itself or with its converted ComplexType, depending on the capability context. Fields that are
 * explicitly marked non-externalizable, or whose complex type is, are left out.
 */
package com.gs.gapp.converter.persistence.basic;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.basic.Namespace;
import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.Type;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityField;
import com.gs.gapp.metamodel.persistence.EntityRelationEnd;

import org.jenerateit.modelconverter.ModelConverterException;

public class EntityToComplexTypeConverter<S extends Entity, T extends ComplexType> extends
        AbstractPersistenceToBasicElementConverter<S, T> {

    public EntityToComplexTypeConverter(AbstractConverter modelConverter, boolean previousResultingElementRequired,
            boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
        super(modelConverter, previousResultingElementRequired, indirectConversionOnly, createAndConvertInOneGo);
    }

    /**
     * @see com.gs.gapp.metamodel.converter.AbstractM2MModelElementConverter#onConvert(com.gs.gapp.metamodel.basic.ModelElementI, com.gs.gapp.metamodel.basic.ModelElementI)
     */
    @Override
    protected void onConvert(S sourceModelElement, T targetModelElement) {

        super.onConvert(sourceModelElement, targetModelElement);

        if (sourceModelElement.getOwner() != null) {
            // The owning entity is converted as well and the result is cast to ComplexType, so
            // nested entities end up nested in the basic model too.
            ComplexType outerComplexType = (ComplexType)this.convertWithOtherConverter(ComplexType.class, sourceModelElement.getOwner());
            targetModelElement.setOwner(outerComplexType);
        }

        // The module is converted before the fields are handled, and the finished type is added to
        // it only at the end; getModule() is dereferenced, so the entity must belong to a module.
        Module basicModule = (Module)this.convertWithOtherConverter(Module.class, sourceModelElement.getModule());

        if (sourceModelElement.getParent() != null) {
            ComplexType parentType = (ComplexType)this.convertWithOtherConverter(ComplexType.class, sourceModelElement.getParent());
            // A null conversion result leaves the target without a parent instead of failing.
            if (parentType != null) {
                targetModelElement.setParent(parentType);
            }
        }

        // The converter class is passed explicitly, so the namespace always goes through
        // NamespaceToBasicNamespaceConverter.
        Namespace namespace = (Namespace)this.convertWithOtherConverter(Namespace.class, sourceModelElement.getModule().getNamespace(), NamespaceToBasicNamespaceConverter.class);

        namespace.addElement(targetModelElement);
        basicModule.setNamespace(namespace);

        for (EntityField entityField : sourceModelElement.getEntityFields()) {

            // Only an explicit FALSE skips the field; null or TRUE keeps it.
            if (entityField.getExternalizable() != null && entityField.getExternalizable() == Boolean.FALSE) {
                continue;
            }

            if (entityField.getType() instanceof ComplexType) {
                ComplexType complexTypeForExternalizableCheck = (ComplexType)entityField.getType();
                if (complexTypeForExternalizableCheck.getExternalizable() != null && complexTypeForExternalizableCheck.getExternalizable() == Boolean.FALSE) {
                    continue;
                }
            }

            if (entityField instanceof EntityRelationEnd) {

                EntityRelationEnd entityRelationEnd = (EntityRelationEnd)entityField;

                // A null collection type means a single-valued relation end, which is handled like
                // a plain field.
                if (entityRelationEnd.getCollectionType() == null) {

                    this.convertWithOtherConverter(Field.class, entityField, targetModelElement);

                } else {
                    // collection-valued relation ends get a field typed with the related entity plus the collection type
                    Field field = new Field(entityRelationEnd.getName(), targetModelElement);
                    field.setOriginatingElement(entityRelationEnd);

                    Entity entityTypeOfRelation = null;
                    if (entityRelationEnd.getType() instanceof Entity) {
                        entityTypeOfRelation = (Entity)entityRelationEnd.getType();

                        // check whether the owner element ('this' element) and the field type are part of the same context so that
                        // the entity can be re-used
                        Boolean owningTypePartOfBusinessLogicOnly = this.isEntityPartOfBusinessLogicOnly(sourceModelElement);
                        Boolean fieldTypePartOfStorage = this.isEntityPartOfStorage(entityTypeOfRelation);
                        Type element;

                        // The related entity is reused directly only when both answers are known
                        // and true, meaning the owner is business-logic-only and the related
                        // entity is part of storage. Any null, which happens when there is no
                        // capability context, or any false gives the converted ComplexType
                        // instead. For example, without a capability context both values are null,
                        // so the related entity is converted.
                        if (owningTypePartOfBusinessLogicOnly == null || fieldTypePartOfStorage == null || owningTypePartOfBusinessLogicOnly == false || fieldTypePartOfStorage == false) {

                            element = (ComplexType)this.convertWithOtherConverter(ComplexType.class, entityTypeOfRelation);
                        } else {
                            element = entityTypeOfRelation;
                        }

                        field.setType(element);
                        field.setCollectionType(entityRelationEnd.getCollectionType());
                    } else {
                        // A relation end must be typed with an Entity; any other type stops the
                        // conversion.
                        throw new ModelConverterException("entity relation does not have an entity type but '" + entityRelationEnd.getType() + "'");
                    }
                }
            } else {

                this.convertWithOtherConverter(Field.class, entityField, targetModelElement);

            }
        }

        // The type is added to the module only after all fields are set. It is then passed to a
        // further ComplexType conversion, which therefore sees the finished type.
        basicModule.addElement(targetModelElement);
        this.convertWithOtherConverter(ComplexType.class, targetModelElement);
    }

    /**
     * @see com.gs.gapp.metamodel.converter.AbstractM2MModelElementConverter#onCreateModelElement(com.gs.gapp.metamodel.basic.ModelElementI, com.gs.gapp.metamodel.basic.ModelElementI)
     */
    @SuppressWarnings("unchecked")
    @Override
    protected T onCreateModelElement(S sourceModelElement, ModelElementI previousResultingModelElement) {

        // Only the name and the abstract flag are set here; everything else is filled in by
        // onConvert.
        T result = (T)new ComplexType(sourceModelElement.getName());

        if (sourceModelElement.isAbstractType()) {
            result.setAbstractType(true);
        }

        return result;
    }

}
