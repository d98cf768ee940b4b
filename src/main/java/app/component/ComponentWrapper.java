/*
 * Copies a registrar's components into a new list in the same order. Each named component has its
 * factory replaced by a NamedComponentFactory built from its name and the component itself.
 */
package app.component;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import factory.NamedComponentFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Rebuilds every named component with its factory wrapped in a NamedComponentFactory. */
public final class ComponentWrapper {
  public final List<Component<?>> wrapComponents(final ComponentRegistrar registrar) {
    final List<Component<?>> componentList = new ArrayList<>();
    for (final Component<?> component : registrar.getComponents()) {
      final String name = component.getName();
      Component<?> result = component;
      // Components with a null name are added unchanged.
      if (name != null) {
        final NamedComponentFactory wrapper = new NamedComponentFactory(name, 2, component);
        final int type = component.isAlwaysEager() ? 1 : component.isEagerInDefaultApp() ? 2 : 0;
        final Set exportedTypes = component.getPublishedEvents();
        final Set allTypes = component.getProvidedInterfaces();
        final Set<Dependency> dependencies = component.getDependencies();
        final int componentType = component.isValue() ? 1 : 0;
        // The raw Component cast lets withFactory accept the wrapper whatever the component's type
        // parameter.
        result =
            ((Component) component).withFactory(wrapper);
      }
      componentList.add(result);
    }
    return componentList;
  }
}
