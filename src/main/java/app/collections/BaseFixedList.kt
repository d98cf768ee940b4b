package app.collections

import java.util.AbstractList

/**
 * Base list whose removal is delegated to [getElement] and whose size is read from [SizedList.count]
 *
 * @param E element's data type
 *
 * @property size collection size
 */
abstract class BaseFixedList<out E>: AbstractList<@UnsafeVariance E>() {

    abstract fun getElement(index: Int): E

    /**
     * Only returns the element at index, so size stays unchanged.
     */
    final override fun removeAt(index: Int) = getElement(index)

    /**
     * Casts to SizedList, so a subclass that does not implement it throws ClassCastException.
     */
    final override val size: Int
        get() = (this as SizedList<*>).count
}
