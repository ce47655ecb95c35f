/*
 * Wraps Glide to load one image into an ImageView and to clear Glide's caches. A caller chains
 * Builder setters and then calls load(). load() picks a source, then applies options, the
 * transition and any listener, and finally starts the request into the view. The static helpers
 * act on the Glide instance obtained from a Context, so they affect every image loaded through
 * that instance.
 */
package com.eldero.android.complat.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;

public class ImageLoader {

    /**
     * Glide requires this call off the main thread, and it empties the whole disk cache, not just
     * the images loaded through this class.
     */
    public static void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * Glide requires this call on the main thread. It drops resources held in memory, so later
     * loads come from disk or the source again.
     */
    public static void trimMemory(Context context) {
        Glide.get(context).clearMemory();
    }


    /**
     * Holds mutable settings, and each setter returns this for chaining. setImageView must be
     * called before load(), because the request manager comes from the view's context and the
     * result goes into that view.
     */
    public static class Builder {

        private ImageView    imageView;
        private String       url;
        private File         file;
        private int          placeholderRes;
        private int          errorRes;
        private RequestListener<Drawable> listener;
        /**
         * -1 means no resource id; only values above 0 are loaded as a resource.
         */
        private Integer      resourceId       = -1;
        private boolean      crossFade        = true;
        /**
         * Cross-fade length in milliseconds, used only when crossFade is true.
         */
        private int          crossFadeDuration = 400;
        private boolean      circleCrop       = false;
        private boolean      cacheAllResults  = true;
        private boolean      cacheMemory      = true;
        private boolean      centerCrop       = false;

        public Builder withCenterCrop() {
            centerCrop = true;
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

        public Builder setListener(RequestListener<Drawable> listener) {
            this.listener = listener;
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

        public Builder setCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public void load() {
            RequestBuilder<Drawable> request = buildRequest();
            applyRequest(request);
        }

        /**
         * The CheckResult suppression covers apply and transition, whose returned builders are
         * discarded; the code relies on these calls changing request in place.
         */
        @SuppressLint("CheckResult")
        private void applyRequest(RequestBuilder<Drawable> request) {
            // Order of steps: options first, then the cross-fade choice, then any custom
            // listener, and the image view last.
            request.apply(buildOptions());

            if (crossFade) {
                TransitionOptions options = new DrawableTransitionOptions().crossFade(crossFadeDuration);
                request.transition(options);
            } else {
                // Empty transition options marked dontTransition make the image appear at once
                // instead of fading in.
                TransitionOptions options = new DrawableTransitionOptions();
                options.dontTransition();
                request.transition(options);
            }

            // The listener is added rather than set, so it runs alongside any listeners already on
            // the request.
            if (listener != null) {
                request.addListener(listener);
            }

            request.into(imageView);
        }

        /**
         * File comes first, then a resource id above 0, then url. Example: with both a file and a
         * url set, the file is loaded and the url is ignored. With neither set, url is loaded even
         * when null, and Glide treats that as a failed load.
         */
        private RequestBuilder<Drawable> buildRequest() {
            if (file != null) {
                return requestManager().load(file);
            } else if (resourceId > 0) {
                return requestManager().load(resourceId);
            } else {
                return requestManager().load(url);
            }
        }

        private RequestManager requestManager() {
            return Glide.with(imageView.getContext());
        }

        @SuppressLint("CheckResult")
        private RequestOptions buildOptions() {
            RequestOptions options = new RequestOptions();

            // 0 is the int default and means unset, so no placeholder is shown unless
            // setPlaceholder received a non-zero id.
            if (placeholderRes != 0) {
                options.placeholder(placeholderRes);
            }

            if (errorRes != 0) {
                options.error(errorRes);
            }

            // circleCrop takes priority; centerCrop is applied only when circleCrop is off.
            if (circleCrop) {
                options.circleCrop();
            } else if (centerCrop) {
                options.centerCrop();
            }

            // With the default cacheAllResults of true, RESOURCE stores the decoded, transformed
            // image on disk; AUTOMATIC would let Glide choose per source.
            options.diskCacheStrategy(cacheAllResults ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.AUTOMATIC);

            // cacheMemory is true by default, so the memory cache stays enabled.
            options.skipMemoryCache(!cacheMemory);

            return options;
        }
    }

}
