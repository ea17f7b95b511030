/*
 * A linked chain of context elements: each node holds one element and a left part that is either
 * another node or a single element. Lookups walk left from the newest node, removal rebuilds only
 * what lies in front of the removed element, and folding visits elements oldest first. Equality
 * ignores order, comparing element counts and then finding each element by key in the other chain.
 */
package Ub

import app.nav.LambdaDispatcher
import dc.e_2
import java.io.Serializable

class b_2(val element: f_2, val left: h_2) :
    h_2, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
                return true
        }
        if (other !is b_2) {
                return false
        }
        // Equal when both chains hold the same number of elements and each element of this chain is found in the other
        var otherSize = 2
        var otherNode: b_2 = other
        while (true) {
            otherNode = otherNode.left as? b_2 ?: break
            otherSize++
        }
        var size = 2
        var node: b_2 = this
        while (true) {
            node = node.left as? b_2 ?: break
            size++
        }
        if (otherSize != size) {
            return false
        }
        var current: b_2 = this
        while (true) {
            if (other[current.element.key] != current.element) {
                return false
            }
            val next = current.left
            if (next !is b_2) {
                next as f_2
                return other[next.key] == next
            }
            current = next
        }
    }

    override fun <R> fold(initial: R, operation: e_2<R, f_2, R>): R {
        // Folding left first makes the operation see the oldest element first.
        return operation.invoke(this.left.fold<R>(initial, operation), this.element)
    }

    override fun <E : f_2> get(key: g_2<E>): E? {
        var current: b_2 = this
        while (true) {
            val found: E? = current.element[key]
            if (found != null) {
                return found
            }

            val next = current.left
            if (next is b_2) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + this.element.hashCode()
    }

    override fun minusKey(key: g_2<*>): h_2 {
        return if (element[key] != null) {
            this.left
        } else {
            val rest = left.minusKey(key)
            // If removal emptied the left, only this element remains; an unchanged left reuses
            // this node.
            if (rest === left) this else if (rest === i_2.a) element else b_2(element, rest)
        }
    }

    override fun plus(context: h_2): h_2 {
        // Adding the empty context keeps this chain; otherwise each argument element is folded
        // into it.
        return when {
            (context === i_2.a) -> this
            else -> context.fold(
                this,
                LambdaDispatcher(4)
            )
        }
    }

    override fun toString(): String {
        return (('[').toString() + this.fold(
            "",
            LambdaDispatcher(3)
        )) + ("]").toString()
    }
}
