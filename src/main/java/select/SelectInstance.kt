/*
 * Declares trySelect, which SelectImpl implements by trying to register a discriminant and
 * reporting the outcome as a Boolean.
 */
package select

public interface SelectInstance<in R> {

    public fun trySelect(discriminantRegistration: Any?, context: Any?): Boolean
}
