/*
 * An abstract base type with no state or methods; subclasses share only the common type.
 */
package app.notifications;

public abstract class HolderBase {
}
