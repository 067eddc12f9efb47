package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Stand-in for Glide, as the code calls it: e(context).f(path).y(view) decodes
 * the image file at path into the view.
 */
public class Glide {
    private String path;

    public static Glide e(Context context) {
        return new Glide();
    }

    public Glide f(String path) {
        this.path = path;
        return this;
    }

    public void y(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
