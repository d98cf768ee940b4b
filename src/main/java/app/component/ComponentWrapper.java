package app.component;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentDefinition;
import components.ComponentDependency;

import factory.NamedComponentFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Rebuilds every named component with its factory wrapped in a NamedComponentFactory. */
public final class ComponentWrapper {
  /**
   * Returns a new list in registrar order. Components with a null name are added unchanged.
   */
  public final List<ComponentDefinition<?>> wrapComponents(final ComponentRegistrar registrar) {
    final List<ComponentDefinition<?>> componentList = new ArrayList<>();
    for (final ComponentDefinition<?> component : registrar.getComponents()) {
      final String name = component.name;
      ComponentDefinition<?> result = component;
      if (name != null) {
        final NamedComponentFactory wrapper = new NamedComponentFactory(name, 2, component);
        final int type = component.type;
        final Set exportedTypes = component.exportedTypes;
        final Set allTypes = component.allTypes;
        final Set<ComponentDependency> dependencies = component.dependencies;
        final int componentType = component.componentType;
        // Only the factory is replaced and every other field is copied over. The constructor's
        // positional order differs from the order the fields are read above.
        result =
            new ComponentDefinition<>(name, allTypes, dependencies, componentType, type, wrapper, exportedTypes);
      }
      componentList.add(result);
    }
    return componentList;
  }
}
