/*
 * Declares an empty final class in this package that holds no fields or methods.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

public final class MatchHistoryModel$$ExternalSyntheticBackport0 {
}
