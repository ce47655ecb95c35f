/*
 * RxJava error consumer that prints the stack trace of each throwable it receives.
 */
package com.eldero.android.product.appproject;

import io.reactivex.functions.Consumer;

class PrintStackTraceConsumer implements Consumer<Throwable>  {

	@Override
	public void accept(Throwable e) throws Exception {
		e.printStackTrace();
	}
}
