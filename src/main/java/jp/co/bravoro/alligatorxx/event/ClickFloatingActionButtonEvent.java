/*
 * Immutable event that carries one int, set once in the constructor.
 */
package jp.co.bravoro.alligatorxx.event;

public class ClickFloatingActionButtonEvent {
    private final int number;

    public ClickFloatingActionButtonEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
