/*
 * Defines an open subclass with a protected constructor that passes null to SelectImplementation.
 * It overrides j, y and B, and none of them returns normally.
 */
package kotlinx.coroutines.selects

import java.util.Collections
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Every member of this variant fails with a NullPointerException.
@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    override suspend fun j(): R {
        try {
            Collections.shuffle(null)
            throw NullPointerException()
        } catch (e: Throwable) {
            throw NullPointerException()
        }
    }

    override fun y(impl: SelectClause0Impl, function: Function1<*, *>) {
        val registrar = a
        throw NullPointerException()
    }

    override fun B(clause: SelectClause1, function: Function2<*, *, *>) {
        throw NullPointerException()
    }

}
