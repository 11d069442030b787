/*
 * Builds the merged mapper and registers the app's own layout mapper once, at construction.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.bravoro.alligatorxx.DataBinderMapperImpl());
  }
}
