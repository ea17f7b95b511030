/*
 * Message types, each with a fixed integer code from 0 to 3 that code() returns.
 */
package app.messaging;

import app.encoding.CodedEnum;

public enum MessageType implements CodedEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3);

  public final int code;

  private MessageType(int value) {
    this.code = value;
  }

  @Override
  public final int code() {
    return code;
  }
}
