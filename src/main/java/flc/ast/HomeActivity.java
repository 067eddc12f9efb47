/*
 * Launcher screen built on BaseAc. It registers itself as the click listener of three buttons, and
 * onClickCallback starts the drawing, saved works or height measuring screen.
 */
package flc.ast;

import alsdh.idhqk.dqgew.R;

import android.view.View;

import com.stark.camera.kit.height.AltimeterDefActivity;

import flc.ast.activity.DrawActivity;
import flc.ast.activity.MyWorksActivity;
import flc.ast.databinding.ActivityHomeBinding;

/**
 * Launcher: opens drawing, my works and height measuring.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // BaseAc.onClick passes these clicks on to onClickCallback below.
        mDataBinding.tvHomeDraw.setOnClickListener(this);
        mDataBinding.tvHomeWorks.setOnClickListener(this);
        mDataBinding.tvHomeMeasure.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvHomeDraw:
                // Set before the start so the value is already there when the drawing screen is
                // created.
                DrawActivity.imgBg = R.drawable.huaban;
                startActivity(DrawActivity.class);
                break;
            case R.id.tvHomeWorks:
                startActivity(MyWorksActivity.class);
                break;
            case R.id.tvHomeMeasure:
                startActivity(AltimeterDefActivity.class);
                break;
            default:
                break;
        }
    }
}
