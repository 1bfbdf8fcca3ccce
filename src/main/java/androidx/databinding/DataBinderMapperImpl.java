package androidx.databinding;

/** What the data binding compiler generates once per app: DataBindingUtil instantiates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's own mapper, so lookups for the app's layouts go through it.
    addMapper(new com.brileren.hbi.DataBinderMapperImpl());
  }
}
