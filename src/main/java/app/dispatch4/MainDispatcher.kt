/*
 * Sends every block to the G2mSession dispatcher's scheduler with the high-priority context,
 * ignoring the passed execution context.
 */
package app.dispatch4

import coroutines.BaseDispatcher

import runtime.ExecutionContext

object MainDispatcher : BaseDispatcher() {
    override fun dispatch(context: ExecutionContext, block: Runnable) {
        G2mSession.dispatcher.scheduler.enqueue(block, Callback2.highPriorityContext)
    }
}
