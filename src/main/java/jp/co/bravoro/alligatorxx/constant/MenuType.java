package jp.co.bravoro.alligatorxx.constant;

/**
 * The menus the older home menu screen asks the server for (sent as the request's "type").
 */
public enum MenuType {
    HOME
}
