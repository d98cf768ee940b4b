/*
 * Base runnable task that carries a time value and a TaskContext, defaulting to the shared default
 * context.
 */
package app.dispatch4

abstract class DispatchTask(var time: Long = 0, var context: TaskContext = Callback2.defaultContext) : Runnable
