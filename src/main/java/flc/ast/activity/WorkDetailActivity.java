/*
 * Full-screen view of one saved drawing: Glide loads the file at the static imgPath into the
 * detail image, so the caller must set imgPath before starting this activity, and the back icon
 * closes the screen through onBackPressed.
 */
package flc.ast.activity;

import alsdh.idhqk.dqgew.R;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWorkDetailBinding;

public class WorkDetailActivity extends BaseAc<ActivityWorkDetailBinding> {

    public static String  imgPath;
    @Override
    public int onCreate() {
        return R.layout.activity_work_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivWorkDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivDetailImg);
    }

    @Override
    public void initData() {

    }
}
