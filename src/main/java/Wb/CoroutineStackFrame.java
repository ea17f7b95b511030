/*
 * Lets a coroutine frame name the frame that called it, so frames can be walked as a chain.
 */
package Wb;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
