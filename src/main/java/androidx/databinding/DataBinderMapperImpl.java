package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: it hands every layout on to the app's mapper, which in
 * turn brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obvonor.DataBinderMapperImpl());
  }
}
