/*
 * Two-argument function that selects one of twelve behaviours by kind: permission callbacks,
 * coroutine-context folding steps and a collection start-up call. The folding kinds take an
 * accumulator as the first argument and a context element as the second, returning the new
 * accumulator. Arguments are cast to each kind's expected types, so a mismatched kind throws
 * ClassCastException.
 */
package com.ixdatra.managers;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.e_2;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.w_2;
import kotlinx.coroutines.internal.z_2;

import app.permission.PermissionType;

import sdk.network.data.manager.CollectionManager;

public final class ContextOperation implements Function2 {

    public final int kind;

    public ContextOperation(int kind) {

        this.kind = kind;

    }

    @Override

    public final Object invoke(Object obj, Object obj2) {

        return switch (this.kind) {

            // Kinds 0 and 1 pass the second argument as the Integer and the first as the String.
            case 0 -> PermissionManager.handlePermissionResult((Integer) obj2, (String) obj);

            case 1 -> PermissionManager.handlePermissionState((Integer) obj2, (String) obj);

            case 2 -> {

                String text = (String) obj;

                CoroutineContext.Element element = (CoroutineContext.Element) obj2;

                // Joins element text with commas: "" plus A gives "A", then "A" plus B gives "A,
                // B".
                yield text.length() == 0 ? element.toString() : text + ", " + element;

            }

            case 3 -> {

                CoroutineContext accumulated = (CoroutineContext) obj;

                CoroutineContext.Element element = (CoroutineContext.Element) obj2;

                CoroutineContext combined = element;

                CoroutineContext remaining = accumulated.minusKey(element.getKey());

                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;

                if (remaining != empty) {

                    // Keeps the continuation interceptor as the outermost element.
                    e_2.a_2 interceptorKey = e_2.a_2.a;

                    e_2 interceptor = (e_2) remaining.get(interceptorKey);

                    if (interceptor == null) {

                        combined = new kotlin.coroutines.c_2(element, remaining);

                    } else {

                        CoroutineContext rest = remaining.minusKey(interceptorKey);

                        if (rest == empty) {

                            combined = new kotlin.coroutines.c_2(interceptor, combined);

                        } else {

                            combined = new kotlin.coroutines.c_2(interceptor, new kotlin.coroutines.c_2(element, rest));

                        }

                    }

                }

                yield combined;

            }

            // Returns the first argument and ignores the element.
            case 4 -> (Boolean) obj;

            // Kinds 5 and 6 behave identically.
            case 5 -> ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);

            case 6 -> ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);

            // Counts every element regardless of type.
            case 7 -> (Integer) obj + 1;

            case 8 -> {

                Object count = obj;

                CoroutineContext.Element element = (CoroutineContext.Element) obj2;

                // Counts w_2 elements. Starting from 0, the first match stores the element itself,
                // the second sees a non-Integer and yields 2, and the third yields 3. Other
                // elements leave the count unchanged.
                if (element instanceof w_2) {

                    Integer current = null;

                    if (obj instanceof Integer) {

                        current = (Integer) obj;

                    }

                    int value;

                    if (current != null) {

                        value = current;

                    } else {

                        value = 1;

                    }

                    if (value == 0) {

                        count = element;

                    } else {

                        count = value + 1;

                    }

                }

                yield count;

            }

            case 9 -> {

                w_2 found = (w_2) obj;

                CoroutineContext.Element element = (CoroutineContext.Element) obj2;

                Object result = null;

                // Keeps the first w_2 encountered and ignores later ones; the result is null until
                // one is seen.
                if (found != null) {

                    result = found;

                } else if (element instanceof w_2) {

                    result = (w_2) element;

                }

                yield result;

            }

            case 10 -> {

                z_2 state = (z_2) obj;

                CoroutineContext.Element element = (CoroutineContext.Element) obj2;

                if (element instanceof w_2) {

                    w_2 threadElement = (w_2) element;

                    ThreadLocal threadLocal = threadElement.b_3;

                    Object oldValue = threadLocal.get();

                    // Saves the thread-local's previous value and the element into parallel arrays
                    // at index d, then advances d; the arrays must have room at d.
                    threadLocal.set(threadElement.a);

                    Object[] values = state.b;

                    int index = state.d;

                    values[index] = oldValue;

                    w_2[] elements = state.c;

                    state.d = index + 1;

                    elements[index] = threadElement;

                }

                yield state;

            }

            // Any kind above 10 starts collection with a PermissionType and a Boolean.
            default -> CollectionManager.startInit((PermissionType) obj, (Boolean) obj2);

        };

    }

}
