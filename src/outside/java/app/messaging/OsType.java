/*
 * Operating system types, each with a fixed code from 0 to 3 that code() returns.
 */
package app.messaging;

import app.encoding.CodedEnum;

public enum OsType implements CodedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);

  public final int code;

  private OsType(int value) {
    this.code = value;
  }

  @Override
  public final int code() {
    return code;
  }
}
