/*
 * Writes the maximum breeding slot count to User under max_breeding_slot, then saves.
 */
package jp.co.bravoro.alligatorxx.common;

public class BreedingSlot {

    public static void setMaxSlotNumber(int number) {
        User.setInt("max_breeding_slot", number);
        User.save();
    }
}
