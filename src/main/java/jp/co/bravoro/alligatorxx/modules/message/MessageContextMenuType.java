package jp.co.bravoro.alligatorxx.modules.message;

/**
 * Items of a message's context menu; each value is the menu item's id.
 */
public enum MessageContextMenuType {
    COPY(1),
    DELETE(2);

    private final int value;

    MessageContextMenuType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type whose value is the given menu item id, or null.
     */
    public static MessageContextMenuType getEnum(int value) {
        for (MessageContextMenuType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
