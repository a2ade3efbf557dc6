package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** A flow whose collection runs block on the (safe) collector; AbstractFlow.collect runs it. */
internal class BlockFlow<T>(@JvmField val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()
