package com.eldero.android.product.component.comment;

/**
 * Marker interface with no members; CommentPresenter implements it.
 */
public interface CommentUi {
}
