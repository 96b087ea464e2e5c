/*
 * Hands out an ImageRequestBuilder for every request and keeps stored options as
 * ImageRequestOptions; p and q build through n() and then set the model.
 */
package app.billing;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

// RequestManager propio: crea ImageRequestBuilder y aplica ImageRequestOptions.
public class ImageRequestManager extends f.d.a.g_2 {
    public ImageRequestManager(
            f.d.a.c glide,
            f.d.a.l.h_2 lifecycle,
            f.d.a.l.m_2 treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public f.d.a.f_2 l(Class resourceClass) {

        // Passes the inherited c and d fields, together with this manager, in the order the
        // builder's constructor takes them.
        return new ImageRequestBuilder<>(c, this, resourceClass, d);
    }

    // Convierte el RequestBuilder<Bitmap> en un ImageRequestBuilder<Bitmap>
    @Override
    public f.d.a.f_2 m() {
        // Applies the static options held in n to a Bitmap builder.
        return (ImageRequestBuilder) l(Bitmap.class).G_2(f.d.a.g_2.n);
    }

    @Override
    public f.d.a.f_2 n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public void t(f.d.a.o.d_2 options) {
        // Las opciones se guardan siempre como ImageRequestOptions
        if (options instanceof ImageRequestOptions) {
            super.t(options);
        } else {
            // Any other options are copied into a fresh ImageRequestOptions through applyOptions
            // before they are stored.
            super.t(new ImageRequestOptions().applyOptions(options));
        }
    }

    @Override
    public f.d.a.f_2 p(Uri uri) {
        return (ImageRequestBuilder) n().L(uri);
    }

    @Override
    public f.d.a.f_2 q(String string) {
        return (ImageRequestBuilder) n().N(string);
    }
}
