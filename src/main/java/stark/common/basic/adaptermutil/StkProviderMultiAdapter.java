/*
 * Routes every item to one item provider. Every position reports the view type fixed in the
 * constructor, and layout and binding are looked up among the providers under that type. A
 * provider with that type must be added before the list is shown, or the lookups return null.
 */
package stark.common.basic.adaptermutil;

import android.util.SparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Items laid out and bound by the provider of their view type, the one given to the constructor.
 */
public class StkProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final int viewType;
    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public StkProviderMultiAdapter(int viewType) {
        // Passes 0 because getLayoutId supplies the layout from the provider.
        super(0);
        this.viewType = viewType;
    }

    public void addItemProvider(BaseItemProvider provider) {
        // A second provider with the same view type replaces the first.
        providers.put(provider.getItemViewType(), provider);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return providers.get(viewType).getLayoutId();
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }
}
