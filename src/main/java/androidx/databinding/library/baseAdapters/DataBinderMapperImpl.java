/*
 * Answers data binding's lookups for a module with no layouts. Every binder and layout lookup
 * comes back empty, and BR._all is the only id it can name.
 */
package androidx.databinding.library.baseAdapters;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;

/** Mapper the data binding compiler generates for the adapters library: no layouts, only BR names. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Returns null for every layout id, because this mapper has no layouts to bind.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for any tag, since no layout id is registered here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than BR._all gives null, as SparseArray.get does for a missing key.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An empty list: this mapper brings in no further mappers.
        return new ArrayList<DataBinderMapper>(0);
    }

    private static class InnerBrLookup {
        /**
         * Capacity one, for the single BR._all entry, which is put in when the class is first
         * loaded.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(BR._all, "_all");
        }
    }
}
