/*
 * Binds result rows, each a name and a value taken from an AltimeterRetItem, using a single layout
 * under view type 1.
 */
package app.altimeter;

import alsdh.idhqk.dqgew.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.camera.kit.height.AltimeterRetItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class AltimeterRetAdapter extends StkProviderMultiAdapter<AltimeterRetItem> {

    public AltimeterRetAdapter() {
        super(1);
        addItemProvider(new AltimeterRetItemProvider());
    }

    public class AltimeterRetItemProvider extends BaseItemProvider {


        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ck_altimeter_ret_item;
        }

        /**
         * The item is cast without a check, so only AltimeterRetItem objects may be put in this
         * adapter.
         */
        @Override
        public void convert(BaseViewHolder helper, Object o) {
            AltimeterRetItem item = (AltimeterRetItem) o;
            helper.setText(R.id.tvName, item.name);
            helper.setText(R.id.tvValue, item.value);
        }
    }
}
