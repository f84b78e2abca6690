// Stand-in for the framework's hidden com.android.internal.util.Predicate, which Fresco 1.5 needs and android-all 15 lacks.
package com.android.internal.util;

public interface Predicate<T> {
	boolean apply(T t);
}
