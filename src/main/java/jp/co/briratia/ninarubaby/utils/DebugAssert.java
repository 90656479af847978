/*
 * Holds a compile-time debug flag, set to false here, and two assertion entry points that take a
 * message.
 */
package jp.co.briratia.ninarubaby.utils;

public class DebugAssert {
    /** デバグフラグ */
    public static final boolean DEBUG = false;

    public static void assertionError(String errStr) {
    }

    public static void assertTrue(boolean condition, String errStr) {
    }
}
