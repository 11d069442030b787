package jp.co.bravoro.alligatorxx.activity;

public interface VariableActivity_GeneratedInjector {
  /**
   * Sets VariableActivity's injected fields; this must run before they are read.
   */
  void injectVariableActivity(VariableActivity variableActivity);
}
