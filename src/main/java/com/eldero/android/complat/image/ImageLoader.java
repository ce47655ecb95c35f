package com.eldero.android.complat.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.b.b.q;
import com.bumptech.glide.c_2;
import com.bumptech.glide.f.d_2;
import com.bumptech.glide.f.e;
import com.bumptech.glide.k;
import com.bumptech.glide.n;
import com.bumptech.glide.o;

import java.io.File;

public class ImageLoader {

    public static void clearMemory(Context context) {
        c_2.a(context).a();
    }

    public static void trimMemory(Context context) {
        c_2.a(context).b();
    }


    public static class Builder {

        private ImageView    imageView;
        private String       url;
        private File         file;
        private int          placeholderRes;
        private int          errorRes;
        private d_2<Drawable> transition;
        /**
         * -1 means no resource; buildRequest uses only a positive id. The value must not be null,
         * because it is unboxed in the comparison there.
         */
        private Integer      resourceId       = -1;
        private boolean      crossFade        = true;
        /**
         * Used only when crossFade is true.
         */
        private int          crossFadeDuration = 400;
        private boolean      centerCrop       = false;
        private boolean      cacheAllResults  = true;
        private boolean      cacheMemory      = true;
        private boolean      circleCrop       = false;

        public Builder withCircleCrop() {
            circleCrop = true;
            return this;
        }

        public Builder setError(int errorResId) {
            this.errorRes = errorResId;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setTransition(d_2<Drawable> transition) {
            this.transition = transition;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setResourceId(Integer resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setPlaceholder(int placeholderResId) {
            this.placeholderRes = placeholderResId;
            return this;
        }

        public Builder setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        public void load() {
            k<Drawable> request = buildRequest();
            applyRequest(request);
        }

        @SuppressLint("CheckResult")
        private void applyRequest(k<Drawable> request) {
            // Order of steps: options first, then the cross-fade choice, then any custom
            // transition, and the image view last.
            request.a(buildOptions());

            if (crossFade) {
                o options = new com.bumptech.glide.b.d.c.c_2().a(crossFadeDuration);
                request.a(options);
            } else {
                o options = new com.bumptech.glide.b.d.c.c_2();
                options.a();
                request.a(options);
            }

            if (transition != null) {
                request.a(transition);
            }

            request.a(imageView);
        }

        private k<Drawable> buildRequest() {
            // Source precedence: file, then a positive resourceId, then url. The url is ignored
            // once a file or resource is set.
            if (file != null) {
                return requestManager().a(file);
            } else if (resourceId > 0) {
                return requestManager().a(resourceId);
            } else {
                return requestManager().a(url);
            }
        }

        private n requestManager() {
            // imageView must be set before load, since its context is read here and it is also
            // passed as the target.
            return c_2.b(imageView.getContext());
        }

        @SuppressLint("CheckResult")
        private e buildOptions() {
            e options = new e();

            // 0 means unset for both the placeholder and error ids, so resource id 0 cannot be
            // passed.
            if (placeholderRes != 0) {
                options.b(placeholderRes);
            }

            if (errorRes != 0) {
                options.a(errorRes);
            }

            // centerCrop takes priority; circleCrop is applied only when centerCrop is off.
            if (centerCrop) {
                options.c();
            } else if (circleCrop) {
                options.b();
            }

            // cacheAllResults and cacheMemory have no setters, so these calls always get the
            // defaults declared above.
            options.a(cacheAllResults ? q.d : q.b);

            options.a(!cacheMemory);

            return options;
        }
    }

}
