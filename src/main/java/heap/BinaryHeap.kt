/*
 * Keeps nodes in an array laid out as an implicit binary tree. The children of index i sit at 2i+1
 * and 2i+2, and its parent sits at (i-1)/2. Every move tells the node its new index, so removal
 * goes straight to the node's slot without a search. insert ends with siftUp, and removeAt either
 * sifts up or runs a sift-down loop. swap keeps the stored indices in step with the array. insert,
 * removeAt, siftUp and swap take no lock themselves.
 */
package heap

import i9.W_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * An array-backed binary min-heap. [peek] and [remove] lock on the heap.
 */
open class BinaryHeap<T>
        where
T : HeapNode,
T : Comparable<T> {
    @JvmField
    var items: Array<HeapNode?>? = null

    // The companion's updater finds this field by its exact name, so renaming it breaks the
    // updater.
    @Volatile private var `_size$volatile` = 0

    // The size is read and written through [sizeUpdater].
    private var size: Int
        get() = sizeUpdater.get(this)
        set(value) = sizeUpdater.set(this, value)

    fun insert(node: W_2.c_2) {
        node.setHeap(this as W_2.d_2)
        var items = items
        if (items == null) {
            // Starts with room for 4 nodes.
            items = arrayOfNulls(4)
            this.items = items
        } else if (size >= items.size) {
            // Doubles when full: at size 4 the array grows to 8, and the new slots are null.
            items = items.copyOf(size * 2)
            this.items = items
        }

        val index = size
        size++
        items[index] = node
        node.b = index

        // Example: inserting 2 into [1,5,3] places it at index 3. Its parent at 1 holds 5, so they
        // swap. Its new parent at 0 holds 1, so it stops.
        siftUp(index)
    }

    @Suppress("UNCHECKED_CAST")
    fun peek(): T? = synchronized(this) { items?.get(0) as T? }

    fun remove(node: W_2.c_2) =
        synchronized(this) {
            if (node.h() != null) {
                removeAt(node.b)
            }
        }

    // Requires index < size and at least one earlier insert, since checkNotNull throws otherwise.
    // Example: removeAt(0) on [1,3,2,7,4] swaps 1 and 4. Then 4 is swapped with its smaller child
    // 2, giving [2,3,4,7,1], and the method returns 1.
    fun removeAt(index: Int): T {
        // The last node takes the removed node's place, then moves up or down to restore the order.
        val items = checkNotNull(items)

        // Decremented first, so size now indexes the last node.
        size--
        var deletedNodeIndex = index
        // Removing the last slot needs no reordering.
        if (deletedNodeIndex < size) {
            swap(deletedNodeIndex, size)

            var parentNodeIndex = (deletedNodeIndex - 1) / 2
            @Suppress("UNCHECKED_CAST")
            if (deletedNodeIndex > 0 && (items[deletedNodeIndex] as T).compareTo(
                    items[parentNodeIndex] as T) < 0
            ) {
                // The moved node is smaller than its new parent, so it can only need to move up.
                swap(deletedNodeIndex, parentNodeIndex)
                siftUp(parentNodeIndex)
            } else {
                do {
                    val leftChildNodeIndex = 2 * deletedNodeIndex + 1
                    val rightChildNodeIndex: Int

                    if (leftChildNodeIndex >= size) {
                        break
                    }

                    val leftChildNode = items[leftChildNodeIndex]
                    val rightChildNode: HeapNode?

                    if (2 * deletedNodeIndex + 2 < size) {
                        rightChildNode = items[2 * deletedNodeIndex + 2]

                        // The right child is chosen only when strictly smaller, so ties go left.
                        @Suppress("UNCHECKED_CAST")
                        rightChildNodeIndex = if ((rightChildNode as T).compareTo(
                                leftChildNode as T) < 0
                        ) {
                            2 * deletedNodeIndex + 2
                        } else {
                            2 * deletedNodeIndex + 1
                        }
                    } else {
                        rightChildNode = null
                        rightChildNodeIndex = 2 * deletedNodeIndex + 1
                    }

                    @Suppress("UNCHECKED_CAST")
                    if ((items[deletedNodeIndex] as T).compareTo(
                            items[rightChildNodeIndex] as T) <= 0
                    ) {
                        // Stops once the node is no greater than its smaller child.
                        break
                    }

                    swap(deletedNodeIndex, rightChildNodeIndex)
                    deletedNodeIndex = rightChildNodeIndex
                } while (rightChildNode != null)
            }
        }
        @Suppress("UNCHECKED_CAST") val deletedNode = items[size] as T
        // The removed node now sits in the freed last slot and is detached there.
        deletedNode.setHeap(null)
        deletedNode.setIndex(-1)

        // Clears the slot so the array keeps no reference to the removed node.
        items[size] = null

        return deletedNode
    }

    fun siftUp(index: Int) {
        val items = checkNotNull(items)

        var childIndex = index
        // Ties stop the climb, so equal nodes keep their relative order.
        while (childIndex > 0) {
            val parentIndex = (childIndex - 1) / 2

            @Suppress("UNCHECKED_CAST")
            if ((items[parentIndex] as T).compareTo(items[childIndex] as T) > 0) {
                swap(childIndex, parentIndex)
                childIndex = parentIndex
            } else {
                break
            }
        }
    }

    fun swap(i: Int, j: Int) {
        val items = checkNotNull(items)
        // Both slots must be non-null, or !! throws.
        val tmp = items[i]!!
        items[i] = items[j]
        items[j] = tmp
        items[i]!!.setIndex(i)
        tmp.setIndex(j)
    }

    companion object {
        @JvmField
        val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size\$volatile")
    }
}
