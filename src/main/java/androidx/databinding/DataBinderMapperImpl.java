/*
 * Registers the app module's binding mapper with this merged mapper, so its layouts can be
 * resolved.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kg.android.leilekmarket.DataBinderMapperImpl());
  }
}
