/*
 * Exposes one shared Instance object, which has no fields, through a static field.
 */
package app.singleton;

public final class SingletonHolder<R> {
    public static final Instance instance = new Instance<Object>();

    public static final class Instance<R> {
    }
}
