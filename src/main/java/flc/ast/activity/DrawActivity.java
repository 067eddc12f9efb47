/*
 * Drawing screen: shows a background image picked by the caller through the static imgBg, lets the
 * user draw over it with one PenBrush, and saves the rendered board as a PNG. The tool buttons
 * share one pattern: clearView first returns the brush to pen mode and resets every icon and
 * panel, then the clicked tool highlights its own icon and opens its own panel. Pen and eraser
 * widths live in separate fields fed by two seek bars, so switching tools reapplies each tool's
 * last size. Clearing the board and leaving the screen each go through a confirmation dialog built
 * once in initView.
 */
package flc.ast.activity;

import alsdh.idhqk.dqgew.R;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityDrawBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class DrawActivity extends BaseAc<ActivityDrawBinding> {
    /**
     * Drawable resource id of the background image; it is read only in initData, so a caller must
     * assign it before starting this activity.
     */
    public static int imgBg;
    /**
     * Pen width kept apart from eraserWidth so each tool keeps its own size; 15 matches the seek
     * bar's starting progress 5 (5 * 2 + 5).
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;
    private ColorAdapter colorAdapter;
    private PenBrush penBrush;
    /**
     * Index of the selected color swatch; it starts at 0 because the first swatch built in
     * initData is the one created selected.
     */
    private int oldColorPos = 0;
    private Dialog myDeleteDialog;
    private Dialog myTipDialog;

    /**
     * 重置工具栏状态
     */
    private void clearView() {
        // Returning the brush to pen mode with the pen width gives every tool button a known
        // starting state; the eraser case turns eraser mode back on after this call.
        penBrush.setIsEraser(false);
        penBrush.setSize(paintWidth);
        // All four tool icons go back to their ...2 drawables here, and the calling case then
        // switches its own icon to the ...1 drawable.
        mDataBinding.ivDrawBrush.setImageResource(R.drawable.huabi2);
        mDataBinding.ivDrawColor.setImageResource(R.drawable.yanse2);
        mDataBinding.ivDrawEraser.setImageResource(R.drawable.xiangpi2);
        mDataBinding.ivDrawClear.setImageResource(R.drawable.qingkong2);
        // Hiding every panel means at most one panel is open once the calling case shows its own.
        mDataBinding.llDrawBrush.setVisibility(View.GONE);
        mDataBinding.rvDrawColor.setVisibility(View.GONE);
        mDataBinding.llDrawEraser.setVisibility(View.GONE);
        mDataBinding.tvDrawClearBoard.setVisibility(View.GONE);
    }

    /**
     * 删除dialog
     */
    private void deleteDialog() {
        // Built once and reused; its cancel and confirm buttons report to onClickCallback, where
        // confirm clears the drawing view.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans 90% of the screen width, e.g. 972 px on a 1080 px wide display, and is
        // anchored to the bottom by the gravity above.
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);
        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);

        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * 初始化画笔
     */
    private void initPen() {
        // Color #333333 and size 15 match the first, preselected swatch and the width the slider
        // formula gives at progress 5.
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#333333"));
        penBrush.setSize(15);
        mDataBinding.myDrawingView.setBrush(penBrush);

        //设置画笔线条大小
        mDataBinding.sbDrawBrush.setMax(50);
        // Progress maps to width as progress * 2 + 5, so the range 0..50 gives widths 5..105;
        // progress 20, for example, gives 45.
        mDataBinding.sbDrawBrush.setProgress(5);
        mDataBinding.sbDrawBrush.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stored so that clearView can restore the pen width after the eraser was used.
                paintWidth = progress * 2 + 5;
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //橡皮擦
        mDataBinding.sbDrawEraser.setMax(50);
        mDataBinding.sbDrawEraser.setProgress(5);
        mDataBinding.sbDrawEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping as the pen slider; eraserWidth is reapplied whenever the eraser
                // tool is selected.
                eraserWidth = progress * 2 +5;
                penBrush.setSize(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 保存图片
     */
    private void saveImg() {
        // Shows a progress dialog, waits 1000 ms on a Handler bound to the current thread, then
        // captures and writes the image in the RxUtil callback.
        showDialog(getString(R.string.save_ing));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>(){

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Captures rlDrawImg as it is currently rendered, and that bitmap is what
                        // gets written to the file.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.rlDrawImg);//画板截图
                        ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG);
                        // Each save generates a new path under a "/draw" folder with a .png
                        // extension.
                        String path = FileUtil.generateFilePath("/draw",".png");
                        // PNG is lossless, so quality 100 has no effect; the final false keeps
                        // this call from recycling the bitmap.
                        ImageUtils.save(bitmap, FileUtils.getFileByPath(path), Bitmap.CompressFormat.PNG, 100,false);
                        // The emitted value is ignored and only triggers accept.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        // Once the file is written, the progress dialog closes, a success toast
                        // shows and HomeActivity starts.
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Registers this activity as click listener for the save and tool buttons and as item listener
     * for the horizontal color list, then builds both dialogs once so later clicks only show or
     * dismiss them.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivDrawBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back icon through onBackPressed, so it also asks for confirmation.
                onBackPressed();
            }
        });
        mDataBinding.ivDrawSave.setOnClickListener(this);//save

        mDataBinding.ivDrawBrush.setOnClickListener(this);
        mDataBinding.ivDrawColor.setOnClickListener(this);
        mDataBinding.ivDrawEraser.setOnClickListener(this);
        mDataBinding.ivDrawClear.setOnClickListener(this);
        mDataBinding.tvDrawClearBoard.setOnClickListener(this);

        mDataBinding.rvDrawColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvDrawColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);

        deleteDialog();
        tipDialog();
    }

    //返回提示dialog
    private void tipDialog() {
        // Exit confirmation shown by onBackPressed; confirm finishes the activity and cancel only
        // dismisses the dialog.
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate1);
        myTipDialog.setCancelable(true);
        Window window1 = myTipDialog.getWindow();
        window1.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm1 = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params1 = window1.getAttributes();
        params1.width = (int) (dm1.widthPixels * 0.9);
        window1.setAttributes(params1);
        ImageView ivDialoTipCancel = inflate1.findViewById(R.id.ivDialogTipCancel);
        ImageView ivDialoTipRight = inflate1.findViewById(R.id.ivDialogTipRight);

        ivDialoTipCancel.setOnClickListener(this);
        ivDialoTipRight.setOnClickListener(this);
    }


    /**
     * Does not call super, so the system back action shows the tip dialog instead of closing the
     * screen; the tip dialog's confirm button calls finish.
     */
    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_draw;
    }

    /**
     * Moves the single selection flag from the previous swatch to the tapped one, refreshes the
     * list and sets the pen color from the swatch's hex string. Tapping the already selected
     * swatch unsets and resets it, so it stays selected.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        colorAdapter.getItem(oldColorPos).setSelect(false);
        oldColorPos = position;
        colorAdapter.getItem(position).setSelect(true);
        colorAdapter.notifyDataSetChanged();
        penBrush.setColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }

    /**
     * Dispatches by view id for the toolbar buttons and both dialogs' buttons, which were all
     * registered with this activity as their listener.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDrawSave:
                //保存图片
                saveImg();
                break;
            case R.id.ivDrawBrush:
                //画笔
                clearView();
                mDataBinding.ivDrawBrush.setImageResource(R.drawable.huabi1);
                mDataBinding.llDrawBrush.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDrawColor:
                //颜色
                clearView();
                mDataBinding.ivDrawColor.setImageResource(R.drawable.yanse1);
                mDataBinding.rvDrawColor.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDrawEraser:
                //像皮擦
                clearView();
                mDataBinding.ivDrawEraser.setImageResource(R.drawable.xiangpi1);
                mDataBinding.llDrawEraser.setVisibility(View.VISIBLE);
                // Set after clearView, which had turned eraser mode off and applied the pen width.
                penBrush.setIsEraser(true);
                penBrush.setSize(eraserWidth);
                break;
            case R.id.ivDrawClear:
                //显示清空画板按钮
                clearView();
                mDataBinding.ivDrawClear.setImageResource(R.drawable.qingkong1);
                mDataBinding.tvDrawClearBoard.setVisibility(View.VISIBLE);
                break;
            case R.id.tvDrawClearBoard:
                //清空画板时的dialog
                myDeleteDialog.show();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            // The board is cleared only on confirmation; cancel leaves the drawing untouched.
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                mDataBinding.myDrawingView.clear();
                break;
            case R.id.ivDialogTipCancel:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogTipRight:
                //返回键的dialog
                myTipDialog.dismiss();
                // Reached only through the tip dialog's confirm button.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the background from imgBg, configures the brush and both sliders, then fills the swatch
     * list; colorAdapter is created in initView, so this must run after it.
     */
    @Override
    public void initData() {
        mDataBinding.ivDrawImg.setImageResource(imgBg);
        initPen();
        List<MyColorBean> list = new ArrayList<>();
        // Only this first swatch starts selected, which matches oldColorPos 0 and the pen's
        // initial color.
        list.add(new MyColorBean("#333333", true));
        list.add(new MyColorBean("#D8D8D8", false));
        list.add(new MyColorBean("#D0B5A4", false));
        list.add(new MyColorBean("#F5C6BF", false));
        list.add(new MyColorBean("#FA8EA5", false));
        list.add(new MyColorBean("#B17DD2", false));
        list.add(new MyColorBean("#A5201B", false));
        list.add(new MyColorBean("#5FBC8F", false));
        list.add(new MyColorBean("#3F68BC", false));
        list.add(new MyColorBean("#9F45F1", false));
        list.add(new MyColorBean("#E85C90", false));
        list.add(new MyColorBean("#C0C0C0", false));
        colorAdapter.setList(list);
    }
}
