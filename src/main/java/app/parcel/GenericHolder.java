/*
 * Empty final generic class with one type parameter and no members.
 */
package app.parcel;

public final class GenericHolder<O> {}
