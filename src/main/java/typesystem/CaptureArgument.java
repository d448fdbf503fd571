/*
 * Subtype of TypeArgumentProvider that declares no members of its own; captureFromArgument returns
 * it.
 */
package typesystem;

public interface CaptureArgument extends TypeArgumentProvider {}
