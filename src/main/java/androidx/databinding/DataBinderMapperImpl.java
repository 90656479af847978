package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name; it merges in the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.briratia.ninarubaby.DataBinderMapperImpl());
  }
}
