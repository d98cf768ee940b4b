/*
 * A Heap of DispatchTask objects that adds no behaviour of its own.
 */
package app.dispatch4

import heap.Heap

class TaskQueue : Heap<DispatchTask>()
