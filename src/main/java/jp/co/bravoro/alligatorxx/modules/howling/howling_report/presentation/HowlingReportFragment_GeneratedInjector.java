/*
 * Declares the member-injection entry point that fills HowlingReportFragment's injected fields
 * from a component.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface HowlingReportFragment_GeneratedInjector {
  void injectHowlingReportFragment(HowlingReportFragment HowlingReportFragment);
}
