// Stand-in for the merged mapper that the data-binding compiler generates into the app module:
// it adds the app's own mapper, which brings in its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selterel.hkmq.DataBinderMapperImpl());
    }
}
