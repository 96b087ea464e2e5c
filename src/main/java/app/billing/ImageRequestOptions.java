/*
 * Extends an options class so that each chained setter returns ImageRequestOptions. Most overrides
 * call the same superclass method and cast the result. n writes a field directly and A forwards to
 * B, while clone, d_5, c and b also return this type. ImageRequestManager uses applyOptions to
 * convert other option objects before storing them.
 */
package app.billing;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

// Opciones de Glide propias: cada método devuelve este mismo tipo.
public final class ImageRequestOptions extends f.d.a.o.d_2 implements Cloneable {

    public ImageRequestOptions applyOptions(f.d.a.o.a<?> options){
        // Merges the given options into this object through b; the cast expects b to return this
        // type.
        return (ImageRequestOptions) super.b(options);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Clones through d_5, so it returns the same type as d_5, and the declared
        // CloneNotSupportedException is not thrown by this body.
        return (ImageRequestOptions) super.d_5();
    }

    @Override
    public f.d.a.o.a d_5() {
        return (ImageRequestOptions) super.d_5();
    }

    @Override
    public f.d.a.o.a g(Class decodeClass) {
        return (ImageRequestOptions) super.g(decodeClass);
    }

    @Override
    public f.d.a.o.a h(f.d.a.k.p.i_2 diskCacheStrategy) {
        return (ImageRequestOptions) super.h(diskCacheStrategy);
    }

    @Override
    public f.d.a.o.a i(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    public f.d.a.o.a n() {
        // Sets v and returns this without calling the superclass n.
        v = true;
        return this;
    }

    @Override
    public f.d.a.o.a o() {
        return (ImageRequestOptions) super.o();
    }

    @Override
    public f.d.a.o.a p() {
        return (ImageRequestOptions) super.p();
    }

    @Override
    public f.d.a.o.a q() {
        return (ImageRequestOptions) super.q();
    }

    @Override
    public f.d.a.o.a s(int width, int height) {
        return (ImageRequestOptions) super.s(width, height);
    }

    @Override
    public f.d.a.o.a u(Priority priority) {
        return (ImageRequestOptions) super.u(priority);
    }

    @Override
    public f.d.a.o.a w(f.d.a.k.j_2 option, Object value) {
        return (ImageRequestOptions) super.w(option, value);
    }

    @Override
    public f.d.a.o.a A(f.d.a.k.n_2 transformation) {
        // Like the matching override in ImageRequestBuilder, A forwards to B with true rather than
        // to a superclass A.
        return (ImageRequestOptions) super.B(transformation, true);
    }

    @Override
    public f.d.a.o.a E(boolean isTransformationAllowed) {
        return (ImageRequestOptions) super.E(isTransformationAllowed);
    }

    @Override
    public f.d.a.o.a z(boolean isCacheable) {
        return (ImageRequestOptions) super.z(isCacheable);
    }

    @Override
    public f.d.a.o.a j(int errorId) {
        return (ImageRequestOptions) super.j(errorId);
    }

    @Override
    public f.d.a.o.a t(int resourceId) {
        return (ImageRequestOptions) super.t(resourceId);
    }

    @Override
    public f.d.a.o.a y(f.d.a.k.i_2 imageCache) {
        return (ImageRequestOptions) super.y(imageCache);
    }

    @Override
    public f.d.a.o.a c() {
        return (ImageRequestOptions) super.c();
    }

    @Override
    public f.d.a.o.a b(f.d.a.o.a other) {
        // b is the merge step that applyOptions calls.
        return (ImageRequestOptions) super.b(other);
    }
}
