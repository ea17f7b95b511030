/*
 * Collects the owner's flow through a variant-0 CollectSink that fills a new list for the
 * collector.
 */
package app.tasks

import b0.X_2

class ListCollectJob(private val owner: LazyItemScope, private val collector: X_2<Any>) {

    suspend fun collect() {
        val r =  ArrayList<Any>()
        owner.flow.collect(CollectSink(r, collector, 0))
    }
}
