/*
 * Declares a final class with no fields, methods or nested types.
 */
package co.lorsavo.oneid;

public final class EmptyMarker {

}
