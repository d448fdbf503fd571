/*
 * Query interface over type objects that extends TypeEquality and sits at the root of a chain
 * extended by TypeSystemAccess, TypeCheckerProvider and CaptureAwareContext. It mixes predicates
 * on TypeNode, TypeBase and ConstructorNode values with accessors for arguments, bounds,
 * supertypes and members, and with methods that return a changed type, such as withNullability and
 * makeNullable. Implementations must supply every method, because none has a default body.
 */
package typesystem;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeSystemContext extends TypeEquality {
    CaptureArgument captureFromArgument(TypeArgumentProvider type);

    boolean isStubType(TypeBase type);

    /**
     * getMembers, getMembersCount and getMemberAt all work with MemberCollection, so a collection
     * returned here can be passed to the other two.
     */
    MemberCollection getMembers(TypeBase type);

    boolean isNothingType(TypeNode type);

    boolean isNullableType(TypeNode type);

    boolean isSameType(ConstructorNode constructor1, ConstructorNode constructor2);

    boolean isClassType(NestedType type);

    Member getArgument(TypeBase t, int index);

    boolean isCapturedType(ConstructorNode type);

    boolean isIntersection(TypeBase constructor);

    boolean isDynamic(TypeNode as);

    boolean isFlexible(TypeNode type);

    ParameterInfo getTypeParameter(Member member);

    TypeMarker getArgumentOf(ConstructorNode type, int index);

    boolean isSingleClassifier(TypeNode type);

    /**
     * Takes the same ConstructorNode receiver as getArgumentOf, which also takes an int index.
     */
    int getArgumentsCount(ConstructorNode receiver);

    boolean isUnresolved(ConstructorNode receiver);

    NestedType makeDefinitelyNotNull(TypeParameter typeParameter);

    boolean isDefinitelyNotNull(ConstructorNode type);

    boolean isInlineClass(TypeNode type);

    /**
     * This and the other List-returning methods use raw types, so callers must cast the elements
     * themselves.
     */
    List getSupertypes(ConstructorNode td);

    boolean isEqualArgument(TypeMarker argument, ConstructorNode constructor);

    boolean isPrimitiveType(TypeNode type);

    TypeNode withNullability(TypeNode type, boolean nullable);

    boolean isMarkedNullable(TypeNode type);

    TypeConstructor getTypeConstructorOf(TypeBase type);

    List getArgumentsOfType(TypeBase origin, ConstructorNode type);

    TypeParameter getTypeParameterOf(TypeBase type);

    boolean isAnyType(TypeNode type);

    TypeMarker getCapturedTypeArgument(ConstructorNode type);

    /**
     * typeWithoutFlexible, lowerBoundIfFlexible and upperBoundIfFlexible all return a TypeBase.
     * Only upperBoundIfFlexible takes a TypeArgumentProvider rather than a TypeNode.
     */
    TypeBase typeWithoutFlexible(TypeNode varDeclaredType);

    TypeBase createCapturedType(TypeArgumentProvider oldType);

    Collection getPossibleTypes(TypeBase type);

    ConstructorNode getLowerBound(TypeBase type);

    boolean isProjectionNotNull(TypeConstructor constructor);

    boolean isStarProjection(TypeBase type);

    boolean isSingleType(ConstructorNode type);

    TypeBase makeNullable(TypeBase type, boolean nullable);

    boolean isTypeVariable(Member type);

    TypeBase lowerBoundIfFlexible(TypeNode type);

    boolean isCapturedTypeConstructor(TypeConstructor c);

    TypeBase upperBoundIfFlexible(TypeArgumentProvider type);

    boolean isFunctionType(TypeNode dataPropType);

    /**
     * The only member here with nullability annotations: callers must pass a non-null Member and
     * handle a null result. Three subinterfaces restate the same contract.
     */
    @Nullable
    TypeNode getType(@NotNull Member member);

    TypeConstructor getCapturedConstructor(NestedType type);

    List getUpperBounds(TypeNode classType);

    boolean isError(ConstructorNode type);

    boolean isCaptured(TypeNode type);

    int getArgumentCount(TypeNode type);

    Member getArgumentFrom(TypeNode type);

    /**
     * Ties this interface to TypeCheckerState from the Kotlin reflection library through its
     * return type.
     */
    TypeCheckerState.c getCaptureStatus(TypeBase type);

    ParameterInfo getTypeParameterBound(TypeMarker marker);

    boolean isNotNullable(TypeBase intersectionType);

    int getMembersCount(MemberCollection memberMethod);

    TypeBase typeWithoutNullability(TypeNode receiver);

    Variance getTypeParameterVariance(TypeConstructor constructor);

    /**
     * Takes a raw Collection, so the element types are not checked at compile time.
     */
    TypeNode getCommonSupertype(Collection types);

    boolean isRawType(TypeNode type);

    List getCapturedArguments(TypeMarker type);

    boolean isInnerClass(TypeNode type);

    TypeNode withoutFlexibility(TypeNode type);

    TypeArgumentProvider getArgumentsOwner(TypeNode type);

    TypeBase replaceArguments(TypeBase missingTypeResultCache, Variance variance);

    CapturedType getTypeParameterClassifier(TypeConstructor constructor);

    Member getMemberAt(MemberCollection memberMethod, int calleeType);

    NestedType asCapturedType(TypeBase type);

    Member getArgumentOfCapture(CapturedType capturedType);

    Member getArgumentAt(TypeNode value, int paramType);

    TypeNode getSupertype(TypeConstructor constructor);

    boolean hasAnnotations(ConstructorNode type);

    ConstructorNode getRawType(TypeNode classType);

    Collection getFlexibleBounds(ConstructorNode superDescriptor);

    TypeNode withNullabilityFlag(TypeNode type, boolean nullable);

    boolean isErrorType(TypeBase type);

    boolean isCapturedStub(TypeBase type);

    boolean isRecursive(ConstructorNode it);
}
