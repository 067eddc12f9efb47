/*
 * View holder for the work detail layout, filled by field name in BaseAc like the other bindings.
 */
package flc.ast.databinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of activity_work_detail: its views by id, filled by BaseAc (no binding generator runs here).
 */
public class ActivityWorkDetailBinding {
    public TextView ivWorkDetailBack;
    public ImageView ivDetailImg;
}
