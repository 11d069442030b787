/*
 * Turns the row index that MessageActivity's menu dialog reports into one of six activity actions.
 * The activity passes in each action's row position because the set of rows shown can vary.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * A row of MessageActivity's menu dialog was chosen: each action is known by the row it stands
 * in (-1 for an action the dialog doesn't show).
 */
class MessageMenuClickListener implements DialogInterface.OnClickListener {
    private final MessageActivity activity;
    /**
     * Each field holds the row index of its action, as given by the caller.
     */
    private final int takePicture;
    private final int pickImage;
    private final int openMap;
    private final int openPhrase;
    private final int openUserPage;
    private final int clearMessages;

    MessageMenuClickListener(MessageActivity activity, int takePicture, int pickImage, int openMap,
                             int openPhrase, int openUserPage, int clearMessages) {
        this.activity = activity;
        this.takePicture = takePicture;
        this.pickImage = pickImage;
        this.openMap = openMap;
        this.openPhrase = openPhrase;
        this.openUserPage = openUserPage;
        this.clearMessages = clearMessages;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The checks run in this order, so the first field equal to which wins. A row matching no
        // field does nothing. Example: takePicture 0, pickImage 1, openMap 2, others -1; tapping
        // row 1 calls pickImage.
        if (which == takePicture) {
            activity.takePhoto();
        } else if (which == pickImage) {
            activity.pickImage();
        } else if (which == openMap) {
            activity.openMap();
        } else if (which == openPhrase) {
            activity.openPhrase();
        } else if (which == openUserPage) {
            activity.openUserPage();
        } else if (which == clearMessages) {
            activity.confirmClearMessages();
        }
    }
}
