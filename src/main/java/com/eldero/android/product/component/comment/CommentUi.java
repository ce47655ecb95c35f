package com.eldero.android.product.component.comment;

/**
 * Declares no members, and no class in this package implements or refers to it.
 */
public interface CommentUi {
}
