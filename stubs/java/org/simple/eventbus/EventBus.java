// Stand-in for AndroidEventBus' EventBus: only the members this app calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * post(event, tag) calls, on the main thread, every @Subscriber(tag = tag) method of the
 * registered objects whose single parameter accepts the event.
 */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus sDefault = new EventBus();

    private static final Map<Class<?>, Class<?>> BOXED = new HashMap<>();

    static {
        BOXED.put(int.class, Integer.class);
        BOXED.put(long.class, Long.class);
        BOXED.put(boolean.class, Boolean.class);
        BOXED.put(double.class, Double.class);
        BOXED.put(float.class, Float.class);
        BOXED.put(short.class, Short.class);
        BOXED.put(byte.class, Byte.class);
        BOXED.put(char.class, Character.class);
    }

    private final List<Object> mSubscribers = new CopyOnWriteArrayList<>();

    private Handler mMainHandler;

    private EventBus() {
    }

    public static EventBus getDefault() {
        return sDefault;
    }

    public void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(final Object event, String tag) {
        for (final Object subscriber : mSubscribers) {
            for (final Method method : subscriberMethods(subscriber.getClass())) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (!annotation.tag().equals(tag)) {
                    continue;
                }
                Class<?> type = method.getParameterTypes()[0];
                if (BOXED.containsKey(type)) {
                    type = BOXED.get(type);
                }
                if (!type.isInstance(event)) {
                    continue;
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    invoke(subscriber, method, event);
                } else {
                    mainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            invoke(subscriber, method, event);
                        }
                    });
                }
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    /**
     * The @Subscriber methods with one parameter, declared by the class or its superclasses.
     */
    private static List<Method> subscriberMethods(Class<?> cls) {
        List<Method> methods = new ArrayList<>();
        // An overriding method is called once (invoke dispatches to the override anyway).
        Set<String> seen = new HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isBridge() || m.isSynthetic()) {
                    continue;
                }
                if (m.getAnnotation(Subscriber.class) != null && m.getParameterTypes().length == 1
                        && seen.add(m.getName() + "(" + m.getParameterTypes()[0].getName() + ")")) {
                    methods.add(m);
                }
            }
        }
        return methods;
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
