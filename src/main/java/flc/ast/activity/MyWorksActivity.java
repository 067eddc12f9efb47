/*
 * Gallery of saved drawings: lists image files found directly in the internal app files "/draw"
 * folder and shows them in a two-column grid or an empty-state image, and a tapped item opens in
 * WorkDetailActivity. listShow holds the paths currently shown and is shared by initData, the
 * clear-all guards and deleteWorks. Clearing all works goes through a confirmation dialog, deletes
 * every listed path in the background, then reruns initData to refresh the screen.
 */
package flc.ast.activity;

import alsdh.idhqk.dqgew.R;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.WorksAdapter;
import flc.ast.databinding.ActivityMyWorksBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import t1.ImageFilter;

public class MyWorksActivity extends BaseAc<ActivityMyWorksBinding> {

    private WorksAdapter worksAdapter;
    /**
     * Paths shown in the grid; initData rebuilds it from disk, and deleteWorks takes the files to
     * delete from it.
     */
    private List<String> listShow = new ArrayList<>();
    private Dialog myDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_my_works;
    }

    @Override
    public void initView() {
        //初始化资源
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);

        mDataBinding.ivMyWorksBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivMyWorksClear.setOnClickListener(this);

        mDataBinding.rvMyWorksList.setLayoutManager(new GridLayoutManager(mContext, 2));
        worksAdapter = new WorksAdapter();
        mDataBinding.rvMyWorksList.setAdapter(worksAdapter);
        worksAdapter.setOnItemClickListener(this);

        //删除dialog初始化
        deleteDialog();
    }

    @Override
    public void initData() {
        // Cleared first so repeated calls, such as the one after deleting, do not duplicate
        // entries.
        listShow.clear();
        // The final false makes the listing non-recursive, so subfolders are not searched; files
        // are filtered by ImageFilter.
        List<File> list = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/draw"), new ImageFilter(), false);

        if (list.size() > 0) {
            for (File file : list) {
                listShow.add(file.getPath());
            }
        }
        //判断是否有文件
        if (listShow.size() > 0) {
            // A non-empty list goes to the adapter and the grid is shown; otherwise the grid is
            // hidden and the empty-state image shown.
            worksAdapter.setList(listShow);
            mDataBinding.rvMyWorksList.setVisibility(View.VISIBLE);
            mDataBinding.ivMyWorksNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvMyWorksList.setVisibility(View.GONE);
            mDataBinding.ivMyWorksNoData.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivMyWorksClear:
                //清空作品弹窗
                if (listShow.size() == 0) {
                    // With nothing listed, a toast is shown in place of the dialog.
                    ToastUtils.showShort(getString(R.string.no_record));
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                // With nothing listed, confirming returns at once and leaves the dialog open.
                if (listShow.size() == 0) {
                    return;
                }
                // The dialog closes before deletion starts.
                myDeleteDialog.dismiss();
                //删除所有作品
                deleteWorks();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // The path is passed through the static WorkDetailActivity.imgPath, which must be set
        // before that activity starts because it reads the field in initView.
        WorkDetailActivity.imgPath = worksAdapter.getItem(position);
        startActivity(WorkDetailActivity.class);
    }

    //删除dialog
    private void deleteDialog() {
        // Same bottom, 90%-width dialog as the drawing screen; the shared delete layout's text is
        // replaced with the clear-all message, and both buttons report to onClickCallback.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);
        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        TextView textView = inflate.findViewById(R.id.tvDialogDeleteText);
        textView.setText(getString(R.string.is_clear));
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }


    //删除所有作品
    private void deleteWorks() {
        // Deletes each path in listShow inside doBackground, then accept reruns initData so the
        // grid or empty-state image reflects what remains on disk.
        RxUtil.create(new RxUtil.Callback<String>(){

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (String str : listShow) {
                    FileUtils.delete(str);
                }
                // The emitted value is ignored and only triggers accept.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                initData();
                dismissDialog();
                ToastUtils.showShort(R.string.clear_suc);
            }
        });

    }
}
