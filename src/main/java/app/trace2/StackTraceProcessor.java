/*
 * Transforms a stack trace array into another stack trace array.
 */
package app.trace2;

public interface StackTraceProcessor {
  StackTraceElement[] processStackTrace(StackTraceElement[] trace);
}
