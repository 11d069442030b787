/*
 * Declares an empty public class with no fields or methods.
 */
package jp.co.bravoro.alligatorxx.common;

public class Payment {
}
