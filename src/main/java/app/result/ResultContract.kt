/*
 * Combines ParentFragment and a function type, both over the result type R.
 */
package app.result

interface ResultContract<R> : ParentFragment<R>, Function<R>
