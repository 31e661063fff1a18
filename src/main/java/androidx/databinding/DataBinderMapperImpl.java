package androidx.databinding;

/** App-level mapper that DataBindingUtil instantiates by this exact name (normally generated). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new me.dravomex.DataBinderMapperImpl());
    }
}
