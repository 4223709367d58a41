// Stand-in of the com.e4a.runtime host (no registry serves it): hands a component's events
// to the methods named component$event of the forms that registered them.
package com.e4a.runtime.events;

import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher {
    // each entry: form, component's field name, event
    private static final List<Object[]> registered = new ArrayList<>();

    private EventDispatcher() {
    }

    public static void registerEvent(Object form, String component, String event) {
        registered.add(new Object[] {form, component, event});
    }

    // Runs component$event(args) on each form that registered this event of this component;
    // once the program has ended (its host Activity finished), no more events reach it.
    public static void dispatchEvent(Object component, String event, Object... args) {
        if (u5e94u7528u64cdu4f5c.getHost().isFinishing()) {
            return;
        }
        for (Object[] entry : new ArrayList<>(registered)) {
            Object form = entry[0];
            String name = (String) entry[1];
            if (!event.equals(entry[2])) {
                continue;
            }
            try {
                Field field = form.getClass().getField(name);
                Object value = field.get(form);
                // a window's static field names the form itself, not an older form of that window
                if (value != component || (Modifier.isStatic(field.getModifiers()) && value != form)) {
                    continue;
                }
                for (Method method : form.getClass().getMethods()) {
                    if (method.getName().equals(name + "$" + event) && method.getParameterCount() == args.length) {
                        method.invoke(form, args);
                    }
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
