package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name. Data binding's compiler writes it into the
 * app module; it merges the app's mapper, which in turn brings in the adapters library's mapper
 * through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.solvaza.miracastandroid.DataBinderMapperImpl());
  }
}
