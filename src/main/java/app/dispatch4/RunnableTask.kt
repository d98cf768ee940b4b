/*
 * Wraps a plain Runnable as a DispatchTask and runs it directly. toString reports the block's
 * class name, its identity address, the time and the context.
 */
package app.dispatch4

import coroutines.DebugStrings

class RunnableTask(val block: Runnable, time: Long, context: TaskContext) : DispatchTask(time, context) {
    override fun run() {
        try {
            block.run()
        } finally {
            context.javaClass
        }
    }

    override fun toString(): String = "Task[${block.javaClass.simpleName}@${DebugStrings.addressOf(block)}, $time, $context]"
}
