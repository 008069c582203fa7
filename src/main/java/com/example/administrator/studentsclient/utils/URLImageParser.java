/*
 * getDrawable returns an empty UrlDrawable at once and starts a Glide load. When the image arrives
 * it is scaled to fit the TextView width, placed inside the placeholder, and the text is set again
 * so it is laid out with the new bounds.
 */
package com.example.administrator.studentsclient.utils;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.ImageGetter for a TextView: each img source is fetched with Glide and, once loaded, drawn
 * in place of an empty placeholder and the TextView is laid out again.
 */
public class URLImageParser implements Html.ImageGetter {
    private final TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(textView.getContext()).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                int max = textView.getWidth();
                // Only images wider than the view shrink, keeping their aspect ratio: 800x600 in a
                // 400-pixel view becomes 400x300. A view width of 0 leaves the size unchanged.
                if (max > 0 && width > max) {
                    height = height * max / width;
                    width = max;
                }
                resource.setBounds(0, 0, width, height);
                // The placeholder's bounds decide how much space the text reserves, so they must
                // equal the image bounds.
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = resource;
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Nothing is drawn until the load completes.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
