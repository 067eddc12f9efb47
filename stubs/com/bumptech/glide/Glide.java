package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Stand-in for Glide, as the code calls it: with(context).load(path).into(view)
 * decodes the image file at path into the view.
 */
public class Glide {
    private String path;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String path) {
        this.path = path;
        return this;
    }

    public void into(ImageView view) {
        // Decodes synchronously here with no caching, whereas Glide loads in the background.
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
