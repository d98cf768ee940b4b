/*
 * Holds the integer priority attached to a dispatched task.
 */
package app.dispatch4

class TaskContext(val priority: Int)
