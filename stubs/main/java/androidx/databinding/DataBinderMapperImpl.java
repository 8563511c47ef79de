// Stand-in for the data binding runtime's entry mapper, which the build tools generate for the app.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.solvoLix.android.DataBinderMapperImpl());
    }
}
