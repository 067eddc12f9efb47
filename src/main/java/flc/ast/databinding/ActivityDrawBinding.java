/*
 * Holds the drawing screen's views for BaseAc. BaseAc creates it with the no-argument constructor
 * and sets each public field to the view whose id has the same name.
 */
package flc.ast.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

/**
 * Binding of activity_draw: its views by id, filled by BaseAc (no binding generator runs here).
 */
public class ActivityDrawBinding {
    /**
     * Field names must match the layout's id names exactly, and each type must fit the view under
     * that id, or BaseAc's reflective field.set fails.
     */
    public FrameLayout container;
    public TextView ivDrawBack;
    public TextView ivDrawSave;
    public RelativeLayout rlDrawImg;
    public ImageView ivDrawImg;
    public DrawingView myDrawingView;
    public LinearLayout llDrawBrush;
    public SeekBar sbDrawBrush;
    public RecyclerView rvDrawColor;
    public LinearLayout llDrawEraser;
    public SeekBar sbDrawEraser;
    public TextView tvDrawClearBoard;
    public ImageView ivDrawBrush;
    public ImageView ivDrawColor;
    public ImageView ivDrawEraser;
    public ImageView ivDrawClear;
}
