/*
 * Declares an empty public class with no fields or methods.
 */
package jp.co.briratia.ninarubaby;

public class DataBindingTriggerClass {}
