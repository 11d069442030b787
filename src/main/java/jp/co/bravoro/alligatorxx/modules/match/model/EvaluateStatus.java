/*
 * Three evaluation states, persisted by ordinal, so constant order matters.
 */
package jp.co.bravoro.alligatorxx.modules.match.model;

public enum EvaluateStatus {
    Untreated,
    Yes,
    No
}
