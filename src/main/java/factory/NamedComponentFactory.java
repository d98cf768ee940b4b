package factory;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates the wrapped component with its own factory, inside a trace section carrying the
 * component's name. kind is the wrapper kind the caller picked (2: traced creation).
 */
public final class NamedComponentFactory implements ComponentFactory<Object> {
    private final String name;
    private final int kind;
    private final Component<?> component;

    public NamedComponentFactory(String name, int kind, Component<?> component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
