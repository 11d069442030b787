package jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket;

/**
 * The "location" object of the popular ticket product response. Nothing reads its contents.
 */
public class Location {
}
