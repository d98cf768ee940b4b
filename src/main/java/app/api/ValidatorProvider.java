/*
 * Exposes the shared CardValidator instance as an interface constant to implementers.
 */
package app.api;

public interface ValidatorProvider {
    CardValidator validator = CardValidator.instance;
}
