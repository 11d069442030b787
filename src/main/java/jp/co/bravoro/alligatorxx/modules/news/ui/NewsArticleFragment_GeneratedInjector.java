/*
 * Declares the one method through which a NewsArticleFragment receives its injected members.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui;

public interface NewsArticleFragment_GeneratedInjector {
  void injectNewsArticleFragment(NewsArticleFragment newsArticleFragment);
}
