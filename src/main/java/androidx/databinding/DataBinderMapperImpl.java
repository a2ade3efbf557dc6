package androidx.databinding;

/** What the data-binding compiler generates for the app: DataBindingUtil loads it and asks it for every binding. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bribemex.DataBinderMapperImpl());
    }
}
