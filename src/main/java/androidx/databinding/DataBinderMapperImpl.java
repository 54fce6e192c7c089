package androidx.databinding;

/** DataBindingUtil creates this class (normally generated); it hands each layout to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galrorix.mynotes.DataBinderMapperImpl());
    }
}
