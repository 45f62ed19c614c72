package jvm;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class.
 */
public final class ReflectionFactory {

    private ReflectionFactory() {
    }

    public static KClass createKClass(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
