/*
 * Maps stored integer indexes to sex values and back.
 */
package jp.co.briratia.ninarubaby.enums;

public enum SexEnum {

  NONE(0),
  BOY(1),
  GIRL(2);

  private final int index;

  SexEnum(final int index) {
    this.index = index;
  }

  /**
   * Scans values() for a matching index; any unmatched index falls back to BOY rather than NONE,
   * so getSexEnum(5) gives BOY while getSexEnum(0) gives NONE.
   */
  public static SexEnum getSexEnum(final int index) {
    for (SexEnum se : SexEnum.values()) {
      if (se.getIndex() == index) {
        return se;
      }
    }
    return BOY;
  }

  public int getIndex() {
    return index;
  }
}
