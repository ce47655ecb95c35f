/*
 * Empty marker interface with no members, implemented by SplashPresenter.
 */
package com.eldero.android.product.component.splash;

interface SplashMarker {
}
