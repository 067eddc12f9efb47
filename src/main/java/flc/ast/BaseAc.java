/*
 * Inflates the layout id returned by the abstract onCreate(), then builds the binding named by the
 * subclass's type argument by reflection. It calls initView and initData, in that order, only
 * after the views are bound. Each public field of the binding gets the view whose id name equals
 * the field's name. Subclasses also get click and item-click routing to overridable callbacks, a
 * progress dialog and a start-by-class shortcut.
 */
package flc.ast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

/**
 * Base of the app's screens: the layout that onCreate() names, its binding, then initView and
 * initData; also the click listeners its screens hand in.
 */
public abstract class BaseAc<DB> extends Activity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog progressDialog;

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // onCreate() here is the subclass's overload returning a layout id, not the lifecycle
        // method.
        View root = getLayoutInflater().inflate(onCreate(), null);
        setContentView(root);
        try {
            // The concrete class must extend BaseAc directly with a concrete binding class as its
            // argument, or these casts throw during onCreate.
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            mDataBinding = (DB) bindingClass.getConstructor().newInstance();
            for (Field field : bindingClass.getFields()) {
                // getIdentifier returns 0 when no id carries the field's name; a field whose type
                // doesn't fit the view makes field.set throw.
                int id = getResources().getIdentifier(field.getName(), "id", getPackageName());
                field.set(mDataBinding, root.findViewById(id));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    protected void onClickCallback(View view) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void showDialog(String text) {
        // Each call replaces the kept dialog, so dismissDialog closes only the latest one.
        progressDialog = ProgressDialog.show(this, null, text);
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
