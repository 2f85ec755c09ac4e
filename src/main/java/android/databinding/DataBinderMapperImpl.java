package android.databinding;

/** Normally generated: DataBindingUtil creates this class and asks it for every layout's binding. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalratro.fainbox.home.DataBinderMapperImpl());
  }
}
