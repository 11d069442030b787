/*
 * Empty final class in the shop package with no fields or methods.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

public final class ShopData$$ExternalSyntheticBackport0 {
}
