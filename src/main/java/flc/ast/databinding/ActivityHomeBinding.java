/*
 * View holder for the launcher layout; BaseAc sets the three fields by name and
 * HomeActivity.initView reads them.
 */
package flc.ast.databinding;

import android.widget.TextView;

/**
 * Binding of activity_home: its views by id, filled by BaseAc (no binding generator runs here).
 */
public class ActivityHomeBinding {
    public TextView tvHomeDraw;
    public TextView tvHomeWorks;
    public TextView tvHomeMeasure;
}
