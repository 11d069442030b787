/*
 * Declares the call that injects dependencies into a PopularTicketFragment.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

public interface PopularTicketFragment_GeneratedInjector {
  void injectPopularTicketFragment(PopularTicketFragment popularTicketFragment);
}
