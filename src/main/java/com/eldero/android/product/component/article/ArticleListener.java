package com.eldero.android.product.component.article;

/**
 * Declares no methods; implementing it adds no behaviour.
 */
public interface ArticleListener {
}
