/*
 * Adapter of pen colour swatches; each cell is painted from its bean's colour string and shows the
 * mark only for the selected bean.
 */
package flc.ast.adapter;

import alsdh.idhqk.dqgew.R;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyColorBean;

/**
 * Pen colour swatches, each in its colour; the selected one carries the mark below it.
 */
public class ColorAdapter extends BaseQuickAdapter<MyColorBean, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyColorBean item) {
        // Color.parseColor throws IllegalArgumentException for a string it can't read, such as one
        // without the leading #.
        holder.getView(R.id.vItemColor).setBackgroundColor(Color.parseColor(item.getColor()));
        // INVISIBLE rather than GONE keeps the mark's space, so cells keep one size whether
        // selected or not.
        holder.getView(R.id.vItemColorSelect).setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }
}
