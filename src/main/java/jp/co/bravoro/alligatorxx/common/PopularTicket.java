/*
 * Writes the given count to User under popular_user_ticket, then saves.
 */
package jp.co.bravoro.alligatorxx.common;

public class PopularTicket {

    public static void setCount(int count) {
        User.setInt("popular_user_ticket", count);
        User.save();
    }
}
