package com.eldero.android.complat.base;

/**
 * Callbacks a presenter may call on its screen. Each does nothing unless the screen overrides it.
 */
public interface BaseView {

    default void showEmptyView() {
    }

    default void showNoData() {
    }

    default void showError(String message) {
    }

    default void showMessage(String message) {
    }

    default void toastMessage(String message) {
    }

    default void onMessage(String message) {
    }

    default void onCommentFailed(String message) {
    }

    default void finishRefresh() {
    }

    default void updateReloadVisibility() {
    }

    default void clearResults() {
    }
}
