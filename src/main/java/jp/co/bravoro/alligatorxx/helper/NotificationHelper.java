/*
 * Turns a Notification entity into display text and classifies notification action codes.
 * buildMessage picks a template from a string-array resource by action index. It then fills the
 * template's placeholders from the entity's fields and from the monster string array. The static
 * predicates answer yes-or-no questions about a given action code.
 */
package jp.co.bravoro.alligatorxx.helper;

import android.content.Context;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.scene.app.entity.Notification;

public class NotificationHelper {

    public static String buildMessage(Context context, Notification notification) {
        // The action value is used directly as an index into the notification array, so it must
        // lie within that array's bounds or an ArrayIndexOutOfBoundsException is thrown.
        String template = context.getResources().getStringArray(R.array.notification)[notification.action];

        String message = template
                .replace("!!!name!!!", notification.name)
                .replace("!!!notify_count!!!", String.valueOf(notification.notifyCount));

        String[] monsterArray = context.getResources().getStringArray(R.array.monster);

        // attribute and breeder are used as indices into the monster array only when their
        // placeholder survives the earlier replacements, so templates without them never read
        // those fields.
        if (message.contains("!!!attribute_name!!!"))
            message = message.replace("!!!attribute_name!!!", monsterArray[notification.attribute]);
        if (message.contains("!!!breeder_name!!!"))
            message = message.replace("!!!breeder_name!!!", monsterArray[notification.breeder]);

        return message;
    }

    public static boolean isInductionPremium(int action) {
        // True only for action 2, and only while Premium reports disabled.
        return action == 2 && Premium.isDisabled();
    }

    public static boolean isCaution(int action) {
        return action == 19;
    }


    /**
     * Actions 1 and 5 through 20 return false; 0, 2, 27, 28 and every other unlisted value return
     * true.
     */
    public static boolean isLinkEnabled(int action) {
        switch (action) {
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                return false;
            case 0:
            case 2:
            case 27:
            case 28:
                return true;
            default:
                return true;
        }
    }
}
