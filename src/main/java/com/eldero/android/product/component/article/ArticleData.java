/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.eldero.android.product.component.article;

import java.io.Serializable;

public class ArticleData implements Serializable {
}
