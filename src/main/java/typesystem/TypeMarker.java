/*
 * Empty marker interface returned by getArgumentOf and getCapturedTypeArgument.
 */
package typesystem;

public interface TypeMarker {}
