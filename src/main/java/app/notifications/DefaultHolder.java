/*
 * Final subclass of HolderBase that adds no members of its own.
 */
package app.notifications;

public final class DefaultHolder extends HolderBase {
}
