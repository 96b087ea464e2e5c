/*
 * Builds the top-level mapper by registering, once at construction, the mapper generated for the
 * app's own package.
 */
package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil creates by this name. It merges the app's own mapper,
 * which in turn lists the library's baseAdapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valdador.bomi.DataBinderMapperImpl());
    }
}
