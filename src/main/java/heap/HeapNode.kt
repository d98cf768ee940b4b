package heap

import i9.W_2

/**
 * A node stored in a [BinaryHeap]. The heap tells each node which heap holds it and at which
 * index it sits, so the node can later be removed by that index.
 */
interface HeapNode {
    fun setIndex(index: Int)
    fun setHeap(heap: W_2.d_2?)
}
