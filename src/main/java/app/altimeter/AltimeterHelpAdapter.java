/*
 * Binds help cards for the altimeter screen, each card showing a title, an image and a numbered
 * list of measuring steps. The steps are built as one styled text. The adapter registers a single
 * provider under view type 1, and that provider fills every row.
 */
package app.altimeter;

import alsdh.idhqk.dqgew.R;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.ResUtil;

/**
 * The super(1) argument and the provider's getItemViewType both use 1, which keeps each item
 * mapped to that provider.
 */
public class AltimeterHelpAdapter extends StkProviderMultiAdapter<HelpItem> {

    public AltimeterHelpAdapter() {
        super(1);
        addItemProvider(new HelpItemProvider());
    }

    public class HelpItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ck_altimeter_help;
        }

        /**
         * The row position chooses the card's wording. Position 0 gets two steps and a visible
         * spacer. Every other position gets three steps and a hidden spacer.
         */
        @Override
        public void convert(BaseViewHolder helper, Object o) {
            HelpItem item = (HelpItem) o;
            int pos = helper.getAdapterPosition();
            boolean isGroundPlane = pos == 0;
            helper.setText(stark.common.api.R.id.tvTitle, item.title);
            helper.setImageResource(R.id.ivTip, item.imageRes);
            TextView tvStepTip = helper.getView(R.id.tvStepTip);

            // With two steps, step 1 uses ck_bottom with ck_then_click and step 2 uses ck_top with
            // ck_again_click. With three steps the pairs are ground_under_object with click, then
            // bottom with then_click, then top with again_click.
            int stepCount = isGroundPlane ? 2 : 3;

            SpanUtils spanTextBuilder = new SpanUtils(tvStepTip);
            // Each pass adds these segments in order: "n、", the shared prefix string, the red
            // target text, ", ", the click hint, the done icon, and then a blank line if more
            // steps follow.
            for (int i = 0; i < stepCount; i++) {
                spanTextBuilder.append((i + 1) + "、");
                spanTextBuilder.append(ResUtil.getStr(R.string.ck_bx_dz_wt));
                String type;
                if (stepCount == 2) {
                    type = i == 0 ? ResUtil.getStr(R.string.ck_bottom) : ResUtil.getStr(R.string.ck_top);
                } else {
                    switch (i) {
                        case 0:
                            type = ResUtil.getStr(R.string.ck_ground_under_object);
                            break;
                        case 1:
                            type = ResUtil.getStr(R.string.ck_bottom);
                            break;
                        default:
                            type = ResUtil.getStr(R.string.ck_top);
                            break;
                    }
                }
                spanTextBuilder.append(type);
                // The red colour is set after the type text is appended and before apply() is called.
                spanTextBuilder.foregroundColor = Color.RED;
                // plain-text separator
                spanTextBuilder.apply();
                spanTextBuilder.type = 0;
                spanTextBuilder.text = ", ";
                String click;
                if (stepCount == 2) {
                    click = i == 0 ? ResUtil.getStr(R.string.ck_then_click) : ResUtil.getStr(R.string.ck_again_click);
                } else {
                    switch (i) {
                        case 0:
                            click = ResUtil.getStr(R.string.ck_click);
                            break;
                        case 1:
                            click = ResUtil.getStr(R.string.ck_then_click);
                            break;
                        default:
                            click = ResUtil.getStr(R.string.ck_again_click);
                            break;
                    }

                }
                spanTextBuilder.append(click);
                // "done" icon after the click hint
                spanTextBuilder.apply();
                spanTextBuilder.type = 1;
                spanTextBuilder.imageResourceId = R.drawable.ic_ck_measure_done_s;
                spanTextBuilder.align = 0;
                // The last step gets no trailing "\n\n", so the text ends on its done icon.
                if (i != stepCount - 1) {
                    spanTextBuilder.apply();
                    spanTextBuilder.type = 0;
                    spanTextBuilder.text = "\n\n";
                }
            }
            // This last apply() adds the final step's pending icon before the text is set.
            spanTextBuilder.apply();
            TextView textView = spanTextBuilder.textView;
            // The builder can hold no view, so the built text is only set when one exists.
            if (textView != null) {
                textView.setText(spanTextBuilder.builder);
            }
            spanTextBuilder.created = true;
            helper.getView(R.id.viewSpace).setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
