/*
 * Message events, each with a fixed integer code from 0 to 2 that code() returns.
 */
package app.messaging;

import app.encoding.CodedEnum;

public enum MessageEvent implements CodedEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);

  public final int code;

  private MessageEvent(int value) {
    this.code = value;
  }

  @Override
  public final int code() {
    return code;
  }
}
