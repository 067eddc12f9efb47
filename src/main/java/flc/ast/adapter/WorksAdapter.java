/*
 * Adapter whose items are image file paths; each cell loads its picture with Glide.
 */
package flc.ast.adapter;

import alsdh.idhqk.dqgew.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Saved drawings by file path, each picture loaded into its cell.
 */
public class WorksAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WorksAdapter() {
        super(R.layout.item_works);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Glide loads the file asynchronously for the item view's context, so a cell fills once
        // its image is decoded.
        Glide.with(holder.itemView.getContext()).load(item).into(holder.getView(R.id.ivItemWorks));
    }
}
