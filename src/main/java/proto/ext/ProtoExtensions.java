/*
 * Declares protobuf-lite extension descriptors that attach lists of AnnotationInfo to ClassInfo,
 * ConstructorInfo, FunctionInfo, PropertyInfo, EnumEntryInfo, ParameterInfo, TypeInfo and
 * TypeParameterInfo. It also declares a single int32 on PackageInfo and a single annotation
 * argument Value on PropertyInfo. All of them are built once during class initialisation, and
 * registerExtensions adds them to a catalog so that parsing with that catalog can read these
 * fields.
 */
package proto.ext;

import meta.AnnotationInfo;
import meta.ClassInfo;
import meta.ConstructorInfo;
import meta.EnumEntryInfo;
import meta.FunctionInfo;
import meta.PackageInfo;
import meta.ParameterInfo;
import meta.PropertyInfo;
import meta.TypeInfo;
import meta.TypeParameterInfo;

import protolite.ExtensionCatalog;
import protolite.ProtoMessage;
import protolite.WireTypes;

public abstract class ProtoExtensions {
    public static final ProtoMessage.ExtensionField classExtension;
    public static final ProtoMessage.ExtensionField constructorExtension;
    public static final ProtoMessage.ExtensionField enumEntryExtension;
    /**
     * Singular int32 extension number 151 on PackageInfo, exposed as a boxed Integer; it is set
     * inline, before the static block runs.
     */
    public static final ProtoMessage.ExtensionField intExtension = ProtoMessage.singularExtension(PackageInfo.getDefaultInstance(), 0, null, null, 151, WireTypes.FieldKind.INT32, Integer.class);
    public static final ProtoMessage.ExtensionField functionExtension;
    public static final ProtoMessage.ExtensionField propertyExtension;
    /**
     * PropertyInfo gets three separate repeated AnnotationInfo lists, numbered 150, 152 and 153,
     * so one property can carry annotations in three distinct slots.
     */
    public static final ProtoMessage.ExtensionField propertyExtension152;
    public static final ProtoMessage.ExtensionField propertyExtension153;
    /**
     * Singular message extension 151 on PropertyInfo that holds one annotation argument Value,
     * built from that type's default instance.
     */
    public static final ProtoMessage.ExtensionField propertyValueExtension;
    public static final ProtoMessage.ExtensionField typeExtension;
    public static final ProtoMessage.ExtensionField typeParameterExtension;
    public static final ProtoMessage.ExtensionField parameterExtension;

    static {
        ClassInfo classDefault = ClassInfo.getDefaultInstance();
        AnnotationInfo annotationDefault = AnnotationInfo.getDefaultInstance();
        WireTypes.FieldKind messageKind = WireTypes.FieldKind.MESSAGE;
        // Field number 150 recurs across the different containing types; extension numbers only
        // have to be unique within one extended message, so these do not clash.
        classExtension = ProtoMessage.repeatedExtension(classDefault, annotationDefault, null, 150, messageKind, false, AnnotationInfo.class);
        constructorExtension = ProtoMessage.repeatedExtension(ConstructorInfo.getDefaultInstance(), AnnotationInfo.getDefaultInstance(), null, 150, messageKind, false, AnnotationInfo.class);
        functionExtension = ProtoMessage.repeatedExtension(FunctionInfo.getDefaultInstance(), AnnotationInfo.getDefaultInstance(), null, 150, messageKind, false, AnnotationInfo.class);
        propertyExtension = ProtoMessage.repeatedExtension(PropertyInfo.getDefaultInstance(), AnnotationInfo.getDefaultInstance(), null, 150, messageKind, false, AnnotationInfo.class);
        // On PropertyInfo, numbers 150 and 151 are already taken, so the extra lists use 152 and
        // 153; reusing a taken number on the same message would clash.
        propertyExtension152 = ProtoMessage.repeatedExtension(PropertyInfo.getDefaultInstance(), AnnotationInfo.getDefaultInstance(), null, 152, messageKind, false, AnnotationInfo.class);
        propertyExtension153 = ProtoMessage.repeatedExtension(PropertyInfo.getDefaultInstance(), AnnotationInfo.getDefaultInstance(), null, 153, messageKind, false, AnnotationInfo.class);
        propertyValueExtension = ProtoMessage.singularExtension(PropertyInfo.getDefaultInstance(), AnnotationInfo.Argument.Value.getDefaultInstance(), AnnotationInfo.Argument.Value.getDefaultInstance(), null, 151, messageKind, AnnotationInfo.Argument.Value.class);
        enumEntryExtension = ProtoMessage.repeatedExtension(EnumEntryInfo.getDefaultInstance(), AnnotationInfo.getDefaultInstance(), null, 150, messageKind, false, AnnotationInfo.class);
        parameterExtension = ProtoMessage.repeatedExtension(ParameterInfo.getDefaultInstance(), AnnotationInfo.getDefaultInstance(), null, 150, messageKind, false, AnnotationInfo.class);
        typeExtension = ProtoMessage.repeatedExtension(TypeInfo.getDefaultInstance(), AnnotationInfo.getDefaultInstance(), null, 150, messageKind, false, AnnotationInfo.class);
        typeParameterExtension = ProtoMessage.repeatedExtension(TypeParameterInfo.getDefaultInstance(), AnnotationInfo.getDefaultInstance(), null, 150, messageKind, false, AnnotationInfo.class);
    }

    /**
     * Registers each of the twelve descriptors declared above; a new extension field must also be
     * added here, or the catalog will not know it.
     */
    public static void registerExtensions(ExtensionCatalog registry) {
        registry.register(intExtension);
        registry.register(classExtension);
        registry.register(constructorExtension);
        registry.register(functionExtension);
        registry.register(propertyExtension);
        registry.register(propertyExtension152);
        registry.register(propertyExtension153);
        registry.register(propertyValueExtension);
        registry.register(enumEntryExtension);
        registry.register(parameterExtension);
        registry.register(typeExtension);
        registry.register(typeParameterExtension);
    }
}
