/*
 * Small collection helpers: an index lookup, a presized map, and a non-null, non-empty check.
 */
package com.zoho.salesiqembed.ktx;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionsExtensionsKt {

    public static final <T> int aliasIndexOf(Iterable<? extends T> iterable, T element) {
        // Yields -1 when the element is absent.
        return CollectionsKt.indexOf(iterable, element);
    }

    public static final <T, R> List<R> aliasMap(Iterable<? extends T> iterable, Function1<? super T, ? extends R> transform) {
        // Presized to the collection's size, or to 10 when the iterable is not a Collection.
        // transform runs once per item, in iteration order.
        List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (T item : iterable) {
            destination.add(transform.invoke(item));
        }
        return destination;
    }

    public static final <T> boolean isNotNullAndEmpty(Collection<? extends T> collection) {
        // True only when the collection is non-null and holds at least one element.
        return !((collection == null || collection.isEmpty()));
    }
}
