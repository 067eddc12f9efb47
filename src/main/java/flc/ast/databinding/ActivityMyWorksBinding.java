/*
 * View holder for the saved works layout. BaseAc sets each public field to the view whose id
 * matches its name, so names and view types must follow the layout.
 */
package flc.ast.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_my_works: its views by id, filled by BaseAc (no binding generator runs here).
 */
public class ActivityMyWorksBinding {
    public FrameLayout container;
    public FrameLayout container5;
    public TextView ivMyWorksBack;
    public TextView ivMyWorksClear;
    public RecyclerView rvMyWorksList;
    public ImageView ivMyWorksNoData;
}
