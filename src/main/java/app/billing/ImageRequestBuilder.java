/*
 * Subclasses a request builder so that every chained call hands back an ImageRequestBuilder. Most
 * overrides call the same superclass method and cast its result. A few instead write inherited
 * fields directly and return this, and copying goes through the superclass clone.
 * ImageRequestManager constructs it, passing its own fields and itself.
 */
package app.billing;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

// RequestBuilder propio: cada método encadenado devuelve este mismo tipo.
public class ImageRequestBuilder<TranscodeType> extends f.d.a.f_2<TranscodeType> implements Cloneable {
    public ImageRequestBuilder(f.d.a.c glide, f.d.a.g_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // The cast relies on the superclass clone returning an object of this runtime class.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public f.d.a.o.a g(Class decodeClass) {
        // Overrides of this kind add no behavior of their own; the cast only narrows the returned
        // type for callers that keep chaining on this builder.
        return (ImageRequestBuilder) super.g(decodeClass);
    }

    @Override
    public f.d.a.o.a h(f.d.a.k.p.i_2 diskCacheStrategy) {
        return (ImageRequestBuilder) super.h(diskCacheStrategy);
    }

    @Override
    public f.d.a.o.a i(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder) super.i(downsampleStrategy);
    }

    @Override
    public f.d.a.o.a k() {
        return (ImageRequestBuilder) super.k();
    }

    @Override
    public f.d.a.o.a o() {
        return (ImageRequestBuilder) super.o();
    }

    @Override
    public f.d.a.o.a p() {
        return (ImageRequestBuilder) super.p();
    }

    @Override
    public f.d.a.o.a q() {
        return (ImageRequestBuilder) super.q();
    }

    @Override
    public f.d.a.o.a s(int width, int height) {
        return (ImageRequestBuilder) super.s(width, height);
    }

    @Override
    public f.d.a.o.a u(Priority priority) {
        return (ImageRequestBuilder) super.u(priority);
    }

    @Override
    public f.d.a.o.a w(f.d.a.k.j_2 option, Object value) {
        return (ImageRequestBuilder) super.w(option, value);
    }

    @Override
    public f.d.a.o.a A(f.d.a.k.n_2 transformation) {
        // Unlike the others, this forwards to B with true as its second argument rather than to a
        // superclass A.
        return (ImageRequestBuilder) super.B(transformation, true);
    }

    @Override
    public f.d.a.o.a E(boolean isTransformationAllowed) {
        return (ImageRequestBuilder) super.E(isTransformationAllowed);
    }

    @Override
    public f.d.a.o.a z(boolean isCacheable) {
        return (ImageRequestBuilder) super.z(isCacheable);
    }

    @Override
    public f.d.a.o.a j(int errorId) {
        return (ImageRequestBuilder) super.j(errorId);
    }

    @Override
    public f.d.a.o.a t(int resourceId) {
        return (ImageRequestBuilder) super.t(resourceId);
    }

    @Override
    public f.d.a.o.a y(f.d.a.k.i_2 imageCache) {
        return (ImageRequestBuilder) super.y(imageCache);
    }

    @Override
    public f.d.a.f_2 G_2(f.d.a.o.a requestOptions) {
        return (ImageRequestBuilder) super.G_2(requestOptions);
    }

    @Override
    public f.d.a.f_2 P(f.d.a.h_2 transitionOptions) {
        // Sets G, clears J and returns this without calling the superclass P.
        G = transitionOptions;
        J = false;
        return this;
    }

    @Override
    public f.d.a.f_2 F(f.d.a.o.c listener) {
        super.F(listener);
        return this;
    }

    @Override
    public f.d.a.f_2 M(Object model) {
        // M, N and L each store the model in H, set K and return this; they differ only in the
        // declared model type.
        H = model;
        K = true;
        return this;
    }

    @Override
    public f.d.a.f_2 N(String model) {
        H = model;
        K = true;
        return this;
    }

    @Override
    public f.d.a.f_2 L(Uri model) {
        H = model;
        K = true;
        return this;
    }

    @Override
    public f.d.a.o.a d_5() {
        // Delegates to clone(), so the returned copy is an ImageRequestBuilder too.
        return clone();
    }

    @Override
    public f.d.a.o.a b(f.d.a.o.a other) {
        // Routes b to the superclass G_2, the same call that G_2 makes above.
        return (ImageRequestBuilder) super.G_2(other);
    }

}
